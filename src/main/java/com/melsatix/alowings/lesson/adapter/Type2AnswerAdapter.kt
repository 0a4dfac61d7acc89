/*
 * Shows one question's answer choices as cards labelled A to F. Taps record the choice in each
 * Answer's isAnswered flag, and the cards are later marked right or wrong. Before setResult, a tap
 * changes the flags and calls notifyDataSetChanged, so every row is rebound from them. Once the
 * question's isChecked is true, taps are ignored and correct answers get a tick. After setResult,
 * each bind may also set the question's isHaveWrong, and binding the last row may post one
 * Point(1) through EventBus. setQuestion must run first, because taps do nothing while the
 * question is null.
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
import com.melsatix.alowings.lesson.holder.Type2AnswerHolder
import com.melsatix.alowings.lesson.model.Answer
import com.melsatix.alowings.lesson.model.Point
import com.melsatix.alowings.lesson.model.Question
import org.greenrobot.eventbus.EventBus

class Type2AnswerAdapter(private val context: Context, private val answers: List<Answer>?, private val isMultiChoice: Boolean) : RecyclerView.Adapter<Type2AnswerHolder>() {

    /**
     * Reassigned from the flags before it is compared, so the increments and the reset in
     * setQuestion do not change the point decision.
     */
    private var countCorrect = 0
    /**
     * Switched on by setResult and never switched off here, so the adapter stays in result mode
     * from then on.
     */
    private var isResult = false
    private var question: Question? = null

    /**
     * Both lists hold six entries indexed by row position, so rows 0 to 5 are covered and a
     * seventh answer would throw IndexOutOfBoundsException in onBindViewHolder.
     */
    private val arrColorLabelAnswer = arrayListOf("#F9B703", "#FD6467", "#51EBDC", "#617CDE", "#DE61AA", "#7BC67E")
    private val arrLabelAnswer = arrayListOf("A", "B", "C", "D", "E", "F")

    /**
     * Resets countCorrect but leaves the question's own flags, such as isHaveWrong, as they are.
     */
    fun setQuestion(question: Question?) {
        this.question = question;
        countCorrect = 0
    }

    fun setResult() {
        isResult = true
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Type2AnswerHolder, position: Int) {
        // answers is non-null here because getItemCount returns 0 for a null list, so no row is
        // bound in that case.
        holder.tvAnswer.text = answers!![position].name
        // set label
        holder.tvLabelAnswer.text = arrLabelAnswer[position]
        holder.mcvLabelAnswer.setCardBackgroundColor(Color.parseColor(arrColorLabelAnswer[position]))
        // end set label

        if (isResult) {
            // A chosen correct answer gets the true colours. Every other row starts normal; a
            // chosen wrong answer then turns to the false colours with a cross, while an unchosen
            // correct answer keeps normal colours but shows a tick.
            when {
                ((answers[position].trueOrFalse == 1) && answers[position].isAnswered) -> {
                    // Counts once per bind of a correctly chosen row, so a rebind counts the same
                    // row again; the check below recounts.
                    countCorrect++
                    holder.imgStatus.visibility = View.VISIBLE
                    holder.imgStatus.setImageResource(R.mipmap.ic_tick_true)

                    holder.mcvAnswer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_true))
                    holder.mcvAnswer.strokeColor = ContextCompat.getColor(context, R.color.color_stroke_true)
                }
                else -> {
                    holder.imgStatus.visibility = View.INVISIBLE
                    // A recycled card may carry another row's colours, so it starts from the
                    // normal ones.
                    holder.mcvAnswer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_normal))
                    holder.mcvAnswer.strokeColor = ContextCompat.getColor(context, R.color.color_stroke_normal)

                    if (answers[position].trueOrFalse == 0 && answers[position].isAnswered) {
                        // Only ever set to true here; nothing in this adapter clears it.
                        question?.isHaveWrong = true

                        holder.imgStatus.visibility = View.VISIBLE
                        holder.imgStatus.setImageResource(R.mipmap.ic_tick_false)

                        holder.mcvAnswer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_false))
                        holder.mcvAnswer.strokeColor = ContextCompat.getColor(context, R.color.color_stroke_false)
                    }
                    if (answers[position].trueOrFalse == 1) {
                        holder.imgStatus.visibility = View.VISIBLE
                        holder.imgStatus.setImageResource(R.mipmap.ic_tick_true)
                    }
                }
            }

            // Number of correct answers in the question; to earn the point, every one of them must
            // be chosen.
            var countTrue = 0
            answers.forEach {
                if (it.trueOrFalse == 1) {
                    countTrue++
                }
            }
            // Decided while binding the last row, with countCorrect recounted over all rows.
            // Example: 2 correct answers, both chosen, no wrong choice, so countTrue 2 ==
            // countCorrect 2 and one point is posted. A null question never passes isHaveWrong ==
            // false.
            countCorrect = answers.count { it.trueOrFalse == 1 && it.isAnswered }
            if (countTrue == countCorrect && question?.isHaveWrong == false && position == answers.size - 1) {
                // The flag lives on the last answer, so later rebinds of that row, for example on
                // scroll, do not post a second point.
                if (!answers[position].isPointPlussed){
                    answers[position].isPointPlussed = true
                    EventBus.getDefault().post(Point(1))
                }
            }
        } else {
            holder.imgStatus.visibility = View.INVISIBLE
            // Before the result, a chosen card uses the selected colours. Once isChecked is set,
            // chosen cards take the true or false colours by trueOrFalse, and unchosen correct
            // ones show only a tick.
            when {
                answers[position].isAnswered -> {
                    holder.mcvAnswer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_selected))
                    holder.mcvAnswer.strokeColor = ContextCompat.getColor(context, R.color.color_stroke_selected)

                    if (question?.isChecked == true) {
                        if (answers[position].trueOrFalse == 1) {
                            holder.imgStatus.visibility = View.VISIBLE
                            holder.imgStatus.setImageResource(R.mipmap.ic_tick_true)

                            holder.mcvAnswer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_true))
                            holder.mcvAnswer.strokeColor = ContextCompat.getColor(context, R.color.color_stroke_true)
                        } else {
                            holder.imgStatus.visibility = View.VISIBLE
                            holder.imgStatus.setImageResource(R.mipmap.ic_tick_false)

                            holder.mcvAnswer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_false))
                            holder.mcvAnswer.strokeColor = ContextCompat.getColor(context, R.color.color_stroke_false)
                        }
                    }
                }
                else -> {
                    holder.mcvAnswer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_normal))
                    holder.mcvAnswer.strokeColor = ContextCompat.getColor(context, R.color.color_stroke_normal)

                    if (question?.isChecked == true) {
                        if (answers[position].trueOrFalse == 1) {
                            holder.imgStatus.visibility = View.VISIBLE
                            holder.imgStatus.setImageResource(R.mipmap.ic_tick_true)
                        }
                    }
                }
            }

            holder.itemView.setOnClickListener {
                // Taps count only while a question is set and not yet checked.
                if (question != null && !question!!.isChecked) {
                    if (!isMultiChoice) {
                        // single choice
                        answers.find { it.isAnswered }?.isAnswered = false
                        answers[position].isAnswered = true
                    } else {
                        // multi choice
                        answers[position].isAnswered = !answers[position].isAnswered
                    }
                    // A full rebind is needed because the previously selected row, elsewhere in
                    // the list, must redraw in normal colours.
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return answers?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Type2AnswerHolder {
        return Type2AnswerHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_type_2_answer, parent, false))
    }
}
