/*
 * Runs a scripted spoken dialogue: questions from the first task of the first detail in the launch
 * bundle are sorted by sortOrder and revealed one at a time into a RecyclerView. Entries with
 * trueOrFalse 0 are played as remote audio and advance on their own when playback ends. Any other
 * value waits for the learner, whose recording goes through the platform SpeechRecognizer and is
 * graded against the entry's name. The start button resets every answer flag and begins at
 * position 0, while pausing stops audio, recording and the recognizer. currentPosition is the
 * shared cursor into questions and into the displayed conversation list, which grows by one entry
 * per step.
 */
package com.melsatix.alowings.home.activity

import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseActivity
import com.melsatix.alowings.interfaces.IPlayDoneListener
import com.melsatix.alowings.lesson.adapter.Type10Adapter
import com.melsatix.alowings.lesson.model.Detail
import com.melsatix.alowings.lesson.model.ListTask
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.utils.DialogUtils
import com.melsatix.alowings.utils.ExoPlayerAudioHandler
import com.melsatix.alowings.utils.StringUtils
import com.melsatix.alowings.utils.Util
import kotlinx.android.synthetic.main.activity_robot_practice.*
import java.util.Locale

/**
 * Acts as its own click, recognition and adapter listener, so the adapter's record, next and done
 * events and the recognizer's results all land here and act on currentPosition.
 */
class RobotPracticeActivity : BaseActivity(), View.OnClickListener, RecognitionListener,
    Type10Adapter.IActionClickListener, IPlayDoneListener {
    /**
     * Index of the entry being spoken or answered. arrConversation is cleared on start and gains
     * one entry per step, so while steps run in order, arrConversation[currentPosition] and
     * questions[currentPosition] are the same Question.
     */
    private var currentPosition = 0
    private var speech: SpeechRecognizer? = null
    private var robotPracticeAdapter: Type10Adapter? = null
    /**
     * Starts as an empty list and is replaced only when the bundle holds at least one task; the
     * later !! dereferences rely on it never being set to null.
     */
    private var questions: List<Question>? = ArrayList()
    private var details: ArrayList<Detail>? = null
    private var isStart = false
    /**
     * Entries revealed so far. It is cleared and appended to in place and never reassigned,
     * because it is the list handed to the adapter in initUI.
     */
    private var arrConversation: MutableList<Question> = ArrayList()
    private var titleHeader = ""
    private var listTask: ListTask? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_robot_practice)
        if (null == speech) {
            speech = SpeechRecognizer.createSpeechRecognizer(this)
            speech?.setRecognitionListener(this)
        }
        // The bundle may be absent, in which case the title and questions keep their defaults.
        val bundle = intent.getBundleExtra("INTENT_BUNDLE_EXTRA")
        bundle?.apply {
            details = getSerializable("LIST_DETAIL") as ArrayList<Detail>?
            titleHeader = getString("TITLE_DETAILS", "")
            tvTitleHeader.text = titleHeader

            if (!details.isNullOrEmpty()) {
                // Only the first detail's first task is used; any further details or tasks are
                // ignored.
                val arrTasks = details?.get(0)?.listTasks
                if (!arrTasks.isNullOrEmpty()) {
                    listTask = arrTasks[0]
                    // sortedBy returns a new list, so listTask.questions keeps its own order, but
                    // the Question objects themselves are shared with it.
                    questions = listTask?.questions?.sortedBy { it.sortOrder } ?: ArrayList()
                }
            }
        }

        initUI()
    }

    private fun initUI() {
        robotPracticeAdapter = Type10Adapter(this, arrConversation)
        val llManager = LinearLayoutManager(this)
        rcvRobot.layoutManager = llManager
        rcvRobot.adapter = robotPracticeAdapter
        robotPracticeAdapter?.setOnActionClickListener(this)
        robotPracticeAdapter?.setOnPlayDoneListener(this)
        btnStart.setOnClickListener(this)
        imgBack.setOnClickListener(this)
    }

    /**
     * Resets the answer state of every question and empties the conversation so a new run starts
     * at position 0. The block is skipped only if questions is null.
     */
    private fun clearData() {
        questions?.apply {
            this@RobotPracticeActivity.arrConversation.clear()
            for (question in this) {
                question.isAnswered = false
                question.isChecked = false
                question.isRecording = false
                question.userAnswer = ""
                question.isCorrect = false
            }
            currentPosition = 0
            robotPracticeAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The shared ExoPlayerAudioHandler is released here regardless of any entry's isAudioPlaying
     * flag.
     */
    override fun onDestroy() {
        super.onDestroy()
        ExoPlayerAudioHandler.instance?.releasePlayer()
    }

    /**
     * Pausing stops the current entry's audio or recording and destroys the recognizer, but
     * currentPosition and isStart are kept.
     */
    override fun onPause() {
        super.onPause()
        releasePlayer()
        releaseSpeech()
    }

    private fun releasePlayer() {
        // nothing is playing or recording when there are no questions
        if (questions.isNullOrEmpty()) {
            return
        }
        // Only the entry at currentPosition is inspected for playing audio or an active recording.
        if (questions!![currentPosition].isAudioPlaying) {
            ExoPlayerAudioHandler.instance?.releasePlayer()
            questions!![currentPosition].isAudioPlaying = false
            robotPracticeAdapter?.notifyDataSetChanged()
        }
        if (questions!![currentPosition].isRecording) {
            // cancel ends the session without delivering results, so onResults will not grade this
            // interrupted recording.
            speech?.cancel()
            speech?.stopListening()
            questions!![currentPosition].isRecording = false
            robotPracticeAdapter?.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.imgBack -> onBackPressed()
            R.id.btnStart -> {
                // The checks run in order. A missing Google app shows a dialog, and an unavailable
                // or disabled recognizer shows a toast; in both cases nothing else changes.
                if (!Util.isGoogleInstalled(packageManager)) {
                    DialogUtils.showDialogGoogleRequired(this)
                    return
                }
                if (!SpeechRecognizer.isRecognitionAvailable(this) || !Util.isSpeechRecognitionEnabled(this)) {
                    val sMessageError = resources.getString(R.string.speech_error)
                    Util.showShortToast(this, sMessageError)
                    return
                }

                imgHolder.visibility = View.GONE
                rcvRobot.visibility = View.VISIBLE
                // When isStart is false this press starts a new run; otherwise it ends the current
                // one.
                if (!isStart) {
                    // Offline presses show a toast and leave isStart false, even though the list
                    // has already been made visible above.
                    if (Util.isOnline(this)) {
                        listTask?.apply {
                            // isChanged is set on the first start and is never cleared in this
                            // class.
                            if (!isChanged) {
                                isChanged = true
                            }
                        }
                        clearData()
                        btnStart.text = this@RobotPracticeActivity.resources.getString(R.string.end)
                        ExoPlayerAudioHandler.instance?.releasePlayer()
                        isStart = true
                        robotPracticeAdapter?.apply {
                            if (!questions.isNullOrEmpty()) {
                                // setQuestionSize receives the total count while arrConversation
                                // is still empty after clearData.
                                setQuestionSize(questions!!.size)
                            }
                        }


                        // The recognizer is destroyed and rebuilt so each run starts with a fresh
                        // instance.
                        releaseSpeech()
                        if (null == speech) {
                            speech = SpeechRecognizer.createSpeechRecognizer(this)
                            speech?.setRecognitionListener(this)
                        }

                        speak()
                    } else {
                        val sMessage = resources.getString(R.string.no_internet_connection)
                        Util.showShortToast(this, sMessage)
                    }
                } else {
                    // Ending stops audio and cancels recognition only. currentPosition and
                    // arrConversation stay as they are until the next start clears them.
                    btnStart.text = resources.getString(R.string.start)
                    rcvRobot.visibility = View.GONE
                    imgHolder.visibility = View.VISIBLE
                    ExoPlayerAudioHandler.instance?.releasePlayer()
                    isStart = false

                    speech?.cancel()
                }
            }
        }
    }

    /**
     * Stops, cancels and destroys the recognizer and drops the reference, which startSTT and the
     * start button recreate lazily. Exceptions are logged, so a failing call does not propagate
     * out of onPause or onRecord.
     */
    private fun releaseSpeech() {
        try {
            if (speech != null) {
                speech?.apply {
                    stopListening()
                    cancel()
                    destroy()
                }

                speech = null
            }
        } catch (e: Exception) {
            Log.e("Exception", e.message.toString())
        }
    }

    /**
     * Returns at the end of the list, then dispatches on trueOrFalse: 0 plays the entry as audio,
     * and any other value adds it for the learner to answer.
     */
    private fun speak() {
        if (currentPosition >= questions!!.size) {
            return
        }
        rcvRobot.smoothScrollToPosition(currentPosition)
        when (questions!![currentPosition].trueOrFalse) {
            0 -> {
                machineSpeak()
            }
            else -> {
                humanSpeak()
            }
        }
    }

    /**
     * Called when a machine entry finishes or when the adapter reports done, and advances one step
     * unless already at the last entry. With 3 questions at position 1: the position becomes 2 and
     * entry 2 is spoken. Because 2 >= 2, the button returns to Start and isStart becomes false,
     * and then 2 == 2 marks the task passed.
     */
    private fun moveOnNextSentence() {
        btnStart.isClickable = true
        if (currentPosition < questions!!.size - 1) {
            currentPosition++
            when (questions!![currentPosition].trueOrFalse) {
                0 -> {
                    machineSpeak()
                }
                else -> {
                    humanSpeak()
                }
            }
            if (currentPosition >= questions!!.size - 1) {
                btnStart.text = resources.getString(R.string.start)
                isStart = false
            }
        }
        if (currentPosition == questions!!.size - 1) {
            listTask?.apply {
                isPassed = true
            }
        }
    }


    /**
     * Appends the entry and sets isDisplayed. That flag makes onDone skip this entry, so a learner
     * entry does not advance on its own.
     */
    private fun humanSpeak() {
        val question = questions!![currentPosition]
        arrConversation.add(question)
        robotPracticeAdapter?.notifyDataSetChanged()
        rcvRobot.smoothScrollToPosition(currentPosition)
        questions!![currentPosition].isDisplayed = true
    }

    /**
     * Appends the entry, flags it as playing and streams its trimmed videoFile from the media base
     * URL. The done callback clears the flag and calls moveOnNextSentence, so consecutive machine
     * entries play back to back.
     */
    private fun machineSpeak() {
        val question = questions!![currentPosition]
        arrConversation.add(question)
        robotPracticeAdapter?.notifyDataSetChanged()
        rcvRobot.smoothScrollToPosition(currentPosition)
        arrConversation[currentPosition].isAudioPlaying = true
        robotPracticeAdapter?.notifyDataSetChanged()
        ExoPlayerAudioHandler.instance?.prepareExoPlayerForUri(
            this,
            "https://media.example/" + questions!![currentPosition].videoFile?.trim(),
            object : ExoPlayerAudioHandler.IPlayDone {
                override fun done() {
                    // currentPosition is read when playback ends, so this clears the flag of
                    // whichever entry is current at that moment.
                    arrConversation[currentPosition].isAudioPlaying = false
                    robotPracticeAdapter?.notifyDataSetChanged()
                    moveOnNextSentence()
                }
            })
    }

    /**
     * Recreates the recognizer if releaseSpeech dropped it, then requests British English
     * free-form dictation. The request asks for up to 10 alternatives, partial results, and a
     * 10000 ms silence length before input counts as possibly complete.
     */
    private fun startSTT() {
        if (null == speech) {
            speech = SpeechRecognizer.createSpeechRecognizer(this)
            speech?.setRecognitionListener(this)
        }

        val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-GB")
        speechIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 10)
        speechIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        speechIntent.putExtra(
            RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS,
            10000
        )
        speechIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, packageName)
        speech?.startListening(speechIntent)
    }

    override fun onReadyForSpeech(params: Bundle?) {}
    override fun onBeginningOfSpeech() {}
    override fun onRmsChanged(rmsdB: Float) {}
    override fun onBufferReceived(buffer: ByteArray?) {}
    override fun onEndOfSpeech() {}
    /**
     * Any recognizer error ends recording for the current entry and marks it answered, leaving
     * userAnswer and isCorrect unchanged.
     */
    override fun onError(error: Int) {
        errorSpeech()
        Log.e("onError", error.toString())
    }

    /**
     * Missing or empty results are handled the same way as an error.
     */
    override fun onResults(results: Bundle?) {
        val data = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        if (data != null && data.size > 0) {
            getResults(data)
        } else {
            errorSpeech()
        }
    }

    override fun onPartialResults(partialResults: Bundle?) {}
    override fun onEvent(eventType: Int, params: Bundle?) {}
    /**
     * The adapter toggles recording: true starts a recognition session, and false tears down the
     * recognizer entirely.
     */
    override fun onRecord(isRecording: Boolean) {
        if (isRecording) {
            startSTT()
        } else {
            releaseSpeech()
        }
    }

    /**
     * Learner-driven advance: marks the current entry checked, moves one step and speaks the next
     * entry; at the last entry it only marks the task passed. With 2 questions at position 0, the
     * position becomes 1, that entry is spoken, and 1 == 1 sets isPassed.
     */
    override fun onNext() {
        if (currentPosition < questions!!.size - 1) {
            arrConversation[currentPosition].isAudioPlaying = false
            arrConversation[currentPosition].isChecked = true
            robotPracticeAdapter?.notifyDataSetChanged()
            currentPosition++
            speak()
        }
        if (currentPosition == questions!!.size - 1) {
            listTask?.apply {
                isPassed = true
            }
        }
    }

    override fun onDone(question: Question) {
        // isDisplayed is set only by humanSpeak, so this advances only for entries that were not
        // added as learner entries.
        if (!questions!![currentPosition].isDisplayed) {
            moveOnNextSentence()
        }

    }

    /**
     * Grades the current entry. If any alternative normalizes to the expected name, the entry is
     * correct and stores that name. Otherwise the top alternative is stored and graded by a name
     * comparison, or by StringUtils.checkHomonyms when correctName is set.
     */
    private fun getResults(matches: ArrayList<String>) {
        var result = matches[0]
        Log.e("getResults", matches[0])
        // A purely numeric top guess is swapped for the second one when there is one. For example,
        // with matches ["2", "two"], "two" is stored if no alternative equals the name.
        if (StringUtils.isNumeric(result) && matches.size > 1) {
            result = matches[1]
        }

        val currentQuestion = arrConversation[currentPosition]
        currentQuestion.isRecording = false
        currentQuestion.isAnswered = true

        // Both sides pass through getStringAnswer and are lowercased with Locale.ROOT; only the
        // expected name is trimmed.
        for (s in matches) {
            val correctName = StringUtils.getStringAnswer(currentQuestion.name)
            val userAnswer = StringUtils.getStringAnswer(s).lowercase(Locale.ROOT)
            val name = correctName.lowercase(Locale.ROOT)
            if (userAnswer == name.trim()) {
                currentQuestion.userAnswer = correctName
                handleResponse(currentQuestion, true)
                robotPracticeAdapter?.notifyDataSetChanged()
                return
            }
        }
        currentQuestion.userAnswer = result
        // When there is no correctName, the stored answer is compared case-insensitively to the
        // name, after both go through getStringAnswer.
        if (currentQuestion.correctName.isNullOrEmpty()) {
            if (!StringUtils.getStringAnswer(currentQuestion.name).trim()
                    .equals(StringUtils.getStringAnswer(currentQuestion.userAnswer), ignoreCase = true)) {
                handleResponse(currentQuestion, false)
            } else {
                handleResponse(currentQuestion, true)
            }
        } else {
            if (StringUtils.checkHomonyms(currentQuestion)) {
                handleResponse(currentQuestion, true)
            } else {
                handleResponse(currentQuestion, false)
            }
        }
        robotPracticeAdapter?.notifyDataSetChanged()
    }

    private fun errorSpeech() {
        arrConversation[currentPosition].isRecording = false
        arrConversation[currentPosition].isAnswered = true
        robotPracticeAdapter?.notifyDataSetChanged()
    }

    /**
     * Only isCorrect is written; the other fields of the Question stay as they were.
     */
    private fun handleResponse(currentQuestion: Question, isTrue: Boolean) {
        if (isTrue) {
            currentQuestion.isCorrect = true
        } else {
            currentQuestion.isCorrect = false
        }
    }
}
