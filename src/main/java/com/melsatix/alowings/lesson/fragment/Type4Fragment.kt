/*
 * Shows a lesson's questions as a horizontal list that pages one question at a time. Snapping to a
 * page stops any audio still playing, moves the host activity's progress indicator to that page,
 * and marks the task passed once the last page is reached. onResume takes the task from the
 * activity once and fills the adapter created in initData. actionNext and previousAction page the
 * list from outside. currentPosition is shared by the snap listener, those two methods and
 * releasePlayer.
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
import com.melsatix.alowings.lesson.adapter.Type4Adapter
import com.melsatix.alowings.lesson.model.ListTask
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.utils.ExoPlayerAudioHandler

class Type4Fragment : BaseFragment() {
    /**
     * Set in onAttach; the cast throws a ClassCastException if the fragment is hosted by any other
     * activity.
     */
    private var main: LessonDetailsActivity? = null
    /**
     * Starts empty, so the adapter built in initData shows nothing until onResume supplies the
     * sorted questions.
     */
    private var questions: List<Question>? = ArrayList()
    private var listTask: ListTask? = null
    private var type4Adapter: Type4Adapter? = null
    /**
     * Index of the page on screen, which releasePlayer uses to find the question whose audio must
     * stop.
     */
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
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_type_4, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    /**
     * Runs from onViewCreated, so the adapter exists before onResume calls setData on it with a
     * non-null assertion.
     */
    private fun initData() {
        type4Adapter = Type4Adapter(requireContext(), questions?.toMutableList())
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rcvType4).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rcvType4).adapter = type4Adapter

        // PagerSnapHelper makes every fling settle on a single item, so one question fills the
        // list at a time.
        snapHelper = PagerSnapHelper().apply {
            attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rcvType4))
        }

        requireView().findViewById<RecyclerView>(R.id.rcvType4)
            .addOnScrollListener(
                SnapOnScrollListener(
                    checkNotNull(snapHelper),
                    SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
                    object : SnapOnScrollListener.OnSnapPositionChangeListener {
                        override fun onSnapPositionChange(position: Int) {
                            // Runs before currentPosition changes, so the audio stopped is that of
                            // the page being left.
                            releasePlayer()
                            currentPosition = position
                            main?.scrollProgressToPosition(position)
                            // All flags are cleared before the new one is set, so exactly one
                            // progress item is active.
                            if (main?.listTask?.progressQuestions?.size ?: 0 > 0) {
                                for (i in 0 until checkNotNull(main?.listTask).progressQuestions!!.size) {
                                    checkNotNull(main?.listTask).progressQuestions!![i].isActive = false
                                }
                                checkNotNull(main?.listTask).progressQuestions!![position].isActive = true
                                main?.progressAdapter?.notifyDataSetChanged()
                                // Reaching the last page completes the task: with 5 questions,
                                // snapping to position 4 sets isPassed and isChanged, but only the
                                // first time.
                                if (position == questions?.size!! - 1 && listTask != null) {
                                    if (!listTask?.isPassed!!) {
                                        listTask?.isPassed = true
                                        listTask?.isChanged = true
                                    }
                                }
                            }
                        }

                    }
                )
            )
    }
    private fun releasePlayer() {
        // Does nothing while questions hold no item at currentPosition.
        if (questions?.getOrNull(currentPosition)?.isAudioPlaying == true) {
            ExoPlayerAudioHandler.getInstance()?.releasePlayer()
            questions!![currentPosition].isAudioPlaying = false
            type4Adapter?.notifyDataSetChanged()

        }
    }

    override fun onResume() {
        super.onResume()
        // The task loads only once, so later resumes keep the existing list and position.
        if (listTask == null) {
            listTask = main?.listTask
            // Pages follow sortOrder rather than the order in which the task stores its questions.
            questions = listTask?.questions?.sortedBy { it.sortOrder }
            if (questions != null) {
                type4Adapter!!.setData(questions?.toMutableList())
            }
        }
        main?.showProgressBar()
        main?.hidePoint()
        main?.showNavigationButton()
        main?.hideAudioController()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared player whichever question was playing.
        ExoPlayerAudioHandler.getInstance()?.releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen stops playback and clears the question's playing flag.
        releasePlayer()
    }

    fun actionNext() {
        // With 3 questions and currentPosition 2, the check 3 < 3 fails, so nothing happens on the
        // last page.
        if (currentPosition + 1 < (questions?.size ?: 0)) {
            releasePlayer()
            currentPosition += 1
            requireView().findViewById<RecyclerView>(R.id.rcvType4).smoothScrollToPosition(currentPosition)
            main?.scrollProgressToPosition(currentPosition)
        }
    }

    fun previousAction() {
        // Does nothing on the first page.
        if (currentPosition - 1 >= 0) {
            releasePlayer()
            currentPosition -= 1
            requireView().findViewById<RecyclerView>(R.id.rcvType4).smoothScrollToPosition(currentPosition)
            main?.scrollProgressToPosition(currentPosition)
        }
    }
}
