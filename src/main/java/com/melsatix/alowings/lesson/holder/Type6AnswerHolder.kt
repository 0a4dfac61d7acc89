/*
 * Caches an answer tile's views: an animation, a speaker animation, a status image, and the frame
 * and card around them, each found by id once when built. A null itemView or a missing id throws
 * at construction.
 */
package com.melsatix.alowings.lesson.holder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import com.melsatix.alowings.R

class Type6AnswerHolder constructor(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    var lavAnswer: LottieAnimationView = itemView!!.findViewById(R.id.lavAnswer)
    var imgSpeaker: LottieAnimationView = itemView!!.findViewById(R.id.imgSpeaker)
    var imgStatus: ImageView = itemView!!.findViewById(R.id.imgStatus)
    var frAnswer: FrameLayout = itemView!!.findViewById(R.id.frAnswer)
    var mcvAnswer: MaterialCardView = itemView!!.findViewById(R.id.mcvAnswer)
}
