/*
 * Looks up the views of one course row once, so an adapter can bind course name, expiry, class
 * number, extension text and a Lottie animation without repeated lookups. A null itemView throws
 * at construction.
 */
package com.melsatix.alowings.profile.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.melsatix.alowings.R

class CourseHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

    var tvCourse: TextView = itemView!!.findViewById(R.id.tvCourse)
    var tvExpired: TextView = itemView!!.findViewById(R.id.tvExpired)
    var tvClassNumber: TextView = itemView!!.findViewById(R.id.tvClassNumber)
    var lavPeople: LottieAnimationView = itemView!!.findViewById(R.id.lavPeople)
    var tvExtension: TextView = itemView!!.findViewById(R.id.tvExtension)
}
