/*
 * Holds the day-of-week, date and time labels of one row, each looked up once per holder. A null
 * itemView throws.
 */
package com.melsatix.alowings.profile.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.alowings.R

class Time2WeekHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

    var tvDayOfWeek: TextView = itemView!!.findViewById(R.id.tvDayOfWeek)
    var tvDate: TextView = itemView!!.findViewById(R.id.tvDate)
    var tvTime: TextView = itemView!!.findViewById(R.id.tvTime)

}
