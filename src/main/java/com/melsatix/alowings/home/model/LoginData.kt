/*
 * Payload with user info read from JSON key info, plus the string list under listDataLock.
 */
package com.melsatix.alowings.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginData {

    @Expose
    @SerializedName("info")
    var userInfo: UserInfo? = null

    @Expose
    @SerializedName("listDataLock")
    var listDataLock: List<String>? = null
}
