/*
 * Binds ListLessonData lessons to item_list_practice rows, showing a lock icon, a name split onto
 * two lines at its first colon, and an image that Glide loads from a fixed media base URL. Whether
 * the lock shows depends on the isLock flag given at construction together with each lesson's
 * isFree. Row taps are forwarded by position to the listener set through setOnLessonClick.
 */
package com.melsatix.alowings.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melsatix.alowings.R
import com.melsatix.alowings.home.holder.ListPronouncePracticeHolder
import com.melsatix.alowings.interfaces.ILessonClickListener
import com.melsatix.alowings.listlesson.model.ListLessonData

class ListPracticeAdapter(
    private val context: Context,
    private var listLesson: List<ListLessonData>?,
    private var isLock: Boolean
) : RecyclerView.Adapter<ListPronouncePracticeHolder>() {

    private var iLessonClickListener: ILessonClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListPronouncePracticeHolder {
        return ListPronouncePracticeHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_practice, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ListPronouncePracticeHolder, position: Int) {
        val data = listLesson!![position]

        // With isLock set, the icon shows unless isFree is exactly 1, so a null isFree counts as
        // locked; with isLock off, no row shows it.
        if (isLock) {
            if (data.isFree == null || data.isFree != 1) {
                holder.imgLock.visibility = View.VISIBLE
            } else {
                holder.imgLock.visibility = View.GONE
            }
        } else {
            holder.imgLock.visibility = View.GONE
        }

        // Split "prefix:rest" names onto two lines
        var nameLesson = listLesson!![position].name
        // Expects a non-null name; a name with no colon produces one part and stays unchanged.
        val names = nameLesson?.split(":")
        if (names!!.size > 1) {
            val firstName = names[0]
            // Takes everything after the first colon, so later colons are kept: "A:B:C" becomes
            // "A\nB:C".
            val secondName = nameLesson?.substring(names[0].length + 1, nameLesson!!.length)
            nameLesson = StringBuffer()
                .append("$firstName\n")
                .append(secondName).toString()

        }

        holder.tvLessonName.text = nameLesson

        Glide.with(context).load("https://media.example/" + data.imageFile?.trim())
            .into(holder.imgLesson)

        // Locked rows still report taps, because the lock here only sets the icon's visibility.
        holder.itemView.setOnClickListener {
            iLessonClickListener?.onItemClick(position)
        }
    }

    fun setOnLessonClick(iLessonClickListener: ILessonClickListener) {
        this.iLessonClickListener = iLessonClickListener
    }

    override fun getItemCount(): Int {
        return listLesson?.size ?: 0
    }
}
