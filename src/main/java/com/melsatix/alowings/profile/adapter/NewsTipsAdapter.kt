/*
 * Lists NewsTips rows, each with a title, a description and a Glide image loaded from the media
 * host plus the trimmed imageUrl. setData swaps the list and rebinds every row, and a null list
 * counts as empty. Row taps are sent as the adapter position to an optional ItemClickListener set
 * through setOnItemClick, so the caller maps that index back to its own list.
 */
package com.melsatix.alowings.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melsatix.alowings.R
import com.melsatix.alowings.interfaces.ItemClickListener
import com.melsatix.alowings.profile.holder.NewsTipsHolder
import com.melsatix.alowings.profile.model.NewsTips

class NewsTipsAdapter(private var context: Context, private var arr: List<NewsTips>?) :
    RecyclerView.Adapter<NewsTipsHolder>() {
    
    private var itemClickListener: ItemClickListener? = null

    fun setOnItemClick(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    fun setData(arr: List<NewsTips>?) {
        this.arr = arr
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return arr?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsTipsHolder {

        return NewsTipsHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_news_tips,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: NewsTipsHolder, position: Int) {
        // The list is non-null here because getItemCount returns 0 for a null list.
        val tips = arr!![position]

        holder.tvTitle.text = tips.title
        holder.tvDescription.text = tips.description

        Glide.with(context)
            .load("https://media.example/${tips.imageUrl?.trim()}")
            .into(holder.imgNewsTips)

        // The position is captured when the row is bound. If no listener is set, a tap does
        // nothing.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(position)
        }

    }

}
