/*
 * Caches a conversation row's character text, answer text and status image. Its fields match
 * Type18ConversationLeftHolder, and the two differ only by class and inflated layout.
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
class Type18ConversationRightHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    var tvCharacter: TextView = itemView!!.findViewById(R.id.tvCharacter)
    var tvAnswer: TextView = itemView!!.findViewById(R.id.tvAnswer)
    var imgStatus: ImageView = itemView!!.findViewById(R.id.imgStatus)
}
