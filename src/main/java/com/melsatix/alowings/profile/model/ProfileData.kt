/*
 * Payload of the profile response: member info plus four lists. arrNews and arrTips share the
 * NewsTips type, and both course lists share PurchasedCourse.
 */
package com.melsatix.alowings.profile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melsatix.alowings.home.model.UserInfo

class ProfileData {

	@SerializedName("memberinfo")
	@Expose
	var userInfo: UserInfo? = null
		private set

	/**
	 * Has the same element type as arrPurchasedCourse, so only the JSON key tells the two lists
	 * apart.
	 */
	@SerializedName("khoaHocChuaMua")
	@Expose
	var arrNotPurchasedCourse: List<PurchasedCourse>? = null
		private set

	@SerializedName("tinTuc")
	@Expose
	var arrNews: List<NewsTips>? = null
		private set

	@SerializedName("meoHay")
	@Expose
	var arrTips: List<NewsTips>? = null
		private set

	@SerializedName("khoaHocDaMua")
	@Expose
	var arrPurchasedCourse: List<PurchasedCourse>? = null
		private set
}
