/*
 * Lists a lesson's tasks as menu entries with an image, a selection highlight and an optional lock
 * icon. currentPosition holds the selected entry, which starts at the first one and changes only
 * on a tap on an unlocked entry. When the adapter is locked, only position 0 can be opened; taps
 * on any other entry show a contact dialog, and no listener is called.
 */
package com.melsatix.alowings.lesson.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melsatix.alowings.R
import com.melsatix.alowings.interfaces.IMenuClickListener
import com.melsatix.alowings.lesson.holder.MenuLessonDetailsHolder
import com.melsatix.alowings.lesson.model.ListTask
import com.melsatix.alowings.utils.DialogUtils

class MenuLessonDetailsAdapter(
    var context: Context,
    private var listTasks: ArrayList<ListTask>?,
    private var isLock: Boolean
) :
    RecyclerView.Adapter<MenuLessonDetailsHolder>() {
    private var iMenuClickListener: IMenuClickListener? = null
    /**
     * Starts at 0, so the first entry is highlighted before any tap.
     */
    private var currentPosition = 0

    override fun getItemCount(): Int {
        return listTasks?.size ?: 0
    }

    fun setOnMenuItemClick(iMenuClickListener: IMenuClickListener) {
        this.iMenuClickListener = iMenuClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuLessonDetailsHolder {
        return MenuLessonDetailsHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_menu_lesson_details, parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MenuLessonDetailsHolder, position: Int) {
        val listTask = listTasks!![position]
        // The highlight is set on every bind, because a recycled view may carry the highlight of
        // an earlier entry.
        holder.lnItemMenu.isSelected = currentPosition == position
        Glide.with(context).load("https://lessons.example/" + listTask.imageMenu?.trim()).into(holder.imgMenu)
        // The lock is hidden first and then shown again only for locked entries past position 0,
        // which resets recycled views.
        holder.imgLock.visibility = View.GONE
        if (listTasks!!.size > 0 && isLock && position != 0)
            holder.imgLock.visibility = View.VISIBLE
        holder.lnItemMenu.setOnClickListener {
            if (!isLock || position == 0) {
                // notifyDataSetChanged rebinds every row, so the old row loses its highlight and
                // the tapped row gains it before the listener runs.
                currentPosition = position
                notifyDataSetChanged()
                iMenuClickListener?.onItemClick(position)
            } else {
                // The single %s is later filled with the colour's hex digits, and the markup in
                // the string is meant for the dialog to render.
                val formatString =
                    "Để đăng ký khoá học này phụ huynh<br/>vui lòng liên hệ số hotline" +
                            "<br/><h2><font color=\"#%s\">1900.000.000</font></h2>để được tư vấn nhé!"
                val color: Int = ContextCompat.getColor(context, R.color.orange)
                // For example, a colour int of 0xFF123456 formats as FF123456.
                val colorCode: String =
                    String.format("%X", color)
                // substring(2) drops the alpha byte, leaving an RRGGBB hex code
                DialogUtils.showAlertDialog(
                    context, context.resources.getString(R.string.contact_to_support), String
                        .format(formatString, colorCode.substring(2))
                )
            }
        }
    }
}
