/*
 * Caches the MaterialCardView and text view of a single answer item, so binding reaches these two
 * views directly without searching the row.
 */
package com.melsatix.alowings.lesson.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.melsatix.alowings.R

class Type15AnswerHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    var mcvAnswer: MaterialCardView = itemView!!.findViewById(R.id.mcvAnswer)
    var tvAnswer: TextView = itemView!!.findViewById(R.id.tvAnswer)
}
