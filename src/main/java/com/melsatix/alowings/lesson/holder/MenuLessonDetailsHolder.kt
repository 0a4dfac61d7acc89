/*
 * Holds the row container, lock image and menu image of one menu item, each looked up once when
 * the holder is created.
 */
package com.melsatix.alowings.lesson.holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.melsatix.alowings.R

/**
 * Construction fails if the inflated layout lacks any of these three ids.
 */
class MenuLessonDetailsHolder(itemView : View?) : RecyclerView.ViewHolder(itemView!!){
    var lnItemMenu: LinearLayout = itemView!!.findViewById(R.id.lnItemMenu)
    var imgLock: ImageView = itemView!!.findViewById(R.id.imgLock)
    var imgMenu: ImageView = itemView!!.findViewById(R.id.imgMenu)
}
