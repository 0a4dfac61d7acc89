/*
 * Colors a list of chosen answers once the question is checked, and awards a point when every
 * correct choice was picked with no mistakes. In checked mode, each bind paints its row true or
 * false. A true row adds to countCorrect, and a false row flags the shared Question with
 * isHaveWrong. The bind then compares countCorrect with the number of correct choices in answers.
 * setQuestion must run before any row binds, because binding dereferences question.
 */
package com.melsatix.alowings.lesson.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.alowings.R
import com.melsatix.alowings.lesson.holder.Type15AnswerHolder
import com.melsatix.alowings.lesson.model.Answer
import com.melsatix.alowings.lesson.model.Point
import com.melsatix.alowings.lesson.model.Question
import org.greenrobot.eventbus.EventBus

/**
 * arrAnswered holds the rows shown, while answers is only used to count how many correct choices
 * exist.
 */
class Type15AnswerAdapter(private var context: Context, private var arrAnswered: List<Answer>?) : RecyclerView.Adapter<Type15AnswerHolder>() {
    private var question: Question? = null
    /**
     * countCorrect grows on every checked bind, and only setQuestion resets it to zero.
     */
    private var countCorrect = 0
    private var answers: List<Answer>? = ArrayList()
    fun setQuestion(question: Question?) {
        this.question = question
        countCorrect = 0
    }

    /**
     * Keeps the first non-empty list it receives; later calls are ignored while answers holds
     * items.
     */
    fun setAnswers(answers: List<Answer>?) {
        if (this.answers == null || this.answers!!.isEmpty()) {
            this.answers = answers
        }
    }

    override fun onBindViewHolder(holder: Type15AnswerHolder, position: Int) {
        val item: Answer = arrAnswered!![position]
        holder.tvAnswer.setText(item.name)
        if (question!!.isChecked) {
            val itemTrueOrFalse = arrAnswered!![position].trueOrFalse
            if (itemTrueOrFalse != null && itemTrueOrFalse == 1) {
                countCorrect++
                holder.mcvAnswer.setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.color_true))
                holder.mcvAnswer.setStrokeColor(
                        ContextCompat.getColor(context, R.color.color_stroke_true))
            } else {
                if (question != null) question!!.isHaveWrong = true
                holder.mcvAnswer.setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.color_false))
                holder.mcvAnswer.setStrokeColor(
                        ContextCompat.getColor(context, R.color.color_stroke_false))
            }
            // This is null when answers is null, and null never equals countCorrect, so no point
            // is posted then.
            val countChoiceTrue = answers?.count { it.trueOrFalse == 1 }
            // Award a point once, on the last item, when every correct choice was answered without mistakes
            if (countChoiceTrue == countCorrect) {
                if (question != null && !question!!.isHaveWrong) {
                    // Example: with two correct choices both picked, binding row 0 makes
                    // countCorrect 1 and binding row 1 makes it 2, which matches. The last row
                    // then posts Point(1), and its isPointPlussed flag stops a repeat on later
                    // binds.
                    if (position == arrAnswered!!.size - 1) if (!arrAnswered!![position]!!.isPointPlussed) {
                        arrAnswered!![position]!!.isPointPlussed = true
                        EventBus.getDefault().post(Point(1))
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return if (arrAnswered == null) 0 else arrAnswered!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Type15AnswerHolder {
        val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_type_15_answer, parent, false)
        return Type15AnswerHolder(view)
    }
}
