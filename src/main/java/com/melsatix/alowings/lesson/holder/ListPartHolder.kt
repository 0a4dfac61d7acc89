/*
 * Caches four child views of one list row, so an adapter can bind a part's image, name and point
 * text without repeating view lookups.
 */
package com.melsatix.alowings.lesson.holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melsatix.alowings.R

/**
 * A null itemView throws NullPointerException at the first !! before any lookup runs.
 */
class ListPartHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    var imgPart: ImageView = itemView!!.findViewById(R.id.imgPart)
    var tvPartName: TextView = itemView!!.findViewById(R.id.tvPartName)
    var tvPoint: TextView = itemView!!.findViewById(R.id.tvPoint)
    var lnItemPart: LinearLayout = itemView!!.findViewById(R.id.lnItemPart)
}
