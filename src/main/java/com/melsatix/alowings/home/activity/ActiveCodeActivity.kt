/*
 * Lets the user type an activation code and send it to the server from a screen that closes with
 * an up-to-down transition. A tap on the activate button checks that the device is online and that
 * the code is not blank. It then sends the code, a hashed app key and the saved user id through
 * the API service. The work runs on the IO scheduler and the result comes back on the main thread.
 * On success it stores the returned lock list and posts "UPDATE_ACTIVE_CODE" on the default
 * EventBus before closing. Any other result or error is shown as a toast.
 */
package com.melsatix.alowings.home.activity

import android.os.Bundle
import android.view.View
import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseActivity
import com.melsatix.alowings.services.ApiUtils
import com.melsatix.alowings.utils.SharePrefUtil
import com.melsatix.alowings.utils.Util
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_active_code.*
import org.greenrobot.eventbus.EventBus

class ActiveCodeActivity : BaseActivity(), View.OnClickListener {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_active_code)
        initUI()
    }

    private fun initUI() {
        imgClose.setOnClickListener(this)
        btnActive.setOnClickListener(this)
    }

    /**
     * Both views registered in initUI send their clicks here, and they are told apart by view id.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.imgClose -> finishActivityUpToDown()
            R.id.btnActive -> active()
        }
    }

    private fun active() {
        if (Util.isOnline(this)) {
            val code = edtInputCode.text?.trim().toString()
            if (code.isEmpty()) {
                Util.showShortToast(this, resources.getString(R.string.empty_error))
            } else {
                // Both the success and the error callbacks call hideLoading, so the indicator is
                // cleared whichever way the request ends.
                showLoading()
                val appKey = Util.md5("YOUR_APP_KEY")
                // If no user info is saved, the request is sent with user id 0.
                val userId = SharePrefUtil(this).getUserInfo()?.id ?: 0
                ApiUtils.getAPIService()?.activeCode(appKey, code, userId)?.let {
                    it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { serverResponse ->
                            hideLoading()
                            // Only status 1 counts as success; a null response or any other status
                            // falls to the else branch.
                            if (serverResponse?.status == 1) {
                                Util.showShortToast(this, serverResponse.message)
                                SharePrefUtil(this).saveListDataLock(
                                    "LIST_DATA_LOCK", serverResponse.data?.listDataLock)
                                // The lock list is saved before this event is posted, so anything
                                // that reacts to it and reads the preference gets the new list.
                                EventBus.getDefault().post("UPDATE_ACTIVE_CODE")
                                finishActivityUpToDown()
                            } else {
                                Util.showShortToast(this, serverResponse?.message.toString())
                            }
                        },
                        { error ->
                            hideLoading()
                            Util.showShortToast(this, error.message.toString())
                        })
                }
            }

        } else {
            Util.showShortToast(this, resources.getString(R.string.no_internet_connection))
        }
    }
}
