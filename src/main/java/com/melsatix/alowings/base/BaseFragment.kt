/*
 * Base fragment that stores its host activity at attach time. Its start helpers build intents from
 * that host and put an optional bundle under the same INTENT_BUNDLE_EXTRA key BaseActivity uses.
 */
package com.melsatix.alowings.base

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.melsatix.alowings.constant.Const.INTENT_BUNDLE_EXTRA

open class BaseFragment : Fragment() {
    private var mainActivity: BaseActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the host is not a BaseActivity, so only
        // BaseActivity subclasses can host this fragment.
        mainActivity = activity as BaseActivity?
    }

    fun startActivity(activityClass: Class<*>?) {
        val intent = Intent(mainActivity, activityClass)
        startActivity(intent)
    }

    fun startActivity(activityClass: Class<*>?, bundle: Bundle?) {
        val intent = Intent(mainActivity, activityClass)
        intent.putExtra(INTENT_BUNDLE_EXTRA, bundle)
        startActivity(intent)
    }
}
