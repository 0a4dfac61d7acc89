/*
 * Holds only one Lottie animation view for the row, found by id when the holder is created.
 */
package com.melsatix.alowings.lesson.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.melsatix.alowings.R

class Type13Holder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    var lavQuestion: LottieAnimationView = itemView!!.findViewById(R.id.lavQuestion)
}
