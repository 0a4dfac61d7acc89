/*
 * Extends StatusResponse with a data object and an rUserid string from same-named JSON keys; only
 * data is read-only outside Gson.
 */
package com.melsatix.alowings.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melsatix.alowings.model.StatusResponse

class IsReview : StatusResponse() {

    @Expose
    @SerializedName("data")
    var data: IsReviewData? = null
        private set

    @Expose
    @SerializedName("rUserid")
    var rUserid: String? = null

}
