/*
 * Plays a lesson video and stops it at each question's start second to show a question panel whose
 * answers sit in a two-column grid. onResume takes the task from the host activity, sorts its
 * questions, builds the player and starts a one-second timer. On the UI thread, the timer compares
 * the player's whole second with the question at currentPosition, and isDisplayed keeps a question
 * from being shown twice. Check grades the selection, and Next either loads the following question
 * at once or hides the panel and resumes the video. onPause and onDestroy cancel the timer, and
 * onDestroyView releases the player.
 */
package com.melsatix.alowings.lesson.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseFragment
import com.melsatix.alowings.lesson.activity.LessonDetailsActivity
import com.melsatix.alowings.lesson.adapter.Type20AnswerAdapter
import com.melsatix.alowings.lesson.model.Answer
import com.melsatix.alowings.lesson.model.ListTask
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.utils.ExoPlayerAudioHandler
import com.melsatix.alowings.utils.ExoPlayerVideoHandler

import java.util.Timer
import java.util.TimerTask

import kotlin.concurrent.timer

class Type20Fragment : BaseFragment(), View.OnClickListener, Player.Listener {
    /**
     * Holds the Timer from the latest initQuestions call so that onPause and onDestroy can cancel
     * it; each onResume makes a new one.
     */
    private var timerTask: Timer? = null
    var player: SimpleExoPlayer? = null
    private var exoPlayerVideoHandler: ExoPlayerVideoHandler? = null
    private var main: LessonDetailsActivity? = null
    private var listTask: ListTask? = null
    /**
     * After the first onResume, holds the task's questions sorted by sortOrder. Most methods index
     * it with currentPosition and !!.
     */
    var questions: List<Question>? = mutableListOf()
    private var arrAnswer: List<Answer>? = mutableListOf()
    private var currentQuestion: Question? = null
    /**
     * Index of the question being waited for or shown. Next advances it, and the end of the video
     * resets it to 0.
     */
    var currentPosition = 0
    /**
     * Last player position read by the timer, in milliseconds.
     */
    var currentTime: Long? = 0L
    private var type20AnswerAdapter: Type20AnswerAdapter? = null
    /**
     * True while the question at currentPosition has already been shown, so later timer ticks in
     * the same second do not reload it.
     */
    var isDisplayed = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a LessonDetailsActivity, because this cast throws for any other type.
        // main supplies listTask and the UI helpers called in onResume.
        main = activity as LessonDetailsActivity?
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_type_20, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    private fun initUI() {
        // Seeking is blocked: the time bar swallows all touches
        view?.findViewById<DefaultTimeBar?>(R.id.exo_progress)?.setOnTouchListener { _, _ -> true }
        // The adapter starts empty; initData fills it each time a question is shown.
        type20AnswerAdapter = Type20AnswerAdapter(requireContext(), mutableListOf())
        view?.findViewById<RecyclerView>(R.id.rcvAnswers)?.layoutManager =
            GridLayoutManager(context, 2)
        view?.findViewById<RecyclerView>(R.id.rcvAnswers)?.adapter = type20AnswerAdapter
        view?.findViewById<Button>(R.id.btnCheck)?.setOnClickListener(this)
        view?.findViewById<Button>(R.id.btnNext)?.setOnClickListener(this)
        view?.findViewById<LottieAnimationView>(R.id.imgSpeaker)?.setOnClickListener(this)
    }

    private fun initQuestions() {
        // Ticks at once and then every 1000 ms on its own thread. The work is posted to the UI
        // thread because it reads the player and changes views.
        val timerTask = Timer("CurrentTime", false).apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    main?.runOnUiThread(object : Runnable {
                        override fun run() {
                            currentTime = player?.currentPosition
                            if (currentTime != null) {
                                // Integer division drops the milliseconds, so a position of 12 750
                                // gives 12, which matches a timeStart of 12.
                                val current = (currentTime!! / 1000).toInt()
                                if (questions!![currentPosition].timeStart == current && !isDisplayed) {
                                    isDisplayed = true
                                    view?.findViewById<LinearLayout>(R.id.lnQuestion)?.visibility =
                                        View.VISIBLE
                                    // Pausing freezes the position while the user answers, so the
                                    // timer stops matching new seconds.
                                    player?.pause()
                                    initData()
                                }
                            }
                        }
                    })
                }
            }, 0L, 1000L)
        }
        this.timerTask = timerTask
    }

    fun initData() {
        //Reset button
        view?.findViewById<Button>(R.id.btnCheck)?.isEnabled = true
        view?.findViewById<Button>(R.id.btnNext)?.isEnabled = false

        // The question's videoFile is played as audio by the speaker button, so the button is
        // hidden when no file is set.
        if (questions!![currentPosition].videoFile.isNullOrEmpty()) {
            view?.findViewById<LottieAnimationView>(R.id.imgSpeaker)?.visibility = View.GONE
        } else {
            view?.findViewById<LottieAnimationView>(R.id.imgSpeaker)?.visibility = View.VISIBLE
        }

        // Clears the flags on the previous question's Answer objects before arrAnswer is replaced.
        // If the video ends and the questions come round again, they start with nothing selected.
        arrAnswer!!.filter {
            it.isAnswered
        }.forEach {
            it.isAnswered = false
        }
        type20AnswerAdapter?.clearData()
        currentQuestion = questions!![currentPosition]
        view?.findViewById<TextView>(R.id.tvQuestion)?.text = currentQuestion?.name
        // Throws if the question has no answer list. The answers are shown in displayOrder.
        arrAnswer = currentQuestion!!.answers!!.sortedWith(compareBy {
            it.displayOrder
        })
        // The adapter gets a new list that holds the same Answer objects, so flags set on them can
        // be read back through arrAnswer in onClick. multipleChoose equal to 1 switches on
        // multiple choice.
        type20AnswerAdapter?.setData(arrAnswer!!.toMutableList(), currentQuestion?.multipleChoose == 1)
    }

    override fun onResume() {
        super.onResume()
        main?.hideProgressBar()
        main?.hidePoint()
        main?.hideNavigationButton()
        main?.hideAudioController()
        // The task and its sorted questions are set up only on the first resume. The player is set
        // up again whenever onDestroyView has released it, with the current question to be shown
        // again; other resumes only restart the timer.
        if (listTask == null) {
            listTask = main?.listTask
            // Throws when the activity has no task or the task has no questions.
            questions = listTask?.questions!!.sortedWith(compareBy {
                it.sortOrder
            })
        }
        if (player == null) {
            // A new player needs the current question to be able to trigger again.
            isDisplayed = false
            exoPlayerVideoHandler = ExoPlayerVideoHandler.getInstance()
            exoPlayerVideoHandler?.initializePlayer(
                context,
                view?.findViewById(R.id.videoView),
                "https://files.lessons.example/${
                    listTask?.videoFile?.trim()
                }",
                false
            )
            player = exoPlayerVideoHandler?.player
            // Registering this fragment routes the state changes into onPlayerStateChanged.
            player?.addListener(this)
        }
        // The timer indexes questions, so it is started only when there is at least one.
        if (!questions.isNullOrEmpty()) {
            initQuestions()
        }
    }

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
        // The player is released together with the view. Setting it to null lets the timer and the
        // pause calls skip it afterwards, and the next onResume sets up a new one.
        player?.release()
        player = null
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> {
                view?.findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.GONE
            }
            Player.STATE_BUFFERING -> {
                view?.findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.VISIBLE
            }
            Player.STATE_READY -> {
                view?.findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.GONE
                // Once the video is ready to play, the task counts as passed and changed.
                listTask?.isPassed = true
                listTask?.isChanged = true
            }
            Player.STATE_ENDED -> {
                view?.findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.GONE
                // After the video ends, the questions start again from the first one, and it can
                // be shown again.
                currentPosition = 0
                isDisplayed = false
            }
        }
    }


    /**
     * Stops the speaker animation, clears the question's playing flag and releases the shared
     * audio player. The guard is needed because the method indexes questions.
     */
    private fun releaseAudio() {
        if (!questions.isNullOrEmpty()) {
            view?.findViewById<LottieAnimationView>(R.id.imgSpeaker)?.cancelAnimation()
            view?.findViewById<LottieAnimationView>(R.id.imgSpeaker)?.progress = 0F
            questions!![currentPosition].isAudioPlaying = false
            ExoPlayerAudioHandler.getInstance()?.releasePlayer()
        }
    }

    override fun onClick(v: View?) {
        // Throws if called with a null view.
        when (v!!.id) {
            R.id.btnCheck -> {
                // Grading and the button swap happen only when at least one answer is selected.
                // Otherwise Check stays enabled.
                if (arrAnswer!!.count {
                        it.isAnswered
                    } > 0) {
                    type20AnswerAdapter?.checkResult()
                    view?.findViewById<Button>(R.id.btnNext)?.isEnabled = true
                    view?.findViewById<Button>(R.id.btnCheck)?.isEnabled = false
                }
                // Any press of Check marks the task as changed, even with nothing selected.
                if (listTask != null && !listTask!!.isChanged) {
                    listTask!!.isChanged = true
                }
                // Checking the last question with an answer marks the task passed.
                if (currentPosition == questions!!.size - 1 && arrAnswer!!.count { it.isAnswered } > 0) {
                    listTask?.isPassed = true
                }
            }
            R.id.btnNext -> {
                // Any audio playing for the current question is stopped before it is left.
                if (questions!![currentPosition].isAudioPlaying) {
                    releaseAudio()
                }
                isDisplayed = false
                var start: Int? = 0
                // Both bounds are in milliseconds. Example: with timeEnd 20 and a next timeStart
                // of 25, end is 20 000 and start is 25 000, so the 5 000 gap resumes the video and
                // the timer shows the next question at second 25. With a next timeStart of 21, the
                // gap is exactly 1 000, so the next question is loaded at once.
                val end: Int? = questions!![currentPosition].timeEnd?.times(1000)
                if (currentPosition < (questions!!.size - 1)) {
                    start = (questions!![currentPosition + 1].timeStart)?.times(1000)
                    currentPosition++
                } else {
                    view?.findViewById<LinearLayout>(R.id.lnQuestion)?.visibility = View.GONE
                    // A null timeEnd seeks to the start of the video.
                    player?.seekTo(end?.toLong() ?: 0L)
                    player?.play()
                }
                // A gap of more than a second before the next question resumes the video
                if ((start?.minus(end ?: 0) ?: 0) > 1000) {
                    view?.findViewById<LinearLayout>(R.id.lnQuestion)?.visibility = View.GONE
                    player?.seekTo(end?.toLong() ?: 0)
                    player?.play()
                } else {
                    isDisplayed = true
                    initData()
                }
                //Disable next button
                view?.findViewById<Button>(R.id.btnNext)?.isEnabled =
                    false
            }
            R.id.imgSpeaker -> {
                // The button toggles: a second press stops the audio, and otherwise the question's
                // file plays through the shared audio handler.
                if (questions!![currentPosition].isAudioPlaying) {
                    releaseAudio()
                } else {
                    view?.findViewById<LottieAnimationView>(R.id.imgSpeaker)?.playAnimation()
                    questions!![currentPosition].isAudioPlaying = true
                    ExoPlayerAudioHandler.getInstance()?.prepareExoPlayerForUri(
                        context,
                        "https://files.lessons.example/" + questions!![currentPosition].videoFile?.trim(),
                        object : ExoPlayerAudioHandler.IPlayDone {
                            override fun done() {
                                // When playback finishes, the flag is cleared and the animation is
                                // reset to its first frame, so the next press plays again.
                                questions!![currentPosition].isAudioPlaying = false
                                view?.findViewById<LottieAnimationView>(R.id.imgSpeaker)
                                    ?.cancelAnimation()
                                view?.findViewById<LottieAnimationView>(R.id.imgSpeaker)?.progress =
                                    0F
                            }

                        })
                }
            }
        }
    }
}
