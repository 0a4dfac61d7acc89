/*
 * Caches an answer row's card, label card, texts and status image; it looks up the same ids as
 * Type20AnswerHolder, so one layout with those ids serves both.
 */
package com.melsatix.alowings.lesson.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.melsatix.alowings.R

/**
 * A null itemView throws at the !! before any lookup.
 */
class Type2AnswerHolder(itemView: View?): RecyclerView.ViewHolder(itemView!!) {
    var mcvAnswer: MaterialCardView = itemView!!.findViewById(R.id.mcvAnswer)
    var mcvLabelAnswer: MaterialCardView = itemView!!.findViewById(R.id.mcvLabelAnswer)
    var tvAnswer: TextView = itemView!!.findViewById(R.id.tvAnswer)
    var tvLabelAnswer: TextView = itemView!!.findViewById(R.id.tvLabelAnswer)
    var imgStatus: ImageView = itemView!!.findViewById(R.id.imgStatus)
}
