/*
 * Shows a lesson's questions as a horizontal list that settles on one page at a time, and keeps
 * the host activity's progress strip, header title and audio state in step with the visible page.
 * onAttach captures the activity. onViewCreated builds the adapter from the still-empty question
 * list and wires up snapping and the listeners. The first onResume then copies the activity's task
 * and its sortOrder-sorted questions into the adapter. Checking an answer marks that progress
 * entry answered and may set the task passed, while changing page releases any playing audio.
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
import com.melsatix.alowings.lesson.adapter.Type15Adapter
import com.melsatix.alowings.lesson.model.ListTask
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.utils.ExoPlayerAudioHandler

import kotlinx.android.synthetic.main.fragment_type_15.*

class Type15Fragment : BaseFragment() {
    // Index of the page currently shown, and the question whose audio releasePlayer checks and
    // stops.
    private var currentPosition = 0
    private var listTask: ListTask? = null
    private var main: LessonDetailsActivity? = null
    // Starts empty so initData can build the adapter before onResume supplies the real questions.
    private var questions: List<Question>? = ArrayList()
    private var type15Adapter: Type15Adapter? = null
    private var snapHelper: SnapHelper? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.main = activity as LessonDetailsActivity?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_type_15, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData() {
        this.type15Adapter = Type15Adapter(requireContext(), questions!!.toMutableList())
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rcvType15.layoutManager = layoutManager
        rcvType15.adapter = this.type15Adapter
        this.type15Adapter?.setOnQuestionCheckedListener(object : IQuestionCheckedListener {
            override fun onChecked(position: Int) {
                // The adapter position indexes progressQuestions directly, so both lists must line
                // up by index; the !! throws if the activity has no progress list.
                main?.listTask?.progressQuestions!![position].type = Const.ANSWERED
                main?.progressAdapter?.notifyDataSetChanged()
                // Records that the task has been changed by the first answer checked.
                if (listTask?.isChanged == false) {
                    listTask?.isChanged = true
                }
                // The task passes once every progress question has type 3
                if (main?.listTask?.progressQuestions?.count { it.type == Const.ANSWERED } == questions?.size) {
                    listTask?.isPassed = true
                }
            }
        })
        // PagerSnapHelper stops scrolling on exactly one page per fling.
        snapHelper = PagerSnapHelper().apply {
            attachToRecyclerView(rcvType15)
        }
        val positionChangeListener = object: SnapOnScrollListener.OnSnapPositionChangeListener {
            override fun onSnapPositionChange(position: Int) {
                // Runs before currentPosition moves, so the audio stopped is the page being left.
                releasePlayer()
                currentPosition = position
                main?.scrollProgressToPosition(position)
                main?.setHeaderTitle("${questions!![currentPosition].name}")
                // An empty or missing progress list skips the marker update, so indexing by
                // position below cannot run on it.
                val sizeProgress = main?.listTask?.progressQuestions?.size ?: 0
                if(sizeProgress> 0){
                    // Clears the first active entry before marking the new page, so the previous
                    // page loses its marker.
                    main?.listTask?.progressQuestions!!.firstOrNull { it.isActive == true }?.apply {
                        this.isActive = false
                    }
                    main?.listTask?.progressQuestions!![position].isActive = true
                    main?.progressAdapter?.notifyDataSetChanged()
                }
            }

        }
        val onScrollListener = SnapOnScrollListener(snapHelper!!, behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL, positionChangeListener)
        rcvType15.addOnScrollListener(onScrollListener)
    }

    private fun releasePlayer() {
        if (questions?.getOrNull(currentPosition)?.isAudioPlaying == true) {
            ExoPlayerAudioHandler.getInstance()?.releasePlayer()
            questions!![currentPosition].isAudioPlaying = false
            this.type15Adapter?.notifyDataSetChanged()
        }
    }

    fun actionNext(){
        // With 5 questions and currentPosition 4, the check is 5 < 5, which fails, so the last
        // page stays put.
        if(currentPosition + 1 < (questions?.size ?: 0)){
            releasePlayer()
            currentPosition += 1
            rcvType15.smoothScrollToPosition(currentPosition)
            main?.scrollProgressToPosition(currentPosition)
        }
    }

    fun previousAction(){
        if(currentPosition - 1 >= 0){
            releasePlayer()
            currentPosition -= 1
            rcvType15.smoothScrollToPosition(currentPosition)
            main?.scrollProgressToPosition(currentPosition)
        }
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unlike releasePlayer, this releases the shared player even when the current question
        // isn't flagged as playing.
        ExoPlayerAudioHandler.getInstance()?.releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        main?.showProgressBar()
        main?.showPoint()
        main?.showNavigationButton()
        main?.hideAudioController()
        // listTask is null only until the first resume, so later resumes keep the loaded list and
        // don't reset the adapter.
        if(listTask == null){
            listTask = main?.listTask
            // The !! throws if the activity's task or its question list is null.
            questions = listTask?.questions!!.sortedWith(compareBy { it.sortOrder })
            questions?.let { this.type15Adapter?.setData(it.toMutableList()) }
        }
    }
}
