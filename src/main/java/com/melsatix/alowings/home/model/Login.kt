/*
 * Response wrapper adding a data object to StatusResponse; only Gson assigns it, through
 * reflection.
 */
package com.melsatix.alowings.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melsatix.alowings.model.StatusResponse

class Login : StatusResponse() {

    @Expose
    @SerializedName("data")
    var data: LoginData? = null
        private set
}
