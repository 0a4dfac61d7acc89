/*
 * Lists PurchasedCourse rows in the course layout. The isPurchased flag, fixed at construction,
 * decides whether each row reads as an owned course, with an expiry line and an extension label,
 * or as one to buy. setData replaces the list and forces a full rebind, and a null list yields
 * zero rows. Tapping a row builds an HTML message with the hotline number in the theme's orange
 * and opens an alert through DialogUtils. Only the opening phrase of the message changes between
 * the purchased and unpurchased cases.
 */
package com.melsatix.alowings.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melsatix.alowings.R
import com.melsatix.alowings.interfaces.IClassClickListener
import com.melsatix.alowings.profile.holder.CourseHolder
import com.melsatix.alowings.profile.model.PurchasedCourse
import com.melsatix.alowings.utils.DialogUtils
import com.melsatix.alowings.utils.Util

class CourseAdapter(
    private var context: Context,
    private var arrCourse: List<PurchasedCourse>?,
    private var isPurchased: Boolean
) : RecyclerView.Adapter<CourseHolder>() {

    private var iClassClickListener: IClassClickListener? = null

    private var currentPosition = -1


    fun setData(arrCourse: List<PurchasedCourse>?) {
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
        // Binding only happens when getItemCount is non-zero, so the list is non-null here.
        val course = arrCourse!![position]

        if (currentPosition == position) {
            holder.lavPeople.playAnimation()
        } else {
            holder.lavPeople.pauseAnimation()
        }

        if (isPurchased) {
            holder.tvExpired.visibility = View.VISIBLE
            // The expired_date resource is a format pattern, filled with a date that Util converts
            // from a fixed millisecond value. That value is the same for every row and does not
            // come from the course.
            holder.tvExpired.text = String.format(
                context.resources.getString(R.string.expired_date),
                Util.convertMillisecondToDate(1629046800000L)
            )
            holder.tvExtension.text = context.resources.getString(R.string.extension)
        } else {
            holder.tvExpired.visibility = View.GONE
            holder.tvExtension.text = context.resources.getString(R.string.buy)
        }

        holder.tvCourse.text = course.name
        // Zero hides the badge, but the text is still set below, so a hidden view can hold "0".
        if (course.classNumber != 0) {
            holder.tvClassNumber.visibility = View.VISIBLE
        } else {
            holder.tvClassNumber.visibility = View.GONE
        }
        holder.tvClassNumber.text = course.classNumber.toString()

        // imageFile must be non-null. Names containing ".json" go to Util.loadImageJson, and any
        // other name is trimmed and appended to the media host path for Glide.
        if (course.imageFile!!.contains(".json")) {
            Util.loadImageJson(context, holder.lavPeople, course.imageFile)
        } else {
            Glide.with(context)
                .load("https://media.example/${course.imageFile!!.trim()}")
                .into(holder.lavPeople)
        }
        // The listener is set again on each bind because holders are recycled. It reads
        // isPurchased only when the row is tapped.
        holder.itemView.setOnClickListener {
            val colorOrange = ContextCompat.getColor(context, R.color.orange)
            // %X prints the ARGB int as hex. For an opaque color such as 0xFFFF9800 that gives
            // "FFFF9800", and dropping the first two characters removes the alpha, leaving
            // "FF9800" for the HTML font tag.
            val colorOrangeHex = String.format("%X", colorOrange).substring(2)
            val number = "<h2><font color=\"#$colorOrangeHex\">1900.000.000</font></h2>"
            // The number block is placed after the second line break and before the closing
            // phrase, so it stands on its own line as an h2 heading.
            val msg = if (isPurchased) {
                java.lang.String.format(
                    "Để gia hạn khoá học này phụ huynh<br/>" +
                            "vui lòng liên hệ số hotline<br/>$number" + "để được tư vấn nhé!"
                )
            } else {
                java.lang.String.format(
                    "Để đăng ký khoá học này phụ huynh<br/>" +
                            "vui lòng liên hệ số hotline<br/>$number" + "để được tư vấn nhé!"
                )
            }

            // The title comes from the contact_to_support string, and the HTML message is passed
            // on exactly as built.
            DialogUtils.showAlertDialog(
                context,
                context.resources.getString(R.string.contact_to_support),
                msg
            )
        }
    }

    fun setOnClassClick(iClassClickListener: IClassClickListener) {
        this.iClassClickListener = iClassClickListener
    }

}
