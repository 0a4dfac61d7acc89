/*
 * Runs a pronunciation practice screen: the questions of the first task of the first detail in the
 * intent bundle are shown one per page in a snapping horizontal list, beside a progress strip of
 * the same length. A mic tap starts the platform SpeechRecognizer with this activity as its
 * listener. onResults compares the candidates with the question's name, records the answer and
 * opens a scored result dialog; when that dialog is dismissed with a score below 100, a reference
 * audio file plays. Swipes, the next and previous buttons, and onPause all call releaseSpeech and
 * releasePlayer before currentPosition changes, because both helpers and every recognizer callback
 * read questions and progress items at currentPosition.
 */
package com.melsatix.alowings.home.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseActivity
import com.melsatix.alowings.constant.Const
import com.melsatix.alowings.customviews.SnapOnScrollListener
import com.melsatix.alowings.home.adapter.PronouncePracticeAdapter
import com.melsatix.alowings.interfaces.IMicClickListener
import com.melsatix.alowings.lesson.adapter.ProgressAdapter
import com.melsatix.alowings.lesson.model.Detail
import com.melsatix.alowings.lesson.model.ListTask
import com.melsatix.alowings.lesson.model.ProgressQuestion
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.utils.DialogUtils
import com.melsatix.alowings.utils.ExoPlayerAudioHandler
import com.melsatix.alowings.utils.StringUtils
import com.melsatix.alowings.utils.Util

import kotlinx.android.synthetic.main.activity_pronounce_practice.*

class PronouncePracticeActivity : BaseActivity(), RecognitionListener, IMicClickListener,
    View.OnClickListener {
    private var pronouncePracticeAdapter: PronouncePracticeAdapter? = null
    // Starts as an empty list so that initUI can build the adapter before the bundle is read;
    // onCreate then replaces it with the sorted list.
    private var questions: List<Question>? = ArrayList()
    private var listTask: ListTask? = null
    private var details: ArrayList<Detail>? = null
    private var snapHelper: SnapHelper? = null
    private var titleHeader: String = ""
    private var speech: SpeechRecognizer? = null
    // Shared index into questions, progressQuestions and the progress adapter's list; set by the
    // snap listener and by actionNext and actionPrevious.
    private var currentPosition = 0
    private var progressAdapter: ProgressAdapter? = null
    // Keeps the last result dialog so that a page change can dismiss it.
    private var dialogResult: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pronounce_practice)
        // Created eagerly here; releaseSpeech destroys it and sets the field to null, and
        // recognizeSpeechDirectly creates a new one on the next mic tap.
        speech = SpeechRecognizer.createSpeechRecognizer(this)
        speech?.setRecognitionListener(this)
        // Both adapters are built before the bundle is read, so they start with empty or null data
        // and are filled later through setData.
        initUI()
        initProgress()
        intent.getBundleExtra("INTENT_BUNDLE_EXTRA")?.let {
            details = it.getSerializable("LIST_DETAIL") as ArrayList<Detail>?
            titleHeader = it.getString("TITLE_DETAILS", "")
            tvTitleHeader.text = titleHeader
            // Only details[0].listTasks[0] is used. If the bundle, the list or its first task is
            // missing, both lists stay empty.
            if (!details.isNullOrEmpty() && !details!![0].listTasks.isNullOrEmpty()) {
                listTask = details!![0].listTasks!!.get(0)
                // sortedBy returns a new list, but it holds the same Question objects as listTask,
                // so flags set later are also visible through listTask.
                questions = listTask?.questions?.sortedBy { question -> question.sortOrder }
                // The progress strip gets one entry per question, unless the task already carries
                // progressQuestions.
                setDataProgress(listTask!!, questions!!.size)
                questions?.let { list ->
                    pronouncePracticeAdapter?.setData(list.toMutableList())
                }
            }
        }
    }

    private fun initUI() {
        pronouncePracticeAdapter = PronouncePracticeAdapter(this, questions?.toMutableList())
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rcvPronounce.layoutManager = layoutManager
        rcvPronounce.adapter = pronouncePracticeAdapter

        snapHelper = PagerSnapHelper()
        snapHelper?.attachToRecyclerView(rcvPronounce)

        // A swipe-driven page change lands here. releaseSpeech and releasePlayer run while
        // currentPosition still points at the old page, so the old question's flags are the ones
        // updated before the index moves.
        val snapListener = SnapOnScrollListener(snapHelper!!, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL, object : SnapOnScrollListener.OnSnapPositionChangeListener {
            override fun onSnapPositionChange(position: Int) {
                releaseSpeech()
                releasePlayer()
                if (dialogResult != null && dialogResult!!.isShowing) dialogResult!!.dismiss()
                currentPosition = position
                rcvProgress.scrollToPosition(position)
                if ((listTask?.progressQuestions?.size ?: 0) > 0) {
                    // Keeps a single active progress item: the first active one is cleared, then
                    // the item at position is set. This needs at least position+1 entries, which
                    // holds when the list was built from questions.size.
                    listTask?.progressQuestions?.firstOrNull { it.isActive }?.isActive = false
                    listTask?.progressQuestions!![position].isActive = true
                    progressAdapter?.notifyDataSetChanged()
                }
            }
        })
        rcvPronounce.addOnScrollListener(snapListener)
        pronouncePracticeAdapter?.setOnMicClickListener(this)
        imgNextQuestion.setOnClickListener(this)
        imgPreviousQuestion.setOnClickListener(this)
        imgBack.setOnClickListener(this)
    }

    private fun initProgress() {
        // listTask is still null here, so the adapter starts with a null list until
        // setDataProgress supplies one.
        progressAdapter = ProgressAdapter(listTask?.progressQuestions)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rcvProgress.layoutManager = layoutManager
        rcvProgress.adapter = progressAdapter
    }

    // Builds one ProgressQuestion per question, only when the task has none; for example, size 3
    // gives items 0, 1 and 2. Existing progress is reused as it is.
    private fun setDataProgress(tasks: ListTask, size: Int) {
        if (tasks.progressQuestions == null) {
            val progresses: MutableList<ProgressQuestion> = ArrayList()
            for (i in 0 until size) {
                val item = ProgressQuestion(i)
                progresses.add(item)
            }
            tasks.progressQuestions = progresses
        }
        progressAdapter?.setData(tasks.progressQuestions)
    }

    private fun releaseSpeech() {
        // Marks the current question answered if it was checked, so it must run before
        // currentPosition changes.
        if (!questions.isNullOrEmpty() && questions!![currentPosition].isChecked == true) {
            questions!![currentPosition].isAnswered = true
        }
        // The apply block runs only when a recognizer exists. A destroyed recognizer cannot be
        // started again, so the field is nulled to force a new one.
        speech?.apply {
            stopListening()
            cancel()
            destroy()
            speech = null
        }
    }

    private fun releasePlayer() {
        // Releases the shared player whichever question started it, then clears the current
        // question's playing and recording flags.
        ExoPlayerAudioHandler.getInstance()?.releasePlayer()
        if (!questions.isNullOrEmpty()) {
            if (questions!![currentPosition].isAudioPlaying == true) {
                questions!![currentPosition].isAudioPlaying = false
                pronouncePracticeAdapter?.notifyDataSetChanged()
            }
            // When releaseSpeech has already run, speech is null and these safe calls do nothing;
            // the recording flag is still cleared.
            if (questions!![currentPosition].isRecording == true) {
                speech?.cancel()
                speech?.stopListening()
                questions!![currentPosition].isRecording = false
                pronouncePracticeAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ExoPlayerAudioHandler.getInstance()?.releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
        releaseSpeech()
    }

    fun actionNext() {
        // Moves only while a later question exists; with 5 questions and currentPosition 4, 5 < 5
        // is false and nothing happens.
        if (currentPosition + 1 < (questions?.size ?: 0)) {
            releaseSpeech()
            releasePlayer()
            if (dialogResult?.isShowing == true) dialogResult!!.dismiss()
            currentPosition++
            rcvPronounce.smoothScrollToPosition(currentPosition)
            rcvProgress.scrollToPosition(currentPosition)
        }
    }

    fun actionPrevious() {
        // Stops at the first question; position 0 gives -1, which fails the check.
        if (currentPosition - 1 >= 0) {
            releaseSpeech()
            releasePlayer()
            dialogResult?.dismiss()
            currentPosition -= 1
            rcvPronounce.smoothScrollToPosition(currentPosition)
            rcvProgress.scrollToPosition(currentPosition)
        }
    }

    // Empty bodies satisfy RecognitionListener. Only onResults and onError act on the recognizer's
    // output.
    override fun onRmsChanged(rmsdB: Float) {

    }

    override fun onBufferReceived(buffer: ByteArray?) {

    }

    override fun onPartialResults(partialResults: Bundle?) {

    }

    override fun onEvent(eventType: Int, params: Bundle?) {

    }

    override fun onReadyForSpeech(params: Bundle?) {

    }

    override fun onBeginningOfSpeech() {

    }

    override fun onEndOfSpeech() {

    }

    // Asks for British English free-form recognition with up to 5 candidates. Partial results are
    // requested, but onPartialResults ignores them. The silence length is passed by its raw extra
    // key.
    private fun recognizeSpeechDirectly() {
        if (speech == null) {
            speech = SpeechRecognizer.createSpeechRecognizer(this)
            speech?.setRecognitionListener(this)
        }
        val recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-GB")
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5)
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        recognizerIntent.putExtra("android.speech.extras.SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS", 10000)
        recognizerIntent.putExtra("calling_package", this.packageName)
        speech?.startListening(recognizerIntent)
    }

    // Nothing happens unless the permission check returns true. The isRecording flag from the
    // adapter chooses between stopping and starting. Results are applied to
    // questions[currentPosition], not to the position passed in.
    override fun onMicClick(question: Question, position: Int, isRecording: Boolean) {
        if (Util.checkAndRequestPermissions(this)) {
            if (isRecording) {
                releaseSpeech()
            } else {
                recognizeSpeechDirectly()
            }
        }
    }

    // Any recognizer error only resets the current question's flags through errorSpeech.
    override fun onError(error: Int) {
        Log.e("Pronounce onError : ", error.toString())
        errorSpeech()
    }

    override fun onResults(results: Bundle?) {
        val matches = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        // A missing or empty candidate list is handled like a recognizer error.
        if (matches != null && matches.size > 0) {
            getResults(matches)
        } else {
            errorSpeech()
        }
    }

    // isTrue is stored as isCorrect, while the dialog's score is computed separately from
    // userAnswer and name. On dismiss, a score below 100 sets isAudioPlaying and plays videoFile1,
    // and the done callback clears the flag again.
    private fun handleResponse(currentQuestion: Question, isTrue: Boolean) {
        currentQuestion.isCorrect = isTrue
        val score = StringUtils.checkPercentResultWithString(currentQuestion.userAnswer.toString(), currentQuestion.name?.trim().toString())
        dialogResult = DialogUtils.showDialogResponseQuestPronounce(this@PronouncePracticeActivity, score, object : DialogUtils.IDismissDialogResult {
            override fun onDismiss() {
                if (score < 100) {
                    currentQuestion.isAudioPlaying = true
                    ExoPlayerAudioHandler.getInstance()?.prepareExoPlayerForUri(this@PronouncePracticeActivity,
                            "https://media.example/" + currentQuestion.videoFile1?.trim().toString(),
                            object : ExoPlayerAudioHandler.IPlayDone {
                                override fun done() {
                                    currentQuestion.isAudioPlaying = false
                                }
                            })
                }
            }
        })
    }

    // The top candidate is used unless it is numeric and a second one exists; for example, ["4",
    // "for"] gives "for".
    private fun getResults(matches: ArrayList<String>) {
        var text = matches[0]
        Log.e("getResults", text)
        if (StringUtils.isNumeric(text) && matches.size > 1) {
            text = matches[1]
        }
        val questPron = questions!![currentPosition]
        // The progress item is marked ANSWERED only when the chosen text is non-empty.
        if (text.isNotEmpty()) {
            progressAdapter?.getListProgress()?.get(currentPosition)?.type = Const.ANSWERED
            progressAdapter?.notifyItemChanged(currentPosition)
        }
        questions!![currentPosition].isRecording = false
        questions!![currentPosition].isAnswered = true
        // Each candidate is normalised with getStringAnswer and lowercased, then compared with the
        // normalised, lowercased and trimmed name. The first match stores the expected name as the
        // answer and returns early; for example, ["hare", "hair"] with the name "hair" matches on
        // the second candidate.
        for (match in matches) {
            val textName = StringUtils.getStringAnswer(questPron.name).lowercase().trim()
            match.let {
                val nameUser = StringUtils.getStringAnswer(it).lowercase()
                if (nameUser == textName) {
                    questions!![currentPosition].userAnswer = questPron.name
                    questions!![currentPosition].let { question -> handleResponse(question, true) }
                    pronouncePracticeAdapter?.notifyDataSetChanged()
                    return
                }
            }
        }

        // With no matching candidate, the chosen text becomes the answer. A non-empty correctName
        // hands the verdict to checkHomonyms; otherwise the normalised name and answer are
        // compared, ignoring case.
        questions!![currentPosition].userAnswer = text
        val correct = questPron.correctName
        if (correct != null && correct.isNotEmpty()) {
            if (StringUtils.checkHomonyms(questPron)) {
                questions!![currentPosition].let { handleResponse(it, true) }
            } else {
                questions!![currentPosition].let { handleResponse(it, false) }
            }
        } else {
            val name = StringUtils.getStringAnswer(questPron.name)
            val userName = StringUtils.getStringAnswer(questPron.userAnswer)
            // Only the name is trimmed before this comparison.
            if (!name.trim().equals(userName, ignoreCase = true)) {
                questions!![currentPosition].let { handleResponse(it, false) }
            } else {
                questions!![currentPosition].let { handleResponse(it, true) }
            }
        }
        pronouncePracticeAdapter?.notifyDataSetChanged()
    }

    private fun errorSpeech() {
        // After a failure, the question counts as answered only if an earlier attempt left a
        // non-empty userAnswer.
        val answer = questions!![currentPosition].userAnswer ?: ""
        questions!![currentPosition].isAnswered = answer.isNotEmpty()
        questions!![currentPosition].isRecording = false
        pronouncePracticeAdapter?.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        // Dispatches on the id of the clicked view; v!! throws if the view is null.
        when (v!!.id) {
            R.id.imgNextQuestion -> {
                actionNext()
            }
            R.id.imgPreviousQuestion -> {
                actionPrevious()
            }
            R.id.imgBack -> {
                this.onBackPressed()
            }
        }
    }
}
