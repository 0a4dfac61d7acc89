/*
 * Holds user info from key info, read-only outside Gson, and a freely assignable listDataLock
 * string list.
 */
package com.melsatix.alowings.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RegisterData {

    @Expose
    @SerializedName("info")
    var userInfo: UserInfo? = null
        private set

    @Expose
    @SerializedName("listDataLock")
    var listDataLock: List<String>? = null
}
