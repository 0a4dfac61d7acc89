/*
 * Shows a question's choices as tappable cards and records which ones are picked. A tap before the
 * question is checked marks that choice answered, reports its position to the listener and redraws
 * every row. Once the question is checked, taps do nothing and correct choices get the true
 * stroke. doAgain clears every pick for a fresh try. setQuestion must be called before rows bind.
 */
package com.melsatix.alowings.lesson.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.alowings.R
import com.melsatix.alowings.interfaces.IQuestionClickListener
import com.melsatix.alowings.lesson.holder.Type15QuestionHolder
import com.melsatix.alowings.lesson.model.Answer
import com.melsatix.alowings.lesson.model.Question

class Type15QuestionAdapter(private var context: Context, private var answers: List<Answer>?) : RecyclerView.Adapter<Type15QuestionHolder>() {
    private var question: Question? = null
    private var iQuestionClickListener: IQuestionClickListener? = null
    fun setQuestion(question: Question?) {
        this.question = question
    }

    /**
     * Clears isAnswered on the Answer objects in place, then redraws every row so the fills return
     * to the unpicked color.
     */
    fun doAgain() {
        if (answers != null) {
            val filter = answers!!.filter { it.isAnswered }
            for (answer in filter) answer.isAnswered = false
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Type15QuestionHolder, position: Int) {
        // A recycled card may carry another row's true stroke, so every row starts from the normal
        // one.
        holder.mcvQuestion.setStrokeColor(ContextCompat.getColor(context, R.color.color_stroke_normal))
        if (question!!.isChecked) {
            val trueOrFalse = answers!![position].trueOrFalse
            if (trueOrFalse != null && trueOrFalse == 1)
                // Only correct choices get the true stroke here.
                holder.mcvQuestion.setStrokeColor(ContextCompat.getColor(context, R.color.color_stroke_true))
        }
        // Picked choices are filled with color_stroke_normal and unpicked ones with color_normal,
        // so a pick is visible before checking.
        if (answers!![position].isAnswered) {
            holder.mcvQuestion!!.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_stroke_normal));
        } else {
            holder.mcvQuestion!!.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_normal));
        }
        holder.tvQuestion.text = answers!![position].name
        holder.tvQuestion.setOnClickListener {
            if (!question!!.isChecked) {
                // A choice is reported at most once until doAgain clears it, since an answered row
                // ignores further taps.
                if (!answers!![position].isAnswered) {
                    answers!![position].isAnswered = true
                    // The listener is optional; with none set, the tap still marks the choice and
                    // redraws.
                    if (iQuestionClickListener != null) iQuestionClickListener!!.onItemClick(position)
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return if (answers == null) 0 else answers!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Type15QuestionHolder {
        val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_type_15_question, parent, false)
        return Type15QuestionHolder(view)
    }

    fun setOnQuestionClick(iQuestionClickListener: IQuestionClickListener) {
        this.iQuestionClickListener = iQuestionClickListener
    }
}
