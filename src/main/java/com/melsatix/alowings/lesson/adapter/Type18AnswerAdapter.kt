/*
 * Shows answer choices as rows, where selected text and a grey arrow mark an item already used.
 * Tapping an unused row while result mode is off sets the item's isAnswered flag and updates the
 * row in place. It then hands the Question to the listener registered with
 * setOnUpdateConversation, so a listener must be registered before any tap. checkResult and
 * doAgain only toggle result mode and rebind; they leave isAnswered untouched.
 */
package com.melsatix.alowings.lesson.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.alowings.R
import com.melsatix.alowings.lesson.holder.Type18AnswerHolder
import com.melsatix.alowings.lesson.model.Question

class Type18AnswerAdapter(private var arrQuestion: List<Question>) :
    RecyclerView.Adapter<Type18AnswerHolder>() {

    private var iUpdateConversation: IUpdateConversation? = null
    private var isResult = false
    fun setOnUpdateConversation(iUpdateConversation: IUpdateConversation) {
        this.iUpdateConversation = iUpdateConversation
    }

    fun setData(arrQuestion: List<Question>) {
        this.arrQuestion = arrQuestion
        notifyDataSetChanged()
    }

    /**
     * Leaves result mode and rebinds every row, so the selection and arrow icon are redrawn from
     * each item's isAnswered flag.
     */
    fun doAgain() {
        isResult = false
        notifyItemRangeChanged(0, arrQuestion.size)
    }

    fun checkResult() {
        // In result mode the click handler ignores taps, so no further answers are passed to the
        // listener.
        isResult = true
        notifyItemRangeChanged(0, arrQuestion.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Type18AnswerHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_type_18_answer, parent, false)
        return Type18AnswerHolder(view)
    }

    override fun onBindViewHolder(holder: Type18AnswerHolder, position: Int) {
        holder.tvAnswer.text = arrQuestion[position].name
        if (arrQuestion[position].isAnswered) {
            holder.tvAnswer.isSelected = true
            holder.imgArrow.setImageResource(R.mipmap.ic_arrow_grey)
        } else {
            holder.tvAnswer.isSelected = false
            holder.imgArrow.setImageResource(R.mipmap.ic_arrow_blue)
        }

        holder.frItem.setOnClickListener {
            // The row's selected state doubles as the guard, so a choice already marked answered
            // is not sent to the listener a second time.
            if (!isResult && !holder.tvAnswer.isSelected) {
                arrQuestion[position].isAnswered = true
                holder.tvAnswer.isSelected = true
                holder.imgArrow.setImageResource(R.mipmap.ic_arrow_grey)
                iUpdateConversation!!.onUpdate(arrQuestion[position])
            }
        }
    }

    override fun getItemCount() = arrQuestion.size

    interface IUpdateConversation {
        fun onUpdate(answer: Question)
    }
}
