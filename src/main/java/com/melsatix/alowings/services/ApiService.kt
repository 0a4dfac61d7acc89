/*
 * Declares the app's server calls for Retrofit to implement at runtime. Each is a POST under
 * Api/C2_ServiceApp/, resolved against the base URL from ApiWorker, and returns an RxJava2
 * Observable. Nothing is sent until something subscribes, and a non-2xx status goes to onError.
 * Response bodies are parsed by Gson into the model types. Form methods URL-encode their fields,
 * and multipart methods send parts.
 */
package com.melsatix.alowings.services

import com.melsatix.alowings.home.model.ActiveCode
import com.melsatix.alowings.home.model.IsReview
import com.melsatix.alowings.home.model.ListCategory
import com.melsatix.alowings.home.model.Login
import com.melsatix.alowings.home.model.Register
import com.melsatix.alowings.lesson.model.PointCate
import com.melsatix.alowings.lesson.model.PointUnit
import com.melsatix.alowings.listlesson.model.ListLesson
import com.melsatix.alowings.model.StatusResponse
import com.melsatix.alowings.profile.model.AcademicAchievements
import com.melsatix.alowings.profile.model.Avatar
import com.melsatix.alowings.profile.model.NewsTipsDetails
import com.melsatix.alowings.profile.model.Profile

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiService {

    /**
     * Sends no token at all, in a header or a field. userId goes as its decimal text.
     */
    @FormUrlEncoded
	@POST("Api/C2_ServiceApp/isReview")
	fun isReview(@Field("userId") userId: Int): Observable<IsReview>

    /**
     * The token travels as a form field here, not a header. The password is sent as given under
     * "passwordMD5" and is not hashed by this method.
     */
    @FormUrlEncoded
	@POST("Api/C2_ServiceApp/Login")
	fun login(@Field("token") token: String,
			  @Field("username") username: String,
			  @Field("passwordMD5") password: String
	): Observable<Login>

    /**
     * The captcha parameter fills the "memberCode" field. The token goes as a header and
     * everything else as fields.
     */
    @FormUrlEncoded
	@POST("Api/C2_ServiceApp/Register")
	fun register(@Header("token") token: String,
                 @Field("email") email: String,
				 @Field("fullName") fullName: String,
				 @Field("phone") phoneNumber: String,
				 @Field("memberCode") captcha: String,
				 @Field("rUsername") userName: String,
				 @Field("rPassword") password: String
	): Observable<Register>

    /**
     * The token is a form field, as in login and getListLessonByCategory. Every other call that
     * takes a token sends it as a header.
     */
    @FormUrlEncoded
	@POST("Api/C2_ServiceApp/ApiListCategory")
	fun getListCategory(@Field("token") token: String): Observable<ListCategory>

    @FormUrlEncoded
	@POST("Api/C2_ServiceApp/ApiListLessonByCate")
	fun getListLessonByCategory(@Field("token") token: String,
								@Field("categoryId") categoryId: Int
	): Observable<ListLesson>

    /**
     * userId is sent as "memberId" and categoryId as "cateId". The calls below keep this renaming
     * from Kotlin names to wire names.
     */
    @FormUrlEncoded
	@POST("Api/C2_ServiceApp/ApiGetPointByCate")
	fun getPointByCate(@Header("token") token: String,
					   @Field("memberId") userId: Int,
					   @Field("cateId") categoryId: Int
	): Observable<PointCate>

    @FormUrlEncoded
	@POST("Api/C2_ServiceApp/ApiGetPointByUnit")
	fun getPointByUnit(@Header("token") token: String,
					   @Field("memberId") userId: Int,
					   @Field("cateId") categoryId: Int,
					   @Field("unitId") unitId: Int
	): Observable<PointUnit>

    /**
     * code goes out as "memberCode", the same key register uses for its captcha.
     */
    @FormUrlEncoded
	@POST("Api/C2_ServiceApp/MemberCodeAjax")
	fun activeCode(@Header("token") token: String,
				   @Field("memberCode") code: String,
				   @Field("memberId") userId: Int
	): Observable<ActiveCode>

    @FormUrlEncoded
	@POST("Api/C2_ServiceApp/PersonalInfo")
	fun getProfile(@Header("token") token: String,
				   @Field("memberId") userId: Int
	): Observable<Profile>

    @FormUrlEncoded
	@POST("Api/C2_ServiceApp/ChangePassword")
	fun changePassword(@Header("token") token: String,
					   @Field("memberId") userId: Int,
					   @Field("oldpassword") oldPassword: String,
					   @Field("newpassword") newPassword: String
	): Observable<StatusResponse>

    /**
     * Every field is required, so changing one value means resending the others. gender goes as
     * its decimal text.
     */
    @FormUrlEncoded
	@POST("Api/C2_ServiceApp/UpdatePersonalInfo")
	fun updateUserInfo(@Header("token") token: String,
					   @Field("memberId") userId: Int,
					   @Field("fullname") fullName: String,
					   @Field("email") email: String,
					   @Field("address") address: String,
					   @Field("gender") gender: Int
	): Observable<StatusResponse>

    /**
     * Fetches one item's details, with the id sent under "newId".
     */
    @FormUrlEncoded
	@POST("Api/C2_ServiceApp/ApiChiTietTinTuc")
	fun getNewsTips(@Header("token") token: String,
					   @Field("newId") id: Int
	): Observable<NewsTipsDetails>

    @FormUrlEncoded
	@POST("Api/C2_ServiceApp/ApiThanhTichHocTap")
	fun getAcademicAchievement(@Header("token") token: String,
				   @Field("memberId") userId: Int
	): Observable<AcademicAchievements>

    /**
     * time, a Long, is sent as decimal text. content is URL-encoded by Retrofit like every form
     * field.
     */
    @FormUrlEncoded
	@POST("Api/C2_ServiceApp/ApiPostPointByMember")
	fun postPoint(@Header("token") token: String,
					   @Field("memberId") userId: Int,
					   @Field("cateId") categoryId: Int,
					   @Field("unitId") unitId: Int,
					   @Field("detailId") detailId: Int,
					   @Field("time") time: Long,
					   @Field("content") content: String
	): Observable<StatusResponse>

    @FormUrlEncoded
	@POST("Api/C2_ServiceApp/ApiSendDataWriting")
	fun postDataWriting(@Header("token") token: String,
				   @Field("memberId") userId: Int,
				   @Field("questionId") questionId: Int,
				   @Field("content") content: String
	): Observable<StatusResponse>

    /**
     * The named Int parts are not RequestBody, so Retrofit runs them through the Gson converter as
     * small JSON bodies. The unnamed file part takes its name and filename from the
     * MultipartBody.Part itself.
     */
    @Multipart
	@POST("Api/C2_ServiceApp/ApiUploadFile")
	fun uploadFile(@Header("token") token: String,
				   @Part("memberId") userId: Int,
				   @Part("questionId") questionId: Int,
				   @Part file: MultipartBody.Part
	): Observable<StatusResponse>

    /**
     * The response's data is the new image URL as a string, read into Avatar.
     */
    @Multipart
	@POST("Api/C2_ServiceApp/UploadAvatar")
	fun updateAvatar(@Header("token") token: String,
				   @Part("memberId") userId: Int,
				   @Part file: MultipartBody.Part
	): Observable<Avatar>
}
