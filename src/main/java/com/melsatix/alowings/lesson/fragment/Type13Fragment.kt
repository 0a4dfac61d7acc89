/*
 * Shows a task's questions as horizontal, snapping pages and keeps the host activity's progress
 * strip in step with the page on screen. onViewCreated builds the list with an empty question
 * list, and the first onResume fills it with the task's questions sorted by sortOrder. Each snap
 * reports a position that updates currentPosition, scrolls the activity's progress strip and moves
 * the single active flag in its progressQuestions. actionNext and previousAction let the
 * activity's buttons move one page at a time through the same position.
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
import com.melsatix.alowings.customviews.SnapOnScrollListener
import com.melsatix.alowings.lesson.activity.LessonDetailsActivity
import com.melsatix.alowings.lesson.adapter.Type13Adapter
import com.melsatix.alowings.lesson.model.ListTask
import com.melsatix.alowings.lesson.model.Question
import kotlinx.android.synthetic.main.fragment_type_13.*

// Picture slides, one question per page
class Type13Fragment : BaseFragment() {
    // Set in onAttach; the cast throws if the host is not a LessonDetailsActivity.
    private var main: LessonDetailsActivity? = null
    // Starts empty so the adapter has a list before onResume supplies the sorted questions.
    private var questions: List<Question>? = ArrayList()
    // Null until the first onResume; that null check makes the task load only once per fragment
    // instance.
    private var listTask: ListTask? = null
    private var type13Adapter: Type13Adapter? = null
    // Index of the page on screen, written both by snaps and by the next and previous actions.
    private var currentPosition: Int = 0
    private var snapHelper: SnapHelper? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        main = activity as LessonDetailsActivity?
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_type_13, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData() {
        type13Adapter = Type13Adapter(requireContext(), questions)
        rcvType13.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rcvType13.adapter = type13Adapter

        // A pager snap stops scrolling with one page centered, and the listener below reports that
        // page's index.
        snapHelper = PagerSnapHelper().apply { attachToRecyclerView(rcvType13) }
        rcvType13.addOnScrollListener(
            SnapOnScrollListener(
                checkNotNull(snapHelper),
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
                object : SnapOnScrollListener.OnSnapPositionChangeListener {
                    override fun onSnapPositionChange(position: Int) {
                        currentPosition = position
                        main?.scrollProgressToPosition(position)
                        if (main?.listTask?.progressQuestions?.size ?: 0 > 0) {
                            // Clears the old active entry before setting the new one, so at most
                            // one entry is active; position is used as an index into
                            // progressQuestions, so the two lists must line up.
                            main?.listTask?.progressQuestions!!.firstOrNull { it.isActive }?.isActive = false
                            main?.listTask?.progressQuestions!![position].isActive = true
                            main?.progressAdapter?.notifyDataSetChanged()
                            // Reaching the last slide marks the task passed.
                            if (position == questions?.size!! - 1 && listTask?.isPassed == false) {
                                // Example: with 5 questions, snapping to index 4 sets both flags;
                                // once isPassed is true, later visits to that slide leave the
                                // flags alone.
                                listTask?.isPassed = true
                                listTask?.isChanged = true
                            }
                        }
                    }
                })
        )
    }

    private fun initAudioController() {
        // Audio plays only when the task has a videoFile; otherwise the controller is hidden.
        if (!listTask?.videoFile.isNullOrEmpty()) {
            main?.showAudioController()
            main?.playAudio()
        } else {
            main?.hideAudioController()
        }
    }

    override fun onResume() {
        super.onResume()
        if (listTask == null) {
            listTask = main?.listTask
            // Slides are shown in sortOrder, the order progressQuestions follows.
            questions = listTask?.questions?.sortedBy { it.sortOrder }
            // type13Adapter already exists here, because onViewCreated runs before onResume.
            type13Adapter!!.setData(questions)
        }
        initAudioController()
        main?.showProgressBar()
        main?.hidePoint()
        main?.showNavigationButton()
    }

    fun actionNext() {
        // Example: with 3 questions and currentPosition 2, the test 3 < 3 fails and the page does
        // not move.
        if (currentPosition + 1 < (questions?.size ?: 0)) {
            currentPosition += 1
            rcvType13.smoothScrollToPosition(currentPosition)
            main?.scrollProgressToPosition(currentPosition)
        }
    }

    fun previousAction() {
        // At index 0 the step is refused, so the index never goes below zero.
        if (currentPosition - 1 >= 0) {
            currentPosition -= 1
            rcvType13.smoothScrollToPosition(currentPosition)
            main?.scrollProgressToPosition(currentPosition)
        }
    }
}
