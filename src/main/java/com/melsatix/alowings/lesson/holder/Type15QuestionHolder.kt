/*
 * Caches a question row's card and text view once, at creation, so an adapter can rebind recycled
 * rows without new lookups.
 */
package com.melsatix.alowings.lesson.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.melsatix.alowings.R

/**
 * A null itemView fails the non-null assertion and throws.
 */
class Type15QuestionHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    var mcvQuestion: MaterialCardView = itemView!!.findViewById(R.id.mcvQuestion)
    var tvQuestion: TextView = itemView!!.findViewById(R.id.tvQuestion)
}
