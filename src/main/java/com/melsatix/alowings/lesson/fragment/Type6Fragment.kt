/*
 * Shows a lesson task's questions as a horizontal list that pages one item at a time, and keeps
 * the progress strip of the host LessonDetailsActivity in step with it. The adapter is built empty
 * in onViewCreated, and the first onResume fills it with the activity's questions sorted by
 * sortOrder. Snapping to a page stops any playing audio, records currentPosition and marks only
 * that progress entry active. Checking a question marks its progress entry answered and can mark
 * the task passed.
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
import com.melsatix.alowings.customviews.SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL
import com.melsatix.alowings.interfaces.IQuestionCheckedListener
import com.melsatix.alowings.lesson.activity.LessonDetailsActivity
import com.melsatix.alowings.lesson.adapter.Type6Adapter
import com.melsatix.alowings.lesson.model.ListTask
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.utils.ExoPlayerAudioHandler

class Type6Fragment : BaseFragment() {
    /**
     * Empty until the first onResume replaces it with the sorted questions; it becomes null if the
     * task has no question list.
     */
    private var questions: MutableList<Question>? = mutableListOf()
    private var listTask: ListTask? = null
    private var main: LessonDetailsActivity ? = null
    private var type6Adapter: Type6Adapter ? = null
    private var snapHelper: SnapHelper ? = null
    /**
     * Index of the page on screen, written by the snap listener and by actionNext/previousAction;
     * releasePlayer reads it to find the question whose audio flag to clear.
     */
    private var currentPosition = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        main = activity as LessonDetailsActivity?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_type_6, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData() {
        // onViewCreated runs before onResume, so this copy is still empty; the real data arrives
        // later through setData.
        type6Adapter = Type6Adapter(
            requireContext(),
            questions?.toMutableList()
        )
        val layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rcvType6).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rcvType6).adapter = type6Adapter
        type6Adapter?.setOnQuestionCheckedListener(object : IQuestionCheckedListener {
            override fun onChecked(position: Int) {
                // The adapter position is used directly as an index into the activity's
                // progressQuestions, so both lists must share the same order.
                main?.listTask?.progressQuestions!![position].type = Const.ANSWERED
                main?.progressAdapter?.notifyDataSetChanged()
                // listTask stays null until the first onResume, so checks made before then don't
                // set isChanged.
                if (listTask != null && !listTask!!.isChanged) {
                    listTask!!.isChanged = true
                }
                // The task is passed once every question has been checked
                if (main?.listTask ?.progressQuestions?.count { it.type == Const.ANSWERED } == questions?.size) {
                    // Counts the answered entries against the question count: for example, 5
                    // answered of 5 questions sets isPassed.
                    listTask?.isPassed = true
                }
            }
        })

        snapHelper = PagerSnapHelper()
        snapHelper!!.attachToRecyclerView(requireView().findViewById(R.id.rcvType6))
        val snapOnScrollListener = SnapOnScrollListener(snapHelper!!, NOTIFY_ON_SCROLL, object :
            SnapOnScrollListener.OnSnapPositionChangeListener {
            override fun onSnapPositionChange(position: Int) {
                releasePlayer()
                currentPosition = position
                main?.scrollProgressToPosition(position)
                val count = main?.listTask?.progressQuestions?.size ?: 0
                if (count > 0) {
                    // Clearing every entry before setting the snapped one leaves exactly one
                    // progress item active.
                    for (i in main?.listTask!!.progressQuestions!!.indices) {
                        main?.listTask!!.progressQuestions!![i].isActive = false
                    }
                    main?.listTask!!.progressQuestions!![position].isActive = true
                    main?.progressAdapter?.notifyDataSetChanged()
                }
            }
        })

        requireView().findViewById<RecyclerView>(R.id.rcvType6).addOnScrollListener(snapOnScrollListener)

    }

    private fun releasePlayer() {
        ExoPlayerAudioHandler.instance?.releasePlayer()
        // getOrNull covers a position beyond the list, and the adapter is only told to stop when
        // this question was flagged as playing.
        if (questions?.getOrNull(currentPosition)?.isAudioPlaying == true) {
            questions!![currentPosition].isAudioPlaying = false
            type6Adapter?.releasePlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }
    override fun onDestroy() {
        super.onDestroy()
        ExoPlayerAudioHandler.instance?.releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        // The data loads only on the first resume, so later resumes keep the current order and
        // answer state.
        if (listTask == null) {
            listTask = main?.listTask
            questions = listTask?.questions?.sortedBy { it.sortOrder }?.toMutableList()
            if (questions != null) {
                type6Adapter!!.setData(questions?.toMutableList())
            }
        }
        initAudioController()

        main?.showProgressBar()
        main?.showPoint()
        main?.showNavigationButton()
    }

    private fun initAudioController() {
        // A non-empty videoFile shows the activity's audio controller and starts playback;
        // otherwise the controller is hidden.
        if (!listTask?.videoFile.isNullOrEmpty()) {
            main?.showAudioController()
            main?.playAudio()
        } else {
            main?.hideAudioController()
        }
    }

    fun actionNext() {
        // With 4 questions at position 3, 4 < 4 fails and nothing happens; null questions count as
        // 0, which blocks moving.
        if (currentPosition + 1 < questions?.size ?: 0) {
            releasePlayer()
            currentPosition += 1
            requireView().findViewById<RecyclerView>(R.id.rcvType6).smoothScrollToPosition(currentPosition)
            main?.scrollProgressToPosition(currentPosition)
        }
    }

    fun previousAction() {
        // At the first page this check stops the position from going below 0.
        if (currentPosition - 1 >= 0) {
            releasePlayer()
            currentPosition -= 1
            requireView().findViewById<RecyclerView>(R.id.rcvType6).smoothScrollToPosition(currentPosition)
            main?.scrollProgressToPosition(currentPosition)
        }
    }
}
