/*
 * Shows a lesson's questions as a horizontal list that moves one page at a time, and keeps the
 * host activity's progress indicators in step with it. The adapter starts with an empty list in
 * onViewCreated. On the first onResume the fragment takes the task from the activity, sorts its
 * questions by sortOrder and passes them to the adapter. Swiping, actionNext or previousAction
 * changes currentPosition, stops audio playing for the question being left and scrolls the
 * activity's progress bar. Checking an answer marks the matching progress entry answered and flags
 * the task as changed, then as passed once every question is answered.
 */
package com.melsatix.alowings.lesson.fragment

import android.content.Context
import android.os.Bundle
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
import com.melsatix.alowings.interfaces.IQuestionCheckedListener
import com.melsatix.alowings.lesson.activity.LessonDetailsActivity
import com.melsatix.alowings.lesson.adapter.Type5Adapter
import com.melsatix.alowings.lesson.model.ListTask
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.utils.ExoPlayerAudioHandler

class Type5Fragment : BaseFragment() {

    private var main: LessonDetailsActivity? = null
    private var listTask: ListTask? = null
    private var type5Adapter: Type5Adapter? = null
    private var snapHelper: SnapHelper? = null
    private var questions: List<Question>? = arrayListOf()
    /**
     * Index of the visible question, shared by the snap listener, actionNext, previousAction and
     * releasePlayer.
     */
    private var currentPosition: Int = 0
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is a different activity; main is null
        // only when no activity is attached.
        main = activity as LessonDetailsActivity?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_type_5, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData() {
        // Here questions still holds the empty initial list; onResume supplies the real data
        // through setData.
        type5Adapter = Type5Adapter(requireContext(), questions?.toMutableList())
        requireView().findViewById<RecyclerView>(R.id.rcvType5).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rcvType5).adapter = type5Adapter
        type5Adapter?.setOnQuestionCheckedListener(object : IQuestionCheckedListener {
            override fun onChecked(position: Int) {
                // The !! throws if the activity has no progress list, and position indexes
                // progressQuestions directly, so that list must be in the same sorted order as
                // questions.
                main?.listTask?.progressQuestions!!.let {
                    it[position].type = Const.ANSWERED
                    main?.progressAdapter?.notifyDataSetChanged()
                    if (listTask?.isChanged == false || listTask?.isChanged == null) {
                        listTask?.isChanged = true
                    }
                    // With 4 questions, the task becomes passed on the check that brings the
                    // answered count to 4.
                    if (it.count { it.type == Const.ANSWERED } == questions?.size) {
                        listTask?.isPassed = true
                    }
                }
            }
        })

        // PagerSnapHelper settles each swipe on a single item, so the snap position equals the
        // question index.
        snapHelper = PagerSnapHelper()
        snapHelper!!.attachToRecyclerView(requireView().findViewById(R.id.rcvType5))
        snapHelper!!.let {
            requireView().findViewById<RecyclerView>(R.id.rcvType5).addOnScrollListener(
                SnapOnScrollListener(
                    it,
                    SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
                    object : SnapOnScrollListener.OnSnapPositionChangeListener {
                        override fun onSnapPositionChange(position: Int) {
                            // Audio is stopped before currentPosition is overwritten, because
                            // releasePlayer looks up the question at the old index.
                            releasePlayer()
                            currentPosition = position
                            main?.scrollProgressToPosition(currentPosition)
                            val size = main?.listTask?.progressQuestions?.size ?: 0
                            if (size > 0) {
                                // Every active flag is cleared before the current one is set, so
                                // only one progress entry stays active.
                                for (i in 0 until (main?.listTask?.progressQuestions?.size ?: 0)) {
                                    main?.listTask?.progressQuestions?.get(i)?.isActive = false
                                }
                                main?.listTask?.progressQuestions?.get(currentPosition)?.isActive = true
                                main?.progressAdapter?.notifyDataSetChanged()
                            }
                        }
                    })
            )
        }
    }

    private fun releasePlayer() {
        // getOrNull returns null for an out-of-range index, so nothing is released.
        if (questions?.getOrNull(currentPosition)?.isAudioPlaying == true) {
            ExoPlayerAudioHandler.getInstance()?.releasePlayer()
            questions!![currentPosition].isAudioPlaying = false
            type5Adapter?.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Data loads only once; later resumes keep the adapter contents and only refresh the
        // activity's controls.
        if (listTask == null) {
            listTask = main?.listTask
            questions = listTask?.questions?.sortedBy { it.sortOrder }
            if (questions != null) {
                type5Adapter!!.setData(questions?.toMutableList())
            }
        }
        initAudioController()
        main?.showProgressBar()
        main?.showPoint()
        main?.showNavigationButton()
    }

    private fun initAudioController() {
        // The audio controller is shown and playback started only when the task has a non-empty
        // videoFile.
        if (listTask?.videoFile.isNullOrEmpty()) {
            main?.hideAudioController()
        } else {
            main?.showAudioController()
            main?.playAudio()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ExoPlayerAudioHandler.getInstance()?.releasePlayer()
    }
    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    fun actionNext() {
        // With 5 questions and currentPosition 4, 5 < 5 is false, so the last page stays put.
        if (currentPosition + 1 < (questions?.size ?: 0)) {
            releasePlayer()
            currentPosition++
            requireView().findViewById<RecyclerView>(R.id.rcvType5)
                .smoothScrollToPosition(currentPosition)
            main?.scrollProgressToPosition(currentPosition)
        }
    }

    fun previousAction() {
        // On the first page, currentPosition 0 gives -1 >= 0, which is false, so nothing moves.
        if (currentPosition - 1 >= 0) {
            releasePlayer()
            currentPosition--
            requireView().findViewById<RecyclerView>(R.id.rcvType5)
                .smoothScrollToPosition(currentPosition)
            main?.scrollProgressToPosition(currentPosition)
        }
    }
}
