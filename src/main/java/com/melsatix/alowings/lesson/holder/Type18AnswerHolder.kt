/*
 * Caches the text, arrow image and frame of one answer row, looked up by id when the holder is
 * built, for an adapter to bind.
 */
package com.melsatix.alowings.lesson.holder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melsatix.alowings.R

/**
 * A null itemView, or a layout without these ids, makes construction throw.
 */
class Type18AnswerHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    var tvAnswer: TextView = itemView!!.findViewById(R.id.tvAnswer)
    var imgArrow: ImageView = itemView!!.findViewById(R.id.imgArrow)
    var frItem: FrameLayout = itemView!!.findViewById(R.id.frItem)
}
