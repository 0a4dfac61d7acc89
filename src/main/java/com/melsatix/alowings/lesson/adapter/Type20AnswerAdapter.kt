/*
 * Shows text answers as cards with a letter label and a coloured badge, and lets the user pick one
 * or several before grading. setData installs the list and the mode. Each click flips isAnswered
 * on the Answer objects, which live in the caller's own list, and rebinds every row. checkResult
 * switches every card to its graded look and makes clicks do nothing.
 */
package com.melsatix.alowings.lesson.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.alowings.R
import com.melsatix.alowings.lesson.holder.Type20AnswerHolder
import com.melsatix.alowings.lesson.model.Answer

class Type20AnswerAdapter(private val context: Context, private var answers: MutableList<Answer>?) :
    RecyclerView.Adapter<Type20AnswerHolder>() {

    /**
     * Position 5 (label F) wraps to the first colour, since 5 % 5 = 0.
     */
    private val arrColorLabelAnswer = mutableListOf("#F9B703", "#FD6467", "#51EBDC", "#617CDE", "#DE61AA")
    /**
     * Labels are picked by position, so row 0 shows A and row 5 shows F.
     */
    private val arrLabelAnswer = mutableListOf("A", "B", "C", "D", "E", "F")

    /**
     * Set by checkResult and cleared by setData or clearData; while it is set, cards show grading
     * and clicks are ignored.
     */
    private var isResult = false
    private var isMultiChoice = false

    /**
     * Keeps the caller's list by reference, so answers already marked isAnswered in it stay
     * selected.
     */
    fun setData(arrAnswer: MutableList<Answer>?, isMultiChoice: Boolean) {
        this.answers = arrAnswer
        this.isMultiChoice = isMultiChoice
        this.isResult = false
        notifyDataSetChanged()
    }

    /**
     * Empties the caller's own list in place and does not notify the view, so the caller must
     * refresh it.
     */
    fun clearData() {
        answers!!.clear()
        isResult = false
    }

    fun checkResult() {
        isResult = true
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Type20AnswerHolder, position: Int) {
        val answer = answers!![position]
        holder.tvAnswer.text = answer.name
        holder.tvLabelAnswer.text = arrLabelAnswer[position]
        // There are fewer colors than labels, so the colors repeat
        holder.mcvLabelAnswer.setCardBackgroundColor(
            Color.parseColor(arrColorLabelAnswer[position % arrColorLabelAnswer.size])
        )
        // For example, a picked wrong answer gets the false colours and a cross, while an unpicked
        // correct one keeps normal colours but shows a tick, so the right choice is visible.
        if (isResult) {
            if (answer.trueOrFalse == 1 && answer.isAnswered) {
                holder.imgStatus.visibility = View.VISIBLE
                holder.imgStatus.setImageResource(R.mipmap.ic_tick_true)
                holder.mcvAnswer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_true))
                holder.mcvAnswer.strokeColor = ContextCompat.getColor(context, R.color.color_stroke_true)
            } else {
                // Holders are recycled, so the icon is hidden and the card given its normal colours
                // first, then changed again only by the cases below.
                holder.imgStatus.visibility = View.INVISIBLE
                holder.mcvAnswer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_normal))
                holder.mcvAnswer.strokeColor = ContextCompat.getColor(context, R.color.color_stroke_normal)

                if (answer.trueOrFalse == 0 && answer.isAnswered) {
                    holder.imgStatus.visibility = View.VISIBLE
                    holder.imgStatus.setImageResource(R.mipmap.ic_tick_false)
                    holder.mcvAnswer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_false))
                    holder.mcvAnswer.strokeColor = ContextCompat.getColor(context, R.color.color_stroke_false)
                }

                if (answer.trueOrFalse == 1) {
                    holder.imgStatus.visibility = View.VISIBLE
                    holder.imgStatus.setImageResource(R.mipmap.ic_tick_true)
                }
            }
        } else {
            holder.imgStatus.visibility = View.INVISIBLE
            if (answer.isAnswered) {
                holder.mcvAnswer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_selected))
                holder.mcvAnswer.strokeColor = ContextCompat.getColor(context, R.color.color_stroke_selected)
            } else {
                holder.mcvAnswer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_normal))
                holder.mcvAnswer.strokeColor = ContextCompat.getColor(context, R.color.color_stroke_normal)
            }

            // Set only in picking mode, so a holder recycled into result mode keeps an older
            // listener; the isResult test makes that listener do nothing.
            holder.itemView.setOnClickListener {
                if (!isResult) {
                    // Single choice: the first selected answer is cleared before this one is set,
                    // so tapping B after A leaves only B picked.
                    if (!isMultiChoice) {
                        val oldItem = answers!!.firstOrNull { it.isAnswered }
                        oldItem?.isAnswered = false

                        answers!![position].isAnswered = true
                    } else {
                        answer.isAnswered = !answer.isAnswered
                    }
                    // Rebinds everything because another row's highlight may have changed too.
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return answers?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Type20AnswerHolder {
        return Type20AnswerHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_type_20_answer, parent, false)
        )
    }
}
