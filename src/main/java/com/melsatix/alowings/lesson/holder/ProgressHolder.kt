/*
 * Keeps a reference to the single progress view inside the row, found once per holder.
 */
package com.melsatix.alowings.lesson.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.melsatix.alowings.R

class ProgressHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    var vProgress: View = itemView!!.findViewById(R.id.vProgress)
}
