/*
 * Draws one progress marker per question in a lesson, without any click handling. A question's
 * type decides the selected state and its isActive flag decides the activated state, so the layout
 * can style answered and current questions apart. setData swaps the list and redraws every marker.
 */
package com.melsatix.alowings.lesson.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.alowings.R
import com.melsatix.alowings.constant.Const
import com.melsatix.alowings.lesson.holder.ProgressHolder
import com.melsatix.alowings.lesson.model.ProgressQuestion

class ProgressAdapter(private var progressQuestions: List<ProgressQuestion>?) :
    RecyclerView.Adapter<ProgressHolder>() {

    /**
     * Replaces the held list reference, which may be null and then gives a count of 0, then
     * rebinds every item.
     */
    fun setData(progressQuestions: List<ProgressQuestion>?) {
        this.progressQuestions = progressQuestions
        notifyDataSetChanged()
    }
    /**
     * Returns the list reference the adapter holds.
     */
    fun getListProgress(): List<ProgressQuestion>?{
        return progressQuestions
    }

    override fun getItemCount(): Int {
        return progressQuestions?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressHolder {
        return ProgressHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_progress_lesson_details, parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ProgressHolder, position: Int) {
        // Only a type equal to Const.ANSWERED marks the view selected.
        holder.vProgress.isSelected = progressQuestions!![position].type == Const.ANSWERED
        holder.vProgress.isActivated = progressQuestions!![position].isActive
    }
}
