/*
 * One entry of the achievements list in AcademicAchievementsData, with each JSON key mapped by
 * Gson to a nullable property.
 */
package com.melsatix.alowings.profile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Achievements {

	@SerializedName("name")
	@Expose
	var name: String? = null
		/**
		 * The setter is private, so outside code can only read the value. Gson writes the backing
		 * field directly through reflection.
		 */
		private set

	/**
	 * This is a String, unlike the Int classNumber and id. Gson reads a JSON number here as its
	 * text.
	 */
	@SerializedName("unitDaHoc")
	@Expose
	var unitLearned: String? = null
		private set

	@SerializedName("classNumber")
	@Expose
	var classNumber: Int? = null
		private set

	@SerializedName("image")
	@Expose
	var imageUrl: String? = null
		private set

	@SerializedName("cType")
	@Expose
	var cType: Int? = null
		private set

	@SerializedName("id")
	@Expose
	var id: Int? = null
		private set
}
