/*
 * Caches the answer and sample texts, two Lottie animation views and a next image for one row.
 */
package com.melsatix.alowings.lesson.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.melsatix.alowings.R

class Type10HolderRight(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    var tvAnswer: TextView = itemView!!.findViewById(R.id.tvAnswer)
    var tvSample:TextView = itemView!!.findViewById(R.id.tvSample)
    /**
     * This uses the same id as the speaker in Type10HolderLeft, but lookups are scoped to each
     * holder's own itemView, so the two do not clash.
     */
    var imgSpeaker: LottieAnimationView = itemView!!.findViewById(R.id.imgSpeaker)
    var imgRecord: LottieAnimationView = itemView!!.findViewById(R.id.imgRecord)
    var imgNext: ImageView = itemView!!.findViewById(R.id.imgNext)
}
