/*
 * Response wrapper adding a data object to StatusResponse; Kotlin callers can read it but not
 * reassign it.
 */
package com.melsatix.alowings.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melsatix.alowings.model.StatusResponse

class Register : StatusResponse() {

    @Expose
    @SerializedName("data")
    var data: RegisterData? = null
        private set


}
