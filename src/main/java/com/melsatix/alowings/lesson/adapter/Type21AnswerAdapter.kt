/*
 * Shows answers as fixed-size image cards with an optional speaker that plays the answer's audio,
 * and lets the user pick answers before grading. The host sizes items through setItemWidthHeight
 * and supplies the list through setData. Each click updates isAnswered and isAudioPlaying on the
 * Answer objects, drives the shared ExoPlayerAudioHandler instance and rebinds. After checkResult,
 * cards are graded by stroke and icon, and clicks do nothing until clearData.
 */
package com.melsatix.alowings.lesson.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melsatix.alowings.R
import com.melsatix.alowings.lesson.holder.Type21AnswerHolder
import com.melsatix.alowings.lesson.model.Answer
import com.melsatix.alowings.utils.ExoPlayerAudioHandler
import com.melsatix.alowings.utils.Util

class Type21AnswerAdapter(private val context: Context, var answers: MutableList<Answer>?) :
    RecyclerView.Adapter<Type21AnswerHolder>() {

    /**
     * Reset only by clearData; setData leaves it as it was.
     */
    private var isResult = false
    private var isMultiChoice = false

    /**
     * Both stay 0 until setItemWidthHeight runs, and every card gets this exact size on bind.
     */
    private var widthItem = 0
    private var heightItem = 0

    fun setData(answers: MutableList<Answer>?, isMultiChoice: Boolean) {
        this.answers = answers
        this.isMultiChoice = isMultiChoice
        notifyDataSetChanged()
    }

    fun clearData() {
        answers!!.clear()
        isResult = false
    }

    fun checkResult() {
        isResult = true
        notifyDataSetChanged()
    }

    /**
     * Sizes are in pixels; the rebind resizes cards already on screen.
     */
    fun setItemWidthHeight(widthItem: Int, heightItem: Int) {
        this.widthItem = widthItem
        this.heightItem = heightItem
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Type21AnswerHolder, position: Int) {
        val answer = answers!![position]
        // The cast requires lnItem's parent to be a FrameLayout; any other parent throws
        // ClassCastException.
        val params = holder.lnItem.layoutParams as FrameLayout.LayoutParams

        params.width = widthItem
        params.height = heightItem
        holder.lnItem.layoutParams = params

        // The speaker shows only when there is a videoFile path, which is also the path played on
        // click.
        if (answer.videoFile.isNullOrEmpty()) {
            holder.imgSpeaker.visibility = View.INVISIBLE
        } else {
            holder.imgSpeaker.visibility = View.VISIBLE
        }

        // Names containing .json go to Util.loadImageJson, others to Glide with whitespace
        // trimmed; an empty name loads nothing.
        if (!answer.imageFile.isNullOrEmpty()) {
            if (answer.imageFile!!.contains(".json")) {
                Util.loadImageJson(context, holder.lavAnswer, answer.imageFile)
            } else {
                Glide.with(context).load("https://content.example/${answer.imageFile?.trim()}").into(holder.lavAnswer)
            }
        }

        // Rewinding first stops a recycled speaker from carrying another row's animation.
        holder.imgSpeaker.cancelAnimation()
        holder.imgSpeaker.progress = 0f
        if (answer.isAudioPlaying) {
            holder.imgSpeaker.playAnimation()
        }

        // A picked correct answer gets a true stroke and tick, a picked wrong one a false stroke
        // and cross, and an unpicked correct one a tick on a normal stroke.
        if (isResult) {
            if (answer.trueOrFalse == 1 && answer.isAnswered) {
                holder.imgStatus.visibility = View.VISIBLE
                holder.imgStatus.setImageResource(R.mipmap.ic_tick_true)
                holder.mcvAnswer.strokeColor = ContextCompat.getColor(context, R.color.color_stroke_true)
            } else {
                holder.imgStatus.visibility = View.INVISIBLE
                // A recycled card may carry another row's stroke, so it starts from the normal one.
                holder.mcvAnswer.strokeColor = ContextCompat.getColor(context, R.color.color_stroke_normal_2)

                if (answer.trueOrFalse == 0 && answer.isAnswered) {
                    holder.imgStatus.visibility = View.VISIBLE
                    holder.imgStatus.setImageResource(R.mipmap.ic_tick_false)
                    holder.mcvAnswer.strokeColor = ContextCompat.getColor(context, R.color.color_stroke_false)
                }

                if (answer.trueOrFalse == 1) {
                    holder.imgStatus.visibility = View.VISIBLE
                    holder.imgStatus.setImageResource(R.mipmap.ic_tick_true)
                }
            }
        } else {
            holder.imgStatus.visibility = View.INVISIBLE
            if (answer.isAnswered) {
                holder.mcvAnswer.strokeColor = ContextCompat.getColor(context, R.color.color_stroke_selected_2)
            } else {
                holder.mcvAnswer.strokeColor = ContextCompat.getColor(context, R.color.color_stroke_normal_2)
            }

            // A listener left on a holder recycled into result mode is blocked by the isResult
            // test.
            holder.itemView.setOnClickListener {
                if (!isResult) {
                    if (!isMultiChoice) {
                        val oldItem = answers!!.firstOrNull { it.isAnswered }
                        oldItem?.isAnswered = false

                        answers!![position].isAnswered = true
                    } else {
                        answer.isAnswered = !answer.isAnswered
                    }

                    // Playback is always stopped first, so tapping another card switches the sound
                    // over.
                    ExoPlayerAudioHandler.getInstance()?.releasePlayer()

                    // For example, tapping B while A plays clears A's flag, sets B's and prepares
                    // B's audio; the rebind below then resets A's speaker and keeps B's moving.
                    if (!answers!![position].isAudioPlaying) {
                        val old = answers!!.firstOrNull { it.isAudioPlaying }
                        old?.isAudioPlaying = false
                        holder.imgSpeaker.playAnimation()
                        answers!![position].isAudioPlaying = true
                        ExoPlayerAudioHandler.getInstance()
                            ?.prepareExoPlayerForUri(
                                context, "https://media.content.example/${answers!![position].videoFile?.trim()}",
                                object : ExoPlayerAudioHandler.IPlayDone {
                                    // When playback ends, the item at the captured position is
                                    // unmarked and rebound, which rewinds its speaker on whichever
                                    // card shows it now.
                                    override fun done() {
                                        answers!![position].isAudioPlaying = false
                                        notifyItemChanged(position)
                                    }
                                })
                    } else {
                        // Second tap on the playing card: the player was already released above,
                        // so only the flag is cleared.
                        answers!![position].isAudioPlaying = false
                    }

                    // Rebinds every row so strokes and speaker animations match the flags.
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return answers?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Type21AnswerHolder {
        return Type21AnswerHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_type_21_answer, parent, false)
        )
    }
}
