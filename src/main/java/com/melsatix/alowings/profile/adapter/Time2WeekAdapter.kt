/*
 * Shows Time2Week entries as three cells: a shortened day name, a shortened date and the time.
 * setData replaces the list with a full rebind, and a null list yields no rows.
 */
package com.melsatix.alowings.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.alowings.R
import com.melsatix.alowings.profile.holder.Time2WeekHolder
import com.melsatix.alowings.profile.model.Time2Week

class Time2WeekAdapter(private var context: Context, private var arr: List<Time2Week>?) :
    RecyclerView.Adapter<Time2WeekHolder>() {

    fun setData(arr: List<Time2Week>?) {
        this.arr = arr
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return arr?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Time2WeekHolder {

        return Time2WeekHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_time_2_week,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: Time2WeekHolder, position: Int) {
        // Binding only happens for a non-null list, since getItemCount reports 0 otherwise.
        val week = arr!![position]

        // The name must have at least three characters: "Monday" shows "Mon". A null name leaves
        // the text null.
        holder.tvDayOfWeek.text = week.name?.substring(0, 3)
        // The date needs at least five characters. The first five are kept and dashes become
        // slashes, so "12-34-5678" shows "12/34".
        holder.tvDate.text = week.date?.substring(0, 5)?.replace("-", "/")
        holder.tvTime.text = week.time.toString()

    }

}
