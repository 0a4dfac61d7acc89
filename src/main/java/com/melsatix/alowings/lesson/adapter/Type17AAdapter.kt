/*
 * Lists the drop targets of a matching exercise and scores them. A dropped item's intent carries
 * its 1-based row number under POS and its Answer under DATA. A drop frees any row already holding
 * that answer, stores the answer's correctOrder and number on this row, tells the listener and
 * redraws. In result mode, a row is right when its stored number equals its own correctOrder. Row
 * state lives on the Answer objects, so it survives rebinds.
 */
package com.melsatix.alowings.lesson.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.alowings.R
import com.melsatix.alowings.interfaces.IDroppedListener
import com.melsatix.alowings.lesson.holder.Type17AHolder
import com.melsatix.alowings.lesson.model.Answer
import com.melsatix.alowings.lesson.model.Point
import org.greenrobot.eventbus.EventBus

class Type17AAdapter(private var context: Context, private var questions: List<Answer>?) : RecyclerView.Adapter<Type17AHolder>() {
    private var isResult = false
    private var iDroppedListener: IDroppedListener? = null
    @SuppressLint("NotifyDataSetChanged") fun setData(questions: List<Answer>?) {
        this.questions = questions
        notifyDataSetChanged()
    }

    fun checkAnswer(isResult: Boolean) {
        this.isResult = isResult
        notifyItemRangeChanged(0, if (questions == null) 0 else questions!!.size)
    }

    /**
     * Leaves isAnswered, numQuestion and isPointPlussed untouched, so rows keep their drops and an
     * already counted row posts no second Point after a later checkAnswer(true).
     */
    fun redo() {
        isResult = false
        notifyItemRangeChanged(0, if (questions == null) 0 else questions!!.size)
    }

    fun setOnDroppedListener(iDroppedListener: IDroppedListener?) {
        this.iDroppedListener = iDroppedListener
    }

    override fun onBindViewHolder(holder: Type17AHolder, position: Int) {
        val item: Answer = questions!![position]
        holder.tvA.setText(item.name)
        if (isResult) {
            holder.tvALabel.background = ContextCompat.getDrawable(context, R.drawable.background_true_or_false_circle)
            // The label shows the 1-based source row number kept in posQuestion, or stays blank
            // when nothing was dropped.
            if (!item.isAnswered) {
                holder.tvALabel.text = ""
            } else {
                holder.tvALabel.text = item.posQuestion.toString()
            }
            val numAnswer = item.numQuestion
            val itemCorrectOrder = item.correctOrder
            // Example: a row with correctOrder 3 counts as true only after receiving an item whose
            // correctOrder is 3; a null correctOrder always counts as false.
            if (itemCorrectOrder == null || numAnswer != itemCorrectOrder) {
                holder.mcvQuestion.setStrokeColor(ContextCompat.getColor(context, R.color.color_stroke_false))
                holder.tvALabel.isSelected = false
            } else {
                holder.mcvQuestion.setStrokeColor(ContextCompat.getColor(context, R.color.color_stroke_true))
                holder.tvALabel.isSelected = true
                // A matching row posts one Point, on its first bind in result mode only.
                if (!item.isPointPlussed) { item.isPointPlussed = true; EventBus.getDefault().post(Point(1)) }
            }
        } else {
            holder.tvALabel.isSelected = item.isAnswered
            if (!item.isAnswered) {
                holder.tvALabel.text = ""
                holder.tvALabel.background = ContextCompat.getDrawable(context, R.drawable.background_orange_circle_1)
            } else {
                holder.tvALabel.text = item.posQuestion.toString()
            }
            holder.tvALabel.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.tvALabel.background = ContextCompat.getDrawable(context, R.drawable.background_orange_circle_1)
            holder.mcvQuestion.setStrokeColor(ContextCompat.getColor(context, R.color.gray4))
        }
        // The listener is attached again on every bind, so the one removed after a drop returns
        // when the following full refresh rebinds the row.
        holder.frItemA.setOnDragListener( { v: View?, event: DragEvent ->
            val action = event.action
            when (action) {
                DragEvent.ACTION_DROP -> {
                    val item = event.clipData.getItemAt(0)
                    val posQuestion: Int = item.intent.getIntExtra("POS", 0)
                    val data: Answer = item.intent.getSerializableExtra("DATA") as Answer
                    // Release the question that previously held this answer
                    val questionByAnswer: Answer? = questions!!.firstOrNull {
                        it.numQuestion == data.correctOrder}
                    // Example: if row 4 already held the answer with correctOrder 2 and that
                    // answer is now dropped on row 1, row 4 is reset to unanswered with
                    // numQuestion -1 first, so the answer moves instead of appearing twice.
                    if (questionByAnswer != null) {
                        questionByAnswer.isAnswered = false
                        questionByAnswer.numQuestion = -1
                    }
                    questions!![position].isAnswered = true
                    questions!![position].numQuestion = data.correctOrder ?: -1
                    questions!![position].posQuestion = posQuestion
                    holder.tvALabel.text = posQuestion.toString()
                    holder.frItemA.setOnDragListener(null)
                    // posQuestion - 1 turns the 1-based POS back into the source list index; this
                    // row's own position is passed first.
                    iDroppedListener?.onDropped(position, posQuestion - 1)
                    notifyDataSetChanged()
                }
                DragEvent.ACTION_DRAG_ENDED -> {
                    // localState is the view handed to the drag start, which the source hid while
                    // dragging; it is shown again when the drag ends, dropped or not.
                    val vv = event.localState as View
                    vv.visibility = View.VISIBLE
                }
                else -> {
                }
            }
            // Returning true for every event keeps this row receiving the drop and the end of the
            // drag.
            true
        })
    }

    override fun getItemCount(): Int {
        return questions?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Type17AHolder {
        val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_type_17_a, parent, false)
        return Type17AHolder(view)
    }
}
