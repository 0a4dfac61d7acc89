/*
 * Runs a horizontally paged quiz where each page is a question that the user answers by speaking,
 * and Android speech recognition is scored against the question's expected text. onResume pulls
 * the list task from the host activity, sorts its questions by sortOrder and hands them to
 * Type3Adapter. Snapping, actionNext and previousAction change currentPosition, first stopping
 * speech and audio for the page being left and then syncing the host's progress strip. Recognizer
 * callbacks flow into getResults, which compares the transcripts and calls handleResponse to
 * adjust the score and play a correct or wrong sound through the shared ExoPlayerAudioHandler.
 * Nearly every method indexes questions by currentPosition, so it must stay inside the list.
 */
package com.melsatix.alowings.lesson.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseFragment
import com.melsatix.alowings.constant.Const
import com.melsatix.alowings.customviews.SnapOnScrollListener
import com.melsatix.alowings.interfaces.IMicClickListener
import com.melsatix.alowings.lesson.activity.LessonDetailsActivity
import com.melsatix.alowings.lesson.adapter.Type3Adapter
import com.melsatix.alowings.lesson.model.ListTask
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.utils.ExoPlayerAudioHandler
import com.melsatix.alowings.utils.StringUtils.checkHomonyms
import com.melsatix.alowings.utils.StringUtils.getStringAnswer
import com.melsatix.alowings.utils.StringUtils.isNumeric
import com.melsatix.alowings.utils.Util
import java.util.Locale

class Type3Fragment : BaseFragment(), RecognitionListener, IMicClickListener {

    /**
     * Host activity set in onAttach; progress, points, navigation buttons and the list task all go
     * through it.
     */
    private var main: LessonDetailsActivity? = null
    /**
     * Starts empty and is replaced in onResume; the adapter gets a copied list holding the same
     * Question objects, so flags set here show after notifyDataSetChanged.
     */
    private var questions: List<Question>? = ArrayList()

    private var type3Adapter: Type3Adapter? = null
    private var snapHelper: SnapHelper? = null
    /**
     * Index of the page on screen and of the question that recognition results apply to.
     */
    private var currentPosition = 0
    /**
     * Count of questions currently judged correct; handleResponse never lets it drop below zero.
     */
    private var point = 0

    /**
     * Stays null until the first onResume, which makes it a load-once guard so that resuming after
     * a pause does not reload the questions.
     */
    private var listTask: ListTask? = null

    /**
     * releaseSpeech destroys and nulls this, so recognizeSpeechDirectly recreates it on the next
     * mic tap.
     */
    private var speech: SpeechRecognizer? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        main = activity as LessonDetailsActivity?
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_type_3, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        speech = SpeechRecognizer.createSpeechRecognizer(context)
        speech?.setRecognitionListener(this)
        initUI()
    }

    private fun initUI() {
        // onViewCreated runs before onResume, so questions is still empty here and the real data
        // arrives later through setData.
        type3Adapter = Type3Adapter(requireContext(), questions?.toMutableList())
        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        view?.findViewById<RecyclerView>(R.id.rcvType3)!!.layoutManager = linearLayoutManager
        view?.findViewById<RecyclerView>(R.id.rcvType3)!!.adapter = type3Adapter
        snapHelper = PagerSnapHelper()
        snapHelper?.attachToRecyclerView(view?.findViewById(R.id.rcvType3))

        // Speech and audio are released before currentPosition changes, so they act on the
        // question being left, for example marking it answered.
        val onSnapPositionChangeListener =
            SnapOnScrollListener.OnSnapPositionChangeListener { position ->
                //stop voice recognition
                releaseSpeech()
                //stop current player
                releasePlayer()

                currentPosition = position
                main?.scrollProgressToPosition(position)

                // Progress items are assumed to line up with question positions: the active flag
                // is cleared on the old item and then set on item `position`.
                val sizeProgress = main?.listTask?.progressQuestions?.size ?: 0
                if (sizeProgress > 0) {
                    main?.listTask!!.progressQuestions!!.firstOrNull { it.isActive }?.isActive = false
                    main?.listTask!!.progressQuestions!![position].isActive = true
                    main?.progressAdapter?.notifyDataSetChanged()
                }
            }
        val snapOnScrollListener =
            SnapOnScrollListener(snapHelper!!, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL, onSnapPositionChangeListener)


        view?.findViewById<RecyclerView>(R.id.rcvType3)!!.addOnScrollListener(snapOnScrollListener)
        // Mic taps on any page come back to onMicClick.
        type3Adapter?.setOnMicClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs only on the first resume.
        if (listTask == null) {
            listTask = main?.listTask
            questions = listTask?.questions?.sortedBy { it.sortOrder }
            questions?.let {
                type3Adapter?.setData(it.toMutableList())
            }
        }
        main?.showProgressBar()
        main?.showPoint()
        main?.showNavigationButton()
        main?.hideAudioController()
    }

    private fun releaseSpeech() {
        // A checked question is marked answered when its page is left or the fragment pauses.
        if (questions?.getOrNull(currentPosition)?.isChecked == true) {
            questions!![currentPosition].isAnswered = true
        }
        if (speech != null) {
            speech!!.stopListening()
            speech!!.cancel()
            speech!!.destroy()
            speech = null
        }
    }

    private fun releasePlayer() {
        if (!questions.isNullOrEmpty()) {
            if (questions!![currentPosition].isAudioPlaying) {
                questions!![currentPosition].isAudioPlaying = false
                ExoPlayerAudioHandler.getInstance()?.releasePlayer()
                type3Adapter?.notifyDataSetChanged()
            }
            if (questions!![currentPosition].isRecording) {
                speech?.cancel()
                speech?.stopListening()

                questions!![currentPosition].isRecording = false
                type3Adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ExoPlayerAudioHandler.getInstance()?.releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        // The player is released first because it may cancel the recognizer; releaseSpeech then
        // destroys it.
        releasePlayer()
        releaseSpeech()
    }

    fun actionNext() {
        // With 5 questions, position 4 gives 5 < 5, which is false, so the last page does not
        // move; a null list counts as size 0.
        if ((currentPosition + 1) < questions?.size ?: 0) {
            // stop voice recognition
            releaseSpeech()
            // stop media player
            releasePlayer()
            currentPosition += 1
            view?.findViewById<RecyclerView>(R.id.rcvType3)!!.smoothScrollToPosition(currentPosition)
            main?.scrollProgressToPosition(currentPosition)
        }
    }

    /**
     * Stops at the first page, since 0 - 1 is below zero.
     */
    fun previousAction() {
        if ((currentPosition - 1) >= 0) {
            // stop voice recognition
            releaseSpeech()
            // stop media player
            releasePlayer()
            currentPosition -= 1
            view?.findViewById<RecyclerView>(R.id.rcvType3)!!.smoothScrollToPosition(currentPosition)
            main?.scrollProgressToPosition(currentPosition)
        }
    }

    private fun recognizeSpeechDirectly() {
        if (speech == null) {
            speech = SpeechRecognizer.createSpeechRecognizer(context)
            speech?.setRecognitionListener(this)
        }

        // Asks for British English free-form speech with up to 5 alternatives, and allows 10000 ms
        // of silence before input may be treated as complete.
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-GB")
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5)
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)

        intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, 10000)

        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, main?.packageName)
        speech?.startListening(intent)
    }

    /**
     * Nothing happens until the permission check passes. isRecording is the adapter's state for
     * that page, and true means the tap stops listening.
     */
    override fun onMicClick(question: Question, position: Int, isRecording: Boolean) {
        if (Util.checkAndRequestPermissions(requireContext())) {
            if (isRecording) {
                releaseSpeech()
            } else {
                //start speech
                recognizeSpeechDirectly()
            }
        }
    }

    /**
     * Only onError and onResults act; these other RecognitionListener callbacks are left empty, so
     * partial results are ignored.
     */
    override fun onReadyForSpeech(params: Bundle?) {
    }

    override fun onBeginningOfSpeech() {
    }

    override fun onRmsChanged(rmsdB: Float) {
    }

    override fun onBufferReceived(buffer: ByteArray?) {
    }

    override fun onEndOfSpeech() {
    }

    /**
     * Every recognizer error code ends in errorSpeech, which resets the page's recording state.
     */
    override fun onError(error: Int) {
        Log.e("Type 3 onError : ", error.toString())
        errorSpeech()
    }

    override fun onResults(results: Bundle?) {
        val matches = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)

        // A missing or empty match list is handled like an error.
        if (matches != null && matches.size > 0)
            getResults(matches)
        else errorSpeech()
    }

    override fun onPartialResults(partialResults: Bundle?) {
    }

    override fun onEvent(eventType: Int, params: Bundle?) {
    }

    /**
     * The score changes only when correctness flips. With point 3, a correct question that is
     * answered wrong gives 2, and a second wrong answer keeps 2; two correct answers in a row add
     * only 1.
     */
    private fun handleResponse(currentQuestion: Question, isTrue: Boolean) {

        if (isTrue) {
            if (!currentQuestion.isCorrect) {
                point++
                main?.setPoint(point)
            }
            currentQuestion.isCorrect = true
        } else {
            if (currentQuestion.isCorrect) {
                if (point > 0) {
                    point--
                }
                main?.setPoint(point)
            }
            currentQuestion.isCorrect = false
        }

        // Opening the raw resource fills in its uri, and the player receives that uri as a string.
        val rawDataSource = RawResourceDataSource(requireContext())
        val uri = if (isTrue) {
            RawResourceDataSource.buildRawResourceUri(R.raw.sound_correct)
        } else {
            RawResourceDataSource.buildRawResourceUri(R.raw.sound_wrong)
        }
        val dataSpec = DataSpec(uri)
        try {
            rawDataSource.open(dataSpec)
        } catch (e: RawResourceDataSource.RawResourceDataSourceException) {
            e.printStackTrace()
        }
        ExoPlayerAudioHandler.getInstance()?.prepareExoPlayerForUri(
            requireContext(), rawDataSource.uri?.toString(), object : ExoPlayerAudioHandler.IPlayDone {
                // Nothing follows the feedback sound.
                override fun done() {

                }
            })

    }

    /**
     * The first match is the recognizer's best guess. If it is numeric and more matches exist, the
     * second is used, so ["4", "for"] yields "for". A non-empty answer marks the progress item
     * ANSWERED.
     */
    private fun getResults(matches: ArrayList<String>) {
        var checkAnswer = matches[0]
        Log.e("getResults", checkAnswer)
        if (isNumeric(checkAnswer) && matches.size > 1)
            checkAnswer = matches[1]
        if (checkAnswer.isNotEmpty()) {
            val progress = main?.progressAdapter?.getListProgress()?.get(currentPosition)
            progress?.type = Const.ANSWERED
            main?.progressAdapter?.notifyItemChanged(currentPosition)
            // The task passes once the count of answered progress items equals the number of
            // questions, for example 6 of 6.
            if (main?.listTask?.progressQuestions?.count { it.type == Const.ANSWERED } == questions?.size)
                listTask?.isPassed = true
        }

        // isChanged is set once and never cleared here.
        if (listTask != null && !listTask!!.isChanged) {
            listTask?.isChanged = true
        }

        val currentQuestion = questions!![currentPosition]
        currentQuestion.isRecording = false
        currentQuestion.isAnswered = true

        // Each alternative is normalised with getStringAnswer and compared case-insensitively with
        // the expected name. The first hit stores the expected text, scores it correct and
        // returns, skipping the fallback below.
        matches.forEach {
            val fixAnswer = getStringAnswer(currentQuestion.name)
            val compare = getStringAnswer(it)

            when (compare.lowercase(Locale.ROOT)) {
                fixAnswer.lowercase(Locale.ROOT).trim() -> {
                    currentQuestion.userAnswer = fixAnswer
                    handleResponse(currentQuestion, true)
                    type3Adapter?.notifyDataSetChanged()
                    return
                }
                else -> {

                }
            }
        }

        // When no alternative matched, the chosen transcript is stored. Without correctName, the
        // normalised strings are compared ignoring case; otherwise checkHomonyms decides.
        currentQuestion.userAnswer = checkAnswer
        if (currentQuestion.correctName.isNullOrEmpty()) {
            val a = getStringAnswer(currentQuestion.name)
            val b = getStringAnswer(currentQuestion.userAnswer)
            if (!a.trim().equals(b, true))
                handleResponse(currentQuestion, false)
            else
                handleResponse(currentQuestion, true)
        } else {
            if (checkHomonyms(currentQuestion))
                handleResponse(currentQuestion, true)
            else
                handleResponse(currentQuestion, false)
        }
        type3Adapter?.notifyDataSetChanged()
    }

    /**
     * The page stays answered only if an earlier answer was stored, so a failed first attempt
     * leaves it unanswered.
     */
    private fun errorSpeech() {
        questions!![currentPosition].isAnswered = questions!![currentPosition].userAnswer.orEmpty().isNotEmpty()
        questions!![currentPosition].isRecording = false
        type3Adapter?.notifyDataSetChanged()
    }
}
