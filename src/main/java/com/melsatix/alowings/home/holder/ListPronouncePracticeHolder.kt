/*
 * Holds a row's lesson name text, image and lock icon, resolved by id once per holder, so recycled
 * rows are rebound without repeated findViewById calls.
 */
package com.melsatix.alowings.home.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.alowings.R

class ListPronouncePracticeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var tvLessonName: TextView = itemView.findViewById(R.id.tvLessonName)
    var imgLesson: ImageView = itemView.findViewById(R.id.imgLesson)
    var imgLock: ImageView = itemView.findViewById(R.id.imgLock)
}
