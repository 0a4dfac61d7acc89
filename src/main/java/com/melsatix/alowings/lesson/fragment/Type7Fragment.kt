/*
 * Shows a lesson's questions as a horizontal list that snaps to one question per page, and mirrors
 * the visible page and the answered questions into the host activity's progress strip. The adapter
 * is created with an empty list in onViewCreated, and the first onResume fills it with the
 * activity's task questions sorted by sortOrder. Page snaps and the actionNext/previousAction
 * calls both move currentPosition, stop audio playing on the page being left, and ask the activity
 * to scroll its progress view. Answering a question marks its progress entry answered, flags the
 * task as changed, and sets it passed once the answered count equals the question count.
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
import com.melsatix.alowings.lesson.adapter.Type7Adapter
import com.melsatix.alowings.lesson.model.ListTask
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.utils.ExoPlayerAudioHandler

class Type7Fragment : BaseFragment() {

    private var main: LessonDetailsActivity? = null
    private var type7Adapter: Type7Adapter? = null
    private var snapHelper: SnapHelper? = null
    /**
     * Stays null until the first onResume, so the null check there loads the questions only once
     * per fragment instance.
     */
    private var listTask: ListTask? = null
    private var questions: List<Question>? = mutableListOf()
    /**
     * Index of the shown page, shared by the snap listener, the navigation methods and
     * releasePlayer.
     */
    private var currentPosition = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The nullable cast still throws if the host is a different activity type.
        main = activity as LessonDetailsActivity?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_type_7, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData() {
        // At this point questions still holds its empty default, so the list starts with no items
        // until onResume calls setData.
        type7Adapter = Type7Adapter(requireContext(), questions?.toMutableList())
        val layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rcvType7).apply {
            this.layoutManager = layoutManager
            adapter = type7Adapter
        }
        type7Adapter?.setOnQuestionCheckedListener(object : IQuestionCheckedListener {
            override fun onChecked(position: Int) {
                // Cập nhật trạng thái hoàn thành
                main?.listTask?.progressQuestions!![position].type = Const.ANSWERED
                main?.progressAdapter?.notifyDataSetChanged()
                // Mark the task as changed
                if (listTask != null && !listTask!!.isChanged) {
                    listTask!!.isChanged = true
                }

                val completedQuestions =
                    main?.listTask?.progressQuestions?.count { it.type == Const.ANSWERED }
                // The task is passed once every question has been completed
                if (completedQuestions == questions?.size) {
                    listTask?.isPassed = true
                }
            }
        })

        // PagerSnapHelper settles each fling on a single item, so the snap position can serve as
        // the question index.
        snapHelper = PagerSnapHelper()
        snapHelper!!.attachToRecyclerView(requireView().findViewById(R.id.rcvType7))

        val onItemSnap = SnapOnScrollListener(
            snapHelper!!,
            SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
            object : SnapOnScrollListener.OnSnapPositionChangeListener {
                override fun onSnapPositionChange(position: Int) {
                    // Runs before currentPosition is updated so that it stops audio for the page
                    // being left, not the new one.
                    releasePlayer()
                    currentPosition = position
                    main?.scrollProgressToPosition(position)
                    if ((main?.listTask?.progressQuestions?.size ?: 0) > 0) {
                        // Clears every flag and then sets only the snapped entry, so one progress
                        // item is highlighted.
                        for (i in 0 until main?.listTask!!.progressQuestions!!.size) {
                            main?.listTask!!.progressQuestions!![i].isActive = false
                        }
                        main?.listTask!!.progressQuestions!![position].isActive = true
                        main?.progressAdapter?.notifyDataSetChanged()
                    }
                }

            })
        requireView().findViewById<RecyclerView>(R.id.rcvType7).addOnScrollListener(onItemSnap)
    }

    private fun releasePlayer() {
        // Assumes currentPosition is within the list's bounds.
        if (!questions.isNullOrEmpty()) {
            // Kiểm tra xem audio có đang phát không, nếu có thì dừng lại
            if (questions!![currentPosition].isAudioPlaying) {
                ExoPlayerAudioHandler.getInstance()?.releasePlayer()
                questions!![currentPosition].isAudioPlaying = false
            }
            // Called even when no audio was playing, so the adapter refreshes the page being left
            // on every move.
            type7Adapter?.changeQuestion(currentPosition)
        }
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared player whichever question started it.
        ExoPlayerAudioHandler.getInstance()?.releasePlayer()
    }

    private fun initAudioController() {
        // A non-empty videoFile decides whether the activity shows its audio controller and starts
        // playback.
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
            questions = listTask?.questions?.sortedBy { it.sortOrder }
            if (questions != null) {
                type7Adapter!!.setData(questions?.toMutableList())
            }
        }
        // Runs on every resume, not only the first, so playback is started again each time the
        // fragment comes back.
        initAudioController()
        main?.showProgressBar()
        main?.showPoint()
        main?.showNavigationButton()
    }

    fun actionNext() {
        // Example: with 3 questions at position 2, 3 < 3 fails and nothing happens.
        if (currentPosition + 1 < (questions?.size ?: 0)) {
            releasePlayer()
            currentPosition += 1
            requireView().findViewById<RecyclerView>(R.id.rcvType7)
                .smoothScrollToPosition(currentPosition)
            main?.scrollProgressToPosition(currentPosition)
        }
    }

    fun previousAction() {
        // At the first page, -1 >= 0 fails and nothing happens.
        if (currentPosition - 1 >= 0) {
            releasePlayer()
            currentPosition -= 1
            requireView().findViewById<RecyclerView>(R.id.rcvType7)
                .smoothScrollToPosition(currentPosition)
            main?.scrollProgressToPosition(currentPosition)
        }
    }
}
