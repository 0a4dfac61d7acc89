/*
 * Shows a list of Achievements in the shared course row layout, reusing CourseHolder. setData
 * swaps the whole list and triggers a full rebind, and getItemCount treats a null list as empty,
 * so onBindViewHolder runs only while a list is set. Each row shows the name, the learned units,
 * an optional class number badge and an image picked by its file name.
 */
package com.melsatix.alowings.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melsatix.alowings.R
import com.melsatix.alowings.profile.holder.CourseHolder
import com.melsatix.alowings.profile.model.Achievements
import com.melsatix.alowings.utils.Util

class AchievementsDetailsAdapter(

    private var context: Context, private var arrCourse: List<Achievements>?

) : RecyclerView.Adapter<CourseHolder>() {

    fun setData(arrCourse: List<Achievements>?) {
        this.arrCourse = arrCourse
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return arrCourse?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseHolder {

        return CourseHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_course,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CourseHolder, position: Int) {
        // The list is non-null here because getItemCount returns 0 for a null list, so no rows are
        // bound then.
        val course = arrCourse!![position]

        // The shared row has an expiry label that achievements do not use, so it is hidden on
        // every bind.
        holder.tvExpired.visibility = View.GONE
        holder.tvExtension.text = course.unitLearned
        holder.tvCourse.text = course.name
        // Zero hides the badge, but the text is still set below: 3 shows "3", while 0 writes "0"
        // into a hidden view.
        if (course.classNumber != 0) {
            holder.tvClassNumber.visibility = View.VISIBLE
        } else {
            holder.tvClassNumber.visibility = View.GONE
        }
        holder.tvClassNumber.text = course.classNumber.toString()

        // imageUrl must be non-null. Names containing ".json" go to Util.loadImageJson, and any
        // other name is trimmed and appended to the media host path for Glide.
        if (course.imageUrl!!.contains(".json")) {
            Util.loadImageJson(context, holder.lavPeople, course.imageUrl)
        } else {
            Glide.with(context)
                .load("https://media.example/${course.imageUrl!!.trim()}")
                .into(holder.lavPeople)
        }
    }

}
