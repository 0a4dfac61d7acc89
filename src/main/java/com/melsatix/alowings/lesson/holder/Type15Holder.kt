/*
 * Caches a row that nests two RecyclerViews, one for the question and one for answers, plus a
 * label, a speaker animation, and check, explain and again buttons.
 */
package com.melsatix.alowings.lesson.holder

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.melsatix.alowings.R

class Type15Holder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    /**
     * These nested lists get no adapter or layout manager here, so whatever binds this holder must
     * set both before they can show items.
     */
    var rcvQuestion: RecyclerView = itemView!!.findViewById(R.id.rcvQuestion)
    var rcvAnswers: RecyclerView = itemView!!.findViewById(R.id.rcvAnswers)
    var tvLabelQuestion: TextView = itemView!!.findViewById(R.id.tvLabelQuestion)
    var imgSpeaker: LottieAnimationView = itemView!!.findViewById(R.id.imgSpeaker)
    var btnCheck: Button = itemView!!.findViewById(R.id.btnCheck)
    var btnExplain: Button = itemView!!.findViewById(R.id.btnExplain)
    var btnAgain: Button = itemView!!.findViewById(R.id.btnAgain)
}
