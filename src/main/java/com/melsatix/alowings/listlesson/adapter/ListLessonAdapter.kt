/*
 * Binds a list of ListLessonData to a RecyclerView whose rows alternate between two layouts by
 * position parity. getItemViewType picks the type, onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder fills the shared ListLessonHolder fields. While binding it
 * computes a pass percentage, splits the lesson name at its first colon, and sets margins and the
 * dash connector by whether the item is first, last or in between. Clicks are forwarded by
 * position to a listener registered through setOnLessonClick.
 */
package com.melsatix.alowings.listlesson.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melsatix.alowings.R
import com.melsatix.alowings.interfaces.ILessonClickListener
import com.melsatix.alowings.listlesson.holder.ListLessonDownHolder
import com.melsatix.alowings.listlesson.holder.ListLessonHolder
import com.melsatix.alowings.listlesson.holder.ListLessonUpHolder
import com.melsatix.alowings.listlesson.model.ListLessonData
import com.melsatix.alowings.utils.Util

class ListLessonAdapter(
    private var context: Context,
    private var arrListLesson: List<ListLessonData>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setOnLessonClick is called, and the click handler set in onBindViewHolder
     * dereferences it with !!, so it must be set before any item is tapped.
     */
    private var iLessonClickListener: ILessonClickListener? = null

    /**
     * Even positions get typeDown and odd positions get typeUp.
     */
    private val typeDown = 1
    private val typeUp = 2

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ListLessonHolder
        // The pass percentage is passCount divided by the number of details, times 100: 3 passed
        // of 4 details gives 75. It stays 0 when details is empty, so the code never divides by a
        // zero size.
        var total = 0F
        if (arrListLesson[position].details?.size!! > 0) {
            total = (
                    (arrListLesson[position].passCount.toFloat().div(arrListLesson[position].details?.size!!)) * 100
                    )
        }
        // Splits the name at its first colon onto two lines, and keeps the leading space: "Unit 1:
        // Greetings" becomes "Unit 1", a line break, then " Greetings". For "a:b:c" the second
        // line is "b:c". A name without a colon is left unchanged.
        var name = arrListLesson[position].name
        val listStr = name?.split(":")
        if (listStr!!.size>1){
            val str1 = listStr[0]
            val str2 = name?.substring(listStr[0].length + 1, name!!.length)
            name = StringBuffer().append(str1+"\n").append(str2).toString()
        }
        when (holder.itemViewType) {
            // thẳng xuống
            typeDown -> {
                holder as ListLessonDownHolder
                val layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                // The dash line's width and visibility are set on every bind because holders are
                // reused across positions.
                val paramsLineSub = holder.imgDashLine.layoutParams as FrameLayout.LayoutParams
                // The first item keeps a small left margin, and later items get a negative left
                // margin that pulls them toward the previous item. The last item also hides its
                // dash line, sets its width to 0 and adds a right margin.
                if (position == 0) {
                    holder.imgDashLine.visibility = View.VISIBLE
                    paramsLineSub.width = RecyclerView.LayoutParams.WRAP_CONTENT
                    layoutParams.setMargins(Util.getPx(30), 0, 0, 0)
                } else
                    if (position == arrListLesson.size - 1) {
                        holder.imgDashLine.visibility = View.INVISIBLE
                        paramsLineSub.width = 0
                        layoutParams.setMargins(Util.getPx(-80), 0, Util.getPx(30), 0)
                    } else {
                        holder.imgDashLine.visibility = View.VISIBLE
                        paramsLineSub.width = RecyclerView.LayoutParams.WRAP_CONTENT
                        layoutParams.setMargins(Util.getPx(-80), 0, 0, 0)
                    }
                holder.progress.progress = total
                holder.imgDashLine.layoutParams = paramsLineSub
                holder.frItemListLesson.layoutParams = layoutParams
                holder.tvLessonName.text = name
                // Each row type uses its own error drawable when the image fails to load.
                Glide.with(context)
                    .load("https://lessons-cdn.example/" + arrListLesson[position].imageFile?.trim())
                    .error(R.mipmap.ic_ministry_of_education)
                    .into(holder.imgGlobe)
            }
            // chữ z
            typeUp -> {
                holder as ListLessonUpHolder
                val layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                val paramsLineSub = holder.imgDashLine.layoutParams as FrameLayout.LayoutParams
                if (position == 0) {

                } else
                    if (position == arrListLesson.size - 1) {
                        holder.imgDashLine.visibility = View.INVISIBLE
                        paramsLineSub.width = 0
                        // Odd rows add a top margin of getPx(30), which down rows do not have, so
                        // the two layouts sit at different heights.
                        layoutParams.setMargins(
                            Util.getPx(-80),
                            Util.getPx(30),
                            Util.getPx(30),
                            0
                        )
                    } else {
                        holder.imgDashLine.visibility = View.VISIBLE
                        paramsLineSub.width = RecyclerView.LayoutParams.WRAP_CONTENT
                        layoutParams.setMargins(Util.getPx(-80), Util.getPx(30), 0, 0)
                    }
                holder.progress.progress = total
                holder.imgDashLine.layoutParams = paramsLineSub
                holder.frItemListLesson.layoutParams = layoutParams
                holder.tvLessonName.text = name
                Glide.with(context)
                    .load("https://lessons-cdn.example/" + arrListLesson[position].imageFile?.trim())
                    .error(R.mipmap.ic_supplementary)
                    .into(holder.imgGlobe)
            }
        }
        // The lambda captures position as it was at bind time, and the listener receives that
        // index.
        holder.frItemListLesson.setOnClickListener { iLessonClickListener!!.onItemClick(position) }
    }

    override fun getItemCount(): Int {
        return arrListLesson.size
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 gives typeDown, 1 gives typeUp, 2 gives typeDown again, and so on.
        return if (position % 2 == 0) {
            typeDown
        } else {
            typeUp
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view: View
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == typeDown) {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_lesson_down, parent, false)
            viewHolder = ListLessonDownHolder(view)

        } else if (viewType == typeUp) {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_lesson_up, parent, false)
            viewHolder = ListLessonUpHolder(view)
        }
        // viewType always comes from getItemViewType, so one of the two branches above has set
        // viewHolder.
        return viewHolder!!
    }

    fun setOnLessonClick(iLessonClickListener: ILessonClickListener) {
        this.iLessonClickListener = iLessonClickListener
    }
}
