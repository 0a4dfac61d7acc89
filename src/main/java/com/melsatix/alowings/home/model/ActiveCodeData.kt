/*
 * Payload holding the string list read from JSON key listDataLock; null when the key is absent.
 */
package com.melsatix.alowings.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActiveCodeData {
    @Expose
    @SerializedName("listDataLock")
    var listDataLock: List<String>? = null

}
