/*
 * Caches one lesson item's animation and text views, each found by id once when the holder is
 * built so rebinding skips tree searches. A null itemView, or a layout missing any of these ids,
 * throws at construction.
 */
package com.melsatix.alowings.lesson.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.melsatix.alowings.R

class Type4Holder constructor(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    var lavQuestion: LottieAnimationView = itemView!!.findViewById(R.id.lavQuestion)
    var imgSpeaker1: LottieAnimationView = itemView!!.findViewById(R.id.imgSpeaker1)
    var imgSpeaker2: LottieAnimationView = itemView!!.findViewById(R.id.imgSpeaker2)
    var tvName: TextView = itemView!!.findViewById(R.id.tvName)
    var tvNameVN: TextView = itemView!!.findViewById(R.id.tvNameVN)
    var tvSpelling: TextView = itemView!!.findViewById(R.id.tvSpelling)
    var tvSentence: TextView = itemView!!.findViewById(R.id.tvSentence)
}
