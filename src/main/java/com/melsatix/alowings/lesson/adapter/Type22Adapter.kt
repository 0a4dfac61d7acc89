/*
 * Shows a list of spoken questions, one row each, where the learner can play the question audio,
 * record an answer and play that recording back. The adapter holds the question list and a record
 * listener; onBindViewHolder fills a row and wires three click handlers. All of them drive the
 * shared ExoPlayerAudioHandler singleton and keep each Question's isAudioPlaying and isRecording
 * flags in step with the Lottie-style speaker, mic and listen animations. Recording itself happens
 * outside the adapter: the mic click only reports the request, and the caller must update
 * isRecording and rebind the row.
 */
package com.melsatix.alowings.lesson.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.alowings.R
import com.melsatix.alowings.interfaces.IRecordClickListener
import com.melsatix.alowings.lesson.holder.Type22Holder
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.utils.ExoPlayerAudioHandler

class Type22Adapter(
        private var context: Context,
        private var questions: List<Question>?
) : RecyclerView.Adapter<Type22Holder>()  {

    /**
     * Optional receiver for mic taps. When it is null, a mic tap still stops any playing audio but
     * reports nothing.
     */
    private var iRecordClickListener: IRecordClickListener?= null

    /**
     * Replaces the whole list and redraws every row. Each rebind also clears the playing flag of
     * every bound question.
     */
    fun setData(questions: List<Question>?) {
        this.questions = questions
        notifyDataSetChanged()
    }

    fun setOnRecordClickListener(iRecordClickListener: IRecordClickListener?) {
        this.iRecordClickListener = iRecordClickListener
    }

    override fun onBindViewHolder(holder: Type22Holder, position: Int) {
        val question = this.questions!![position]

        holder.imgSpeaker.cancelAnimation()
        holder.imgSpeaker.progress = 0f

        // The question_number resource is used as a format pattern with a 1-based index, so the
        // row at position 0 shows question 1.
        holder.tvLabelQuestion.text = String.format("${context.resources?.getText(R.string.question_number)}", position + 1)
        holder.tvQuestion.text = question.name

        // Each bind starts the row as idle, so a redraw never shows a playing animation left over
        // from a recycled view.
        this.questions!![position].isAudioPlaying = false

        // The speaker only appears when the question has an audio file name to play.
        if (question.videoFile.isNullOrEmpty()) {
            holder.imgSpeaker.visibility = View.GONE
        } else {
            holder.imgSpeaker.visibility = View.VISIBLE
        }

        // The mic animation mirrors isRecording, which only the listener's owner changes.
        if (question.isRecording) {
            if (question.isAudioPlaying) {
                question.isAudioPlaying = false
                holder.imgSpeaker.cancelAnimation()
                holder.imgSpeaker.progress = 0f
                holder.imgListen.cancelAnimation()
                holder.imgListen.progress = 0f
                ExoPlayerAudioHandler.getInstance()?.releasePlayer()
            }

            holder.imgMic.playAnimation()
        } else {
            holder.imgMic.cancelAnimation()
            holder.imgMic.progress = 0f
        }

        if (!question.isAudioPlaying) {
            holder.imgSpeaker.cancelAnimation()
            holder.imgSpeaker.progress = 0f
            holder.imgListen.cancelAnimation()
            holder.imgListen.progress = 0f
        }

        // Question audio can't start or stop while recording. A second tap stops playback; done()
        // resets only the speaker animation and flag.
        holder.imgSpeaker.setOnClickListener {
            if (!question.isRecording) {
                if (question.isAudioPlaying) {
                    question.isAudioPlaying = false
                    holder.imgSpeaker.cancelAnimation()
                    holder.imgSpeaker.progress = 0f
                    holder.imgListen.cancelAnimation()
                    holder.imgListen.progress = 0f
                    ExoPlayerAudioHandler.getInstance()?.releasePlayer()
                } else {
                    holder.imgSpeaker.playAnimation()
                    question.isAudioPlaying = true
                    ExoPlayerAudioHandler.getInstance()?.prepareExoPlayerForUri(context,
                            "https://file.lesson-media.example/${question.videoFile?.trim()}", object: ExoPlayerAudioHandler.IPlayDone {
                        override fun done() {
                            question.isAudioPlaying = false
                            holder.imgSpeaker.cancelAnimation()
                            holder.imgSpeaker.progress = 0f
                        }
                    })
                }
            }
        }

        // Any playback is stopped before recording is requested. The second argument is the
        // requested new state, so a question that is not recording asks to start.
        holder.imgMic.setOnClickListener {
            if (question.isAudioPlaying) {
                holder.imgSpeaker.cancelAnimation()
                holder.imgSpeaker.progress = 0f
                holder.imgListen.cancelAnimation()
                holder.imgListen.progress = 0f
                question.isAudioPlaying = false
                ExoPlayerAudioHandler.getInstance()?.releasePlayer()
            }
            iRecordClickListener?.onRecord(position, !question.isRecording)
        }

        // Playback of the learner's recording needs a recorded uri and no recording in progress.
        holder.imgListen.setOnClickListener {
            if (question.audioUri != null && !question.isRecording) {
                if (question.isAudioPlaying) {
                    holder.imgListen.cancelAnimation()
                    holder.imgListen.progress = 0f
                    holder.imgSpeaker.cancelAnimation()
                    holder.imgSpeaker.progress = 0f
                    ExoPlayerAudioHandler.getInstance()?.releasePlayer()
                    question.isAudioPlaying = false
                } else {
                    holder.imgListen.playAnimation()
                    question.isAudioPlaying = true
                    holder.imgSpeaker.cancelAnimation()
                    holder.imgSpeaker.progress = 0f
                    // Releasing first stops any question audio still playing, so the two sources
                    // never overlap.
                    ExoPlayerAudioHandler.getInstance()?.releasePlayer()
                    ExoPlayerAudioHandler.getInstance()?.prepareExoPlayerForUri(context,
                            "${question.audioUri}", object: ExoPlayerAudioHandler.IPlayDone {
                        override fun done() {
                            holder.imgListen.cancelAnimation()
                            holder.imgListen.progress = 0f
                            question.isAudioPlaying = false
                        }
                    })
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so the !! in onBindViewHolder is never reached before data
        // exists.
        return questions?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Type22Holder {
        return Type22Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_type_22, parent, false))
    }
}
