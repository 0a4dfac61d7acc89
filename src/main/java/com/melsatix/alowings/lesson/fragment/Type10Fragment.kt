/*
 * Runs a spoken-dialogue exercise. The start button resets the lesson's questions, then steps
 * through them in sortOrder: each question either plays a recorded line (trueOrFalse 0) or shows a
 * line for the user to say aloud. Each step appends one question to conversationList, which the
 * adapter displays, so the code indexes both lists with autoIncrementId. Playback completion and
 * the adapter callbacks onNext, onDone and onRecord advance that index. Recognition results are
 * compared with the question text to set isCorrect and change the point total shown by the host
 * activity.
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
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseFragment
import com.melsatix.alowings.interfaces.IPlayDoneListener
import com.melsatix.alowings.lesson.activity.LessonDetailsActivity
import com.melsatix.alowings.lesson.adapter.Type10Adapter
import com.melsatix.alowings.lesson.model.ListTask
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.utils.DialogUtils
import com.melsatix.alowings.utils.ExoPlayerAudioHandler
import com.melsatix.alowings.utils.StringUtils
import com.melsatix.alowings.utils.Util
import java.util.Locale

class Type10Fragment : BaseFragment(), View.OnClickListener, RecognitionListener, Type10Adapter.IActionClickListener, IPlayDoneListener {
    
    /**
     * Index of the current step, used for both questions and conversationList; it relies on
     * exactly one item being appended to conversationList per step.
     */
    private var autoIncrementId = 0
    /**
     * True while a run is in progress; it decides whether btnStart begins a run or ends it.
     */
    private var isStart = false
    /**
     * Taken from the host activity on the first onResume; this fragment writes its point,
     * isChanged and isPassed values.
     */
    private var listTask: ListTask? = null
    private var main: LessonDetailsActivity? = null
    /**
     * Number of questions currently judged correct; handleResponse changes it only when a
     * question's isCorrect flips, and never lets it go below 0.
     */
    private var point = 0
    private var speech: SpeechRecognizer? = null
    private var type10Adapter: Type10Adapter? = null

    /**
     * Sorted copy of the task's questions, or null when the task has none.
     */
    private var questions: List<Question>? = ArrayList()
    /**
     * The adapter is given this same list instance, so adding to it and calling
     * notifyDataSetChanged is what makes new lines appear.
     */
    private var conversationList: MutableList<Question> = ArrayList()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.main = activity as LessonDetailsActivity?

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_type_10, container, false)
    }

    /**
     * The recognizer is created here so the first recording works; releaseSpeech later sets it to
     * null, and startSTT recreates it on demand.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (speech == null) {
            speech = SpeechRecognizer.createSpeechRecognizer(context)
            speech?.setRecognitionListener(this)
        }
        initUI()
    }

    private fun initUI() {
        type10Adapter = Type10Adapter(requireContext(), conversationList)
        val layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rcvType10).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rcvType10).adapter = type10Adapter
        type10Adapter?.setOnActionClickListener(this)
        type10Adapter?.setOnPlayDoneListener(this)
        requireView().findViewById<Button>(R.id.btnStart).setOnClickListener(this)
    }

    /**
     * Clears the displayed conversation and resets every question's answer flags, isCorrect, the
     * index and both score values, so each run starts from scratch.
     */
    private fun clearData() {
        if (questions == null) return
        conversationList.clear()
        val size: Int = questions?.size!!
        for (i in 0 until size) {
            questions?.get(i)?.isAnswered = false
            questions?.get(i)?.isChecked = false
            questions?.get(i)?.isRecording = false
            questions?.get(i)?.userAnswer = ""
        }
        autoIncrementId = 0
        point = 0
        listTask?.point = 0
        val found: List<Question> = questions?.filter { it.isCorrect }!!
        for (q in found) {
            q.isCorrect = false
        }
        type10Adapter?.notifyDataSetChanged()

    }


    /**
     * Questions are loaded and sorted only while listTask is null, so later resumes keep the
     * current order and per-question state.
     */
    override fun onResume() {
        super.onResume()
        if (listTask == null) {
            this.listTask = main?.listTask
            questions = listTask?.questions?.sortedBy {
                it.sortOrder
            }
        }
        main?.hideProgressBar()
        main?.showPoint()
        main?.hideNavigationButton()
        main?.hideAudioController()
    }

    /**
     * Acts only on the current question: it stops its audio or its recognition and clears the
     * matching flag so the adapter stops showing it as active.
     */
    private fun releasePlayer() {
        if (questions?.getOrNull(autoIncrementId)?.isAudioPlaying == true){
            ExoPlayerAudioHandler.Companion.getInstance()?.releasePlayer()
            questions!![autoIncrementId].isAudioPlaying = false
            type10Adapter?.notifyDataSetChanged()
        }
        if (questions?.getOrNull(autoIncrementId)?.isRecording == true){
            speech?.cancel()
            speech?.stopListening()
            questions!![autoIncrementId].isRecording = false
            type10Adapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ExoPlayerAudioHandler.Companion.getInstance()?.releasePlayer()
    }

    /**
     * Destroys the recognizer as well as stopping playback; startSTT creates a new one the next
     * time the user records.
     */
    override fun onPause() {
        super.onPause()
        releasePlayer()
        releaseSpeech()

    }



    /**
     * Order of checks: Google app present, then recognition available, then (only when starting)
     * network; any failure returns before the run state changes.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnStart -> {
                if (!Util.isGoogleInstalled(main?.packageManager!!)) {
                    DialogUtils.showDialogGoogleRequired(requireContext())
                    return
                }
                if (!SpeechRecognizer.isRecognitionAvailable(requireContext()) || !Util.isSpeechRecognitionEnabled(requireContext())) {
                    Util.showShortToast(requireContext(), requireContext().resources.getString(R.string.speech_error))
                    return
                }
                requireView().findViewById<ImageView>(R.id.imgHolder).setVisibility(View.GONE)
                requireView().findViewById<RecyclerView>(R.id.rcvType10).setVisibility(View.VISIBLE)
                if (!isStart){
                    if (!Util.isOnline(requireContext())) {
                        Util.showShortToast(
                            requireContext(),
                            resources.getString(R.string.no_internet_connection )
                        )
                        return
                    }
                    // Marks the task as changed the first time a run is started.
                    if (listTask != null && !listTask?.isChanged!!){
                        listTask?.isChanged = true
                    }
                    clearData()
                    requireView().findViewById<Button>(R.id.btnStart).text = resources.getString(R.string.end)
                    main?.setPoint(point)
                    ExoPlayerAudioHandler.Companion.getInstance()?.releasePlayer()
                    isStart = true
                    if (type10Adapter != null){
                        if (questions != null && questions!!.isNotEmpty()){
                            type10Adapter?.setQuestionSize(questions?.size!!)
                        }
                    }
                    // Destroys any previous recognizer and builds a fresh one, so each run listens
                    // through a new instance.
                    releaseSpeech()
                    if (speech == null) {
                        speech = SpeechRecognizer.createSpeechRecognizer(context)
                        speech?.setRecognitionListener(this)
                    }
                    speak()
                }else{
                    requireView().findViewById<Button>(R.id.btnStart).text = resources.getString(R.string.start)
                    requireView().findViewById<RecyclerView>(R.id.rcvType10).setVisibility(View.GONE)
                    requireView().findViewById<ImageView>(R.id.imgHolder).setVisibility(View.VISIBLE)
                    ExoPlayerAudioHandler.Companion.getInstance()?.releasePlayer()
                    isStart = false
                    speech?.cancel()
                }
            }
        }
    }

    /**
     * Failures while tearing down the recognizer are only logged; speech ends up null only if no
     * call throws first.
     */
    private fun releaseSpeech() {
        try {
            if (speech != null) {
                speech?.stopListening()
                speech?.cancel()
                speech?.destroy()
                speech = null
            }
        }catch( e : java.lang.Exception){
            Log.e("Exception",e.message.toString())
        }

    }

    /**
     * Returns when the index is already past the end; trueOrFalse 0 plays audio, and any other
     * value shows a line for the user to speak.
     */
    private fun speak() {
        if (autoIncrementId >= questions?.size!!) {
            return
        }
        requireView().findViewById<RecyclerView>(R.id.rcvType10).smoothScrollToPosition(autoIncrementId)
        when (questions!![autoIncrementId].trueOrFalse) {
            0 -> {
                machineSpeak()
            }
            else -> {
                humanSpeak()
            }
        }
    }

    /**
     * Example with 3 questions at index 1: the index becomes 2, that step is played or shown, 2 >=
     * 2 resets the button to start and isStart to false, and index 2 == 2 sets isPassed.
     */
    private fun moveOnNextSentence() {
        requireView().findViewById<Button>(R.id.btnStart).isClickable = true
        if (autoIncrementId < questions?.size!!  - 1) {
            autoIncrementId++
            when (questions!![autoIncrementId].trueOrFalse) {
                0 -> {
                    machineSpeak()
                }
                else -> {
                    humanSpeak()
                }
            }
            if ((autoIncrementId >= questions?.size!! - 1)){
                requireView().findViewById<Button>(R.id.btnStart).text = resources.getString(R.string.start)
                isStart = false
            }
        }
        if (autoIncrementId == questions?.size!! - 1){
            listTask?.isPassed = true
        }
    }

    /**
     * Sets isDisplayed so that onDone will not auto-advance; the run then waits for the user to
     * record and press next.
     */
    private fun humanSpeak() {
        val question = questions!![autoIncrementId]
        questions!![autoIncrementId].isDisplayed = true
        conversationList.add(question)
        type10Adapter?.notifyDataSetChanged()
        requireView().findViewById<RecyclerView>(R.id.rcvType10).smoothScrollToPosition(autoIncrementId)
    }

    /**
     * The flag is set through conversationList at the current index, which holds the question just
     * appended.
     */
    private fun machineSpeak() {
        val question = questions!![autoIncrementId]
        conversationList.add(question)
        type10Adapter?.notifyDataSetChanged()
        requireView().findViewById<RecyclerView>(R.id.rcvType10).smoothScrollToPosition(autoIncrementId)
        conversationList[autoIncrementId]?.isAudioPlaying = true
        type10Adapter?.notifyDataSetChanged()
        // The audio URL is a fixed base plus the trimmed videoFile; the done callback clears the
        // playing flag and advances, so consecutive recorded lines play one after another.
        ExoPlayerAudioHandler.Companion.getInstance()?.prepareExoPlayerForUri(
            context,
            "https://files.example/" + questions!![autoIncrementId].videoFile?.trim(),
            object : ExoPlayerAudioHandler.IPlayDone {
                override fun done() {
                    conversationList[autoIncrementId].isAudioPlaying = false
                    type10Adapter?.notifyDataSetChanged()
                    moveOnNextSentence()
                }
            })


    }

    /**
     * Asks for free-form British English, up to 10 alternatives and partial results
     * (onPartialResults ignores them), with a 10-second silence setting.
     */
    private fun startSTT() {
        if (speech == null) {
            speech = SpeechRecognizer.createSpeechRecognizer(context)
            speech?.setRecognitionListener(this)
        }
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-GB")

        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 10) // return top 10
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        intent.putExtra(
            RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS,
            10000
        )
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, main?.packageName)
        speech?.startListening(intent)
    }


    override fun onBeginningOfSpeech() {
    }

    override fun onBufferReceived(buffer: ByteArray?) {
    }

    override fun onEndOfSpeech() {

    }

    /**
     * A recognition error marks the current question answered without scoring it.
     */
    override fun onError(error: Int) {
        errorSpeech()
        Log.e("onError", error.toString())
    }

    override fun onEvent(eventType: Int, params: Bundle?) {

    }

    override fun onPartialResults(partialResults: Bundle?) {

    }

    override fun onReadyForSpeech(params: Bundle?) {

    }

    /**
     * An empty or missing result list is handled like an error.
     */
    override fun onResults(results: Bundle?) {
        val matchs = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        if (matchs != null && matchs.isNotEmpty()) {
            getResults(matchs)
        } else {
            errorSpeech()
        }
    }

    override fun onRmsChanged(rmsdB: Float) {

    }

    /**
     * Adapter toggle for the microphone: true starts listening, false destroys the recognizer.
     */
    override fun onRecord(isRecording: Boolean) {
        if (isRecording) {
            startSTT()
        } else {
            releaseSpeech()
        }
    }

    /**
     * Marks the current line as checked, then advances through speak; isPassed is set once the
     * index reaches the last question.
     */
    override fun onNext() {
        if (autoIncrementId < questions?.size!!  - 1) {
            conversationList[autoIncrementId]?.isAudioPlaying = false
            conversationList[autoIncrementId]?.isChecked = true
            type10Adapter?.notifyDataSetChanged()
            autoIncrementId++
            speak()
        }
        if (autoIncrementId == questions?.size!! - 1){
            listTask?.isPassed = true
        }
    }

    /**
     * Adapter callback; it advances automatically only when the current question is not one the
     * user must say.
     */
    override fun onDone(question: Question) {
        if (!questions!![autoIncrementId].isDisplayed) {
            moveOnNextSentence()
        }
    }


    /**
     * Any recognized alternative that matches the normalized question name counts as correct at
     * once; otherwise the top result is stored and judged.
     */
    private fun getResults(matchs: ArrayList<String>) {
        var adjustedResult = matchs[0]
        Log.e("getResults", adjustedResult)
        // If the top result is numeric, the second alternative is used instead, e.g. ["42", "forty
        // two"] gives "forty two".
        if (StringUtils.isNumeric(adjustedResult) && matchs.size > 1){
            adjustedResult = matchs[1]
        }
        val model = conversationList[autoIncrementId]
        model.isRecording = false
        model.isAnswered = true
        for (match in matchs){
            val questionName = StringUtils.getStringAnswer(model.name)
            val userInput = StringUtils.getStringAnswer(match)
            Log.e("OKMEN", "$questionName -- $userInput")
            // Both sides are lowercased with Locale.ROOT, but only the question side is trimmed.
            if (userInput.lowercase(Locale.ROOT) == questionName.lowercase(Locale.ROOT).trim()){
                model.userAnswer = questionName
                handleResponse(model,true)
                type10Adapter?.notifyDataSetChanged()
                return
            }
        }
        model.userAnswer = adjustedResult
        // With no correctName, the stored answer is compared with the name ignoring case;
        // otherwise StringUtils.checkHomonyms decides.
        if (model.correctName == null || model.correctName?.isEmpty()!!) {
            // Ignore lower letter and capitalize letter
            val questionName = StringUtils.getStringAnswer(model.name)
            val userInput = StringUtils.getStringAnswer(model.userAnswer)
            Log.e("OKMEN2", "$questionName -- $userInput")
            if (!questionName.trim().equals(userInput, ignoreCase = true)){
                handleResponse(model, false)
            } else {
                handleResponse(model, true)
            }
        } else {
            if (StringUtils.checkHomonyms(model)){
                //correct
                handleResponse(model, true)
            }else {
                //wrong
                handleResponse(model, false)
            }
        }
        type10Adapter?.notifyDataSetChanged()
    }


    /**
     * Stops showing the recording state and marks the question answered, leaving its score
     * unchanged.
     */
    private fun errorSpeech() {
        conversationList[autoIncrementId].isRecording = false
        conversationList[autoIncrementId].isAnswered = true
        type10Adapter?.notifyDataSetChanged()
    }


    /**
     * Example: judging a question correct twice adds 1 point once; judging it wrong afterwards
     * takes that point back, and setPoint is called only on such changes.
     */
    private fun handleResponse(currentQuestion: Question, res: Boolean) {
        if (res) {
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
    }


}
