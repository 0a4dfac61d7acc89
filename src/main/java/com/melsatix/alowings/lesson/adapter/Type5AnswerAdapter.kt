/*
 * Shows one question's answers as a list, lets the user pick them, and marks them once the
 * question is checked. Before result mode, a row click selects one answer (single choice) or
 * toggles it (multi choice), then rebinds every row. Clicks only take effect after setQuestion has
 * supplied a non-null question that is not yet checked. setResult switches to result mode: binding
 * marks wrong picks on the question and, when every correct answer is picked and none is wrong,
 * posts Point(1) on the EventBus.
 */
package com.melsatix.alowings.lesson.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.alowings.R
import com.melsatix.alowings.lesson.holder.Type5AnswerHolder
import com.melsatix.alowings.lesson.model.Answer
import com.melsatix.alowings.lesson.model.Point
import com.melsatix.alowings.lesson.model.Question
import org.greenrobot.eventbus.EventBus

/**
 * A null answers list gives zero rows; isMultiChoice picks toggling over single selection.
 */
class Type5AnswerAdapter(private val context : Context , private var answers : List<Answer>? , private var isMultiChoice : Boolean) : RecyclerView.Adapter<Type5AnswerHolder>() {
    /**
     * Set only by setResult and never cleared, so result mode lasts for the adapter's lifetime.
     */
    private var isResult = false
    private var question : Question? = null
    private var countCorrect = 0
    private var colorNormal = "#BCCFEF"
    private var colorSelected = "#51EDDF"
    /**
     * Resets countCorrect; with a null question, clicks and the checked-state icons are skipped.
     */
    fun setQuestion(question : Question? ) {
        this.question = question
        countCorrect = 0
    }
    fun setResult() {
        isResult = true
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Type5AnswerHolder, position: Int) {
        holder.tvAnswer.text = answers!![position].name
        if(isResult) {
            if(answers!![position].trueOrFalse == 1 && answers!![position].isAnswered) {
                // Counted while binding, so a rebind counts the same row again; the check below
                // recounts.
                countCorrect++
                holder.vStatus.background = ContextCompat.getDrawable(context , R.mipmap.ic_tick_true)
                holder.tvAnswer.setTextColor(Color.parseColor("#00B2D7"))
            } else {
                holder.vStatus.setBackgroundColor(Color.parseColor(colorNormal))
                holder.tvAnswer.setTextColor(Color.parseColor("#202020"))
                // A picked wrong answer sets isHaveWrong on the question, and nothing here clears
                // it, so no point is posted on later binds either.
                if(answers!![position].trueOrFalse == 0) {
                    if ( answers!![position].isAnswered) {
                        question?.isHaveWrong = true
                        holder.vStatus.background = ContextCompat.getDrawable(context , R.mipmap.ic_tick_false)
                        holder.tvAnswer.setTextColor(Color.parseColor("#FF555D"))
                    }
                }
                // A correct answer that was not picked still gets the true tick but keeps the
                // normal text color.
                if(answers!![position].trueOrFalse == 1) {
                    holder.vStatus.background = ContextCompat.getDrawable(context , R.mipmap.ic_tick_true)
                }
            }
            countCorrect = answers!!.count { it.trueOrFalse == 1 && it.isAnswered }
            // Example: with two of three answers correct, picking both gives 2 == 2 and goes on;
            // picking one gives 1 != 2, so no point.
            if (answers!!.count { it.trueOrFalse == 1 } == countCorrect) {
                if (question != null) {
                    if (!question!!.isHaveWrong) {
                        // Only the bind of the last row can post, and isPointPlussed on that
                        // answer stops later rebinds from posting again.
                        if (position == answers!!.size - 1) {
                            if(!answers!![position].isPointPlussed) {
                                answers!![position].isPointPlussed = true
                                EventBus.getDefault().post(Point(1))
                            }
                        }
                    }
                }
            }
        } else {
            // Before result mode, picked rows get colorSelected; tick icons appear only when the
            // question is already checked.
            if(answers!![position].isAnswered) {
                holder.vStatus.setBackgroundColor(Color.parseColor(colorSelected))
                if(question != null) {
                    if(question!!.isChecked) {
                        if(answers!![position].trueOrFalse != 1) {
                            holder.vStatus.background = ContextCompat.getDrawable(context , R.mipmap.ic_tick_false)
                            holder.tvAnswer.setTextColor(Color.parseColor("#FF555D"))
                        } else {
                            holder.vStatus.background = ContextCompat.getDrawable(context , R.mipmap.ic_tick_true)
                            holder.tvAnswer.setTextColor(Color.parseColor("#00B2D7"))
                        }
                    }
                }
            }  else {
                // An unpicked row of a checked question shows the true tick only if it is a
                // correct answer.
                holder.vStatus.setBackgroundColor(Color.parseColor(colorNormal))
                holder.tvAnswer.setTextColor(Color.parseColor("#202020"))
                if(question != null) {
                    if(question!!.isChecked) {
                        if(answers!![position].trueOrFalse == 1) {
                            holder.vStatus.background = ContextCompat.getDrawable(context , R.mipmap.ic_tick_true)
                        }
                    }
                }
            }
            // Clicks are ignored once the question is checked.
            holder.itemView.setOnClickListener {
                if(question != null) {
                    if(!question!!.isChecked) {
                        if(!isMultiChoice) {
                            // Clears only the first picked answer, so only one answer stays picked
                            // if at most one was picked before.
                            answers?.firstOrNull { it.isAnswered }?.apply { isAnswered = false }
                            answers!![position].isAnswered = true
                        } else {
                            answers!![position].isAnswered = !answers!![position].isAnswered
                        }

                        // Rebinds every row, because in single choice mode a click also changes
                        // another row.
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return if(answers != null) answers!!.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Type5AnswerHolder {
        return Type5AnswerHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_type_5_answer , parent , false))
    }
}
