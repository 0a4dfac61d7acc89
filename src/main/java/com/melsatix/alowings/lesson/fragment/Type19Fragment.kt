/*
 * Runs a video-driven matching exercise. It plays the task's video through ExoPlayerVideoHandler
 * and polls the playback position once a second. At each question's start second it pauses the
 * video and fills two lists from that question's answers: list A keeps display order and list B is
 * shuffled, so the learner can match them by dropping. onResume loads and sorts the questions
 * once, sets up a player when none exists and starts the polling timer; onPause and onDestroy
 * cancel it. Check grades through both adapters and flags the task, and Next either shows the
 * following question at once or plays the video up to it.
 */
package com.melsatix.alowings.lesson.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseFragment
import com.melsatix.alowings.interfaces.IDroppedListener
import com.melsatix.alowings.lesson.activity.LessonDetailsActivity
import com.melsatix.alowings.lesson.adapter.Type19AAdapter
import com.melsatix.alowings.lesson.adapter.Type19BAdapter
import com.melsatix.alowings.lesson.model.Answer
import com.melsatix.alowings.lesson.model.ListTask
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.utils.ExoPlayerVideoHandler
import java.util.ArrayList
import java.util.Collections
import java.util.Timer
import kotlin.concurrent.fixedRateTimer
import kotlinx.android.synthetic.main.fragment_type_19.*
import kotlinx.android.synthetic.main.layout_matching.*
import kotlinx.android.synthetic.main.video_controller.*

class Type19Fragment: BaseFragment(), Player.Listener, View.OnClickListener {

    private var main: LessonDetailsActivity? = null
    private var listTask: ListTask? = null
    private var type19AAdapter: Type19AAdapter? = null
    private var type19BAdapter: Type19BAdapter? = null
    private var timerTask: Timer? = null
    private var exoPlayerVideoHandler: ExoPlayerVideoHandler? = null
    private var player: SimpleExoPlayer? = null
    private var currentQuestion: Question? = null
    // Questions sorted by sortOrder; currentPosition indexes this list, and the timer only watches
    // the entry at that index.
    private var questions: List<Question> = ArrayList()
    private var currentPosition = 0
    // True while the current question is on screen. The video is paused at that second, so every
    // later tick would match timeStart again and rerun initData without this flag.
    private var isDisplayed = false
    // Both lists hold the same Answer objects, so isAnswered and isDropped flags set through one
    // side are visible through the other.
    private var arrQuestion: List<Answer> = ArrayList()
    private var arrAnswer: MutableList<Answer> = ArrayList()
    // Playback position in milliseconds, read on each timer tick.
    private var currentTime: Long? = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        main = activity as LessonDetailsActivity?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_type_19, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    // Lists start empty; initData fills them once the timer reaches a question.
    private fun initUI() {
        // Swallow touches so the user cannot seek with the progress bar
        exo_progress.setOnTouchListener { _, _ ->
            return@setOnTouchListener true
        }
        btnNext.visibility = View.VISIBLE
        type19AAdapter = Type19AAdapter(requireContext(), ArrayList())
        rcvMatchingA.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rcvMatchingA.adapter = type19AAdapter
        type19BAdapter = Type19BAdapter(requireContext(), ArrayList())
        rcvMatchingB.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rcvMatchingB.adapter = type19BAdapter
        btnAgain.setOnClickListener(this)
        btnCheck.setOnClickListener(this)
        btnNext.setOnClickListener(this)
    }

    // The Timer runs on its own thread, so each tick posts its work to the UI thread before
    // touching the player or views.
    private fun initQuestions() {
        // Check the playback position every second and pause at the current question's start time
        timerTask = fixedRateTimer(name = "CurrentTime", initialDelay = 0, period = 1000) {
            main?.runOnUiThread {
                currentTime = player?.currentPosition
                // Whole seconds, for example 42730 ms gives 42, which matches a timeStart of 42.
                val result = (currentTime!!/1000).toInt()
                if (questions[currentPosition].timeStart != null) {
                    if (questions[currentPosition].timeStart == result && !isDisplayed) {
                        isDisplayed = true
                        lnQuestion.visibility = View.VISIBLE
                        player?.pause()
                        initData()
                    }
                }
            }
        }
    }

    // Resets the buttons so the learner must press Check before Next, then loads the question at
    // currentPosition into both lists.
    fun initData() {
        //Disable button Next, Enable button Check, Enable button Again
        btnNext.isEnabled = false
        btnCheck.isEnabled = true
        btnAgain.isEnabled = true

        // Clears flags left on the previous question's answers before the lists are replaced.
        arrAnswer.filter { it.isDropped }.forEach { it.isDropped = false }
        arrQuestion.filter { it.isAnswered }.forEach { it.isAnswered = false }
        type19AAdapter?.clearData()
        type19BAdapter?.clearData()
        currentQuestion = questions[currentPosition]
        // sortedBy returns a new list, so list A keeps a fixed displayOrder order.
        arrQuestion = currentQuestion!!.answers!!.sortedBy { it.displayOrder }
        type19AAdapter?.setData(arrQuestion.toMutableList())
        // Shuffles the question's own answers list in place; list B shows the same objects in
        // random order.
        arrAnswer = currentQuestion!!.answers!!.also { Collections.shuffle(it) }
        type19BAdapter?.setData(arrAnswer)
        // A drop on list A is passed to list B with both positions, so B can mark the answer that
        // was used.
        type19AAdapter?.setOnDroppedListener(object :
            IDroppedListener {
            override fun onDropped(posQuestion: Int, posAnswer: Int) {
                type19BAdapter?.dropped(posQuestion, posAnswer)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        main?.hideProgressBar()
        main?.hidePoint()
        main?.hideNavigationButton()
        main?.hideAudioController()
        // listTask is null only on the first resume, so the questions are loaded once. The player is
        // set up again whenever onDestroyView has released it, with the current question to be
        // shown again; other resumes only restart the timer.
        if (listTask == null) {
            listTask = main?.listTask
            // Questions are shown in sortOrder, whatever order the task supplies.
            questions = listTask?.questions!!.sortedBy { it.sortOrder }
        }
        if (player == null) {
            isDisplayed = false
            exoPlayerVideoHandler = ExoPlayerVideoHandler.getInstance()
            // The video address is a fixed base followed by the task's trimmed videoFile.
            exoPlayerVideoHandler?.initializePlayer(context, videoView, "https://media.courses.example/" + listTask?.videoFile?.trim(),false)
            player = exoPlayerVideoHandler?.player
            player?.addListener(this)
        }
        // The timer indexes questions[currentPosition], so it is started only when there is at
        // least one question.
        if (questions.isNotEmpty()) {
            initQuestions()
        }
    }

    // A cancelled Timer cannot be restarted; onResume builds a new one through initQuestions.
    override fun onPause() {
        super.onPause()
        player?.pause()
        timerTask?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.pause()
        timerTask?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is nulled after release, so the pause in onDestroy does nothing and the next
        // onResume sets up a new one.
        player?.release()
        player = null
    }

    // The loading spinner shows only while buffering and is hidden in every other state.
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when(playbackState){
            Player.STATE_BUFFERING -> pbLoading.visibility = View.VISIBLE
            Player.STATE_IDLE, Player.STATE_READY, Player.STATE_ENDED -> pbLoading.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            //Again
            R.id.btnAgain -> {
                // Again clears every match on both sides and resets numQuestion and numAnswer to
                // -1, then redraws both lists.
                arrQuestion.filter { it.isAnswered }.forEach {
                    it.isAnswered = false
                    it.numQuestion = -1
                }
                type19AAdapter?.redo()
                arrAnswer.filter { it.isDropped }.forEach {
                    it.isDropped = false
                    it.numAnswer = -1
                }
                type19BAdapter?.notifyDataSetChanged()
            }
            //Next
            R.id.btnNext -> {
                // Times are converted from seconds to milliseconds. If the next question starts
                // more than a second after this one ends, the gap is played. For example, an end
                // of 30 and a next start of 45 gives 15000 > 1000, so the video seeks to 30000 and
                // plays until the timer pauses it at 45. A next start of 31 gives exactly 1000, so
                // the next question is shown at once.
                isDisplayed = false
                //Set currentTimeEnd
                var timeStart: Int?
                val timeEnd = questions[currentPosition].timeEnd?.times(1000)

                if (currentPosition < questions.size - 1) {
                    //Set new timeStart
                    timeStart = questions[++currentPosition].timeStart?.times(1000)
                } else {
                    //Last question: hide the question layout and resume the video
                    lnQuestion.visibility = View.GONE
                    player?.seekTo(timeEnd?.toLong() ?: 0)
                    player?.play()
                    // With timeStart 0 the gap test gives a negative value, for example 0 − 30000,
                    // so the else branch sets isDisplayed and the timer does not pause on this
                    // question again.
                    timeStart = 0
                }

                if ((timeStart?.minus(timeEnd ?: 0) ?: 0) > 1000) {
                    //Hide question layout
                    lnQuestion.visibility = View.GONE
                    player?.seekTo(timeEnd?.toLong() ?: 0)
                    player?.play()
                } else {
                    isDisplayed = true
                    initData()
                }
                // Next stays disabled until the next successful Check.
                btnNext.isEnabled = false
            }
            //Check
            R.id.btnCheck -> {
                // With no matched answer, nothing is graded and the buttons keep their state.
                val totalAnswers = arrQuestion.count { it.isAnswered }
                if (totalAnswers > 0) {
                    btnAgain.isEnabled = false
                    btnCheck.isEnabled = false
                    btnNext.isEnabled = true

                    type19AAdapter?.checkAnswer(true)
                    type19BAdapter?.checkAnswer(true)
                }
                // The task is flagged as changed on every Check press, even when nothing was
                // matched.
                listTask?.apply {
                    if(!isChanged){
                        isChanged = true
                    }
                }
                // The task is marked passed only when Check is pressed on the last question with a
                // matched answer.
                if (currentPosition == questions.size - 1 && totalAnswers > 0) {
                    listTask?.isPassed = true
                }
            }
        }
    }
}
