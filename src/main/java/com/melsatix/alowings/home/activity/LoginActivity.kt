/*
 * Shows a login form and a register form on one screen, switched by two tab labels. Each form
 * checks its fields locally, then calls the API on an IO thread and handles the reply on the main
 * thread. A reply with status 1 stores the returned member and lock list, posts "UPDATE_LOGGED" on
 * EventBus and closes the screen. Any other status, or an error, shows the message as a toast.
 * Registering also needs the four-digit code shown on screen, which is drawn again when its image
 * is tapped.
 */
package com.melsatix.alowings.home.activity

import android.os.Bundle
import android.view.View

import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseActivity
import com.melsatix.alowings.home.model.UserInfo
import com.melsatix.alowings.services.ApiUtils
import com.melsatix.alowings.utils.DialogUtils
import com.melsatix.alowings.utils.SharePrefUtil
import com.melsatix.alowings.utils.Util

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_login.*
import kotlinx.android.synthetic.main.layout_login.*
import kotlinx.android.synthetic.main.layout_register.*

import org.greenrobot.eventbus.EventBus

/**
 * Login and register tabs, opened down to up. Both log the member in on status 1.
 */
class LoginActivity : BaseActivity(), View.OnClickListener {

    /**
     * The code the register form must match. newCaptcha sets it in onCreate, before any click can
     * read it.
     */
    private var captcha = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        listOf(imgClose, tvLogin, tvRegister, btnLogin, btnRegister, imgReCaptcha, tvForgotPassword)
            .forEach { it.setOnClickListener(this) }
        // The login form is the first one shown.
        showLogin(true)
        newCaptcha()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.imgClose -> finishActivityUpToDown()
            R.id.tvLogin -> showLogin(true)
            R.id.tvRegister -> showLogin(false)
            R.id.btnLogin -> login()
            R.id.btnRegister -> register()
            R.id.imgReCaptcha -> newCaptcha()
            // There is no API for a forgotten password; support resets it.
            R.id.tvForgotPassword -> DialogUtils.showAlertDialog(
                this, getString(R.string.support_contact), getString(R.string.forgot_password_support))
        }
    }

    /**
     * The two tab marker views use INVISIBLE and keep their space, while the forms use GONE so
     * only one takes room.
     */
    private fun showLogin(isLogin: Boolean) {
        lnLogin.visibility = if (isLogin) View.VISIBLE else View.GONE
        lnRegister.visibility = if (isLogin) View.GONE else View.VISIBLE
        vLogin.visibility = if (isLogin) View.VISIBLE else View.INVISIBLE
        vRegister.visibility = if (isLogin) View.INVISIBLE else View.VISIBLE
    }

    private fun newCaptcha() {
        // The range 1000..9999 is inclusive, so the code always has four digits, for example 4821.
        captcha = (1000..9999).random().toString()
        tvCaptcha.text = captcha
    }

    private fun login() {
        // Both fields are trimmed, so input made only of spaces counts as empty.
        val userName = edtUsername.text.toString().trim()
        val password = edtPassword.text.toString().trim()
        if (userName.isEmpty() || password.isEmpty()) {
            Util.showShortToast(this, getString(R.string.empty_error))
            return
        }
        showLoading()
        // The password is sent as its MD5 hash, and so is the token key.
        ApiUtils.getAPIService().login(Util.md5("API_TOKEN_KEY_PLACEHOLDER"), userName, Util.md5(password))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideLoading()
                // A null reply fails the status check and falls to the toast, which then shows
                // "null".
                if (it?.status == 1) logged(it.data?.userInfo, it.data?.listDataLock)
                else Util.showShortToast(this, it?.message.toString())
            }, {
                hideLoading()
                Util.showShortToast(this, it.message.toString())
            })
    }

    private fun register() {
        val fullName = edtFullName.text.toString().trim()
        val phone = edtPhoneNumber.text.toString().trim()
        val password = edtPasswordRegister.text.toString().trim()
        val rePassword = edtRePassword.text.toString().trim()
        val code = edtCaptcha.text.toString().trim()
        // The checks run in order and the first failure wins. A 3-letter password with a different
        // repeat reports the short-password error, not the mismatch. A result of 0 means every
        // check passed.
        val error = when {
            fullName.isEmpty() || phone.isEmpty() || password.isEmpty() || rePassword.isEmpty() || code.isEmpty() -> R.string.empty_error
            password.length < 6 -> R.string.password_short_error
            password != rePassword -> R.string.password_not_match
            code != captcha -> R.string.captcha_error
            else -> 0
        }
        if (error != 0) {
            Util.showShortToast(this, getString(error))
            return
        }
        showLoading()
        // The form has no e-mail or user name: the phone is the user name.
        ApiUtils.getAPIService().register(Util.md5("API_TOKEN_KEY_PLACEHOLDER"), "", fullName, phone, code, phone, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideLoading()
                if (it?.status == 1) logged(it.data?.userInfo, it.data?.listDataLock)
                else Util.showShortToast(this, it?.message.toString())
            }, {
                hideLoading()
                Util.showShortToast(this, it.message.toString())
            })
    }

    /**
     * The member is stored before the event is posted, so subscribers that read preferences on
     * "UPDATE_LOGGED" already see the login. The lock list is saved under "LIST_DATA_LOCK".
     */
    private fun logged(userInfo: UserInfo?, listDataLock: List<String>?) {
        val sharePrefUtil = SharePrefUtil(this)
        sharePrefUtil.saveUserInfo(userInfo)
        sharePrefUtil.setLogged(true)
        sharePrefUtil.saveListDataLock("LIST_DATA_LOCK", listDataLock)
        EventBus.getDefault().post("UPDATE_LOGGED")
        finishActivityUpToDown()
    }
}
