/*
 * Keeps one non-cancelable spinner per context. A show builds a new Dialog whenever the last one
 * is not showing, and a hide dismisses only the most recently built one.
 */
package com.melsatix.alowings.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import com.melsatix.alowings.databinding.ProgressDialogBinding

/**
 * The loading spinner of BaseActivity. Nothing is built until it is first shown.
 */
class ProgressDialogUtil(private val context: Context) {
    private var dialog: Dialog? = null

    fun showProgressDialog() {
        // A second show while the spinner is visible is ignored, so overlapping loads share one
        // spinner and the first hide closes it.
        if (dialog?.isShowing == true) return
        if (context is Activity && context.isFinishing) return
        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(ProgressDialogBinding.inflate(LayoutInflater.from(context)).root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
            show()
        }
    }

    fun hideProgressDialog() {
        if (dialog?.isShowing == true) dialog?.dismiss()
    }
}
