/*
 * Caches the views of a question item with its own answer list, question text, two animations, an
 * image area and check and explain buttons, each found by id once at construction. A null
 * itemView, or a layout lacking any of these ids, throws when the holder is built.
 */
package com.melsatix.alowings.lesson.holder

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import com.melsatix.alowings.R

class Type5Holder(itemView: View?): RecyclerView.ViewHolder(itemView!!) {
    /**
     * This is a nested RecyclerView, so it shows nothing until a layout manager and adapter are
     * set on it.
     */
    var rcvAnswers: RecyclerView = itemView!!.findViewById(R.id.rcvAnswers)
    var lavQuestion: LottieAnimationView = itemView!!.findViewById(R.id.lavQuestion)
    var imgSpeaker: LottieAnimationView = itemView!!.findViewById(R.id.imgSpeaker)
    var tvLabelQuestion: TextView = itemView!!.findViewById(R.id.tvLabelQuestion)
    var tvQuestion: TextView = itemView!!.findViewById(R.id.tvQuestion)
    var btnCheck: Button = itemView!!.findViewById(R.id.btnCheck)
    var btnExplain: Button = itemView!!.findViewById(R.id.btnExplain)
    var lnImage: LinearLayout = itemView!!.findViewById(R.id.lnImage)
    var mcvImage: MaterialCardView = itemView!!.findViewById(R.id.mcvImage)
}
