/*
 * Shows each lesson Question as a read-only card: its name, HTML introduction text, explanation,
 * correct name, an image, and up to two speaker buttons. The image comes from a JSON animation
 * through Util.loadImageJson or from a remote file through Glide. Each speaker plays the clip in
 * videoFile or videoFile1 through the shared ExoPlayerAudioHandler instance. Both speakers read
 * and write the same isAudioPlaying flag on the Question. That flag is cleared on every bind, and
 * the rows are rebuilt when setData swaps in a new list.
 */
package com.melsatix.alowings.lesson.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melsatix.alowings.R
import com.melsatix.alowings.lesson.holder.Type4Holder
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.utils.DialogUtils
import com.melsatix.alowings.utils.ExoPlayerAudioHandler
import com.melsatix.alowings.utils.Util

class Type4Adapter(private val context: Context, private var questions: MutableList<Question>?) : RecyclerView.Adapter<Type4Holder>() {

    /**
     * Replaces the whole list, which may be null, and redraws every row, because no finer change
     * notice is sent.
     */
    fun setData(questions: MutableList<Question>?) {
        this.questions = questions
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Type4Holder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_type_4, parent, false)
        return Type4Holder(itemView)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder is never called while the list is
        // null and its non-null assertion holds.
        return questions?.size ?: 0
    }

    override fun onBindViewHolder(holder: Type4Holder, position: Int) {
        val question = questions!![position]

        holder.tvName.text = question.name

        // A null introductionText becomes an empty string, so the row shows blank text instead of
        // failing in the HTML parse.
        holder.tvSpelling.text = HtmlCompat.fromHtml(question.introductionText ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

        holder.tvNameVN.text = question.explain

        holder.tvSentence.text = question.correctName

        // Holders are reused, so both speaker animations are stopped and rewound, and the flag is
        // cleared, before this row is filled.
        holder.imgSpeaker1.cancelAnimation()
        holder.imgSpeaker1.progress = 0.0f

        holder.imgSpeaker2.cancelAnimation()
        holder.imgSpeaker2.progress = 0.0f

        question.isAudioPlaying = false

        if (!question.imageFile.isNullOrEmpty()) {
            // Any file name containing ".json" goes to the JSON loader; any other name is trimmed,
            // appended to a fixed base address and loaded into the view as a plain ImageView.
            if (question.imageFile!!.contains(".json")) {
                Util.loadImageJson(context, holder.lavQuestion, question.imageFile)
            } else {
                val url = "https://lessons.example/${question.imageFile?.trim()}"
                Glide.with(context).load(url).into(holder.lavQuestion as ImageView)
            }
        }

        if (question.videoFile.isNullOrEmpty()) {
            holder.imgSpeaker1.visibility = View.GONE
        } else {
            holder.imgSpeaker1.visibility = View.VISIBLE
        }

        if (question.videoFile1.isNullOrEmpty()) {
            holder.imgSpeaker2.visibility = View.GONE
        } else {
            holder.imgSpeaker2.visibility = View.VISIBLE
        }

        holder.imgSpeaker1.setOnClickListener {
            // Both speakers share this one flag, so tapping either one while a clip plays releases
            // the player and resets both animations, stopping playback instead of switching clips.
            if (question.isAudioPlaying) {
                ExoPlayerAudioHandler.getInstance()?.releasePlayer()
                holder.imgSpeaker1.cancelAnimation()
                holder.imgSpeaker1.progress = 0.0f
                holder.imgSpeaker2.cancelAnimation()
                holder.imgSpeaker2.progress = 0.0f
                question.isAudioPlaying = false
            } else {
                holder.imgSpeaker1.playAnimation()
                question.isAudioPlaying = true
                val uri = "https://files.lessons.example/${question.videoFile?.trim()}"
                ExoPlayerAudioHandler.getInstance()!!.prepareExoPlayerForUri(context, uri, object : ExoPlayerAudioHandler.IPlayDone {
                    // When the clip ends, only the flag and this speaker's animation are reset.
                    override fun done() {
                        question.isAudioPlaying = false
                        holder.imgSpeaker1.cancelAnimation()
                        holder.imgSpeaker1.progress = 0.0f
                    }
                })
            }
        }

        holder.imgSpeaker2.setOnClickListener {
            // Mirrors the first speaker, but plays videoFile1 and, when the clip ends, resets only
            // the second animation.
            if (question.isAudioPlaying) {
                ExoPlayerAudioHandler.getInstance()?.releasePlayer()
                holder.imgSpeaker1.cancelAnimation()
                holder.imgSpeaker1.progress = 0.0f
                holder.imgSpeaker2.cancelAnimation()
                holder.imgSpeaker2.progress = 0.0f
                question.isAudioPlaying = false
            } else {
                holder.imgSpeaker2.playAnimation()
                question.isAudioPlaying = true
                val uri = "https://files.lessons.example/${question.videoFile1?.trim()}"
                ExoPlayerAudioHandler.getInstance()!!.prepareExoPlayerForUri(context, uri, object : ExoPlayerAudioHandler.IPlayDone {
                    override fun done() {
                        question.isAudioPlaying = false
                        holder.imgSpeaker2.cancelAnimation()
                        holder.imgSpeaker2.progress = 0.0f
                    }
                })
            }
        }

        // Tapping the image opens the zoom dialog with the raw imageFile value, which may be null
        // or empty.
        holder.lavQuestion.setOnClickListener { DialogUtils.showDialogImageZoom(context, question.imageFile) }
    }
}
