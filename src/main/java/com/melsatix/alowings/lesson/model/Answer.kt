/*
 * Answer is one answer choice that Gson parses from JSON, plus client-side fields that track its
 * state during a lesson. Because it is Serializable, the nested arrAnswered list of Answer objects
 * goes through Java serialization with it.
 */
package com.melsatix.alowings.lesson.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class Answer: Serializable{
    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("imageFile")
    var imageFile: String? = null

    @Expose
    @SerializedName("videoFile")
    var videoFile: String? = null

    @Expose
    @SerializedName("introduction")
    var introduction: String? = null

    @Expose
    @SerializedName("correctName")
    var correctName: String? = null

    @Expose
    @SerializedName("correctOrder")
    var correctOrder: Int? = null

    @Expose
    @SerializedName("trueOrFalse")
    var trueOrFalse: Int? = null

    var numAnswer = -1
    var numQuestion = -1
    var isAnswered = false
    var isPointPlussed = false
    var arrAnswered: MutableList<Answer>? = ArrayList()
    var isDropped = false
    var isAudioPlaying = false
    var posQuestion = 0

    @Expose
    @SerializedName("displayOrder")
    var displayOrder: Int? = null
}
