/*
 * Shows a question's answer choices as lettered cards and tracks which single one the learner has
 * picked. The adapter has two display modes, switched by isResult: in selection mode a tap marks
 * one answer and reports its position to the listener; after checkAnswer, each card is coloured by
 * whether it was chosen and whether it is right. setData loads a new answer list and returns to
 * selection mode. A correctly chosen answer posts one Point on the EventBus the first time it is
 * drawn in result mode.
 */
package com.melsatix.alowings.lesson.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.alowings.R
import com.melsatix.alowings.interfaces.IAnswerClickListener
import com.melsatix.alowings.lesson.holder.Type9AnswerHolder
import com.melsatix.alowings.lesson.model.Answer
import com.melsatix.alowings.lesson.model.Point
import org.greenrobot.eventbus.EventBus

class Type9AnswerAdapter(
    private val context: Context,
    private var answers: ArrayList<Answer>?
) : RecyclerView.Adapter<Type9AnswerHolder>() {

    /**
     * False while the learner is choosing, true after checkAnswer; setData sets it back to false.
     */
    private var isResult = false
    private var iAnswerClickListener: IAnswerClickListener? = null

    /**
     * Ten labels, picked by row position, so row 0 is "A" and row 2 is "C".
     */
    private val arrLabelAnswer = mutableListOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "K")

    /**
     * Replaces the whole list and goes back to selection mode, so a new question never opens with
     * results showing.
     */
    fun setData(answers: ArrayList<Answer>?) {
        this.answers = answers
        isResult = false
        notifyDataSetChanged()
    }

    /**
     * Redraws every row in result mode; the isAnswered and trueOrFalse flags already on each
     * Answer decide its colours.
     */
    fun checkAnswer() {
        isResult = true
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Type9AnswerHolder, position: Int) {
        val answer: Answer = answers!![position]
        holder.tvAnswer.text = String.format(
            context.resources?.getText(R.string.answer_with_first_character).toString(),
            arrLabelAnswer[position], answer.name
        )
        if (isResult) {
            if (answers!![position].isAnswered) {
                // A chosen, correct answer gets a tick on the correct colour and returns early,
                // which skips the neutral reset below.
                if (answers!![position].trueOrFalse != null && answers!![position].trueOrFalse == 1) {
                    holder.imgStatus.visibility = View.VISIBLE
                    holder.tvAnswer.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.black
                        )
                    )
                    holder.imgStatus.setImageResource(R.mipmap.ic_tick_true)
                    holder.mcvAnswer.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_true
                        )
                    )
                    // The isPointPlussed flag stops rebinds (scrolling, notifyDataSetChanged) from
                    // posting the same point again.
                    if (!answer.isPointPlussed) { answer.isPointPlussed = true; EventBus.getDefault().post(Point(1)) }
                    return
                }
            }
            // Every other row reaches this point: answers not chosen, and chosen answers that are
            // not marked correct.
            holder.imgStatus.visibility = View.GONE
            // Neutral colours by default, as a recycled holder may still show another row's.
            holder.tvAnswer.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )
            holder.mcvAnswer.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_stroke_normal_3
                )
            )
            // A chosen answer whose trueOrFalse is 0 gets a cross on the wrong-answer colour.
            if (answer.trueOrFalse != null && answer.trueOrFalse == 0 && answer.isAnswered ) {
                holder.imgStatus.visibility = View.VISIBLE
                holder.tvAnswer.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black
                    )
                )
                holder.imgStatus.setImageResource(R.mipmap.ic_tick_false)
                holder.mcvAnswer.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_false
                    )
                )
            }
            // A correct answer the learner did not pick keeps the neutral card but shows a tick.
            // For example, if A is right and B was picked, A shows a tick and B shows a cross.
            if (answer.trueOrFalse != null && answer.trueOrFalse == 1) {
                holder.imgStatus.visibility = View.VISIBLE
                holder.imgStatus.setImageResource(R.mipmap.ic_tick_true)
                holder.mcvAnswer.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_stroke_normal_3
                    )
                )
            }
        } else {
            holder.imgStatus.visibility = View.GONE
            if (answers!![position].isAnswered) {
                holder.mcvAnswer.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_selected_2
                    )
                )
                holder.tvAnswer.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                holder.tvAnswer.isSelected = true
            } else {
                holder.mcvAnswer.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_stroke_normal_3
                    )
                )
                holder.tvAnswer.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black
                    )
                )
                holder.tvAnswer.isSelected = false
            }
            // The listener is set only in selection mode, but a recycled holder keeps it; the
            // isResult check stops taps after results are shown.
            holder.itemView.setOnClickListener {
                if (!isResult) {
                    // only one answer can be selected at a time
                    val previousAnswer = answers!!.find { it.isAnswered }
                    previousAnswer?.isAnswered = false
                    // Clears any earlier choice first, so at most one answer has isAnswered set,
                    // then redraws all rows to update their colours.
                    answers!![position].isAnswered = true
                    notifyDataSetChanged()
                    iAnswerClickListener?.onItemClick(position)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return if (answers == null)
            0
        else
            answers!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Type9AnswerHolder {
        return Type9AnswerHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(
                R.layout.item_type_9_answer,
                parent,
                false
            )
        )
    }

    fun setOnAnswerClick(iAnswerClickListener: IAnswerClickListener) {
        this.iAnswerClickListener = iAnswerClickListener
    }

}
