/*
 * Holds one row's views, found by id once at creation and kept in read-only properties, so a
 * binder can change their content but never swap the references.
 */
package com.melsatix.alowings.home.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.melsatix.alowings.R

class PronouncePracticeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val lavQuestion: LottieAnimationView = itemView.findViewById(R.id.lavQuestion)
    /**
     * Despite the img prefix, both this and imgMic are Lottie animation views, not ImageViews.
     */
    val imgSpeaker: LottieAnimationView = itemView.findViewById(R.id.imgSpeaker)
    val imgMic: LottieAnimationView = itemView.findViewById(R.id.imgMic)
    val imgStatus: ImageView = itemView.findViewById(R.id.imgStatus)
    val tvName: TextView = itemView.findViewById(R.id.tvName)
    val tvGuide: TextView = itemView.findViewById(R.id.tvGuide)
    val tvResult: TextView = itemView.findViewById(R.id.tvResult)
    val tvStatusResult: TextView = itemView.findViewById(R.id.tvStatusResult)
}
