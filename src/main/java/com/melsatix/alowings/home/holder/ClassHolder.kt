/*
 * Looks up seven child views of one list row by id once, when RecyclerView creates the holder, so
 * each later bind reuses these references; an id missing from the inflated layout makes
 * construction throw, since each property is declared non-null.
 */
package com.melsatix.alowings.home.holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.melsatix.alowings.R

class ClassHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var tvClass: TextView = itemView.findViewById(R.id.tvClass)
    var tvClassNumber: TextView = itemView.findViewById(R.id.tvClassNumber)
    var lnItemClass: LinearLayout = itemView.findViewById(R.id.lnItemClass)
    var lavPeople: LottieAnimationView = itemView.findViewById(R.id.lavPeople)
    var vLineLeft: View = itemView.findViewById(R.id.vLineLeft)
    var vLineRight: View = itemView.findViewById(R.id.vLineRight)
    var imgLock: ImageView = itemView.findViewById(R.id.imgLock)
}
