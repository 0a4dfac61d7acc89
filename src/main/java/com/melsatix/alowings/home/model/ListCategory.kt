/*
 * Response wrapper whose data is a list of ListCategoryData parsed from JSON; Kotlin callers can
 * read it but not reassign it.
 */
package com.melsatix.alowings.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melsatix.alowings.model.StatusResponse

class ListCategory : StatusResponse() {

    @Expose
    @SerializedName("data")
    var data: List<ListCategoryData>? = null
        private set
}
