/*
 * Holds one answer row's status image, two Lottie animation views, a card and a linear layout, all
 * found by id once at construction so rebinding skips repeated view searches.
 */
package com.melsatix.alowings.lesson.holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import com.melsatix.alowings.R

/**
 * Passing a null view throws at the !! in the superclass call.
 */
class Type21AnswerHolder(itemView: View?): RecyclerView.ViewHolder(itemView!!) {
    var imgStatus: ImageView = itemView!!.findViewById(R.id.imgStatus)
    var imgSpeaker: LottieAnimationView = itemView!!.findViewById(R.id.imgSpeaker)
    var mcvAnswer: MaterialCardView = itemView!!.findViewById(R.id.mcvAnswer)
    var lavAnswer: LottieAnimationView = itemView!!.findViewById(R.id.lavAnswer)
    var lnItem: LinearLayout = itemView!!.findViewById(R.id.lnItem)
}
