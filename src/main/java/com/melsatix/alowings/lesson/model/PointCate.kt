/*
 * A response whose data array Gson maps into PointCateData entries, next to the fields inherited
 * from StatusResponse.
 */
package com.melsatix.alowings.lesson.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melsatix.alowings.model.StatusResponse

class PointCate : StatusResponse(){
    @SerializedName("data")
    @Expose
    var listPointCate: MutableList<PointCateData>? = null
}
