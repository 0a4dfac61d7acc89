/*
 * Records a spoken answer to the task's first question, plays it back and uploads it. onResume
 * loads the question once, and the Record, Listen and Send buttons work through the question's
 * isRecording, isAudioPlaying and audioUri fields, which keep recording and playback apart. A
 * recording ends on a second Record tap, when the two-minute timer finishes, or in onPause; only a
 * stop that succeeds stores the file path in audioUri, which both Listen and Send need. A reply
 * with status 1 marks the task passed and changed.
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
import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseFragment
import com.melsatix.alowings.lesson.activity.LessonDetailsActivity
import com.melsatix.alowings.lesson.model.ListTask
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.services.ApiUtils
import com.melsatix.alowings.utils.ExoPlayerAudioHandler
import com.melsatix.alowings.utils.SharePrefUtil
import com.melsatix.alowings.utils.Util
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_type_16.*
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

// Spoken answer: the learner records, listens back and sends the recording
class Type16Fragment : BaseFragment(), View.OnClickListener {
    /**
     * Host activity, cast in onAttach; the cast throws for any other host type.
     */
    private var main: LessonDetailsActivity? = null
    private var listTask: ListTask? = null
    private var question: Question? = null
    /**
     * A new recorder is built for each recording and released when that recording stops.
     */
    private var mediaRecorder: MediaRecorder? = null
    /**
     * Path of the latest recording, copied to question.audioUri only once the recording stops
     * cleanly.
     */
    private var filePath: String? = null
    /**
     * Created with the view; record starts it and stopRecord cancels it.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        main = activity as LessonDetailsActivity?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_type_16, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops the recording automatically after two minutes
        countDownTimer = object : CountDownTimer(120000, 1000) {
            // Ticks need no handling; only the end of the countdown matters.
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                stopRecord()
            }
        }
        btnRecord.setOnClickListener(this)
        btnListen.setOnClickListener(this)
        btnSend.setOnClickListener(this)
        // A page built again after the pager dropped it shows the loaded question again.
        if (listTask != null) initData()
    }

    private fun initData() {
        tvQuestion.text = question?.name
        // The introduction is HTML; a null one loads an empty page instead.
        wvSuggest.loadDataWithBaseURL(null, question?.introduction ?: "", "text/html", "UTF-8", null)
    }

    override fun onResume() {
        super.onResume()
        if (listTask == null) {
            listTask = main?.listTask
            // Only the first question in sortOrder is answered on this page; with no questions,
            // question stays null and none of the buttons acts.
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
            R.id.btnRecord -> {
                // A second tap on Record ends the recording in progress.
                if (question?.isRecording == true) {
                    stopRecord()
                } else if (question != null && Util.checkAndRequestPermissions(requireContext())) {
                    stopPlaying()
                    // The flag and the selected state are set only if the recorder started; on
                    // failure the button stays unselected and can be tapped again.
                    if (record()) {
                        question?.isRecording = true
                        btnRecord.isSelected = true
                    }
                }
            }
            R.id.btnListen -> {
                // A second tap stops playback.
                if (question?.isAudioPlaying == true) {
                    stopPlaying()
                } else if (question?.isRecording == false && question?.audioUri != null) {
                    question?.isAudioPlaying = true
                    ExoPlayerAudioHandler.getInstance()?.prepareExoPlayerForUri(context, question?.audioUri,
                        object : ExoPlayerAudioHandler.IPlayDone {
                            override fun done() {
                                // Clears the flag when playback ends, so the next tap plays again
                                // instead of stopping.
                                question?.isAudioPlaying = false
                            }
                        })
                }
            }
            R.id.btnSend -> uploadFile()
        }
    }

    /**
     * MediaRecorder needs its setters in this order: source, format, encoder, output file, then
     * prepare before start.
     */
    private fun record(): Boolean {
        countDownTimer?.start()
        val directory = File(requireContext().filesDir.path + "/AloWings")
        try {
            if (!directory.exists()) {
                directory.mkdirs()
            }
            // Example: question id 42 gives filesDir/AloWings/alowings_16_42.mp3, and a null id
            // gives alowings_16_0.mp3; each new recording of the same question reuses the same
            // path.
            filePath = "$directory/alowings_16_${question?.id ?: 0}.mp3"
            mediaRecorder = MediaRecorder()
            mediaRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder?.setOutputFile(filePath)
            mediaRecorder?.prepare()
            mediaRecorder?.start()
        } catch (e: Exception) {
            Log.e("Record", e.message.toString())
            Util.showShortToast(requireContext(), e.message.toString())
            // Returning false leaves isRecording false in onClick.
            return false
        }
        return true
    }

    private fun stopRecord() {
        countDownTimer?.cancel()
        // Does nothing unless a recording is running, which lets the timer, the Record button and
        // onPause all call it.
        if (question?.isRecording == true) {
            question?.isRecording = false
            btnRecord?.isSelected = false
            try {
                mediaRecorder?.stop()
                mediaRecorder?.reset()
                mediaRecorder?.release()
                // Set only after stop succeeds, so a failed stop leaves the earlier audioUri, if
                // any, unchanged.
                question?.audioUri = filePath
            } catch (e: Exception) {
                Log.e("Stop Record", e.message.toString())
                Util.showShortToast(requireContext(), requireContext().resources.getString(R.string.record_fail))
            }
        }
    }

    private fun stopPlaying() {
        if (question?.isAudioPlaying == true) {
            question?.isAudioPlaying = false
            // Releases the shared player held by ExoPlayerAudioHandler, which ends the playback.
            ExoPlayerAudioHandler.getInstance()?.releasePlayer()
        }
    }

    private fun uploadFile() {
        val audioUri = question?.audioUri
        // If any condition fails (still recording, nothing recorded, or not logged in), Send does
        // nothing and shows no message.
        if (question?.isRecording == false && audioUri != null && SharePrefUtil(requireContext()).isLogged()) {
            val context = requireContext()
            if (Util.isOnline(context)) {
                main?.showLoading()
                // A missing user id is sent as 0.
                val userId: Int = SharePrefUtil(context).getUserInfo()?.id ?: 0
                val file = File(audioUri)
                // Recorded as MPEG-4 AAC whatever the file name says.
                val part = MultipartBody.Part.createFormData("file", file.name,
                    RequestBody.create(MediaType.parse("audio/mp4"), file))
                ApiUtils.getAPIService().uploadFile(Util.md5("YOUR_API_KEY"), userId, question?.id ?: 0, part)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        main?.hideLoading()
                        // Only status 1 marks the task passed; the server's message is shown in
                        // every case.
                        if (response.status == 1) {
                            listTask?.isPassed = true
                            listTask?.isChanged = true
                        }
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

    override fun onPause() {
        super.onPause()
        // Leaving the page ends recording and playback, so neither goes on while another page is
        // shown.
        stopRecord()
        stopPlaying()
    }
}
