/*
 * Builds the conversation as answers arrive, appending each Question and judging it against its
 * orderView. Each row uses a left or right layout chosen by trueOrFalse. A status tick stays
 * hidden until checkResult turns on result mode; checkResult also counts the correct items and
 * posts that count as a Point on the EventBus. resetData clears the flags and the list so the
 * sequence can start again.
 */
package com.melsatix.alowings.lesson.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.alowings.R
import com.melsatix.alowings.lesson.holder.Type18ConversationLeftHolder
import com.melsatix.alowings.lesson.holder.Type18ConversationRightHolder
import com.melsatix.alowings.lesson.model.Point
import com.melsatix.alowings.lesson.model.Question
import org.greenrobot.eventbus.EventBus

class Type18ConversationAdapter(private var arrConversation: MutableList<Question>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val typeLeft = 1
    private val typeRight = 2
    private var isResult = false

    /**
     * An answer counts as correct only when its orderView equals its 1-based place after the
     * append. For example, with two lines already shown, an answer whose orderView is 3 becomes
     * the third item and is marked correct, while orderView 2 or null leaves isCorrect unchanged.
     */
    fun updateConversation(answer: Question) {
        arrConversation.add(answer)
        answer.orderView?.let {
            if (it == arrConversation.size) {
                answer.isCorrect = true
            }
        }
        notifyDataSetChanged()
    }

    fun checkResult() {
        isResult = true
        // The count relies on isCorrect as set when each answer was appended, so it covers the
        // items currently in the list.
        val count = arrConversation.count { question ->
            question.isCorrect
        }
        EventBus.getDefault().post(Point(count))
        notifyDataSetChanged()
    }

    fun resetData() {
        isResult = false
        // Every item with isCorrect set is reset before the list is emptied.
        arrConversation.filter { question ->
            question.isCorrect
        }.forEach { it.isCorrect = false }
        arrConversation.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        if (viewType == typeLeft) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_type_18_conversation_left, parent, false)
            holder = Type18ConversationLeftHolder(view)
        } else if (viewType == typeRight) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_type_18_conversation_right, parent, false)
            holder = Type18ConversationRightHolder(view)
        }

        // Every view type comes from getItemViewType, which returns only typeLeft or typeRight, so
        // one of the branches above always assigns the holder.
        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val conversation = arrConversation[position]
        if (holder is Type18ConversationLeftHolder) {
            if (isResult) {
                holder.imgStatus.visibility = View.VISIBLE
                conversation.orderView?.let {
                    // This is the same test as in updateConversation: orderView must match the
                    // 1-based row position, and a null orderView shows the false tick.
                    if (it == position + 1) {
                        holder.imgStatus.setImageResource(R.mipmap.ic_tick_true)
                    } else {
                        holder.imgStatus.setImageResource(R.mipmap.ic_tick_false)
                    }
                } ?: holder.imgStatus.setImageResource(R.mipmap.ic_tick_false)
            } else {
                holder.imgStatus.visibility = View.INVISIBLE
            }
            holder.tvAnswer.text = conversation.name
            holder.tvCharacter.text = conversation.correctName
        } else {
            // Any holder that is not the left one was created as the right holder, since
            // onCreateViewHolder makes only these two.
            holder as Type18ConversationRightHolder
            if (isResult) {
                holder.imgStatus.visibility = View.VISIBLE
                conversation.orderView?.let {
                    if (it == position + 1) {
                        holder.imgStatus.setImageResource(R.mipmap.ic_tick_true)
                    } else {
                        holder.imgStatus.setImageResource(R.mipmap.ic_tick_false)
                    }
                } ?: holder.imgStatus.setImageResource(R.mipmap.ic_tick_false)
            } else {
                holder.imgStatus.visibility = View.INVISIBLE
            }
            holder.tvAnswer.text = conversation.name
            holder.tvCharacter.text = conversation.correctName
        }
    }

    override fun getItemCount() = arrConversation.size

    override fun getItemViewType(position: Int): Int {
        // trueOrFalse 0 selects the left layout; every other value selects the right one.
        return when (arrConversation[position].trueOrFalse) {
            0 -> {
                typeLeft
            }
            else -> {
                typeRight
            }
        }
    }
}
