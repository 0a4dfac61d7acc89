/*
 * Keeps references to a question row's label and question texts and three Lottie animation views,
 * resolved by id once when the holder is created.
 */
package com.melsatix.alowings.lesson.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.melsatix.alowings.R

/**
 * Each id must exist in the inflated layout; a missing one throws during construction.
 */
class Type22Holder(itemView: View?): RecyclerView.ViewHolder(itemView!!) {
    var tvLabelQuestion: TextView = itemView!!.findViewById(R.id.tvLabelQuestion)
    var tvQuestion: TextView = itemView!!.findViewById(R.id.tvQuestion)
    var imgSpeaker: LottieAnimationView = itemView!!.findViewById(R.id.imgSpeaker)
    var imgMic: LottieAnimationView = itemView!!.findViewById(R.id.imgMic)
    var imgListen: LottieAnimationView = itemView!!.findViewById(R.id.imgListen)
}
