/*
 * Looks up the row views once, when the holder is created, for both item layouts, so each layout
 * must contain all five ids.
 */
package com.melsatix.alowings.listlesson.holder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar
import com.melsatix.alowings.R

open class ListLessonHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    var frItemListLesson: FrameLayout = itemView.findViewById(R.id.frItemListLesson)
    var imgDashLine: ImageView = itemView.findViewById(R.id.imgDashLine)
    var imgGlobe: ImageView = itemView.findViewById(R.id.imgGlobe)
    var tvLessonName: TextView = itemView.findViewById(R.id.tvLessonName)
    /**
     * Set on each bind to the pass percentage computed by the adapter.
     */
    var progress : TextRoundCornerProgressBar = itemView.findViewById(R.id.progress)
}
