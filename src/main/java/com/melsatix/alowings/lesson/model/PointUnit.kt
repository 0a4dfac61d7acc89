/*
 * A response whose data array Gson maps into PointUnitData entries, next to the status fields
 * inherited from StatusResponse.
 */
package com.melsatix.alowings.lesson.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melsatix.alowings.model.StatusResponse

class PointUnit : StatusResponse(){
    @SerializedName("data")
    @Expose
    var listPointUnit: MutableList<PointUnitData>? = null
}
