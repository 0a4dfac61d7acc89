/*
 * Response of getNewsTips: the StatusResponse fields plus the "data" object parsed into
 * NewsTipsDetailsData, or null if the key is missing.
 */
package com.melsatix.alowings.profile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melsatix.alowings.model.StatusResponse

class NewsTipsDetails : StatusResponse() {

	@SerializedName("data")
	@Expose
	var details: NewsTipsDetailsData? = null
		private set
}
