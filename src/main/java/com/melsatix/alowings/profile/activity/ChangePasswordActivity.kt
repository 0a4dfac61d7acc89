/*
 * Screen that lets a logged-in user change the password. A button tap reads the three fields and
 * runs local validation. It then checks connectivity and login before sending the old and new
 * passwords with the stored user id to the API through RxJava. The call runs on the IO scheduler
 * and its result returns on the main thread. A loading indicator is shown before the request and
 * hidden in both the success and error callbacks; status 1 closes the screen, and any other status
 * shows the server message.
 */
package com.melsatix.alowings.profile.activity

import android.os.Bundle
import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseActivity
import com.melsatix.alowings.model.StatusResponse
import com.melsatix.alowings.services.ApiUtils
import com.melsatix.alowings.utils.SharePrefUtil
import com.melsatix.alowings.utils.Util
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_change_password.*

class ChangePasswordActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        initUI()
    }

    private fun initUI() {
        btnChange.setOnClickListener { changePassword() }
        imgClose.setOnClickListener { finishActivityUpToDown() }
    }

    private fun changePassword() {
        // Trimming means a field of only spaces counts as empty in isError, and surrounding spaces
        // are never sent.
        val oldPassword = edtOldPassword.text.toString().trim()
        val newPassword = edtNewPassword.text.toString().trim()
        val reNewPassword = edtReNewPassword.text.toString().trim()

        // isError shows its own toast, so a failing check just ends here with no further feedback.
        if (!isError(oldPassword, newPassword, reNewPassword)) {
            if (Util.isOnline(this)) {
                if (SharePrefUtil(this).isLogged()) {
                    showLoading()
                    // The auth key is the MD5 hash of a fixed string, computed again for each
                    // request.
                    val authKey: String = Util.md5("YOUR_API_KEY")
                    // Falls back to 0 when no user info is stored.
                    val userId: Int = SharePrefUtil(this).getUserInfo()?.getId() ?: 0

                    ApiUtils.getAPIService()?.changePassword(authKey, userId, oldPassword, newPassword)?.subscribeOn(
                        Schedulers.io()
                    )
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe({ t: StatusResponse? ->
                            run {
                                hideLoading()
                                // Only a non-null response with status 1 counts as success, and
                                // the screen then closes.
                                if (t != null && t.getStatus() == 1) {
                                    Util.showShortToast(
                                        this,
                                        resources.getString(R.string.change_password_success)
                                    )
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
                } else {
                    Util.showShortToast(this, resources.getString(R.string.login_required))
                }
            } else {
                Util.showShortToast(this, resources.getString(R.string.no_internet_connection))
            }
        }
    }

    // Returns true on the first rule that fails and toasts its message. The rules are checked in
    // this order: any empty field, a new password under 6 characters, a new password equal to the
    // old one, and a confirmation that does not match. For example, old "secret1" with new "abc12"
    // fails on length before the match checks run. New "abc123" with confirmation "abc124" fails
    // only the last rule.
    private fun isError(oldPassword: String, newPassword: String, reNewPassword: String): Boolean {
        return if (oldPassword.isEmpty() || newPassword.isEmpty() || reNewPassword.isEmpty()) {
            Util.showShortToast(this, resources.getString(R.string.empty_error))
            true
        } else if (newPassword.length < 6) {
            Util.showShortToast(this, resources.getString(R.string.password_short_error))
            true
        } else if (oldPassword == newPassword) {
            Util.showShortToast(this, resources.getString(R.string.old_new_password_the_same))
            true
        } else if (newPassword != reNewPassword) {
            Util.showShortToast(this, resources.getString(R.string.password_not_match))
            true
        } else {
            false
        }
    }
}
