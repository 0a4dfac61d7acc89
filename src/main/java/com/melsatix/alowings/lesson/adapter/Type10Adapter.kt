/*
 * Shows a conversation of Question items in a RecyclerView as two row kinds: left rows that only
 * play audio, and right rows that can also record a spoken answer and move to the next question.
 * Each click listener flips the isAudioPlaying and isRecording flags on the Question objects, and
 * the next bind reads them back to restore the animations. One ExoPlayerAudioHandler instance
 * plays the audio, and the listeners keep playback and recording from running together. The host
 * hears about Next and record toggles through IActionClickListener, and about left-row playback
 * finishing through IPlayDoneListener.
 */
package com.melsatix.alowings.lesson.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.alowings.R
import com.melsatix.alowings.interfaces.IPlayDoneListener
import com.melsatix.alowings.lesson.holder.Type10HolderLeft
import com.melsatix.alowings.lesson.holder.Type10HolderRight
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.utils.ExoPlayerAudioHandler
import com.melsatix.alowings.utils.StringUtils

class Type10Adapter(
    private var context: Context,
    private var arrConversation: List<Question>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes that getItemViewType returns and onCreateViewHolder matches to pick the
     * layout and holder class.
     */
    private val typeLeft = 1
    private val typeRight = 2
    private var iActionClickListener: IActionClickListener? = null
    private var iPlayDoneListener: IPlayDoneListener? = null
    /**
     * Index bound is questionSize - 1, so at the default 0 no position matches and no Next button
     * is hidden by that rule.
     */
    private var questionSize = 0

    /**
     * Only stores the value and requests no rebind, so it affects rows bound after the call.
     */
    fun setQuestionSize(questionSize: Int) {
        this.questionSize = questionSize
    }

    fun setOnPlayDoneListener(iPlayDoneListener: IPlayDoneListener?) {
        this.iPlayDoneListener = iPlayDoneListener
    }

    fun setOnActionClickListener(iActionClickListener: IActionClickListener?) {
        this.iActionClickListener = iActionClickListener
    }

    /**
     * Any holder that is not a Type10HolderLeft is cast to Type10HolderRight, which matches the
     * two types onCreateViewHolder can build.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val question = arrConversation[position]
        when (holder) {
            is Type10HolderLeft -> {
                bindDataLeft(question, holder)
            }

            else -> {
                bindDataRight(question, position, holder as Type10HolderRight)
            }
        }
    }

    /**
     * Holders are recycled, so the speaker animation is reset first; otherwise a row could keep
     * showing another item's playing state.
     */
    private fun bindDataLeft(
        question: Question,
        type10HolderLeft: Type10HolderLeft
    ) {
        type10HolderLeft.imgSpeaker.cancelAnimation()
        type10HolderLeft.imgSpeaker.progress = 0f
        // A null or empty name is shown as an empty string rather than leaving the recycled view's
        // old text.
        if (question.name.isNullOrEmpty().not()) {
            type10HolderLeft.tvQuestion.text = question.name
        } else {
            type10HolderLeft.tvQuestion.text = ""
        }
        // The speaker is hidden when there is no videoFile, so the click path below is only
        // reachable for items with a file.
        if (question.videoFile.isNullOrEmpty()) {
            type10HolderLeft.imgSpeaker.visibility = View.GONE
        } else {
            type10HolderLeft.imgSpeaker.visibility = View.VISIBLE
        }
        // Restores the playing animation for an item whose audio is still running after the row
        // was scrolled away and rebound.
        if (question.isAudioPlaying) {
            type10HolderLeft.imgSpeaker.playAnimation()
        } else {
            type10HolderLeft.imgSpeaker.cancelAnimation()
            type10HolderLeft.imgSpeaker.progress = 0f
        }
        type10HolderLeft.imgSpeaker.setOnClickListener {
            // Playback is ignored while any item is recording
            val isRecording = arrConversation.firstOrNull { e -> e.isRecording }
            // Left-row playback is ignored while any item in the list is recording, not just this
            // one.
            if (isRecording == null) {
                if (question.isAudioPlaying) {
                    question.isAudioPlaying = false
                    type10HolderLeft.imgSpeaker.cancelAnimation()
                    type10HolderLeft.imgSpeaker.progress = 0f
                    ExoPlayerAudioHandler.getInstance()?.releasePlayer()
                } else {
                    type10HolderLeft.imgSpeaker.playAnimation()
                    question.isAudioPlaying = true
                    // The media path is the trimmed videoFile appended to a fixed base URL; the
                    // speaker animates at once, before playback starts.
                    ExoPlayerAudioHandler.getInstance()
                        ?.prepareExoPlayerForUri(context,
                            "https://media.example/${question.videoFile?.trim()}",
                            object : ExoPlayerAudioHandler.IPlayDone {
                                // Playback end clears the flag and stops the animation; only left
                                // rows pass the finished question on to iPlayDoneListener.
                                override fun done() {
                                    question.isAudioPlaying = false
                                    type10HolderLeft.imgSpeaker.cancelAnimation()
                                    type10HolderLeft.imgSpeaker.progress = 0f
                                    iPlayDoneListener?.onDone(question)
                                }
                            })
                }
            }
        }
    }

    /**
     * Right rows show the sample text, the user's answer and the record, Next and speaker
     * controls, all driven by the Question flags.
     */
    private fun bindDataRight(
        question: Question,
        position: Int,
        type10HolderRight: Type10HolderRight
    ) {
        type10HolderRight.imgRecord.cancelAnimation()
        type10HolderRight.imgRecord.progress = 0f
        type10HolderRight.tvSample.text = question.name
        type10HolderRight.tvSample.setTextColor(ContextCompat.getColor(context, R.color.white))
        // userAnswer must be non-null here; an empty answer clears the text but leaves tvAnswer
        // visibility as the recycled view had it.
        if (question.userAnswer!!.isEmpty()) {
            type10HolderRight.tvAnswer.text = ""
        } else {
            type10HolderRight.tvAnswer.visibility = View.VISIBLE
            type10HolderRight.tvAnswer.text = question.userAnswer
        }
        // A checked question hides Next and Record; with no answer it also hides tvAnswer and
        // greys the sample text.
        if (question.isChecked) {
            type10HolderRight.imgNext.visibility = View.GONE
            type10HolderRight.imgRecord.visibility = View.GONE
            if (question.userAnswer!!.isNotEmpty()) {
                type10HolderRight.tvAnswer.visibility = View.VISIBLE
            } else {
                type10HolderRight.tvAnswer.visibility = View.GONE
                type10HolderRight.tvSample.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.gray2
                    )
                )
            }
        } else {
            type10HolderRight.imgNext.visibility = View.VISIBLE
            type10HolderRight.imgRecord.visibility = View.VISIBLE
        }
        // The row at questionSize - 1 never shows Next, even when unchecked, e.g. position 4 with
        // questionSize 5.
        if (position == questionSize - 1) {
            type10HolderRight.imgNext.visibility = View.GONE
        }
        if (question.videoFile.isNullOrEmpty()) {
            type10HolderRight.imgSpeaker.visibility = View.GONE
        } else {
            type10HolderRight.imgSpeaker.visibility = View.VISIBLE
        }
        if (question.isAudioPlaying) {
            type10HolderRight.imgSpeaker.playAnimation()
        } else {
            type10HolderRight.imgSpeaker.cancelAnimation()
            type10HolderRight.imgSpeaker.progress = 0f
        }
        // For an answered question a non-empty answer is redrawn as the HTML comparison, replacing
        // the plain text set above.
        if (question.isAnswered) {
            type10HolderRight.imgRecord.cancelAnimation()
            type10HolderRight.imgRecord.progress = 0f
            if (question.userAnswer!!.isNotEmpty()) {
                setTextHtml(question, type10HolderRight)
            } else {
                type10HolderRight.tvAnswer.text = ""
            }
        }
        // Next is ignored while this question is recording or playing.
        type10HolderRight.imgNext.setOnClickListener {
            if (!question.isRecording && !question.isAudioPlaying) {
                iActionClickListener?.onNext()
            }
        }
        // Starting or stopping a recording first stops whichever item is playing, found by
        // scanning the whole list.
        type10HolderRight.imgRecord.setOnClickListener {
            // Stop any playing audio before toggling recording
            val isPlaying = arrConversation.firstOrNull { e -> e.isAudioPlaying }
            if (isPlaying != null) {
                ExoPlayerAudioHandler.getInstance()?.releasePlayer()
                type10HolderRight.imgSpeaker.cancelAnimation()
                type10HolderRight.imgSpeaker.progress = 0f
                isPlaying.isAudioPlaying = false
                ExoPlayerAudioHandler.getInstance()?.releasePlayer()
            }
            // Stopping a recording renders the comparison from the current userAnswer and reports
            // false to the host.
            if (question.isRecording) {
                question.isRecording = false
                type10HolderRight.imgRecord.cancelAnimation()
                type10HolderRight.imgRecord.progress = 0f
                setTextHtml(question, type10HolderRight)
                iActionClickListener?.onRecord(false)
            } else {
                // Starting shows the listening string in red under the white sample and reports
                // true so the host can begin capture.
                question.isRecording = true
                type10HolderRight.tvAnswer.visibility = View.VISIBLE
                type10HolderRight.tvSample.visibility = View.VISIBLE
                type10HolderRight.tvAnswer.text = context.resources?.getText(R.string.listening)
                type10HolderRight.tvSample.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                type10HolderRight.tvAnswer.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.red
                    )
                )
                type10HolderRight.imgRecord.playAnimation()
                iActionClickListener?.onRecord(true)
            }
        }
        // Unlike left rows, this speaker only checks whether this question is recording, not the
        // whole list.
        type10HolderRight.imgSpeaker.setOnClickListener {
            if (!question.isRecording) {
                if (question.isAudioPlaying) {
                    question.isAudioPlaying = false
                    type10HolderRight.imgSpeaker.cancelAnimation()
                    type10HolderRight.imgSpeaker.progress = 0f
                    ExoPlayerAudioHandler.getInstance()?.releasePlayer()
                } else {
                    type10HolderRight.imgSpeaker.playAnimation()
                    question.isAudioPlaying = true
                    ExoPlayerAudioHandler.getInstance()?.prepareExoPlayerForUri(context,
                        "https://media.example/${question.videoFile?.trim()}",
                        object : ExoPlayerAudioHandler.IPlayDone {
                            // Right-row playback end resets the flag and animation but does not
                            // notify iPlayDoneListener.
                            override fun done() {
                                question.isAudioPlaying = false
                                type10HolderRight.imgSpeaker.cancelAnimation()
                                type10HolderRight.imgSpeaker.progress = 0f
                            }
                        })
                }
            }
        }
    }

    /**
     * checkCharacterCorrect compares the user's answer with the trimmed expected name and returns
     * markup, which legacy-mode HtmlCompat turns into styled text.
     */
    private fun setTextHtml(
        question: Question,
        type10HolderRight: Type10HolderRight
    ) {
        val stringFormat =
            StringUtils.checkCharacterCorrect(question.userAnswer, question.name?.trim().toString())
        type10HolderRight.tvAnswer.text = HtmlCompat.fromHtml(stringFormat, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }


    override fun getItemCount(): Int {
        return arrConversation.size
    }

    /**
     * trueOrFalse equal to 1 selects a right row; every other value, null included, selects a left
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (arrConversation[position].trueOrFalse) {
            1 -> {
                typeRight
            }

            else -> {
                typeLeft
            }
        }
    }

    /**
     * getItemViewType only yields typeLeft or typeRight; any other viewType leaves viewHolder null
     * and the !! throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        when {
            viewType == typeLeft -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_type_10_left, parent, false)
                viewHolder = Type10HolderLeft(view)
            }

            viewType == typeRight -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_type_10_right, parent, false)
                viewHolder = Type10HolderRight(view)
            }
        }
        return viewHolder!!
    }

    /**
     * The host implements this to react to the Next button and to each record toggle, receiving
     * the new recording state.
     */
    interface IActionClickListener {
        fun onNext()
        fun onRecord(isRecording: Boolean)
    }
}
