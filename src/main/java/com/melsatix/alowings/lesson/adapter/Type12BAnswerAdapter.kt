/*
 * Shows one question's answer choices as cards and colours each card by the answer the learner
 * chose. The chosen text comes in through setAnswer. On every bind it is cut down to the part
 * after its label and compared with each answer's name. Outside result mode a matching card is
 * marked as selected, and taps on the text go to the listener from setOnAnswerClick. In result
 * mode taps do nothing, and the cards show which choice was right and whether the chosen one was.
 */
package com.melsatix.alowings.lesson.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.alowings.R
import com.melsatix.alowings.customviews.TextClickable
import com.melsatix.alowings.lesson.holder.Type12AnswerHolder
import com.melsatix.alowings.lesson.model.AnswerType12B

class Type12BAnswerAdapter(
    private val context: Context,
    private val answers: List<AnswerType12B>?,
    private val isResult: Boolean
) : RecyclerView.Adapter<Type12AnswerHolder>() {
    /**
     * Raw chosen text from setAnswer; setting it does not refresh the list, so the caller has to
     * notify the adapter before the cards show the new choice.
     */
    private var answerText: String? = null
    /**
     * Chosen answer without its label, recomputed from answerText in onBindViewHolder; it stays
     * empty until a non-empty text has been set.
     */
    private var ans: String = ""
    private var iAnswerClickListener: TextClickable.IAnswerClickListener? = null
    fun setOnAnswerClick(iAnswerClickListener: TextClickable.IAnswerClickListener) {
        this.iAnswerClickListener = iAnswerClickListener
    }

    fun setAnswer(answer: String){
        this.answerText = answer
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Type12AnswerHolder {
        return Type12AnswerHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_type_12_answer, parent, false)
        )
    }

    override fun onBindViewHolder(holder: Type12AnswerHolder, position: Int) {
        val answer = answers!![position]
        holder.tvAnswer.text = answer.name
        // A recycled card starts from the normal colours; the cases below colour it again.
        holder.mcvAnswer.setStrokeColor(ContextCompat.getColor(context, R.color.color_stroke_normal))
        holder.mcvAnswer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_normal))
        // The chosen answer text follows the ")" of its label; a text with no label is taken whole
        if (!answerText.isNullOrEmpty()) ans = answerText!!.split(")").let { arr -> arr.getOrElse(1) { arr[0] } }

        if (isResult) {
            // A chosen card that is right gets the true tick and both the true stroke and the true
            // background.
            if (answer.trueOrFalse == 1 && answer.name == ans) {
                holder.imgStatus.visibility = View.VISIBLE
                holder.imgStatus.setImageResource(R.mipmap.ic_tick_true)
                holder.mcvAnswer.setStrokeColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_stroke_true
                    )
                )
                holder.mcvAnswer.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_true
                    )
                )
            } else {
                // Every other card in result mode starts with no tick; a chosen wrong card then
                // gets the false tick and colours, and a right card that was not chosen gets the
                // true tick and stroke but keeps the normal background.
                holder.imgStatus.visibility = View.GONE
                if (answer.trueOrFalse == 0 && answer.name == ans) {
                    holder.imgStatus.visibility = View.VISIBLE
                    holder.imgStatus.setImageResource(R.mipmap.ic_tick_false)
                    holder.mcvAnswer.setStrokeColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_stroke_false
                        )
                    )
                    holder.mcvAnswer.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_false
                        )
                    )
                }
                if (answer.trueOrFalse == 1) {
                    holder.imgStatus.visibility = View.VISIBLE
                    holder.imgStatus.setImageResource(R.mipmap.ic_tick_true)
                    holder.mcvAnswer.setStrokeColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_stroke_true
                        )
                    )
                }
            }
        } else {
            // Before results, only the card whose name equals the chosen text is highlighted; the
            // rest keep the normal colours set above.
            if (ans == answer.name) {
                holder.mcvAnswer.setStrokeColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_stroke_selected
                    )
                )
                holder.mcvAnswer.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_selected
                    )
                )
            }
        }

        // Taps are reported only outside result mode, with the answer's name and position;
        // setOnAnswerClick must have been called before the first such tap.
        holder.tvAnswer.setOnClickListener {
            if (!isResult) iAnswerClickListener!!.onItemClick(answer.name, position)
        }
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return answers?.size ?: 0
    }
}
