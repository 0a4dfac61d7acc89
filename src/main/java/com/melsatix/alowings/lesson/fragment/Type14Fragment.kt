/*
 * Plays a lesson video and pauses it at timed questions so the learner can record a spoken answer,
 * replay it, and then continue the video. onResume loads the sorted questions from the host
 * activity, sets up the video player, and starts a one-second ticker. The ticker compares the
 * playback second with each question's timeStart, and on a match it shows the question panel and
 * pauses the video. Clicks drive recording through MediaRecorder, capped by a two-minute
 * countdown, playback through ExoPlayerAudioHandler, and resuming the video. currentPosition and
 * each Question's isRecording and isAudioPlaying flags gate every button, while fileName and
 * filePath carry the recording target from the ticker through record() to stopRecord().
 */
package com.melsatix.alowings.lesson.fragment

import android.content.Context
import android.media.MediaRecorder
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseFragment
import com.melsatix.alowings.lesson.activity.LessonDetailsActivity
import com.melsatix.alowings.lesson.model.ListTask
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.utils.ExoPlayerAudioHandler
import com.melsatix.alowings.utils.ExoPlayerVideoHandler
import com.melsatix.alowings.utils.Util
import java.io.File
import java.util.Timer
import java.util.TimerTask

//    Giọng nói
class Type14Fragment : BaseFragment(), Player.Listener, View.OnClickListener {
    /**
     * Set in onAttach by casting the host activity, which throws if the host is not a
     * LessonDetailsActivity.
     */
    private var main: LessonDetailsActivity? = null

    //exo player
    var player: SimpleExoPlayer? = null
    /**
     * Obtained from ExoPlayerVideoHandler.getInstance() in onResume; player is read from it after
     * initializePlayer.
     */
    private var exoPlayerVideoHandler: ExoPlayerVideoHandler? = null
    /**
     * Index into questions of the question on screen, set by the ticker on a timeStart match and
     * read by every click branch, stopRecord and stopPlaying.
     */
    internal var currentPosition: Int = 0
    private var listTask: ListTask? = null
    /**
     * Starts empty and is replaced once with a copy sorted by sortOrder in onResume.
     */
    internal var questions: List<Question>? = ArrayList()
    internal var currentTime: Long? = 0L
    /**
     * Cancelled in onPause and onDestroy; each onResume schedules a new Timer through
     * initQuestions.
     */
    private var timerTask: Timer? = null

    //    record&play
    private var mediaRecorder: MediaRecorder? = null
    /**
     * Built in record() and copied into the current question's audioUri only when stopRecord
     * succeeds.
     */
    private var filePath: String? = null
    /**
     * Used only to build the first fileName before any question has been matched by the ticker.
     */
    private var questionId = 0
    /**
     * Created once per view and started in record(); its ticks do nothing and onFinish stops the
     * recording.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Per-question file name; for example, question id 7 gives alowings_14_7.mp3.
     */
    private var fileName = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        main = activity as LessonDetailsActivity?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_type_14, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 120000 ms total with 1000 ms ticks, so a recording lasts at most two minutes.
        countDownTimer = object : CountDownTimer(
            120000,
            1000
        ) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                stopRecord()
            }
        }
        // All three buttons share onClick, which switches on the view id.
        view.findViewById<ImageView>(R.id.imgNext).setOnClickListener(this)
        view.findViewById<LottieAnimationView>(R.id.imgRecord).setOnClickListener(this)
        view.findViewById<LottieAnimationView>(R.id.imgListen).setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        main?.hideProgressBar()
        main?.hidePoint()
        main?.hideNavigationButton()
        main?.hideAudioController()
        // Questions are loaded once per fragment instance and ordered by sortOrder; a null question
        // list throws here. The player is set up again whenever onDestroyView has released it, and
        // other resumes only rebuild the ticker.
        if (listTask == null) {
            listTask = main?.listTask
            questions = listTask?.questions!!.sortedWith(compareBy { q -> q.sortOrder })
        }
        // Player is null on the first resume and again after onDestroyView released it.
        if (player == null) {
            exoPlayerVideoHandler = ExoPlayerVideoHandler.getInstance()
            exoPlayerVideoHandler?.initializePlayer(
                context,
                view?.findViewById(R.id.videoView),
                "https://media.lessons.example/" + listTask?.videoFile?.trim(),
                false
            )

            player = exoPlayerVideoHandler?.player
            player?.addListener(this)
        }
        questions?.apply {
            initQuestions()
        }
    }

    /**
     * Blocks time-bar touches so the learner cannot skip past questions, then starts the question
     * ticker.
     */
    private fun initQuestions() {
        // Block seeking through the time bar
        view!!.findViewById<DefaultTimeBar>(R.id.exo_progress).setOnTouchListener { v, _ ->
            true
        }
        // With an empty list no ticker starts, so the panel never appears.
        if (questions?.isNotEmpty() == true) {
            questionId = questions?.get(currentPosition)?.id ?: 0
            fileName = "alowings_14_$questionId.mp3"

            // Runs every 1000 ms with no delay; its body hops to the UI thread because it touches
            // views and the player.
            val timer = Timer("CurrentTime")
            timer.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    main?.runOnUiThread {
                        currentTime = player?.currentPosition

                        if (currentTime != null) {
                            val millis = currentTime!!
                            // Integer division truncates, so 5999 ms counts as second 5. While the
                            // video stays paused on a matched second, every tick matches again and
                            // repeats the same updates.
                            val seconds = (millis / 1000).toInt()

                            // Show the question starting at the current second and pause the video
                            for (j in 0..questions!!.size - 1) {
                                questions?.get(j)?.timeStart?.let {
                                    if (it == seconds) {
                                        currentPosition = j
                                        // Keeps the recording target in step with the matched
                                        // question.
                                        fileName = "alowings_14_${questions?.get(j)?.id ?: 0}.mp3"
                                        view!!.findViewById<TextView>(R.id.tvSub).text =
                                            questions?.get(currentPosition)?.name

                                        view?.findViewById<RelativeLayout>(R.id.rlQuestion)?.visibility = View.VISIBLE
                                        // Pausing is what holds the panel on screen until Next
                                        // seeks past the question.
                                        player?.pause()
                                    }
                                }
                            }
                        }
                    }
                }
            }, 0, 1000)
            timerTask = timer
        }
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
        // Stops the ticker and any recording or playback so nothing runs while the fragment is not
        // visible.
        timerTask?.cancel()
        stopPlaying()
        stopRecord()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.pause()
        timerTask?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the player lets the next onResume build a fresh one.
        player?.release()
        player = null
    }
    //exo player listener
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    /**
     * Shows the loading spinner only while buffering.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_IDLE) {
            view!!.findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
        } else if (playbackState == Player.STATE_BUFFERING) {
            view!!.findViewById<ProgressBar>(R.id.pbLoading).visibility = View.VISIBLE
        } else if (playbackState == Player.STATE_READY) {
            view!!.findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
            // The task is flagged passed as soon as the video is ready, not when it ends.
            listTask?.isPassed = true
            listTask?.isChanged = true
        } else if (playbackState == Player.STATE_ENDED) {
            view!!.findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.imgNext -> {
                // Finishes any recording or playback before the panel is hidden.
                if (questions?.get(currentPosition)?.isRecording == true) stopRecord()
                if (questions?.get(currentPosition)?.isAudioPlaying == true) stopPlaying()

                view!!.findViewById<RelativeLayout>(R.id.rlQuestion).visibility = View.GONE
                // Continue the video from the end of the current question
                player?.seekTo((questions?.get(currentPosition)?.timeEnd?.times(1000) ?: 0).toLong())
                player?.play()
            }
            R.id.imgRecord -> {
                // A recording press starts a recording; a second press stops it.
                if (questions?.get(currentPosition)?.isRecording == false) {
                    if (questions?.get(currentPosition)?.isAudioPlaying == true) stopPlaying()
                    //check and request permission
                    if (Util.checkAndRequestPermissions(requireContext())) {
                        // The flag takes record()'s result, so a failed start leaves it false and
                        // the animation idle.
                        questions?.get(currentPosition)?.isRecording = record()
                        if (questions?.get(currentPosition)?.isRecording == true) view!!.findViewById<LottieAnimationView>(R.id.imgRecord).playAnimation()
                        view!!.findViewById<LottieAnimationView>(R.id.imgListen).cancelAnimation()
                        view!!.findViewById<LottieAnimationView>(R.id.imgListen).progress = 0f
                    }
                } else {
                    stopRecord()
                }
            }
            R.id.imgListen -> {
                // Listening is ignored while recording and until stopRecord has stored an
                // audioUri.
                if (questions?.get(currentPosition)?.isRecording == false) {
                    if (questions?.get(currentPosition)?.audioUri != null) {
                        // Toggles playback: a second press stops the audio and resets the
                        // animation.
                        if (questions?.get(currentPosition)?.isAudioPlaying == true) {
                            questions?.get(currentPosition)?.isAudioPlaying = false
                            view!!.findViewById<LottieAnimationView>(R.id.imgListen)
                                .cancelAnimation()
                            view!!.findViewById<LottieAnimationView>(R.id.imgListen).progress = 0f

                            ExoPlayerAudioHandler.getInstance()?.releasePlayer()
                        } else {
                            questions?.get(currentPosition)?.isAudioPlaying = true
                            view!!.findViewById<LottieAnimationView>(R.id.imgListen).playAnimation()
                            ExoPlayerAudioHandler.getInstance()?.prepareExoPlayerForUri(
                                context, questions?.get(currentPosition)?.audioUri.toString(), object :
                                    ExoPlayerAudioHandler.IPlayDone {
                                    // When the audio finishes, the flag and animation are cleared
                                    // through stopPlaying.
                                    override fun done() {
                                        stopPlaying()
                                    }
                                })
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts the countdown, ensures an AloWings folder under the app's files directory, and
     * records there to fileName. MediaRecorder needs the source, format, encoder and output file
     * set in this order before prepare and start.
     */
    private fun record(): Boolean {
        countDownTimer?.start()

        val directory = File(requireContext().filesDir.path + "/AloWings")
        try {
            if (!directory.exists()) {
                directory.mkdirs()
            }
            filePath = "$directory/$fileName"

            mediaRecorder = MediaRecorder()
            mediaRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder?.setOutputFile(filePath)
            mediaRecorder?.prepare()
            mediaRecorder?.start()
        } catch (e: Exception) {
            // Cancelling the countdown keeps its onFinish from calling stopRecord for a recording
            // that never started.
            countDownTimer?.cancel()
            mediaRecorder?.release()
            Log.e("Record", e.message.toString())
            Util.showShortToast(requireContext(), e.message.toString())
            return false
        }
        return true
    }

    /**
     * Called from the countdown, onPause, Next and the Record toggle; when nothing is recording,
     * it only cancels the countdown.
     */
    private fun stopRecord() {

        countDownTimer?.cancel()
        if (questions?.isNotEmpty() == true) {
            if (questions?.get(currentPosition)?.isRecording == true) {
                try {
                    view!!.findViewById<LottieAnimationView>(R.id.imgRecord).cancelAnimation()
                    view!!.findViewById<LottieAnimationView>(R.id.imgRecord).progress = 0f
                    // Stop, reset and release end the recorder's lifecycle; stop can throw, for
                    // example after a very short recording.
                    mediaRecorder?.stop()
                    mediaRecorder?.reset()
                    mediaRecorder?.release()
                    // audioUri is set only after stop succeeds. If stop throws, the recorder is
                    // released, isRecording is cleared and audioUri keeps its earlier value.
                    questions?.get(currentPosition)?.isRecording = false
                    questions?.get(currentPosition)?.audioUri = filePath
                } catch (e: Exception) {
                    // On failure the recorder is still released and the flag cleared, so the
                    // Record button can start a new recording.
                    mediaRecorder?.release()
                    questions?.get(currentPosition)?.isRecording = false
                    Log.e("Stop Record", e.message.toString())
                    Util.showShortToast(requireContext(), requireContext().resources.getString(R.string.record_fail))
                }
            }
        }
    }

    //stop playing
    private fun stopPlaying() {
        // Acts only when the current question is flagged as playing, so calling it while idle
        // changes nothing.
        if (questions?.isNotEmpty() == true) {
            if (questions?.get(currentPosition)?.isAudioPlaying == true) {
                questions?.get(currentPosition)?.isAudioPlaying = false
                view!!.findViewById<LottieAnimationView>(R.id.imgListen).cancelAnimation()
                view!!.findViewById<LottieAnimationView>(R.id.imgListen).progress = 0f
                ExoPlayerAudioHandler.getInstance()?.releasePlayer()
            }
        }
    }
}
