/*
 * Gson response model that adds to the inherited status fields a nullable ListLessonData list read
 * from the "data" JSON key.
 */
package com.melsatix.alowings.listlesson.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melsatix.alowings.model.StatusResponse

class ListLesson : StatusResponse() {

    @SerializedName("data")
    @Expose
    private var data: ArrayList<ListLessonData>? = null

    fun getData(): ArrayList<ListLessonData>? {
        return data
    }
}
