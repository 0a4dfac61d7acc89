/*
 * One news or tips item in ProfileData's arrNews and arrTips. These keys are capitalized, unlike
 * most in NewsTipsDetailsData, and Gson matches keys case-sensitively.
 */
package com.melsatix.alowings.profile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NewsTips {

	@SerializedName("Id")
	@Expose
	var id: Int? = null
		private set

	@SerializedName("Name")
	@Expose
	var title: String? = null
		private set

	@SerializedName("ImageFile")
	@Expose
	var imageUrl: String? = null
		private set

	@SerializedName("Mota")
	@Expose
	var description: String? = null
		private set
}
