/*
 * One course entry, used for both the purchased and the not-purchased lists of ProfileData. Every
 * property is nullable with a private setter, so a key missing from the JSON stays null and
 * callers can only read values.
 */
package com.melsatix.alowings.profile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PurchasedCourse {

	@SerializedName("id")
	@Expose
	var id: Int? = null
		private set

	@SerializedName("imageFile")
	@Expose
	var imageFile: String? = null
		private set

	@SerializedName("imageFileApp")
	@Expose
	var imageFileApp: String? = null
		private set

	@SerializedName("name")
	@Expose
	var name: String? = null
		private set

	@SerializedName("imgName")
	@Expose
	var imgName: String? = null
		private set

	@SerializedName("description")
	@Expose
	var description: String? = null
		private set

	/**
	 * Arrives as a raw string and is not parsed as a date here, so any formatting or comparison is
	 * left to the caller.
	 */
	@SerializedName("EndTime")
	@Expose
	var endTime: String? = null
		private set

	@SerializedName("classNumber")
	@Expose
	var classNumber: Int? = null
		private set

	@SerializedName("cType")
	@Expose
	var cType: Int? = null
		private set

	@SerializedName("sortOrder")
	@Expose
	var sortOrder: Int? = null
		private set

	@SerializedName("parentId")
	@Expose
	var parentId: Int? = null
		private set

	/**
	 * isUpdate, isLock and isReview are Int, not Boolean. Gson's Boolean reading rejects a JSON
	 * number, so these hold the number exactly as sent.
	 */
	@SerializedName("isUpdate")
	@Expose
	var isUpdate: Int? = null
		private set

	@SerializedName("age")
	@Expose
	var age: Int? = null
		private set

	@SerializedName("isLock")
	@Expose
	var isLock: Int? = null
		private set

	@SerializedName("isReview")
	@Expose
	var isReview: Int? = null
		private set

}
