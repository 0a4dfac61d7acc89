/*
 * Response wrapper adding a JSON data object to StatusResponse; Gson fills it by reflection
 * despite the private setter.
 */
package com.melsatix.alowings.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melsatix.alowings.model.StatusResponse

class ActiveCode : StatusResponse() {
    @Expose
    @SerializedName("data")
    var data: ActiveCodeData? = null
        private set
}
