/*
 * Payload under "data" in AcademicAchievements: a rank and two lists. Gson leaves any of the three
 * null when its JSON key is absent.
 */
package com.melsatix.alowings.profile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AcademicAchievementsData {

	@SerializedName("xepHang")
	@Expose
	var rank: Int? = null
		private set

	@SerializedName("thoiGianTrong2Tuan")
	@Expose
	var time2Weeks: List<Time2Week>? = null
		private set

	@SerializedName("thanhTichHocTap")
	@Expose
	var achievements: List<Achievements>? = null
		private set
}
