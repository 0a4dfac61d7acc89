/*
 * Holds a question text view and a Lottie speaker animation, both resolved once at creation and
 * reused on every rebind.
 */
package com.melsatix.alowings.lesson.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.melsatix.alowings.R

class Type10HolderLeft(itemView : View?) : RecyclerView.ViewHolder(itemView!!) {
    var tvQuestion: TextView = itemView!!.findViewById(R.id.tvQuestion)
    var imgSpeaker: LottieAnimationView = itemView!!.findViewById(R.id.imgSpeaker)
}
