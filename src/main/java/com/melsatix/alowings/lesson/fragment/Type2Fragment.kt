/*
 * Shows a lesson's questions as a horizontal, one-page-at-a-time list and keeps the host
 * LessonDetailsActivity's progress list in step with it. onViewCreated builds the adapter and snap
 * listener over an empty list, and the first onResume takes the task from the activity, sorts its
 * questions by sortOrder and passes them to the adapter. Checking a question marks its progress
 * entry answered and can mark the task passed. Snapping or next/previous moves currentPosition,
 * stops audio playing on the page being left and scrolls the progress bar.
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
import com.melsatix.alowings.lesson.adapter.Type2Adapter
import com.melsatix.alowings.lesson.model.ListTask
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.utils.ExoPlayerAudioHandler
import kotlinx.android.synthetic.main.fragment_type_2.*

class Type2Fragment : BaseFragment() {

    private var main: LessonDetailsActivity? = null
    private var type2Adapter: Type2Adapter? = null
    private var snapHelper: SnapHelper? = null
    private var currentPosition: Int = 0
    private var questions: List<Question>? = ArrayList()
    private var listTask: ListTask? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Every main?. call below depends on this reference, which is set before any view work
        // runs.
        main = activity as LessonDetailsActivity?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_type_2, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData() {
        // questions is still the empty initial list here, so the adapter stays empty until
        // onResume supplies data.
        type2Adapter = Type2Adapter(requireContext(), questions?.toMutableList())
        val layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rcvType2.layoutManager = layoutManager
        rcvType2.adapter = type2Adapter
        type2Adapter?.setOnQuestionCheckedListener(object : IQuestionCheckedListener {
            override fun onChecked(position: Int) {
                // position indexes progressQuestions directly, so that list must line up
                // one-to-one with the sorted questions; the !! throws if the activity or its list
                // is missing.
                main?.listTask?.progressQuestions!![position].type = Const.ANSWERED
                main?.progressAdapter?.notifyDataSetChanged()
                if (listTask?.isChanged == false) {
                    listTask?.isChanged = true
                }
                // Counts answered progress entries; with 5 questions, the fifth answer makes the
                // count 5 and the task is marked passed.
                val dongdungs = main?.listTask?.progressQuestions?.count { it.type == Const.ANSWERED }
                if (dongdungs == questions?.size) {
                    listTask?.isPassed = true
                }
            }

        })

        snapHelper = PagerSnapHelper()
        snapHelper?.attachToRecyclerView(rcvType2)
        val scrlistener = SnapOnScrollListener(
            snapHelper!!,
            SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
            object : SnapOnScrollListener.OnSnapPositionChangeListener {
                // releasePlayer reads currentPosition, so it must run before the new position
                // overwrites it.
                override fun onSnapPositionChange(position: Int) {
                    releasePlayer()
                    currentPosition = position
                    main?.scrollProgressToPosition(position)
                    // Only the first active entry is cleared, and the new position is used as an
                    // index into progressQuestions.
                    if ((main?.listTask?.progressQuestions?.size ?: 0) > 0) {
                        //Bỏ active của vị trí cũ
                        main?.listTask?.progressQuestions!!.firstOrNull { it.isActive }?.isActive =
                            false
                        //Set active cho vị trí mới
                        main?.listTask?.progressQuestions!![position].isActive = true
                        main?.progressAdapter?.notifyDataSetChanged()
                    }
                }
            })

        rcvType2.addOnScrollListener(scrlistener)
    }

    private fun releasePlayer() {
        // getOrNull keeps an out-of-range position from throwing; the adapter is refreshed so the
        // page shows audio as stopped.
        if (questions?.getOrNull(currentPosition)?.isAudioPlaying == true) {
            ExoPlayerAudioHandler.getInstance()?.releasePlayer()
            questions!![currentPosition].isAudioPlaying = false
            type2Adapter?.notifyDataSetChanged()
        }
    }

    //Set up audio track nếu có
    private fun initAudioController() {
        // A non-empty videoFile decides whether the activity shows and starts its audio
        // controller.
        if (!listTask?.videoFile.isNullOrEmpty()) {
            main?.showAudioController()
            main?.playAudio()
        } else {
            main?.hideAudioController()
        }
    }

    override fun onResume() {
        super.onResume()
        // The null check loads questions only on the first resume; later resumes only re-show the
        // activity's controls.
        if (listTask == null) {
            listTask = main?.listTask
            questions = listTask?.questions?.sortedBy { it.sortOrder }
            if (questions != null) {
                type2Adapter!!.setData(questions?.toMutableList())
            }
        }
        initAudioController()
        main?.showProgressBar()
        main?.showPoint()
        main?.showNavigationButton()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared player unconditionally, unlike releasePlayer, which checks the
        // current question's flag.
        ExoPlayerAudioHandler.getInstance()?.releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    fun actionNext() {
        // With 4 questions at position 3, 3 + 1 < 4 is false, so nothing happens; the
        // pre-increment updates currentPosition before scrolling.
        if (currentPosition + 1 < (questions?.size ?: 0)) {
            releasePlayer()
            rcvType2.smoothScrollToPosition(++currentPosition)
            main?.scrollProgressToPosition(currentPosition)
        }
    }

    fun previousAction() {
        // At position 0 this is a no-op.
        if (currentPosition - 1 >= 0) {
            releasePlayer()
            rcvType2.smoothScrollToPosition(--currentPosition)
            main?.scrollProgressToPosition(currentPosition)
        }
    }
}
