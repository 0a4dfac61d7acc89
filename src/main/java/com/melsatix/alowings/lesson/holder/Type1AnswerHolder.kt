/*
 * Caches an answer row's two cards, two texts and status image, all looked up by id once at
 * creation. An adapter can then style the answer and its label separately on each bind.
 */
package com.melsatix.alowings.lesson.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.melsatix.alowings.R

/**
 * A null itemView or a missing id throws during construction.
 */
class Type1AnswerHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    /**
     * These are var, so reassigning one points the holder at a different view.
     */
    var mcvAnswer: MaterialCardView = itemView!!.findViewById(R.id.mcvAnswer)
    var mcvLabelAnswer: MaterialCardView = itemView!!.findViewById(R.id.mcvLabelAnswer)
    var tvAnswer: TextView = itemView!!.findViewById(R.id.tvAnswer)
    var tvLabelAnswer: TextView = itemView!!.findViewById(R.id.tvLabelAnswer)
    var imgStatus: ImageView = itemView!!.findViewById(R.id.imgStatus)
}
