/*
 * Holds a question row's label and question texts, a speaker animation, a nested RecyclerView for
 * answers, and check and explain buttons, each found by id once at construction.
 */
package com.melsatix.alowings.lesson.holder

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.melsatix.alowings.R

class Type2Holder(itemView: View?): RecyclerView.ViewHolder(itemView!!) {
    var tvLabelQuestion: TextView = itemView!!.findViewById(R.id.tvLabelQuestion)
    var tvQuestion: TextView = itemView!!.findViewById(R.id.tvQuestion)
    var imgSpeaker: LottieAnimationView = itemView!!.findViewById(R.id.imgSpeaker)
    /**
     * The nested list shows no items until binding code gives it an adapter and layout manager.
     */
    var rcvAnswers: RecyclerView = itemView!!.findViewById(R.id.rcvAnswers)
    var btnCheck: Button = itemView!!.findViewById(R.id.btnCheck)
    var btnExplain: Button = itemView!!.findViewById(R.id.btnExplain)
}
