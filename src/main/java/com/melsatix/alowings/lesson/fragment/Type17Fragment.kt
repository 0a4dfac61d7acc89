/*
 * Runs a matching exercise with two vertical lists built from the first question's answers. List A
 * shows them in displayOrder and list B shows them shuffled. Each drop that A reports is forwarded
 * to B through dropped(posQuestion, posAnswer). The lists are filled in onResume only while
 * questions is still null, and the adapters from onViewCreated must exist by then. Again clears
 * answered and dropped marks until a check locks the screen, and Check records the task as changed
 * and, when every item is answered, as passed.
 */
package com.melsatix.alowings.lesson.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseFragment
import com.melsatix.alowings.interfaces.IDroppedListener
import com.melsatix.alowings.lesson.activity.LessonDetailsActivity
import com.melsatix.alowings.lesson.adapter.Type17AAdapter
import com.melsatix.alowings.lesson.adapter.Type17BAdapter
import com.melsatix.alowings.lesson.model.Answer
import com.melsatix.alowings.lesson.model.ListTask
import com.melsatix.alowings.lesson.model.Question
import kotlinx.android.synthetic.main.fragment_type_17.*
import kotlinx.android.synthetic.main.layout_matching.*

class Type17Fragment : BaseFragment(), View.OnClickListener {
    private var main: LessonDetailsActivity? = null
    private var listTask: ListTask? = null
    private var questions: ArrayList<Question>? = null
    private var arrQuestion: List<Answer>? = ArrayList()
    private var arrAnswer: List<Answer>? = ArrayList()
    private var currentQuestion: Question? = null
    private var type17AAdapter: Type17AAdapter? = null
    private var type17BAdapter: Type17BAdapter? = null
    // Set to true only by a Check that had at least one answered item, and from then on Again does
    // nothing.
    private var isChecked: Boolean = false


    override fun onAttach(context: Context) {
        super.onAttach(context)
        main = activity as LessonDetailsActivity?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_type_17, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()
    }

    private fun initUI() {
        // Both adapters start empty. onResume, which runs after onViewCreated, fills them through
        // initData.
        type17AAdapter = Type17AAdapter(requireContext(), arrayListOf())
        val manager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rcvMatchingA.layoutManager = manager
        rcvMatchingA.adapter = type17AAdapter

        type17BAdapter = Type17BAdapter(requireContext(), arrayListOf())
        val manager2 = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rcvMatchingB.layoutManager = manager2
        rcvMatchingB.adapter = type17BAdapter

        btnAgain.setOnClickListener(this)
        btnCheck.setOnClickListener(this)
    }

    private fun initData() {
        // Only the first question is used. onResume calls this only when questions is non-empty,
        // but the question's answers must still be non-null or this throws.
        currentQuestion = questions!![0]
        // sortedBy builds a new list holding the same Answer objects, so flags set through either
        // side are seen by both.
        arrQuestion = currentQuestion!!.answers!!.sortedBy { it.displayOrder }
        type17AAdapter?.setData(arrQuestion!!.toMutableList())
        // The question's own answer list is shuffled in place and shared with the B side
        arrAnswer = currentQuestion!!.answers!!.apply { shuffle() }
        type17BAdapter?.setData(arrAnswer!!)
        // Each drop reported by A is passed to B unchanged, and B updates its own items.
        type17AAdapter?.setOnDroppedListener(object : IDroppedListener {
            override fun onDropped(posQuestion: Int, posAnswer: Int) {
                type17BAdapter?.dropped(posQuestion, posAnswer)
            }
        })

        // One point per answer, so a question with 4 answers sets a total of 4.
        main?.setTotalPoint(arrQuestion!!.size)
    }

    override fun onResume() {
        super.onResume()
        main?.hideProgressBar()
        main?.showPoint()
        main?.hideNavigationButton()
        main?.hideAudioController()
        // A non-null questions means the data is already loaded, so returning to this screen keeps
        // the current shuffle and marks. If the task has no question list, loading is tried again
        // on the next resume.
        if (questions == null) {
            listTask = main?.listTask
            questions = listTask?.questions
            if (!questions.isNullOrEmpty()) {
                initData()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnAgain -> {
                if (!isChecked) {
                    // Only answered items are picked, so flipping the flag always clears it.
                    arrQuestion?.filter { it.isAnswered }?.forEach {
                        it.isAnswered = !it.isAnswered
                        it.numQuestion = -1
                    }
                    // A resets through redo(). B is redrawn in full after its own flags are
                    // cleared.
                    type17AAdapter?.redo()
                    arrAnswer?.filter { it.isDropped }?.forEach {
                        it.isDropped = !it.isDropped
                        it.numAnswer = -1
                    }
                    type17BAdapter?.notifyDataSetChanged()
                }
            }
            R.id.btnCheck -> {
                // With nothing answered the buttons stay enabled, but the task is still marked
                // changed below.
                if (arrQuestion!!.count { it.isAnswered } > 0) {
                    isChecked = true
                    btnAgain.isEnabled = false
                    btnCheck.isEnabled = false
                    type17AAdapter?.checkAnswer(true)
                    type17BAdapter?.checkAnswer(true)
                }

                if (listTask != null && listTask?.isChanged == false) {
                    listTask?.isChanged = true
                }
                // With 3 of 4 answered the task is not passed, and nothing here ever sets isPassed
                // back to false.
                if (arrQuestion!!.count { it.isAnswered } == arrQuestion?.size) {
                    listTask?.isPassed = true
                }
            }
        }
    }
}
