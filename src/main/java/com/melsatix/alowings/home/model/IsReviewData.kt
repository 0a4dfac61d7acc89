/*
 * Payload of two string lists and four string fields, kept exactly as the JSON gives them, with no
 * parsing or checks here.
 */
package com.melsatix.alowings.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class IsReviewData {

    @Expose
    @SerializedName("listData")
    var listData: List<String>? = null

    @Expose
    @SerializedName("listDataLock")
    var listDataLock: List<String>? = null

    @Expose
    @SerializedName("tabShow")
    var tabShow: String? = null

    @Expose
    @SerializedName("isReview")
    var isReview: String? = null

    /**
     * The JSON key is spelled IsversionAndroid; the annotation maps it onto this differently cased
     * property.
     */
    @Expose
    @SerializedName("IsversionAndroid")
    var isVersionAndroid: String? = null

    @Expose
    @SerializedName("isVersion")
    var isVersion: String? = null

}
