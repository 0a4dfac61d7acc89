/*
 * Response of updateAvatar. Here the JSON "data" value is a plain string, taken as the image URL,
 * not an object.
 */
package com.melsatix.alowings.profile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melsatix.alowings.model.StatusResponse

class Avatar : StatusResponse() {

	@SerializedName("data")
	@Expose
	var imageUrl: String? = null
		private set
}
