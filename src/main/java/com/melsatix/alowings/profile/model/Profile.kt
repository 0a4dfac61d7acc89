/*
 * Response of getProfile: the StatusResponse fields plus the "data" object parsed into
 * ProfileData.
 */
package com.melsatix.alowings.profile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melsatix.alowings.model.StatusResponse

class Profile : StatusResponse() {

	@SerializedName("data")
	@Expose
	var data: ProfileData? = null
		private set
}
