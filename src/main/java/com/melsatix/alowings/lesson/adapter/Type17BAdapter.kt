/*
 * Lists the draggable items of a matching exercise, numbered from 1, and tracks which ones have
 * been dropped on a target. A long press starts a drag carrying the item and its number. dropped
 * records the target index on that item and redraws. The next bind of a row sharing that target
 * then clears every other item placed there. In result mode, dropped items turn grey and dragging
 * is switched off.
 */
package com.melsatix.alowings.lesson.adapter

import android.annotation.SuppressLint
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
import com.melsatix.alowings.lesson.holder.Type17BHolder
import com.melsatix.alowings.lesson.model.Answer

class Type17BAdapter(private var context: Context, private var answers: List<Answer>?) : RecyclerView.Adapter<Type17BHolder>() {
    /**
     * These hold the last drop reported through dropped and are read during binding to find items
     * left on the same target.
     */
    private var posAnswer = 0
    private var posQuestion = 0
    private var isResult = false
    @SuppressLint("NotifyDataSetChanged") fun setData(answers: List<Answer>?) {
        this.answers = answers
        notifyDataSetChanged()
    }

    fun checkAnswer(isResult: Boolean) {
        this.isResult = isResult
        notifyDataSetChanged()
    }

    /**
     * posAnswer must be a valid index into answers; numAnswer -1 marks an item that is not placed.
     */
    @SuppressLint("NotifyDataSetChanged") fun dropped(posQuestion: Int, posAnswer: Int) {
        this.posQuestion = posQuestion
        this.posAnswer = posAnswer
        answers!![posAnswer].isDropped = true
        answers!![posAnswer].numAnswer = posQuestion
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged") override fun onBindViewHolder(holder: Type17BHolder, position: Int) {
        val objB = answers!![position]
        // The label is position + 1, the same value sent as POS in the drag.
        holder.tvBLabel.text = (position + 1).toString()
        holder.tvB.text = objB.correctName
        if (isResult) {
            if (objB.isDropped) {
                holder.mcvAnswer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.gray))
                holder.mcvAnswer.setStrokeColor(ContextCompat.getColor(context, R.color.gray3))
                holder.tvBLabel.isSelected = true
            } else {
                holder.mcvAnswer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_normal))
                holder.mcvAnswer.setStrokeColor(ContextCompat.getColor(context, R.color.color_stroke_normal))
                holder.tvBLabel.isSelected = false
            }
            // Removing the long-press listener stops new drags while results are shown; the else
            // branch sets it again once isResult is false.
            holder.frItemB.setOnLongClickListener(null)
        } else {
            val posB = objB.numAnswer
            if (posB != -1) {
                // Example: item 2 sits on target 1, and dropped(1, 0) puts item 0 there. Binding
                // either row finds item 2 with numAnswer 1 and an index other than posAnswer 0, so
                // item 2 is reset to not dropped with numAnswer -1.
                if (posB == posQuestion) {
                    // Clear any other answer that was dropped on the same question
                    val length = answers!!.size
                    if (length > 0) {
                        var i = 0
                        // Walks each index from 0 to length - 1; the length check above keeps an
                        // empty list from being read.
                        while (true) {
                            val index = i++
                            if (answers!![index].numAnswer == posQuestion && posAnswer != index) {
                                answers!![index].isDropped = false
                                answers!![index].numAnswer = -1
                                holder.mcvAnswer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_normal))
                            }
                            if (i >= length) break
                        }
                    }
                }
            }
            if (objB.isDropped) holder.mcvAnswer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_selected)) else holder.mcvAnswer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_normal))
            holder.tvBLabel.isSelected = false
            holder.frItemB.setOnLongClickListener(View.OnLongClickListener { v: View? ->
                val intent = Intent()
                intent.putExtra("DATA", answers!![position])
                // POS is 1-based to match the label; the receiving row subtracts 1 to get the
                // index back.
                intent.putExtra("POS", position + 1)
                val data = ClipData.newIntent("", intent)
                val shadowBuilder = View.DragShadowBuilder(v)
                // The row is hidden during the drag and passed as local state, so the drop side
                // can show it again when the drag ends.
                v!!.visibility = View.INVISIBLE
                // startDragAndDrop exists from API 24; older versions use startDrag with the same
                // arguments.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) v.startDragAndDrop(data, shadowBuilder, v, 0) else v.startDrag(data, shadowBuilder, v, 0)
                true
            })
        }
    }

    override fun getItemCount(): Int {
        return answers?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Type17BHolder {
        val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_type_17_b, parent, false)
        return Type17BHolder(view)
    }
}
