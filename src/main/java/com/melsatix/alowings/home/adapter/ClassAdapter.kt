/*
 * Binds ListCategoryData items to item_class rows, showing a name, an optional class-number badge
 * and an image. The image is either a JSON animation loaded through Util.loadImageJson or a
 * picture loaded by Glide from a fixed media base URL. The first row hides its left connector line
 * and the last row hides its right one, and each gets an edge margin. A single selection lives in
 * currentPosition: tapping an item that isn't updating selects it, rebinds every row so only that
 * one is selected and animating, and reports the position to the listener set through
 * setOnClassClick.
 */
package com.melsatix.alowings.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melsatix.alowings.R
import com.melsatix.alowings.home.holder.ClassHolder
import com.melsatix.alowings.home.model.ListCategoryData
import com.melsatix.alowings.interfaces.IClassClickListener
import com.melsatix.alowings.utils.Util

class ClassAdapter(
    private val context: Context,
    private var arrClass: MutableList<ListCategoryData>?
) : RecyclerView.Adapter<ClassHolder>() {

    private var iClassClickListener: IClassClickListener? = null
    /**
     * -1 means nothing is selected, so every row starts unselected with its animation paused.
     */
    private var currentPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassHolder {
        return ClassHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_class, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ClassHolder, position: Int) {
        val params = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        val data = arrClass!![position]

        params.setMargins(0, 0, 0, 0)
        // First row: the left line is hidden and a left margin of Util.getPx(10) is added.
        if (position == 0) {
            holder.vLineLeft.visibility = View.INVISIBLE
            params.setMargins(Util.getPx(10), 0, 0, 0)
        } else {
            holder.vLineLeft.visibility = View.VISIBLE
        }
        // setMargins replaces all four sides, so the size check keeps a single-item list's left
        // margin: with size 1, row 0 ends with (getPx(10), 0, 0, 0) and both lines hidden.
        if (position == arrClass!!.size - 1) {
            holder.vLineRight.visibility = View.INVISIBLE
            if (arrClass!!.size > 1) {
                params.setMargins(0, 0, Util.getPx(10), 0)
            }
        } else {
            holder.vLineRight.visibility = View.VISIBLE
        }
        holder.lnItemClass.layoutParams = params

        // Only the row at currentPosition plays its animation; every other bound row is paused.
        if (currentPosition == position) {
            holder.lnItemClass.isSelected = true
            holder.lavPeople.playAnimation()
        } else {
            holder.lnItemClass.isSelected = false
            holder.lavPeople.pauseAnimation()
        }
        holder.imgLock.visibility = View.GONE
        holder.tvClass.text = data.name
        // A classNumber of 0 hides the badge; the text is still set either way.
        if (data.classNumber != 0) {
            holder.tvClassNumber.visibility = View.VISIBLE
        } else {
            holder.tvClassNumber.visibility = View.GONE
        }
        holder.tvClassNumber.text = data.classNumber.toString()

        // Expects imageFile to be non-null; any name containing ".json" goes to the animation
        // loader.
        if (data.imageFile!!.contains(".json")) {
            Util.loadImageJson(
                context, holder.lavPeople,
                data.imageFile
            )
        } else {
            Glide.with(context).load("https://media.example/" + data.imageFile?.trim())
                .into(holder.lavPeople as ImageView)
        }

        holder.lnItemClass.setOnClickListener {
            // isUpdate equal to 1 blocks selection and shows a toast; null or any other value
            // allows it.
            if (data.isUpdate != null && data.isUpdate == 1) {
                Util.showShortToast(
                    context,
                    context.resources.getString(R.string.data_updating)
                )
            } else {
                currentPosition = position
                // A full rebind is needed so the previously selected row drops its selected state
                // and pauses.
                notifyDataSetChanged()
                iClassClickListener?.onItemClick(position)
            }
        }
    }

    fun setOnClassClick(iClassClickListener: IClassClickListener) {
        this.iClassClickListener = iClassClickListener
    }

    override fun getItemCount(): Int {
        return arrClass?.size ?: 0
    }
}
