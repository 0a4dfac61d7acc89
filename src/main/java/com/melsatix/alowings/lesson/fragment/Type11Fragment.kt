/*
 * Shows the current task's questions as horizontal pages that snap one at a time, and keeps the
 * host activity's progress strip, audio controls and task state in step with them. The host is set
 * in onAttach, the adapter is built in onViewCreated, and the questions are loaded from the host's
 * task on the first onResume, sorted by sortOrder. currentPosition is the page on screen. Every
 * way of leaving a page first stops that page's audio through releasePlayer. Checking a question
 * marks its progress entry answered, and the task counts as passed once every question has been
 * answered.
 */
package com.melsatix.alowings.lesson.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseFragment
import com.melsatix.alowings.constant.Const
import com.melsatix.alowings.customviews.SnapOnScrollListener
import com.melsatix.alowings.interfaces.IQuestionCheckedListener
import com.melsatix.alowings.lesson.activity.LessonDetailsActivity
import com.melsatix.alowings.lesson.adapter.Type11Adapter
import com.melsatix.alowings.lesson.model.ListTask
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.utils.ExoPlayerAudioHandler
import kotlinx.android.synthetic.main.fragment_type_11.*

class Type11Fragment : BaseFragment() {

    // Cast from the attached activity, so this fragment must be hosted by LessonDetailsActivity;
    // null before onAttach.
    private var main: LessonDetailsActivity? = null
    private var currentPosition = 0
    // Empty until the first onResume fills it with a sorted copy of the task's questions.
    private var questions: List<Question>? = ArrayList()
    private var type11Adapter: Type11Adapter? = null
    // Stays null until the first onResume, which also makes it the flag that the questions are
    // loaded.
    private var listTask: ListTask? = null
    private var snapHelper: SnapHelper? =  null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        main = activity as LessonDetailsActivity?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_type_11, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()
    }

    private fun initData() {
        // On the first creation this passes an empty list. If the view is rebuilt after loading,
        // it passes the loaded questions, because onResume will not reload them.
        type11Adapter = Type11Adapter(requireContext(), questions?.toMutableList())
        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rcvType11.layoutManager = linearLayoutManager
        rcvType11.adapter = type11Adapter
        type11Adapter?.setOnQuestionCheckedListener(object : IQuestionCheckedListener {
            override fun onChecked(position: Int) {
                // Relies on progressQuestions having one entry per question, in the same order as
                // the pages.
                main?.listTask?.progressQuestions!![position].type = Const.ANSWERED
                main?.progressAdapter?.notifyDataSetChanged()
                if (listTask != null && !listTask!!.isChanged) {
                    listTask?.isChanged = true
                }
                // the task is passed once every question has been checked
                val c = main?.listTask?.progressQuestions?.count {
                    it.type == Const.ANSWERED
                }
                // The count covers every progress entry. For example, with 5 questions the task is
                // passed when all 5 entries are ANSWERED. If the host is gone, c is null and this
                // does not match.
                if (c == questions?.size) {
                    listTask?.isPassed = true
                }
            }
        })
        // The pager snap settles on exactly one page after each fling, and the listener reports a
        // new snapped position while the list is still scrolling.
        snapHelper = PagerSnapHelper()
        snapHelper!!.attachToRecyclerView(rcvType11)
        rcvType11.addOnScrollListener(
            SnapOnScrollListener(
                snapHelper!!,
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
                object : SnapOnScrollListener.OnSnapPositionChangeListener {
                    override fun onSnapPositionChange(position: Int) {
                        // Must run before currentPosition changes, so the audio stopped belongs to
                        // the page being left.
                        releasePlayer()
                        currentPosition = position
                        main?.scrollProgressToPosition(position)
                        val progressCount = main?.listTask?.progressQuestions?.size ?: 0
                        if (progressCount > 0) {
                            // Clears the previous active entry before setting the new one, so only
                            // one progress entry is active.
                            main?.listTask?.progressQuestions!!.find { it.isActive }?.isActive =
                                false
                            main?.listTask!!.progressQuestions!![position].isActive =
                                true
                            main?.progressAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            )
        )
    }

    // Stops the current question's audio if it is playing and resets that page. Does nothing
    // while there are no questions.
    private fun releasePlayer() {
        if (questions.isNullOrEmpty()) return
        if (questions!![currentPosition].isAudioPlaying) {
            ExoPlayerAudioHandler.getInstance()?.releasePlayer()
            questions!![currentPosition].isAudioPlaying = false
        }
        type11Adapter?.changeQuestion(currentPosition)
    }

    private fun initAudioController(){
        // Playback starts only when the task's videoFile is set; otherwise the host's controller
        // is hidden.
        if(!listTask?.videoFile.isNullOrEmpty()){
            main?.showAudioController()
            main?.playAudio()
        }
        else{
            main?.hideAudioController()
        }
    }

    fun actionNext() {
        // Stops at the last page. For example, with 4 questions and currentPosition 3, 4 < 4 fails
        // and nothing happens.
        if (currentPosition + 1 < (questions?.size ?: 0)) {
            releasePlayer()
            currentPosition++
            rcvType11.smoothScrollToPosition(currentPosition)
            main?.scrollProgressToPosition(currentPosition)
        }
    }

    fun previousAction() {
        if (currentPosition - 1 >= 0) {
            releasePlayer()
            currentPosition--
            rcvType11.smoothScrollToPosition(currentPosition)
            main?.scrollProgressToPosition(currentPosition)
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads the questions only on the first resume, so later resumes keep the current answers
        // and position.
        if (listTask == null) {
            listTask = main?.listTask
            questions = listTask?.questions?.sortedBy { it.sortOrder }
            if (questions != null) {
                type11Adapter!!.setData(questions?.toMutableList())
            }
        }
        // Runs on every resume, because the host activity's controls are shared with other
        // screens.
        initAudioController()
        main?.showProgressBar()
        main?.showPoint()
        main?.showNavigationButton()
    }

    override fun onPause() {
        super.onPause()
        // Stops audio when the fragment leaves the foreground.
        releasePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared player whatever page is showing, since the view and its state go
        // away.
        ExoPlayerAudioHandler.getInstance()?.releasePlayer()
    }
}
