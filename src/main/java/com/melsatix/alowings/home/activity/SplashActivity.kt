/*
 * Splash screen that checks for a connection, calls the isReview endpoint with the stored user id,
 * and caches the returned version, tab flag and list data through SharePrefUtil. After a 1.5
 * second delay it passes OnBoardingActivity on first launch, or MainActivity otherwise, to
 * startActivity. getIsReviewData drives the whole flow and calls itself again from the retry
 * button of the offline and error dialogs, while their exit buttons finish the activity. The
 * request's subscription is held in a CompositeDisposable that onDestroy clears, so a reply
 * arriving after that is not handled.
 */
package com.melsatix.alowings.home.activity

import android.os.Bundle

import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseActivity
import com.melsatix.alowings.onboarding.activity.OnBoardingActivity
import com.melsatix.alowings.services.ApiUtils
import com.melsatix.alowings.utils.DialogUtils
import com.melsatix.alowings.utils.SharePrefUtil
import com.melsatix.alowings.utils.Util

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Timer
import kotlin.concurrent.schedule

class SplashActivity : BaseActivity() {

    private var sharePrefUtil: SharePrefUtil? = null
    /**
     * Holds the isReview subscription so onDestroy can dispose of it.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Must be set before getIsReviewData runs, since that method reads the user and writes the
        // fetched settings through it.
        sharePrefUtil = SharePrefUtil(this)

        getIsReviewData()

    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    private fun getIsReviewData() {
        if (!Util.isOnline(this)) {
            DialogUtils.showAlert(
                this,
                getString(R.string.no_internet_connection),
                getString(R.string.try_again),
                getString(R.string.exit), { dialogInterface, _ ->
                    dialogInterface?.dismiss()
                    // Retry re-enters the method, so the online check runs again; there is no cap
                    // on the number of retries.
                    getIsReviewData()
                }, { dialogInterface, _ ->
                    dialogInterface?.dismiss()
                    finish()
                })

        } else {
            // Stays 0 when no user info or id is stored, so a fresh install calls isReview(0).
            var userId = 0
            if (sharePrefUtil?.getUserInfo()?.id != null) {
                userId = sharePrefUtil?.getUserInfo()?.id!!
            }

            // The request runs on the io scheduler and the result is observed on the main thread,
            // so the preference writes and dialogs below happen there.
            ApiUtils.getAPIService()?.isReview(userId)?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    // Only status 1 counts as success; a null body or any other status shows the
                    // retry or exit dialog.
                    if (it != null && it.status==1) {
                        // If data or the field is null, Kotlin's toString on null gives the text
                        // "null", and that text is what gets stored.
                        sharePrefUtil?.setVersion(it.data?.isVersionAndroid.toString())
                        sharePrefUtil?.setTabShow(it.data?.tabShow.toString())
                        sharePrefUtil?.saveListData(it.data?.listData)
                        // The lock list is always saved under the default key, and under the
                        // not-logged-in key only when nobody is logged in, so a logged-in user
                        // keeps the earlier value under that key.
                        sharePrefUtil?.saveListDataLock("LIST_DATA_LOCK_DEFAULT", it.data?.listDataLock)
                        if(sharePrefUtil?.isLogged() == false){
                            sharePrefUtil?.saveListDataLock("LIST_DATA_LOCK_WHEN_NOT_LOGIN", it.data?.listDataLock)
                        }

                        // Non-daemon Timer thread; the block runs on that background thread after
                        // 1500 ms and picks the next screen from isFirstOpenApp.
                        Timer("GoToHomeScreen", false).schedule(1500) {
                            if (sharePrefUtil?.isFirstOpenApp() == true) {
                                startActivity(OnBoardingActivity::class.java)
                            } else {
                                startActivity(MainActivity::class.java)
                            }
                        }
                    } else {
                        DialogUtils.showDialogGetDataError(this, {
                                dialogInterface, _ ->
                            dialogInterface?.dismiss()
                            getIsReviewData()
                        }, {
                                dialogInterface, _ ->
                            dialogInterface?.dismiss()
                            finish()
                        })
                    }
                }, {
                    // A network or parsing failure shows the same dialog as a bad status.
                    DialogUtils.showDialogGetDataError(this, {
                            dialogInterface, _ ->
                        dialogInterface?.dismiss()
                        getIsReviewData()
                    }, {
                            dialogInterface, _ ->
                        dialogInterface?.dismiss()
                        finish()
                    })
                })?.let { disposables.add(it) }
        }
    }
}
