/*
 * Response of getAcademicAchievement: the StatusResponse fields plus the "data" object, which Gson
 * parses into AcademicAchievementsData.
 */
package com.melsatix.alowings.profile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melsatix.alowings.model.StatusResponse

class AcademicAchievements : StatusResponse() {

	@SerializedName("data")
	@Expose
	var data: AcademicAchievementsData? = null
		private set
}
