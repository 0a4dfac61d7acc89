/*
 * Caches a conversation row's character text, answer text and status image. It has the same fields
 * as Type18ConversationRightHolder, so only the layout inflated for it differs.
 */
package com.melsatix.alowings.lesson.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melsatix.alowings.R

/**
 * Construction throws if itemView is null or an id is absent.
 */
class Type18ConversationLeftHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    var tvCharacter: TextView = itemView!!.findViewById(R.id.tvCharacter)
    var tvAnswer: TextView = itemView!!.findViewById(R.id.tvAnswer)
    var imgStatus: ImageView = itemView!!.findViewById(R.id.imgStatus)
}
