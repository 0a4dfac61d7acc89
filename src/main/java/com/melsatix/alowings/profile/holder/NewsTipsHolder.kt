/*
 * Holds the image, title and description views of one news/tips row, each found once per holder. A
 * null itemView fails the non-null check.
 */
package com.melsatix.alowings.profile.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.alowings.R

class NewsTipsHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

    var imgNewsTips: ImageView = itemView!!.findViewById(R.id.imgNewsTips)
    var tvTitle: TextView = itemView!!.findViewById(R.id.tvTitle)
    var tvDescription: TextView = itemView!!.findViewById(R.id.tvDescription)

}
