/*
 * Question is one question that Gson parses from JSON. It holds its text, media file names, answer
 * choices as Answer objects, and order and timing values. Unannotated fields track what the user
 * has done with it. It is Serializable, and its answers list is serialized along with it.
 */
package com.melsatix.alowings.lesson.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class Question : Serializable {

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("introduction")
    @Expose
    var introduction: String? = null

    @SerializedName("introductionText")
    @Expose
    var introductionText: String? = null

    @SerializedName("videoFile1")
    @Expose
    var videoFile1: String? = null

    @SerializedName("videoFile2")
    @Expose
    var videoFile2: String? = null

    @SerializedName("explain")
    @Expose
    var explain: String? = null

    @SerializedName("answers")
    @Expose
    var answers: ArrayList<Answer>? = null

    @SerializedName("imageFile")
    @Expose
    var imageFile: String? = null

    @SerializedName("correctName")
    @Expose
    var correctName: String? = null

    var userAnswer: String? = ""

    @SerializedName("videoFile")
    @Expose
    var videoFile: String? = null

    @SerializedName("trueOrFalse")
    @Expose
    var trueOrFalse: Int? = null

    @SerializedName("orderView")
    @Expose
    var orderView: Int? = null

    @SerializedName("sortOrder")
    @Expose
    var sortOrder: Int? = null

    @SerializedName("multipleChoose")
    @Expose
    var multipleChoose: Int? = null

    @SerializedName("timeStart")
    @Expose
    var timeStart: Int? = null

    @SerializedName("timeEnd")
    @Expose
    var timeEnd: Int? = null

    var audioUri: String? = null

    var isHaveWrong = false
    var isChecked = false
    var isCorrect = false
    var isDisplayed = false
    var isAnswered = false
    var isDropped = false
    var isRecording = false
    var isAudioPlaying = false
}
