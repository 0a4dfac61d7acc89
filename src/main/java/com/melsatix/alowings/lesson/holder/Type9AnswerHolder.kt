/*
 * View holder that looks up an answer card, its text and a status image once at creation, so an
 * adapter can bind each row without searching again.
 */
package com.melsatix.alowings.lesson.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.melsatix.alowings.R

/**
 * Passing a null itemView throws NullPointerException here, before init runs.
 */
class Type9AnswerHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    var mcvAnswer: MaterialCardView
    var tvAnswer: TextView
    var imgStatus: ImageView

    init {
        mcvAnswer = itemView!!.findViewById(R.id.mcvAnswer)
        tvAnswer = itemView!!.findViewById(R.id.tvAnswer)
        imgStatus = itemView!!.findViewById(R.id.imgStatus)
    }

}
