/*
 * Binds ListCategoryData items to item_communication rows, each showing a name and an image that
 * Glide loads from a fixed media base URL. Row taps are forwarded by position to the listener
 * given to setOnClassClick. Unlike ClassAdapter, it keeps no selection state and shows no lock or
 * badge.
 */
package com.melsatix.alowings.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melsatix.alowings.R
import com.melsatix.alowings.home.holder.CommunicationHolder
import com.melsatix.alowings.home.model.ListCategoryData
import com.melsatix.alowings.interfaces.IClassClickListener
import com.melsatix.alowings.utils.Util

class CommunicationAdapter(
    private val context: Context,
    private var arrClass: MutableList<ListCategoryData>?
) : RecyclerView.Adapter<CommunicationHolder>() {

    private var iClassClickListener: IClassClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunicationHolder {
        return CommunicationHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_communication, parent, false)
        )
    }

    override fun onBindViewHolder(holder: CommunicationHolder, position: Int) {
        val data = arrClass!![position]

        val params = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        // The first row gets 40 left and 15 right, the last gets 15 left and 40 right, and the
        // others get 15 on both sides. Because the when checks 0 first, a single-item list gets
        // (getPx(40), 0, getPx(15), 0).
        when (position) {
            0 -> {
                params.setMargins(Util.getPx(40), 0, Util.getPx(15), 0)
            }
            arrClass!!.size - 1 -> {
                params.setMargins(Util.getPx(15), 0, Util.getPx(40), 0)
            }
            else -> {
                params.setMargins(Util.getPx(15), 0, Util.getPx(15), 0)
            }
        }
        holder.lnItem.layoutParams = params

        holder.tvName.text = data.name
        Glide.with(context).load("https://media.example/" + data.imageFile?.trim())
            .into(holder.imgCommunication)

        // Passes the position captured when the row was bound.
        holder.itemView.setOnClickListener {
            iClassClickListener?.onItemClick(position)
        }
    }

    fun setOnClassClick(iClassClickListener: IClassClickListener) {
        this.iClassClickListener = iClassClickListener
    }

    override fun getItemCount(): Int {
        return arrClass?.size ?: 0
    }
}
