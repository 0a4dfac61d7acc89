/*
 * Caches a row's question, speaker and mic animations, a status image and name, guide and result
 * texts, each found by id once as the holder is built.
 */
package com.melsatix.alowings.lesson.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.melsatix.alowings.R

class Type3Holder(itemView: View?): RecyclerView.ViewHolder(itemView!!) {
    /**
     * These references are val, so binding code can change the views but cannot reassign them.
     */
    val lavQuestion: LottieAnimationView = itemView!!.findViewById(R.id.lavQuestion)
    val imgSpeaker: LottieAnimationView = itemView!!.findViewById(R.id.imgSpeaker)
    val imgMic: LottieAnimationView = itemView!!.findViewById(R.id.imgMic)
    val imgStatus: ImageView = itemView!!.findViewById(R.id.imgStatus)
    val tvName: TextView = itemView!!.findViewById(R.id.tvName)
    val tvGuide: TextView = itemView!!.findViewById(R.id.tvGuide)
    val tvResult: TextView = itemView!!.findViewById(R.id.tvResult)
}
