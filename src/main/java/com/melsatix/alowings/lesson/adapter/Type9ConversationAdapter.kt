/*
 * Lists the lines of a conversation, one row per string, and renders each string as HTML so inline
 * markup keeps its styling. setData swaps in a new list and redraws every row; a null list gives
 * zero rows.
 */
package com.melsatix.alowings.lesson.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.alowings.R
import com.melsatix.alowings.lesson.holder.Type9ConversationHolder

class Type9ConversationAdapter(
    private val context: Context,
    private var arr: ArrayList<String>?
) : RecyclerView.Adapter<Type9ConversationHolder>() {

    fun setData(arr: ArrayList<String>?) {
        this.arr = arr
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Type9ConversationHolder, position: Int) {
        val s = arr!![position]
        // Legacy mode separates block-level elements with blank lines rather than single line
        // breaks.
        holder.tvConversation.text = HtmlCompat.fromHtml(s, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun getItemCount(): Int {
        return if (arr == null)
            0
        else
            arr!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Type9ConversationHolder {
        return Type9ConversationHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(
                R.layout.item_type_9_conversation,
                parent,
                false
            )
        )
    }
}
