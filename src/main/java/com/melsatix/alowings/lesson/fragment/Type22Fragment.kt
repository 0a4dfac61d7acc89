/*
 * Shows lesson questions one per page in a horizontal snapping list and records a spoken answer
 * for each. onResume takes the activity's ListTask once, sorts its questions and passes them to
 * initData, which loads the adapter and handles record taps. The snap listener set up in initUI
 * keeps currentPosition, questionId, fileName and the activity's progress highlight in step with
 * the page on screen. record() starts a MediaRecorder and a two-minute timer. stopRecord(),
 * reached by a tap, the timer or releasePlayer(), saves the file path on the current question and
 * marks its progress entry answered. initUI runs from onViewCreated, before onResume fills the
 * data.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseFragment
import com.melsatix.alowings.constant.Const
import com.melsatix.alowings.customviews.SnapOnScrollListener
import com.melsatix.alowings.interfaces.IRecordClickListener
import com.melsatix.alowings.lesson.activity.LessonDetailsActivity
import com.melsatix.alowings.lesson.adapter.Type22Adapter
import com.melsatix.alowings.lesson.model.ListTask
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.utils.ExoPlayerAudioHandler
import com.melsatix.alowings.utils.Util
import java.io.File

class Type22Fragment : BaseFragment() {

    /**
     * Starts empty, so the adapter built in initUI has no items until onResume replaces this with
     * the sorted list.
     */
    private var questions: List<Question>? = mutableListOf()
    private var main: LessonDetailsActivity? = null
    /**
     * Index of the page on screen; stopRecord and releasePlayer act on the question at this index,
     * not on the position a click reports.
     */
    private var currentPosition = 0
    private var type22Adapter: Type22Adapter? = null
    private var mediaRecorder: MediaRecorder? = null
    private var filePath: String? = null
    private var countDownTimer: CountDownTimer? = null
    private var questionId = 0
    private var fileName = ""
    /**
     * Stays null until the first onResume, so the data is loaded only once per fragment instance.
     */
    private var listTask: ListTask? = null
    private var snapHelper: SnapHelper? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        main = activity as LessonDetailsActivity?
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_type_22, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops the recording automatically after two minutes
        countDownTimer = object : CountDownTimer(120000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                stopRecord()
            }
        }
        initUI()
    }

    private fun initUI() {
        // Gets a copy of the current, still empty list; the real questions arrive through setData
        // in initData.
        type22Adapter = Type22Adapter(requireContext(), questions?.toMutableList())
        val manager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rcvType22).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.rcvType22).adapter = type22Adapter
        // PagerSnapHelper stops the scroll on exactly one question per page, which gives the snap
        // listener a single position to report.
        snapHelper = PagerSnapHelper()
        snapHelper!!.attachToRecyclerView(requireView().findViewById(R.id.rcvType22))
        val onScrollListener = SnapOnScrollListener(
            snapHelper!!, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
            object: SnapOnScrollListener.OnSnapPositionChangeListener {
                override fun onSnapPositionChange(position: Int) {
                    releasePlayer()
                    currentPosition = position
                    main?.scrollProgressToPosition(position)
                    // A question without an id gives 0, so its recording is named
                    // "alowings_22_0.mp3".
                    questionId = questions!![currentPosition].id ?: 0
                    // The recording file name is set here and, for the first question, in initData,
                    // so record() uses the question on screen.
                    fileName = "alowings_22_$questionId.mp3"
                    // The progress update runs only when progress entries exist, and it indexes
                    // them by the same position as the questions.
                    if (main?.listTask?.progressQuestions?.size ?: 0 > 0) {
                        main?.listTask?.progressQuestions!!.firstOrNull{it.isActive}?.isActive = false
                        main?.listTask?.progressQuestions!![position].isActive = true
                        main?.progressAdapter?.notifyDataSetChanged()
                    }
                }

            })
        requireView().findViewById<RecyclerView>(R.id.rcvType22).addOnScrollListener(onScrollListener)
    }

    private fun initData() {
        type22Adapter!!.setData(questions?.toMutableList())
        // For example, a first question with id 7 gives "alowings_22_7.mp3"; an empty list gives
        // id 0.
        fileName = "alowings_22_${questions?.firstOrNull()?.id ?: 0}.mp3"
        type22Adapter?.setOnRecordClickListener(object : IRecordClickListener {
            override fun onRecord(position: Int, isRecording: Boolean) {
                if (isRecording) {
                    if (Util.checkAndRequestPermissions(requireContext())) {
                        // The question is flagged as recording only when permission is already
                        // granted and record() has started the recorder.
                        questions!![position].isRecording = record()
                        type22Adapter?.notifyDataSetChanged()
                    }
                } else {
                    // Stopping ignores the tapped position and acts on currentPosition.
                    stopRecord()
                }
            }
        })
    }

    private fun record(): Boolean {
        // The timer starts before the recorder is set up, which is why the catch block cancels it.
        countDownTimer?.start()
        val file = File(requireContext().filesDir.path + "/AloWings")
        try {
            if (!file.exists()) {
                file.mkdirs()
            }
            // The path is filesDir/AloWings/ plus fileName. Recording the same question again
            // writes to the same name.
            filePath = file.toString() + "/" + fileName
            mediaRecorder = MediaRecorder()
            mediaRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder?.setOutputFile(filePath)
            // MediaRecorder needs this order: source, output format, encoder and output file, then
            // prepare, then start.
            mediaRecorder?.prepare()
            mediaRecorder?.start()
            return true
        } catch (e: Exception) {
            countDownTimer?.cancel()
            mediaRecorder?.release()
            Log.e("Record", e.message.toString())
            Util.showShortToast(requireContext(), e.message.toString())
        }
        return false
    }

    private fun stopRecord() {
        // A tap, the timer's onFinish and releasePlayer all lead here; nothing happens unless the
        // current question is flagged as recording.
        if (questions!![currentPosition].isRecording) {
            countDownTimer?.cancel()
            try {
                mediaRecorder?.stop()
                mediaRecorder?.reset()
                mediaRecorder?.release()
                questions!![currentPosition].isRecording = false
                questions!![currentPosition].audioUri = filePath
                type22Adapter?.notifyDataSetChanged()
                // Marks the progress entry at the same index as the question on screen as
                // answered.
                main?.listTask?.progressQuestions!![currentPosition].type = Const.ANSWERED
                main?.progressAdapter?.notifyDataSetChanged()
                if (listTask?.isChanged == false)
                    listTask?.isChanged = true
                // The task is marked passed once the number of answered progress entries equals
                // the question count, for example 3 answered out of 3.
                if (main?.listTask?.progressQuestions?.count{it.type == Const.ANSWERED} == questions?.size){
                    listTask?.isPassed = true
                }
            } catch (e: Exception) {
                mediaRecorder?.release()
                Log.e("Stop Record", e.message.toString())
                Util.showShortToast(requireContext(), requireContext().resources.getString(R.string.record_fail))
            }
        }
    }

    private fun releasePlayer() {
        // getOrNull gives null past the end of the list, so with no questions neither branch runs.
        if (questions?.getOrNull(currentPosition)?.isAudioPlaying == true) {
            questions!![currentPosition].isAudioPlaying = false
            ExoPlayerAudioHandler.getInstance()?.releasePlayer()
        }
        if (questions?.getOrNull(currentPosition)?.isRecording == true) {
            stopRecord()
            // This clears the flag again even when stopRecord failed in its catch block and left
            // it set.
            questions!![currentPosition].isRecording = false
        }
        type22Adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        if (listTask == null) {
            listTask = main?.listTask
            // sortedBy returns a new list ordered by sortOrder; adapter pages and progress entries
            // are indexed in this order.
            questions = listTask?.questions?.sortedBy{ it.sortOrder }
            if (questions != null) {
                initData()
            }
        }
        // These activity calls run on every resume, while the data load above runs once.
        main?.showProgressBar()
        main?.hidePoint()
        main?.showNavigationButton()
        main?.hideAudioController()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The audio player is reached through a shared instance and is released when the fragment
        // is destroyed.
        ExoPlayerAudioHandler.getInstance()?.releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        // Pausing stops any playback and saves any recording in progress for the current question.
        releasePlayer()
    }

    fun actionNext() {
        // With 5 questions the positions are 0 to 4; at 4 the call does nothing.
        if (currentPosition + 1 < (questions?.size ?: 0)) {
            releasePlayer()
            // currentPosition moves before the scroll starts, so later stop or release calls act
            // on the new page.
            currentPosition += 1
            requireView().findViewById<RecyclerView>(R.id.rcvType22).smoothScrollToPosition(currentPosition)
            main?.scrollProgressToPosition(currentPosition)
        }
    }

    fun previousAction() {
        // At position 0 the call does nothing, so the index never drops below zero.
        if (currentPosition - 1 >= 0) {
            releasePlayer()
            currentPosition -= 1
            requireView().findViewById<RecyclerView>(R.id.rcvType22).smoothScrollToPosition(currentPosition)
            main?.scrollProgressToPosition(currentPosition)
        }
    }
}
