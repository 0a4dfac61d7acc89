/*
 * Edit screen for the stored user profile. It fills name, email, address and gender from shared
 * preferences, validates the edits, and sends them to the API through RxJava on the IO scheduler,
 * with results on the main thread. On status 1 it writes the new values into the same UserInfo
 * object and saves it back to preferences. It then posts a sticky "UPDATE_USER_INFO" string on the
 * default EventBus, so subscribers that register later also receive it, and closes.
 */
package com.melsatix.alowings.profile.activity

import android.os.Bundle
import android.view.View
import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseActivity
import com.melsatix.alowings.home.model.UserInfo
import com.melsatix.alowings.model.StatusResponse
import com.melsatix.alowings.services.ApiUtils
import com.melsatix.alowings.utils.SharePrefUtil
import com.melsatix.alowings.utils.Util
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_change_user_info.*
import org.greenrobot.eventbus.EventBus

/**
 * Implements View.OnClickListener itself so both buttons share one onClick.
 */
class ChangeUserInfoActivity : BaseActivity(), View.OnClickListener {
    /**
     * Loaded once in initData. If nothing is stored it is null: the form then starts blank with
     * Female checked, and updates are sent for user id 0.
     */
    var userInfo: UserInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_user_info)
        initUI()
        initData()
    }

    private fun initUI() {
        imgClose.setOnClickListener(this)
        btnUpdate.setOnClickListener(this)
    }

    private fun initData(){
        userInfo = SharePrefUtil(this).getUserInfo()
        edtFullName.setText(userInfo?.getFullName())
        edtEmail.setText(userInfo?.getEmail())
        edtAddress.setText(userInfo?.getAddress())
        // Gender is stored as 1 for male. Any other value, or missing info, selects the female
        // button.
        if (userInfo?.getGender() == 1){
            raMale.isChecked = true
        }else{
            raFemale.isChecked = true
        }
    }

    private fun updateUserInfo() {
        if (Util.isOnline(this)) {
            val fullName = edtFullName.text?.trim().toString()
            val email = edtEmail.text?.trim().toString()
            val address = edtAddress.text?.trim().toString()
            // Encodes gender back as 1 for male and 0 otherwise, the inverse of the check in
            // initData.
            val gender = if (raMale.isChecked) 1 else 0

            // isError toasts its own message, so invalid input stops here before any loading
            // indicator or request.
            if (!isError(fullName, email, address)) {
                val authKey: String = Util.md5("YOUR_API_KEY")
                val userId = userInfo?.getId() ?: 0
                showLoading()

                ApiUtils.getAPIService()?.updateUserInfo(authKey, userId, fullName, email, address, gender)
                    ?.subscribeOn(
                        Schedulers.io()
                    )
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({ t: StatusResponse? ->
                        run {
                            hideLoading()
                            if (t != null && t.getStatus() == 1) {
                                Util.showShortToast(
                                    this,
                                    resources.getString(R.string.update_success)
                                )
                                // The local object is updated only after the server confirms, so a
                                // failed request leaves the stored info unchanged.
                                userInfo?.setFullName(fullName)
                                userInfo?.setEmail(email)
                                userInfo?.setAddress(address)
                                userInfo?.setGender(gender)
                                SharePrefUtil(this).saveUserInfo(userInfo)
                                EventBus.getDefault().postSticky("UPDATE_USER_INFO")
                                finishActivityUpToDown()
                            } else {
                                Util.showShortToast(this, t?.getMessage().toString())
                            }
                        }
                    },
                        { error ->
                            run {
                                hideLoading()
                                Util.showShortToast(this, error.message.toString())
                            }

                        })
            }
        } else {
            Util.showShortToast(this, resources.getString(R.string.no_internet_connection))
        }
    }

    /**
     * Returns true on the first rule that fails and toasts its message. The rules are any empty
     * field, then a full name under 6 characters, then an email rejected by Util.isValidEmail. For
     * example, "Ann Li" has 6 characters and passes the length rule, while "Ann" fails it before
     * the email is checked.
     */
    private fun isError(fullName: String, email: String, address: String): Boolean {
        return if (fullName.isEmpty() || email.isEmpty() || address.isEmpty()) {
            Util.showShortToast(this, resources.getString(R.string.empty_error))
            true
        } else if (fullName.length < 6) {
            Util.showShortToast(this, resources.getString(R.string.full_name_short_error))
            true
        } else if (!Util.isValidEmail(email)) {
            Util.showShortToast(this, resources.getString(R.string.email_error))
            true
        } else {
            false
        }
    }

    override fun onClick(v: View?) {
        // Routes taps from the two views registered in initUI by their id. The !! assumes the
        // framework never passes a null view.
        when(v!!.id){
            R.id.imgClose -> finishActivityUpToDown()
            R.id.btnUpdate -> updateUserInfo()
        }
    }
}
