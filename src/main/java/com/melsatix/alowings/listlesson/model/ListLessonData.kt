package com.melsatix.alowings.listlesson.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melsatix.alowings.lesson.model.Detail

import java.util.ArrayList

/**
 * One lesson (unit) of a category; its id is the unitId.
 */
class ListLessonData {

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("imageFile")
    @Expose
    var imageFile: String? = null

    /**
     * 1 means the lesson opens while the category is locked.
     */
    @SerializedName("isFree")
    @Expose
    var isFree: Int? = null

    @SerializedName("details")
    @Expose
    var details: ArrayList<Detail>? = null

    /**
     * Set on the client from the member's points for this category.
     */
    var passCount: Int = 0
}
