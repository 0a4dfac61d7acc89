/*
 * Base activity that wraps its context so the app's font interceptor applies to its views. It adds
 * start and finish helpers that share the INTENT_BUNDLE_EXTRA key and slide animations. It also
 * owns a progress dialog that showLoading builds on demand and hideLoading discards.
 */
package com.melsatix.alowings.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.melsatix.alowings.R
import com.melsatix.alowings.constant.Const.INTENT_BUNDLE_EXTRA
import com.melsatix.alowings.utils.ProgressDialogUtil

import io.github.inflationx.viewpump.ViewPumpContextWrapper

open class BaseActivity : AppCompatActivity() {
    /**
     * Set in onCreate and set back to null by hideLoading, so each showLoading after a hide builds
     * a new dialog.
     */
    private var mProgress: ProgressDialogUtil? = null

    override fun attachBaseContext(newBase: Context?) {
        // Wrapping here routes layout inflation through the interceptor that AloWingsApplication
        // registers, and the non-null assertion throws if newBase is null.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase!!))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mProgress = ProgressDialogUtil(this)
    }

    fun startActivity(activityClass: Class<*>?) {
        val intent = Intent(this, activityClass)
        startActivity(intent)
    }

    fun startActivityDownToUp(activityClass: Class<*>?) {
        val intent = Intent(this, activityClass)
        startActivity(intent)
        // The new screen slides up from the bottom while the current one stays still, and
        // finishActivityUpToDown plays the reverse.
        overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
    }

    fun startActivity(activityClass: Class<*>?, bundle: Bundle?) {
        val intent = Intent(this, activityClass)
        // Receivers must read the bundle under INTENT_BUNDLE_EXTRA, the same key BaseFragment
        // uses.
        intent.putExtra(INTENT_BUNDLE_EXTRA, bundle)
        startActivity(intent)
    }

    fun finishActivityUpToDown() {
        finish()
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }

    fun showLoading() {
        if (mProgress == null) {
            mProgress = ProgressDialogUtil(this)
        }
        mProgress?.showProgressDialog()
    }

    fun hideLoading() {
        try {
            mProgress?.hideProgressDialog()
        } catch (e: IllegalArgumentException) {
            Log.e("hideProgressDialog", e.message.toString())
        } catch (e: Exception) {
            Log.e("hideProgressDialog", e.message.toString())
        } finally {
            // Cleared even when hiding threw, so the next showLoading never reuses this dialog.
            mProgress = null
        }
    }
}
