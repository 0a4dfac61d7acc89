/*
 * Holds one answer entry's text, its MaterialCardView container and a status image, resolved once
 * so that rebinding only updates their content.
 */
package com.melsatix.alowings.lesson.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.melsatix.alowings.R

class Type12AnswerHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    var tvAnswer: TextView = itemView!!.findViewById(R.id.tvAnswer)
    var mcvAnswer: MaterialCardView = itemView!!.findViewById(R.id.mcvAnswer)
    var imgStatus: ImageView = itemView!!.findViewById(R.id.imgStatus)
}
