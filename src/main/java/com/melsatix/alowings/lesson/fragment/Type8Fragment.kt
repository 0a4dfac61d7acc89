/*
 * Shows a picture and a suggestion for a writing task, lets the learner write an answer, lock it
 * as done and send it. onResume loads the first question once and initData fills the picture and
 * the suggestion from it; a view created again is filled from the same question. The Sample button
 * shows the question's introduction in a dialog. Done marks the task passed and changed on the
 * device, and Send posts the text with the member's id and the question id.
 */
package com.melsatix.alowings.lesson.fragment

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseFragment
import com.melsatix.alowings.lesson.activity.LessonDetailsActivity
import com.melsatix.alowings.lesson.model.ListTask
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.services.ApiUtils
import com.melsatix.alowings.utils.DialogUtils
import com.melsatix.alowings.utils.SharePrefUtil
import com.melsatix.alowings.utils.Util
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_type_8.*

// Writing: the learner writes about the picture and sends the text
class Type8Fragment : BaseFragment(), View.OnClickListener {
    // Host activity, cast in onAttach; the cast throws for any other host type.
    private var main: LessonDetailsActivity? = null
    private var listTask: ListTask? = null
    private var question: Question? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        main = activity as LessonDetailsActivity?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_type_8, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no extract UI the normal layout stays visible while typing, and the action key
        // shows Done.
        edtAnswer.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
        // Changes only the content type and keeps the other text settings from the layout.
        edtAnswer.setRawInputType(InputType.TYPE_CLASS_TEXT)
        btnSample.setOnClickListener(this)
        btnDone.setOnClickListener(this)
        btnSend.setOnClickListener(this)
        // A page built again after the pager dropped it shows the loaded question again.
        if (listTask != null) initData()
    }

    private fun initData() {
        val imageFile = question?.imageFile
        if (!imageFile.isNullOrEmpty()) {
            // A name containing ".json" goes through Util.loadImageJson; any other name is trimmed
            // and loaded by Glide from the lesson server. A null or empty name leaves the view
            // unchanged.
            if (imageFile.contains(".json")) {
                Util.loadImageJson(requireContext(), lavQuestion, imageFile)
            } else {
                Glide.with(requireContext()).load("https://lessons.example/" + imageFile.trim()).into(lavQuestion)
            }
        }
        // The question name holds HTML markup for the suggestion; a null name shows empty text.
        tvSuggest.text = HtmlCompat.fromHtml(question?.name ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun onResume() {
        super.onResume()
        // The task's first question in sortOrder holds the picture, the suggestion and the model
        // answer; it is loaded on the first resume only.
        if (listTask == null) {
            listTask = main?.listTask
            question = listTask?.questions?.sortedBy { it.sortOrder }?.firstOrNull()
            initData()
        }
        main?.hideProgressBar()
        main?.hidePoint()
        main?.hideNavigationButton()
        main?.hideAudioController()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // The introduction is the model answer; with no question loaded, null is passed to the
            // dialog.
            R.id.btnSample -> DialogUtils.showDialogExplain(requireContext(), question?.introduction)
            R.id.btnDone -> {
                // The text is kept but can no longer be edited.
                edtAnswer.isFocusable = false
                edtAnswer.isCursorVisible = false
                // With no key listener the view no longer accepts typed input, while its text
                // stays on screen.
                edtAnswer.keyListener = null
                btnDone.isEnabled = false
                // Passing depends only on Done, not on Send, and Done does not check whether
                // anything was written.
                listTask?.isPassed = true
                listTask?.isChanged = true
            }
            R.id.btnSend -> sendWriting()
        }
    }

    private fun sendWriting() {
        val content = edtAnswer.text.toString()
        // Example: "   " trims to empty, so only the empty-text message shows and nothing is sent.
        if (content.trim().isEmpty()) {
            Util.showShortToast(requireContext(), resources.getString(R.string.text_empty))
        } else if (SharePrefUtil(requireContext()).isLogged()) {
            val context = requireContext()
            if (Util.isOnline(context)) {
                main?.showLoading()
                // A missing user id is sent as 0.
                val userId: Int = SharePrefUtil(context).getUserInfo()?.id ?: 0
                ApiUtils.getAPIService().postDataWriting(Util.md5("YOUR_API_KEY"), userId, question?.id ?: 0, content)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        main?.hideLoading()
                        // The server's message says whether the text was received.
                        Util.showShortToast(context, response.message)
                    }, { throwable ->
                        main?.hideLoading()
                        Util.showShortToast(context, throwable.message.toString())
                    })
            } else {
                Util.showShortToast(context, context.resources.getString(R.string.no_internet_connection))
            }
        }
    }
}
