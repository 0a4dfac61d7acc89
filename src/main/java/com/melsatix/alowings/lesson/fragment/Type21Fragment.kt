/*
 * Plays a lesson video and pauses it at set times to show a question with a horizontal row of
 * answers. onResume takes the task from the activity and sorts its questions by sortOrder. It
 * builds the player when none exists and starts a one-second timer. The timer compares the player
 * position in whole seconds with the current question's timeStart; on a match it pauses the video
 * and calls initData to fill the adapter. Check grades through the adapter, and Next either
 * resumes the video toward the next question or opens it at once. onPause and onDestroy cancel the
 * timer, and onDestroyView releases the player.
 */
package com.melsatix.alowings.lesson.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseFragment
import com.melsatix.alowings.lesson.activity.LessonDetailsActivity
import com.melsatix.alowings.lesson.adapter.Type21AnswerAdapter
import com.melsatix.alowings.lesson.model.Answer
import com.melsatix.alowings.lesson.model.ListTask
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.utils.ExoPlayerAudioHandler
import com.melsatix.alowings.utils.ExoPlayerVideoHandler
import com.melsatix.alowings.utils.Util

import java.util.Timer

import kotlin.concurrent.fixedRateTimer

import kotlinx.android.synthetic.main.fragment_type_21.*
import kotlinx.android.synthetic.main.video_controller.*

class Type21Fragment : BaseFragment(), Player.Listener, View.OnClickListener{
    // Null means onResume must build a new player from ExoPlayerVideoHandler.
    var player: SimpleExoPlayer? = null
    private var main: LessonDetailsActivity? = null
    private var exoPlayerVideoHandler: ExoPlayerVideoHandler? = null
    // Index into questions of the question being waited for or shown; it only ever increases.
    var currentPosition = 0
    private var type21AnswerAdapter: Type21AnswerAdapter? = null
    private var listTask: ListTask? = null
    private var currentQuestion: Question? = null
    private var timerTask: Timer? = null
    var questions: List<Question>? = ArrayList()
    var currentTime: Long? = 0
    // Keeps the timer from reopening the question it already showed while later ticks still match
    // its timeStart; Next clears it, and so does rebuilding the player.
    var isDisplayed = false
    // Answers of the current question sorted by displayOrder; onClick reads their isAnswered
    // flags.
    private var arrAnswer: List<Answer>? = ArrayList()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The nullable cast gives null when there is no activity, but throws if the activity is
        // some other type.
        main = activity as LessonDetailsActivity?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_type_21, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    private fun initUI() {
        // Block seeking through the time bar
        exo_progress.setOnTouchListener { _, _ -> true }
        type21AnswerAdapter = Type21AnswerAdapter(requireContext(), arrayListOf())
        val layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rcvAnswers.layoutManager = layoutManager
        rcvAnswers.adapter = type21AnswerAdapter
        btnCheck.setOnClickListener(this)
        btnNext.setOnClickListener(this)
        imgSpeaker.setOnClickListener(this)

    }

    // Sizes the answer items once lnRcv has been laid out, with at most four items across a row.
    private fun initWithHeight(numberItem: Int) {
        val size = if (numberItem >= 4) 4 else numberItem
        rcvAnswers.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // Removing the listener first makes the sizing run only once per call.
                rcvAnswers.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val rcvWidth = lnRcv.measuredWidth
                val rcvHeight = lnRcv.measuredHeight
                var width = (rcvWidth - Util.getPx(64))/size
                val height = rcvHeight - Util.getPx(14)
                // For example, with six answers and lnRcv 1000 px wide, width is (1000 −
                // getPx(64)) / 4. If that is not less than the measured height, the height minus
                // getPx(14) is used instead, and items stay square.
                width = if (width < rcvHeight) width else height
                type21AnswerAdapter?.setItemWidthHeight(width, width)
            }

        })
    }

    private fun initQuestions() {
        // A non-daemon timer that first fires at once and then every 1000 ms. Its body is posted
        // to the UI thread because it touches views and the player.
        val mTimer = fixedRateTimer("CurrentTime", false, 0L, 1000) {
            main?.runOnUiThread {
                currentTime = player?.currentPosition
                if (currentTime != null) {
                    // Integer division truncates: a position of 12 999 ms counts as second 12, so
                    // a question opens only during the second that equals its timeStart.
                    val current = (currentTime!!/1000).toInt()
                    val hasQuestion = questions!![currentPosition].timeStart == current
                    if (hasQuestion && !isDisplayed) {
                        isDisplayed = true
                        lnQuestion.visibility = View.VISIBLE
                        player?.pause()
                        initData()
                    }
                }
            }
        }
        timerTask = mTimer
    }

    // Resets the buttons so that only Check works, shows the question text, and shows the speaker
    // only when the question has a videoFile. It then hands the sorted answers to the adapter.
    fun initData() {
        btnNext.isEnabled = false
        btnCheck.isEnabled = true
        type21AnswerAdapter?.clearData()
        currentQuestion = questions!![currentPosition]
        tvQuestion.text = currentQuestion?.name
        imgSpeaker.visibility = if (currentQuestion?.videoFile.isNullOrEmpty()) View.GONE else View.VISIBLE

        arrAnswer = currentQuestion!!.answers!!.sortedBy { it.displayOrder }
        initWithHeight(arrAnswer?.size ?: 0)
        val mChoose = questions!![currentPosition].multipleChoose
        var mChooseBoolean = false
        // Only a value of exactly 1 turns on multiple choice; null or any other number gives
        // single choice.
        mChooseBoolean = if (mChoose != null) {
            mChoose == 1
        } else {
            false
        }
        type21AnswerAdapter?.setData(arrAnswer!!.toMutableList(), mChooseBoolean)
    }

    override fun onResume() {
        super.onResume()
        main?.hideProgressBar()
        main?.hidePoint()
        main?.hideNavigationButton()
        main?.hideAudioController()
        // The questions are loaded once per fragment instance. The player is built again whenever
        // onDestroyView has released it, with the current question to be shown again; other
        // resumes only restart the timer that onPause cancels.
        if (listTask == null) {
            listTask = main?.listTask
            questions = listTask?.questions!!.sortedBy { it.sortOrder }
        }
        if (player == null) {
            // The rebuilt player starts again, so the current question must be allowed to open
            // again.
            isDisplayed = false
            exoPlayerVideoHandler = ExoPlayerVideoHandler.getInstance()
            exoPlayerVideoHandler?.initializePlayer(
                context,
                videoView,
                "https://file.lessons.example/" + listTask?.videoFile?.trim(),
                false
            )
            player = exoPlayerVideoHandler?.player
            // Registers for state callbacks, which drive the pbLoading spinner.
            player?.addListener(this)
        }
        // Every resume with questions starts a new Timer; onPause cancels the previous one.
        if (questions != null && questions!!.isNotEmpty())
            initQuestions()
    }


    override fun onPause() {
        super.onPause()
        player?.pause()
        // Stops the ticks so the paused fragment doesn't update views or reopen questions.
        timerTask?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.pause()
        timerTask?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing and clearing the player makes the next onResume build a fresh one.
        player?.release()
        player = null
    }


    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // The spinner is shown only while buffering.
        when (playbackState) {
            Player.STATE_IDLE -> pbLoading.visibility = View.GONE
            Player.STATE_BUFFERING -> pbLoading.visibility = View.VISIBLE
            Player.STATE_READY -> pbLoading.visibility = View.GONE
            Player.STATE_ENDED -> pbLoading.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnCheck -> {
                // Grading happens only when at least one answer is marked; otherwise both buttons
                // keep their state.
                if (arrAnswer?.count { it.isAnswered }!! > 0) {
                    btnNext.isEnabled = true
                    btnCheck.isEnabled = false
                    type21AnswerAdapter?.checkResult()
                }
                // The task is marked changed on any Check press, even one with no answer selected.
                if (listTask?.isChanged == false) {
                    listTask?.isChanged = true
                }
                // Checking the last question with an answer marks the task as passed.
                if (currentPosition == questions!!.size - 1 && arrAnswer?.count { it.isAnswered }!! > 0) {
                    listTask?.isPassed = true
                }
            }
            R.id.btnNext -> {
                var targetTime: Int? = 0
                isDisplayed = false
                // The end of the current question's segment, in milliseconds.
                val endTime = (questions!![currentPosition].timeEnd)?.times(1000)

                if (currentPosition < questions!!.size - 1) {
                    currentPosition++
                    targetTime = (questions!![currentPosition].timeStart)?.times(1000)
                } else {
                    lnQuestion.visibility = View.GONE
                    player?.seekTo(endTime?.toLong() ?: 0L)
                    player?.play()
                }
                // This gives the gap between that end and the next question's start. For example,
                // timeEnd 20 and next timeStart 35 give 35000 − 20000 = 15000 ms. A null timeStart
                // gives a gap of 0.
                targetTime = if (targetTime != null) {
                    targetTime.minus(endTime ?: 0)
                } else {
                    0
                }
                val intervalTime = targetTime

                // With a gap over one second, the panel hides and the video resumes from endTime,
                // and the timer will stop it at the next timeStart. With a gap of one second or
                // less, the next question opens straight away, and isDisplayed is set so the timer
                // won't open it a second time.
                if (intervalTime!! > 1000) {
                    lnQuestion.visibility = View.GONE
                    player?.seekTo(endTime?.toLong() ?: 0L)
                    player?.play()
                } else {
                    this.isDisplayed = true
                    initData()
                }
                // Next stays disabled until the next successful Check.
                btnNext.isEnabled = false
            }
            R.id.imgSpeaker -> {
                // Plays the question's own file through the shared audio handler; the done
                // callback does nothing.
                ExoPlayerAudioHandler.getInstance()!!.prepareExoPlayerForUri(
                    context,
                    "https://file.lessons.example/" + currentQuestion?.videoFile?.trim(),
                    object : ExoPlayerAudioHandler.IPlayDone {
                        override fun done() {

                        }
                    }
                )
            }
        }
    }
}
