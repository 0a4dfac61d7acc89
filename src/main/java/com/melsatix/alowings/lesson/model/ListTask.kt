/*
 * ListTask is one task that Gson parses from JSON. Its questions are nested as Question objects,
 * but answers stays a raw string. The other fields hold progress and audio state on the client. As
 * a Serializable, the task carries its questions list, and the Question and Answer objects inside
 * it, when serialized.
 */
package com.melsatix.alowings.lesson.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class ListTask : Serializable {

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("parentId")
    @Expose
    var parentId: Int? = null

    @SerializedName("cType")
    @Expose
    var cType: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("sortOrder")
    @Expose
    var sortOrder: Int? = null

    @SerializedName("imageFile")
    @Expose
    var imageFile: String? = null

    @SerializedName("imageMenu")
    @Expose
    var imageMenu: String? = null

    @SerializedName("videoFile")
    @Expose
    var videoFile: String? = null

    @SerializedName("introduction")
    @Expose
    var introduction: String? = null

    @SerializedName("contentBody")
    @Expose
    var contentBody: String? = null

    @SerializedName("answers")
    @Expose
    var answers: String? = null

    @SerializedName("questions")
    @Expose
    var questions: ArrayList<Question>? = null

    var isPassed = false

    var point = 0
    var totalPoint = 0

    var isChanged = false

    var isAudioPlaying = false
    var progressQuestions: MutableList<ProgressQuestion>? = null
    var currentDuration: Long = 0

}
