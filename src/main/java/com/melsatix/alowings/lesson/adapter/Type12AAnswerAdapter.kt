/*
 * Shows the answer choices for one question as cards, colouring them either to mark the user's
 * pick or, when isResult is true, to show grading. Before a rebind, the caller passes the current
 * answer text through setAnswers or changeAnswers. onBindViewHolder reduces that text to ans and
 * compares it with each card. In selection mode, the card whose name equals ans is highlighted,
 * and a tap reports the name and position to the IAnswerClickListener. In result mode, taps do
 * nothing, and the chosen card and the correct card are marked.
 */
package com.melsatix.alowings.lesson.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.alowings.R
import com.melsatix.alowings.customviews.TextClickable
import com.melsatix.alowings.lesson.holder.Type12AnswerHolder
import com.melsatix.alowings.lesson.model.Answer

class Type12AAnswerAdapter(
    private var context: Context,
    private var answers: List<Answer>?,
    private var isResult: Boolean
) :
    RecyclerView.Adapter<Type12AnswerHolder>() {
    private var iAnswerClickListener: TextClickable.IAnswerClickListener? = null
    private var posQuestion = 0
    private var answerText: String? = null
    private var posAnswer = 0
    private var posItemClick = 0
    /**
     * Updates only the text and posItemClick; posQuestion and posAnswer keep the values set by
     * setAnswers.
     */
    fun changeAnswers(answer: String?, posItemClick: Int) {
        answerText = answer
        this.posItemClick = posItemClick
    }

    /**
     * posAnswer indexes answers and picks the chosen card; posQuestion is zero-based while
     * correctOrder is one-based, so question 0 matches correctOrder 1.
     */
    fun setAnswers(answer: String, posQuestion: Int, posAnswer: Int) {
        answerText = answer
        this.posQuestion = posQuestion
        this.posAnswer = posAnswer
    }

    /**
     * Keyed by question position, and read with !! in result mode once the first grading test
     * fails, so it must be set before such a bind.
     */
    private var userAnswers: HashMap<Int, String>? = null
    fun setUserAnswers(userAnswers: HashMap<Int, String>) {
        this.userAnswers = userAnswers
    }

    override fun onBindViewHolder(holder: Type12AnswerHolder, position: Int) {
        val answer = answers!![position]
        holder.tvAnswer.text = answer.name
        // A recycled card starts from the normal colours; the cases below colour it again.
        holder.mcvAnswer.strokeColor = ContextCompat.getColor(context, R.color.color_stroke_normal)
        holder.mcvAnswer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_normal))
        if (!answerText.isNullOrEmpty()) {
            // ans is the part after the first ")", e.g. "A)dog" gives "dog", or the whole text
            // when it has no ")". When answerText is empty, ans keeps its previous value.
            ans =  answerText!!.split(")").let { arr -> arr.getOrElse(1) { arr[0] } }
        }
        if (isResult) {
            // The chosen card counts as right when ans is not the blank "___", the card shares
            // displayOrder with the card at posAnswer, and its correctOrder equals posQuestion +
            // 1; e.g. posQuestion 2 needs correctOrder 3.
            if (ans != "___" && answer.displayOrder == answers!![posAnswer].displayOrder && answer.correctOrder != null && answer.correctOrder == posQuestion + 1) {
                    holder.imgStatus.visibility = View.VISIBLE
                    holder.imgStatus.setImageResource(R.mipmap.ic_tick_true)
                    holder.mcvAnswer.strokeColor =
                        ContextCompat.getColor(context, R.color.color_stroke_true)
                    holder.mcvAnswer.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_true
                        )
                    )
            } else {
                holder.imgStatus.visibility = View.GONE
                // The chosen card is coloured wrong only when the user has an entry for this
                // question and ans is not the blank.
                if (userAnswers!![posQuestion] != null && answer.displayOrder == answers!![posAnswer].displayOrder && ans != "___") {
                    holder.imgStatus.visibility = View.VISIBLE
                    holder.imgStatus.setImageResource(R.mipmap.ic_tick_false)
                    holder.mcvAnswer.strokeColor =
                        ContextCompat.getColor(context, R.color.color_stroke_false)
                    holder.mcvAnswer.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_false
                        )
                    )
                }
                // The card that is correct for this question also gets the true tick and stroke
                // but keeps its background, so it shows beside a wrong pick.
                if (answer.correctOrder != null && answer.correctOrder == posQuestion + 1) {
                    holder.imgStatus.visibility = View.VISIBLE
                    holder.imgStatus.setImageResource(R.mipmap.ic_tick_true)
                    holder.mcvAnswer.strokeColor =
                        ContextCompat.getColor(context, R.color.color_stroke_true)
                }
            }
        } else {
            // In selection mode, matching is by name, so every card whose name equals ans is
            // highlighted.
            if (ans == answer.name) {
                holder.mcvAnswer.strokeColor =
                    ContextCompat.getColor(context, R.color.color_stroke_selected)
                holder.mcvAnswer.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_selected
                    )
                )
            }
        }
        // Taps reach the listener only outside result mode; the listener must be set by then, and
        // the answer name must be non-null.
        holder.tvAnswer.setOnClickListener { v: View? ->
            if (!isResult) iAnswerClickListener!!.onItemClick(answer.name!!, position)
        }
    }

    override fun getItemCount(): Int {
        return if (answers != null) answers!!.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Type12AnswerHolder {
        return Type12AnswerHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_type_12_answer, parent, false)
        )
    }

    /**
     * ans starts empty and, as a field, is shared by all binds, so a value set while binding one
     * row is also used for later rows.
     */
    private var ans = ""

    fun setOnAnswerClick(iAnswerClickListener: TextClickable.IAnswerClickListener) {
        this.iAnswerClickListener = iAnswerClickListener
    }
}
