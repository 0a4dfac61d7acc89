/*
 * Detail payload of one news or tips item, as returned inside NewsTipsDetails.
 */
package com.melsatix.alowings.profile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NewsTipsDetailsData {

	/**
	 * "Id" is capitalized while the other keys here start in lowercase. If the server changes its
	 * case, this property is left null.
	 */
	@SerializedName("Id")
	@Expose
	var id: Int? = null
		private set

	@SerializedName("imageFile")
	@Expose
	var imageUrl: String? = null
		private set

	@SerializedName("body")
	@Expose
	var content: String? = null
		private set

	@SerializedName("intro")
	@Expose
	var intro: String? = null
		private set
}
