/*
 * Serves the drag sources of the matching exercise: each row shows a 1-based number and an
 * Answer's correctName, and a long press starts a drag carrying that Answer and its number.
 * dropped records which question received which answer. The next bind then frees any other answer
 * pointing at the same question, so each question holds one answer. In result mode, dropped
 * answers are greyed and dragging is disabled.
 */
package com.melsatix.alowings.lesson.adapter

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.alowings.R
import com.melsatix.alowings.lesson.holder.Type19BHolder
import com.melsatix.alowings.lesson.model.Answer

class Type19BAdapter(private var context: Context, private var answers: MutableList<Answer>?) :
    RecyclerView.Adapter<Type19BHolder>() {

    /**
     * These hold the last drop recorded by dropped and are read during binding to find answers
     * that lost their question.
     */
    private var posQuestion = 0
    private var posAnswer = 0

    private var isResult = false
    fun setData(answers: MutableList<Answer>?) {
        this.answers = answers
        notifyDataSetChanged()
    }

    fun clearData() {
        answers!!.clear()
        isResult = false
        notifyDataSetChanged()
    }

    fun checkAnswer(isResult: Boolean) {
        this.isResult = isResult
        notifyDataSetChanged()
    }

    /**
     * posAnswer is a 0-based index into answers, and numAnswer stores posQuestion, with -1 meaning
     * the answer is not placed.
     */
    fun dropped(posQuestion: Int, posAnswer: Int) {
        this.posQuestion = posQuestion
        this.posAnswer = posAnswer
        answers!![posAnswer].isDropped = true
        answers!![posAnswer].numAnswer = posQuestion
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Type19BHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_type_19_b, parent, false)
        return Type19BHolder(view)
    }

    override fun onBindViewHolder(holder: Type19BHolder, position: Int) {
        val answer = answers!![position]
        holder.tvBLabel.text = (position + 1).toString()
        holder.tvB.text = answer.correctName
        holder.mcvAnswer.strokeColor = ContextCompat.getColor(context,R.color.orange)
        if (isResult) {
            if (answer.isDropped) {
                holder.mcvAnswer.setCardBackgroundColor(ContextCompat.getColor(context,R.color.gray))
                holder.mcvAnswer.strokeColor = ContextCompat.getColor(context,R.color.gray3)
                holder.tvBLabel.isSelected = true
            } else {
                holder.mcvAnswer.setCardBackgroundColor(ContextCompat.getColor(context,R.color.color_normal))
            }
            // Removing the long-click listener stops new drags once results are shown.
            holder.frItemB.setOnLongClickListener(null)
        } else {
            // Example: answer 0 already sits on question 2 and answer 3 is then dropped there.
            // dropped(2, 3) gives answer 3 numAnswer 2, so binding finds answer 0 with numAnswer 2
            // at an index other than 3 and clears its isDropped and numAnswer.
            if (answer.numAnswer != -1 && answer.numAnswer == posQuestion) {
                // Release any other answer previously dropped on the same question
                answers!!.forEachIndexed { index, _ ->
                    if (answers!![index].numAnswer == posQuestion && posAnswer != index) {
                        answers!![index].isDropped = false
                        answers!![index].numAnswer = -1
                        holder.mcvAnswer.setCardBackgroundColor(ContextCompat.getColor(context,R.color.color_normal))
                    }
                }
            }
            if (answers!![position].isDropped) {
                holder.mcvAnswer.setCardBackgroundColor(ContextCompat.getColor(context,R.color.color_selected))
            } else {
                holder.mcvAnswer.setCardBackgroundColor(ContextCompat.getColor(context,R.color.color_normal))
            }
            holder.tvBLabel.isSelected = false
            holder.frItemB.setOnLongClickListener { v ->
                val intent = Intent()
                // The "DATA" and "POS" keys must match what Type19AAdapter reads on drop, where
                // POS is converted back to a 0-based index.
                intent.putExtra("DATA", answers!![position])
                intent.putExtra("POS", position + 1)
                val data = ClipData.newIntent("",intent)
                val builder = View.DragShadowBuilder(v)
                // The source view is hidden during the drag and passed as local state, so the drop
                // target can show it again when the drag ends.
                v.visibility = View.INVISIBLE
                // startDragAndDrop exists from API 24; earlier versions fall back to startDrag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    v.startDragAndDrop(data,builder, v, 0)
                } else {
                    v.startDrag(data,builder, v, 0)
                }
                true
            }
        }
    }

    override fun getItemCount(): Int {
        return answers?.size ?: 0
    }
}
