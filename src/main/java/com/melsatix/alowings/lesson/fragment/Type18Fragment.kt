/*
 * Runs a conversation exercise. The task's questions are shuffled into an answer list, and each
 * update from the answer adapter is handed to the conversation adapter, which then scrolls to its
 * last line. Unlike Type17, onResume reloads and reshuffles the questions every time it runs, and
 * it plays audio when the task has a videoFile. Again and Check act only once the conversation
 * holds at least one line. Check locks both buttons, marks the task changed, and marks it passed
 * when the line count equals the question count.
 */
package com.melsatix.alowings.lesson.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseFragment
import com.melsatix.alowings.lesson.activity.LessonDetailsActivity
import com.melsatix.alowings.lesson.adapter.Type18AnswerAdapter
import com.melsatix.alowings.lesson.adapter.Type18ConversationAdapter
import com.melsatix.alowings.lesson.model.ListTask
import com.melsatix.alowings.lesson.model.Question
import kotlinx.android.synthetic.main.fragment_type_18.*

class Type18Fragment : BaseFragment(), View.OnClickListener {
    private var main: LessonDetailsActivity? = null
    private var listTask: ListTask? = null
    private var questions: MutableList<Question>? = ArrayList()
    // Given to Type18ConversationAdapter when it is built. The fragment never writes to this list
    // and reads only its size, for scrolling and for the Again and Check gates.
    private val arrConversation = mutableListOf<Question>()

    private var type18AnswerAdapter: Type18AnswerAdapter? = null
    private var type18ConversationAdapter: Type18ConversationAdapter? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        main = activity as LessonDetailsActivity?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_type_18, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()
    }

    private fun initUI() {
        type18AnswerAdapter = Type18AnswerAdapter(arrayListOf())
        val manager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rcvAnswers.layoutManager = manager
        rcvAnswers.adapter = type18AnswerAdapter

        type18ConversationAdapter = Type18ConversationAdapter(arrConversation)
        val manager2 = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rcvConversation.layoutManager = manager2
        rcvConversation.adapter = type18ConversationAdapter
        type18AnswerAdapter!!.setOnUpdateConversation(object : Type18AnswerAdapter.IUpdateConversation {
            override fun onUpdate(answer: Question) {
                type18ConversationAdapter?.updateConversation(answer)
                // Scrolls to the last index, so after a third line (size 3) it moves to position
                // 2.
                rcvConversation.smoothScrollToPosition(arrConversation.size - 1)
            }
        })
        btnAgain.setOnClickListener(this)
        btnCheck.setOnClickListener(this)
    }

    private fun initData() {
        // The local copy refers to the task's own list, so the in-place shuffle also changes the
        // order seen through listTask.questions.
        val questions = this.questions!!
        questions.shuffle()
        type18AnswerAdapter?.setData(questions)
    }

    private fun initAudioController() {
        val videoFile = listTask?.videoFile
        // The audio controller is shown and playback starts only for a non-empty videoFile, and
        // this happens on every resume.
        if (!videoFile.isNullOrEmpty()) {
            main?.showAudioController()
            main?.playAudio()
        } else {
            main?.hideAudioController()
        }
    }

    override fun onResume() {
        super.onResume()

        main?.hideProgressBar()
        main?.showPoint()
        main?.hideNavigationButton()
        listTask = main?.listTask
        initAudioController()

        // Runs on every resume, so each return to this screen reshuffles the questions and passes
        // them to the answer adapter again.
        questions = listTask?.questions
        if (questions != null) {
            initData()
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnAgain -> {
                if (arrConversation.size > 0) {
                    // Only answered questions are picked, so flipping the flag always clears it.
                    questions?.filter { it.isAnswered }?.forEach {
                        it.isAnswered = !it.isAnswered
                    }
                    // Each adapter resets its own state: the answers become pickable again and the
                    // conversation is cleared.
                    type18AnswerAdapter?.doAgain()
                    type18ConversationAdapter?.resetData()
                }
            }
            R.id.btnCheck -> {
                // With an empty conversation, Check does nothing at all, not even marking the task
                // changed.
                if (arrConversation.size > 0) {
                    btnAgain.isEnabled = false
                    btnCheck.isEnabled = false
                    type18AnswerAdapter?.checkResult()
                    type18ConversationAdapter?.checkResult()

                    if (listTask != null && listTask?.isChanged == false) {
                        listTask?.isChanged = true
                    }
                    // With 5 questions, 5 conversation lines mark the task passed and 4 do not.
                    if (arrConversation.size == questions?.size) {
                        listTask?.isPassed = true
                    }
                }
            }
        }
    }
}
