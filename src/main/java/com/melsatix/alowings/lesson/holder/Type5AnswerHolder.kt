/*
 * Caches an answer row's text and status views; a null itemView or a layout lacking either id
 * throws at construction.
 */
package com.melsatix.alowings.lesson.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.alowings.R

class Type5AnswerHolder constructor(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    var tvAnswer: TextView = itemView!!.findViewById(R.id.tvAnswer)
    var vStatus: View = itemView!!.findViewById(R.id.vStatus)
}
