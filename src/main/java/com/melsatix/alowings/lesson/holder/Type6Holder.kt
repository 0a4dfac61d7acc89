/*
 * Caches the views of an item that shows its answers in a nested RecyclerView, with a title, a
 * speaker animation and check and explain buttons. Each view is found by id once at construction,
 * and a null itemView or a missing id throws.
 */
package com.melsatix.alowings.lesson.holder

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.melsatix.alowings.R

class Type6Holder constructor(itemView: View?): RecyclerView.ViewHolder(itemView!!) {
    var rcvAnswers: RecyclerView = itemView!!.findViewById(R.id.rcvAnswers)
    var tvTitle: TextView = itemView!!.findViewById(R.id.tvTitle)
    var imgSpeaker: LottieAnimationView = itemView!!.findViewById(R.id.imgSpeaker)
    var lnRcv: LinearLayout = itemView!!.findViewById(R.id.lnRcv)
    var btnCheck: Button = itemView!!.findViewById(R.id.btnCheck)
    var btnExplain: Button = itemView!!.findViewById(R.id.btnExplain)
}
