/*
 * Builds the app's dialogs. Yes/no prompts and the data-error prompt are plain AlertDialogs. The
 * others inflate their own layouts through view binding: an HTML message, an HTML explanation in a
 * WebView, a zoomable image or animation, and a timed pronunciation result. Each custom dialog
 * goes through createDialog, which gives a window with no title and a transparent background so
 * only the layout's own shape shows, and each wires imgClose or its root view to dismiss it.
 * showDialogGoogleRequired reuses showAlertDialog with string resources.
 */
package com.melsatix.alowings.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.melsatix.alowings.R
import com.melsatix.alowings.databinding.DialogAlertDialogBinding
import com.melsatix.alowings.databinding.DialogExplainBinding
import com.melsatix.alowings.databinding.DialogImageZoomBinding
import com.melsatix.alowings.databinding.DialogResponsePronounceBinding

object DialogUtils {

    /**
     * Callback of showDialogResponseQuestPronounce, run when that dialog closes through its timer,
     * a tap or back.
     */
    interface IDismissDialogResult {
        fun onDismiss()
    }

    /**
     * Not cancelable, so the user always leaves through one of the two buttons.
     */
    fun showAlert(
        context: Context,
        message: String,
        positiveText: String,
        negativeText: String,
        onPositive: DialogInterface.OnClickListener,
        onNegative: DialogInterface.OnClickListener
    ) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(positiveText, onPositive)
            .setNegativeButton(negativeText, onNegative)
            .setCancelable(false)
            .show()
    }

    fun showDialogGetDataError(
        context: Context,
        onRetry: DialogInterface.OnClickListener,
        onCancel: DialogInterface.OnClickListener
    ) {
        // A screen that is already closing can no longer show a window.
        if (context is Activity && context.isFinishing) return
        // Back and outside taps do nothing here, so only the retry and exit listeners can end the
        // prompt.
        AlertDialog.Builder(context)
            .setMessage(R.string.get_data_error)
            .setPositiveButton(R.string.try_again, onRetry)
            .setNegativeButton(R.string.exit, onCancel)
            .setCancelable(false)
            .show()
    }

    /**
     * The message is HTML, e.g. "<br/>" and "<font color=...>".
     */
    fun showAlertDialog(context: Context, title: String, htmlMessage: String) {
        val binding = DialogAlertDialogBinding.inflate(LayoutInflater.from(context))
        val dialog = createDialog(context, binding.root)
        binding.tvTitle.text = title
        // Legacy mode separates block elements such as paragraphs with blank lines.
        binding.tvMessage.text = HtmlCompat.fromHtml(htmlMessage, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.imgClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun showDialogExplain(context: Context, html: String?) {
        val binding = DialogExplainBinding.inflate(LayoutInflater.from(context))
        val dialog = createDialog(context, binding.root)
        // A null html loads an empty page rather than failing.
        binding.wvExplain.loadDataWithBaseURL(null, html ?: "", "text/html", "UTF-8", null)
        binding.imgClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * A ".json" name is a Lottie animation; any other name is an image that zooms with a pinch.
     */
    fun showDialogImageZoom(context: Context, imageFile: String?) {
        // For a null or empty name, no dialog is built at all.
        if (imageFile.isNullOrEmpty()) return
        val binding = DialogImageZoomBinding.inflate(LayoutInflater.from(context))
        val dialog = createDialog(context, binding.root)
        // This checks contains, not endsWith, so a name such as "a.json.png" also takes the
        // animation branch.
        if (imageFile.contains(".json")) {
            binding.imgQuestion.visibility = View.GONE
            binding.lavQuestion.visibility = View.VISIBLE
            Util.loadImageJson(context, binding.lavQuestion, imageFile)
            binding.lavQuestion.playAnimation()
        } else {
            binding.lavQuestion.visibility = View.GONE
            binding.imgQuestion.visibility = View.VISIBLE
            // Surrounding spaces are trimmed from the name before it is appended to the media
            // host.
            Glide.with(context).load("https://media.example/" + imageFile.trim())
                .into(binding.imgQuestion)
        }
        binding.imgClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Shows the score icon and closes itself after a moment or on a tap. onDismiss runs only for
     * those closes (and back), not when the caller dismisses the dialog itself.
     */
    fun showDialogResponseQuestPronounce(
        context: Context,
        score: Int,
        listener: IDismissDialogResult
    ): Dialog {
        val binding = DialogResponsePronounceBinding.inflate(LayoutInflater.from(context))
        val dialog = createDialog(context, binding.root)
        // A score of 100 or more shows the tick; 99, for example, shows the other icon.
        binding.imgIcon.setImageResource(
            if (score >= 100) R.mipmap.ic_tick_true else R.mipmap.ic_tick_false
        )
        // The isShowing check lets only the first of the tap and the timer act, so onDismiss runs
        // once for those two.
        val close = {
            if (dialog.isShowing) {
                dialog.dismiss()
                listener.onDismiss()
            }
        }
        binding.root.setOnClickListener { close() }
        // Back cancels the dialog without going through close, so the listener is called here; the
        // timer later finds the dialog not showing.
        dialog.setOnCancelListener { listener.onDismiss() }
        // The delayed close is never removed. If the dialog is already gone when it fires after
        // 2000 ms, isShowing is false and nothing happens.
        Handler(Looper.getMainLooper()).postDelayed({ close() }, 2000)
        dialog.show()
        return dialog
    }

    fun showDialogGoogleRequired(context: Context) {
        showAlertDialog(
            context,
            context.getString(R.string.google_required_title),
            context.getString(R.string.google_required)
        )
    }

    private fun createDialog(context: Context, root: View): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }
}
