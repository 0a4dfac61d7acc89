/*
 * Keeps references to a row's name text, image and enclosing LinearLayout, found by id once at
 * creation, so rebinding this recycled holder skips the view lookup.
 */
package com.melsatix.alowings.home.holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.alowings.R

class CommunicationHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var tvName: TextView = itemView.findViewById(R.id.tvName)
    var imgCommunication: ImageView = itemView.findViewById(R.id.imgCommunication)
    var lnItem: LinearLayout = itemView.findViewById(R.id.lnItem)
}
