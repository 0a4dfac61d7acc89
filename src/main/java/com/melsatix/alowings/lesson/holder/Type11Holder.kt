/*
 * Caches the views of one row that pairs a question with a typed answer: question text and label,
 * speaker animation, status image, a CustomEditText input, and check and explain buttons.
 */
package com.melsatix.alowings.lesson.holder

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.melsatix.alowings.R
import com.melsatix.alowings.customviews.CustomEditText

/**
 * Every field is looked up once from itemView at construction, so a layout missing an id or
 * holding a different view type fails here rather than at bind time.
 */
class Type11Holder(itemView : View?) : RecyclerView.ViewHolder(itemView!!) {
    var tvQuestion: TextView = itemView!!.findViewById(R.id.tvQuestion)
    var imgSpeaker: LottieAnimationView = itemView!!.findViewById(R.id.imgSpeaker)
    var imgStatus: ImageView = itemView!!.findViewById(R.id.imgStatus)
    var tvLabelQuestion: TextView = itemView!!.findViewById(R.id.tvLabelQuestion)
    var edtAnswer: CustomEditText = itemView!!.findViewById(R.id.edtAnswer)
    var btnCheck: Button = itemView!!.findViewById(R.id.btnCheck)
    var btnExplain: Button = itemView!!.findViewById(R.id.btnExplain)
}
