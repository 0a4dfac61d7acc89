/*
 * Caches four views of one row, found by id once at creation. Its fields match Type17AHolder, and
 * Type19BHolder is its answer-side counterpart.
 */
package com.melsatix.alowings.lesson.holder

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.melsatix.alowings.R

/**
 * Throws at construction if itemView is null or any id is missing from the layout.
 */
class Type19AHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    var tvA: TextView = itemView!!.findViewById(R.id.tvA)
    var tvALabel: TextView = itemView!!.findViewById(R.id.tvALabel)
    var frItemA: FrameLayout = itemView!!.findViewById(R.id.frItemA)
    var mcvQuestion: MaterialCardView = itemView!!.findViewById(R.id.mcvQuestion)
}
