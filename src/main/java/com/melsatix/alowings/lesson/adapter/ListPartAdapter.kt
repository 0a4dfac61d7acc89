/*
 * Shows a horizontal row of lesson parts, each with a name, an image and a point score. Binding
 * sets wider outer margins on the first and last items, hides the score when the part has no
 * total, and shows zero earned points when no user is logged in. A tap reports the item's position
 * to the listener given through setOnPartClick.
 */
package com.melsatix.alowings.lesson.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melsatix.alowings.R
import com.melsatix.alowings.interfaces.IPartClickListener
import com.melsatix.alowings.lesson.holder.ListPartHolder
import com.melsatix.alowings.lesson.model.Detail
import com.melsatix.alowings.utils.SharePrefUtil
import com.melsatix.alowings.utils.Util

class ListPartAdapter(var context: Context, private var details: ArrayList<Detail>?) :
    RecyclerView.Adapter<ListPartHolder>() {
    private var iPartClickListener: IPartClickListener? = null

    override fun getItemCount(): Int {
        return details?.size ?: 0
    }

    fun setOnPartClick(iPartClickListener: IPartClickListener) {
        this.iPartClickListener = iPartClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListPartHolder {
        return ListPartHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_list_part, parent, false))
    }

    override fun onBindViewHolder(holder: ListPartHolder, position: Int) {
        val detail = details!![position]
        // A fresh LayoutParams is set on every bind, so a recycled view never keeps margins from
        // another position.
        val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The first-position check runs first, so a one-item list gets first-item margins; with
        // three items, position 0 gets 40 left and 15 right, position 1 gets 15 on both sides, and
        // position 2 gets 15 left and 40 right, each passed through Util.getPx.
        if (position == 0) {
            params.setMargins(Util.getPx(40), 0, Util.getPx(15), 0)
        } else if (position == details!!.size - 1) {
            params.setMargins(Util.getPx(15), 0, Util.getPx(40), 0)
        } else
            params.setMargins(Util.getPx(15), 0, Util.getPx(15), 0)
        holder.lnItemPart.layoutParams = params
        // A totalPoint of 0 hides the score, and a non-zero total shows it again on a recycled
        // view.
        if (detail.totalPoint == 0) {
            holder.tvPoint.visibility = View.GONE
        } else
            holder.tvPoint.visibility = View.VISIBLE
        // A logged-in user sees earned points over the total, for example 7 and 10 in
        // point_format, while a guest sees 0 over the same total.
        if (SharePrefUtil(context).isLogged()) {
            holder.tvPoint.text = String.format(context.resources.getString(R.string.point_format), detail.point, detail.totalPoint)
        } else
            holder.tvPoint.text = String.format(context.resources.getString(R.string.point_format), 0, detail.totalPoint)
        holder.tvPartName.text = detail.name

        // The image path is trimmed and appended to a fixed base address.
        Glide.with(context).load("https://lessons.example/" + detail.imageFile?.trim()).into(holder.imgPart)

        // The listener receives the position captured at bind time, and a null listener makes the
        // tap do nothing.
        holder.lnItemPart.setOnClickListener {
            iPartClickListener?.onItemClick(position)
        }
    }
}
