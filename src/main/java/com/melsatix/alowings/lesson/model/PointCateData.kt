/*
 * Pairs a unitId with a passCount; either one stays 0 when the JSON leaves it out.
 */
package com.melsatix.alowings.lesson.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PointCateData {
    @SerializedName("passCount")
    @Expose
    var passCount: Int = 0

    @SerializedName("unitId")
    @Expose
    var unitId: Int = 0

}
