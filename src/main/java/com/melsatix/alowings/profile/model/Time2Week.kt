/*
 * One entry of time2Weeks in AcademicAchievementsData: a name, a date kept as unparsed text, and
 * an Int time value.
 */
package com.melsatix.alowings.profile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Time2Week {

	@SerializedName("Name")
	@Expose
	var name: String? = null
		private set

	@SerializedName("NgayThang")
	@Expose
	var date: String? = null
		private set

	@SerializedName("ThoiGian")
	@Expose
	var time: Int? = null
		private set
}
