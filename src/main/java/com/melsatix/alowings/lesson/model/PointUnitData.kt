/*
 * Pairs a detailId with a point value; a key missing from the JSON leaves 0.
 */
package com.melsatix.alowings.lesson.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PointUnitData {
    @SerializedName("detailId")
    @Expose
    var detailId: Int = 0

    @SerializedName("point")
    @Expose
    var point: Int = 0

}
