/*
 * Caches four views of one row, found by id once at creation. It is the counterpart of
 * Type17AHolder and uses an answer card instead of a question card.
 */
package com.melsatix.alowings.lesson.holder

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.melsatix.alowings.R

/**
 * Throws at construction if itemView is null or any of the four ids is missing.
 */
class Type17BHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    var tvB: TextView = itemView!!.findViewById(R.id.tvB)
    var tvBLabel: TextView = itemView!!.findViewById(R.id.tvBLabel)
    var frItemB: FrameLayout = itemView!!.findViewById(R.id.frItemB)
    var mcvAnswer: MaterialCardView = itemView!!.findViewById(R.id.mcvAnswer)
}
