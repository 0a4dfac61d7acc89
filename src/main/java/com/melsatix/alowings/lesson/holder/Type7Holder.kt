/*
 * Caches the views of an item built around an answer input in a card, with question text, two
 * animations, a status image and check and explain buttons. Each view is found by id once at
 * construction, and a null itemView or a missing id throws.
 */
package com.melsatix.alowings.lesson.holder

import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import com.melsatix.alowings.R
import com.melsatix.alowings.customviews.CustomEditText

class Type7Holder constructor(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    /**
     * Holders are reused across items, so a watcher added to this field stays attached through
     * later binds; textWatcher keeps a reference to the last one.
     */
    var edtAnswer: CustomEditText = itemView!!.findViewById(R.id.edtAnswer)
    var mcvAnswer: MaterialCardView = itemView!!.findViewById(R.id.mcvAnswer)
    var lavQuestion: LottieAnimationView = itemView!!.findViewById(R.id.lavQuestion)
    var imgSpeaker: LottieAnimationView = itemView!!.findViewById(R.id.imgSpeaker)
    var imgStatus: ImageView = itemView!!.findViewById(R.id.imgStatus)
    var tvLabelQuestion: TextView = itemView!!.findViewById(R.id.tvLabelQuestion)
    var tvQuestion: TextView = itemView!!.findViewById(R.id.tvQuestion)
    var btnCheck: Button = itemView!!.findViewById(R.id.btnCheck)
    var btnExplain: Button = itemView!!.findViewById(R.id.btnExplain)
    /** The watcher the adapter put on edtAnswer at the last bind. */
    var textWatcher: TextWatcher? = null
}
