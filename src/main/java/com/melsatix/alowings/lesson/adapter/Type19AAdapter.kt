/*
 * Serves the drop targets of a matching exercise, where each row is an Answer that receives a
 * dragged item. The dragged item carries a 1-based "POS" and a serialized Answer in the ClipData
 * intent. A drop frees any row already holding the same item, stores the item's correctOrder in
 * numQuestion and its position in posQuestion, then reports the pair through IDroppedListener.
 * checkAnswer(true) switches to result mode, where rows are compared and each correct row awards a
 * Point once; redo and clearData leave result mode.
 */
package com.melsatix.alowings.lesson.adapter

import android.content.Context
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.alowings.R
import com.melsatix.alowings.interfaces.IDroppedListener
import com.melsatix.alowings.lesson.holder.Type19AHolder
import com.melsatix.alowings.lesson.model.Answer
import com.melsatix.alowings.lesson.model.Point
import org.greenrobot.eventbus.EventBus

class Type19AAdapter(private var context: Context, private var questions: MutableList<Answer>?) :
    RecyclerView.Adapter<Type19AHolder>() {

    private var iDroppedListener: IDroppedListener? = null

    private var isResult = false

    fun setData(questions: MutableList<Answer>?) {
        this.questions = questions
        notifyDataSetChanged()
    }

    fun clearData() {
        questions!!.clear()
        isResult = false
        notifyDataSetChanged()
    }

    /**
     * Passing false has the same effect as redo.
     */
    fun checkAnswer(isResult: Boolean) {
        this.isResult = isResult
        notifyItemRangeChanged(0, questions?.size ?: 0)
    }

    fun redo() {
        isResult = false
        notifyItemRangeChanged(0, questions?.size ?: 0)
    }

    fun setOnDroppedListener(iDroppedListener: IDroppedListener?) {
        this.iDroppedListener = iDroppedListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Type19AHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_type_19_a, parent, false)
        return Type19AHolder(view)
    }

    override fun onBindViewHolder(holder: Type19AHolder, position: Int) {
        val answer = questions!![position]
        holder.tvA.text = answer.name
        if (isResult) {
            // An unanswered row shows no number in either mode; an answered row shows the 1-based
            // position of the item dropped on it.
            if (!answer.isAnswered) {
                holder.tvALabel.text = ""
            } else {
                holder.tvALabel.text = answer.posQuestion.toString()
            }
            holder.tvALabel.background =
                ContextCompat.getDrawable(context, R.drawable.background_true_or_false_circle)
            // A row is correct when the dropped answer's correctOrder, stored in numQuestion,
            // equals this row's correctOrder. Point(1) is posted on the first bind of a correct
            // row only.
            answer.correctOrder?.let {
                if (it == answer.numQuestion) {
                    holder.tvALabel.isSelected = true
                    holder.mcvQuestion.strokeColor =
                        ContextCompat.getColor(context, R.color.color_stroke_true)
                    if (!answer.isPointPlussed) { answer.isPointPlussed = true; EventBus.getDefault().post(Point(1)) }
                } else {
                    holder.tvALabel.isSelected = false
                    holder.mcvQuestion.strokeColor =
                        ContextCompat.getColor(context, R.color.color_stroke_false)
                }
            } ?: run {
                // A null correctOrder can never match, so the row is shown as wrong.
                holder.tvALabel.isSelected = false
                holder.mcvQuestion.strokeColor =
                    ContextCompat.getColor(context, R.color.color_stroke_false)
            }
        } else {
            // Outside result mode, selection just mirrors whether the row holds an item, and the
            // stroke is reset to neutral gray.
            holder.tvALabel.isSelected = answer.isAnswered
            if (!answer.isAnswered) {
                holder.tvALabel.text = ""
                holder.tvALabel.background =
                    ContextCompat.getDrawable(context, R.drawable.background_orange_circle_1)
            } else {
                holder.tvALabel.text = answer.posQuestion.toString()
            }
            holder.tvALabel.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.tvALabel.background =
                ContextCompat.getDrawable(context, R.drawable.background_orange_circle_1)
            holder.mcvQuestion.strokeColor = ContextCompat.getColor(context, R.color.gray4)
        }
        holder.frItemA.setOnDragListener { view, event ->
            when (event.action) {
                DragEvent.ACTION_DROP -> {
                    // The dragged data is read from the first ClipData item, and POS defaults to 0
                    // when absent.
                    val item = event.clipData.getItemAt(0)
                    val pos = item.intent.getIntExtra("POS", 0)
                    val answer = item.intent.getSerializableExtra("DATA") as Answer
                    // Free the slot that previously held the dropped answer
                    questions!!.firstOrNull { it.numQuestion == answer.correctOrder }
                        ?.let { answer ->
                            answer.isAnswered = false
                            answer.numQuestion = -1
                        }
                    // Example: if the item with correctOrder 2 sat in row 0 and is now dropped on
                    // row 3, row 0 reverts to unanswered with numQuestion -1 and row 3 takes
                    // numQuestion 2.
                    questions!![position].isAnswered = true
                    questions!![position].numQuestion = answer.correctOrder ?: -1
                    questions!![position].posQuestion = pos
                    holder.tvALabel.text = pos.toString()
                    holder.frItemA.setOnDragListener(null)
                    // pos - 1 turns the 1-based POS back into a 0-based index, matching the
                    // (posQuestion, posAnswer) arguments that Type19BAdapter.dropped takes.
                    iDroppedListener?.onDropped(position, pos - 1)
                    // Rebinding every row redraws both the freed row and the new one, and binding
                    // gives each row a fresh drag listener.
                    this@Type19AAdapter.notifyDataSetChanged()
                }
                DragEvent.ACTION_DRAG_ENDED -> {
                    // The local state is the source view, which Type19BAdapter hides when the drag
                    // starts; it is shown again here whether or not a drop happened.
                    val dragView = event.localState as View
                    dragView.visibility = View.VISIBLE
                }
            }
            // Returning true for every event, including the start of a drag, keeps this row
            // receiving later drag events such as the drop.
            true
        }
    }

    override fun getItemCount(): Int {
        return questions?.size ?: 0
    }
}
