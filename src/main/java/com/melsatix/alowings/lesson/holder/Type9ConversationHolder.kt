/*
 * View holder that finds one conversation TextView once at creation, so the adapter can set its
 * text on each bind.
 */
package com.melsatix.alowings.lesson.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melsatix.alowings.R

class Type9ConversationHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    var tvConversation: TextView

    init {
        tvConversation = itemView!!.findViewById(R.id.tvConversation)
    }
}
