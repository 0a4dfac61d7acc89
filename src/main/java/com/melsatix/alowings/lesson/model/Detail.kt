package com.melsatix.alowings.lesson.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * One part of a lesson. Serializable, since the list travels in a Bundle as "LIST_DETAIL".
 */
class Detail : Serializable {

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("imageFile")
    @Expose
    var imageFile: String? = null

    @SerializedName("listTasks")
    @Expose
    var listTasks: ArrayList<ListTask>? = null

    @SerializedName("totalPoint")
    @Expose
    var totalPoint: Int = 0

    /**
     * Set on the client from the member's points for this part.
     */
    var point: Int = 0
}
