/*
 * Shows one picture per question, taken from the file named by the question's imageFile. Names
 * containing ".json" are handed to Util.loadImageJson. Any other name is trimmed, put after a
 * fixed web address and loaded with Glide into the same view. A question with no file name loads
 * nothing.
 */
package com.melsatix.alowings.lesson.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melsatix.alowings.R
import com.melsatix.alowings.lesson.holder.Type13Holder
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.utils.Util

class Type13Adapter(private val context: Context, private var questions: List<Question>?) :
    RecyclerView.Adapter<Type13Holder>() {
    /**
     * Replaces the whole list and redraws every row; null gives an empty list.
     */
    fun setData(questions: List<Question>?) {
        this.questions = questions
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Type13Holder {
        return Type13Holder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_type_13, parent, false)
        )
    }

    override fun onBindViewHolder(holder: Type13Holder, position: Int) {
        val question = questions!![position]

        if (!question.imageFile.isNullOrEmpty()) {
            if (question.imageFile!!.contains(".json")) {
                Util.loadImageJson(context, holder.lavQuestion, question.imageFile)
            } else {
                Glide.with(context).load("https://images.example/" + "" + question.imageFile?.trim())
                    .into(holder.lavQuestion)
            }
        }
    }

    override fun getItemCount(): Int {
        return questions?.size ?: 0
    }

}
