package com.melsatix.alowings.lesson.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseFragment
import com.melsatix.alowings.constant.Const
import com.melsatix.alowings.customviews.TextClickable
import com.melsatix.alowings.lesson.activity.LessonDetailsActivity
import com.melsatix.alowings.lesson.model.ListTask
import com.melsatix.alowings.utils.SharePrefUtil
import kotlinx.android.synthetic.main.fragment_type_12.*

// Fill the blanks of a passage
class Type12Fragment : BaseFragment(), View.OnClickListener {
    private var main: LessonDetailsActivity? = null
    private var listTask: ListTask? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        main = activity as LessonDetailsActivity?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_type_12, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnCheck.setOnClickListener(this)
        // A page built again after the pager dropped it starts the task over.
        if (listTask != null) initData()
    }

    private fun initData() {
        // Check becomes usable once a blank has been filled.
        btnCheck.isEnabled = false
        val question = listTask?.questions?.sortedBy { it.sortOrder }?.firstOrNull() ?: return
        // The picked answers are kept under one prefs key for every task of this type, so each
        // task starts from none.
        SharePrefUtil(requireContext()).saveUserAnswers(Const.USER_ANSWER_TYPE_12, hashMapOf())
        // Each "___" in the question's text becomes "(n)___", because TextClickable reads a
        // blank's answer as the text after ")".
        val parts = (question.name ?: "").split(Const.ANSWER_DEFAULT_EXAM_TYPE_12)
        val passage = StringBuilder(parts[0])
        val tokens: MutableList<String> = ArrayList()
        val starts: MutableList<Int> = ArrayList()
        val ends: MutableList<Int> = ArrayList()
        val positions: MutableList<Int> = ArrayList()
        for (i in 1 until parts.size) {
            val token = "($i)" + Const.ANSWER_DEFAULT_EXAM_TYPE_12
            positions.add(i - 1)
            tokens.add(token)
            starts.add(passage.length)
            passage.append(token)
            ends.add(passage.length)
            passage.append(parts[i])
        }
        // TextClickable needs the text and the blank offsets before the answers, and the blank
        // tokens before the clickable spans are laid.
        tvQuestion.text = passage.toString()
        tvQuestion.setStartEnd(starts, ends)
        tvQuestion.setListPosition(positions)
        tvQuestion.setAnswers(question.answers)
        tvQuestion.setListTask(listTask!!)
        tvQuestion.setListAnswer(tokens, false)
        tvQuestion.setIChangeAnswer(object : TextClickable.IChangeAnswer {
            override fun onChangeAnswer(pos: Int, answer: String) {
                btnCheck.isEnabled = true
            }
        })
        tvQuestion.setTextClickAble()
    }

    override fun onResume() {
        super.onResume()
        if (listTask == null) {
            listTask = main?.listTask
            initData()
        }
        main?.hideProgressBar()
        main?.showPoint()
        main?.hideNavigationButton()
        main?.hideAudioController()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnCheck -> {
                // Results are shown and scored once; TextClickable marks the task passed when
                // every blank has an answer.
                btnCheck.isEnabled = false
                tvQuestion.setResults()
                listTask?.isChanged = true
            }
        }
    }
}
