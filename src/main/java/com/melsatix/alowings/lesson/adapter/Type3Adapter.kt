/*
 * Lists spoken-answer questions, each with its text, an optional picture, an optional speaker
 * button for audio and a mic button that starts and stops recording. The mic and speaker listeners
 * change flags on the Question itself (isRecording, isAudioPlaying, isAnswered) and update the
 * bound holder directly. Recognition is handed to the IMicClickListener given through
 * setOnMicClickListener. When a question's isAnswered is true, binding marks it checked and shows
 * the HTML that StringUtils.checkCharacterCorrect builds from userAnswer and the name, plus a tick
 * or cross from isCorrect. setData reruns the isGoogleInstalled check and replaces the list.
 */
package com.melsatix.alowings.lesson.adapter

import android.content.Context
import android.speech.SpeechRecognizer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melsatix.alowings.R
import com.melsatix.alowings.interfaces.IMicClickListener
import com.melsatix.alowings.lesson.holder.Type3Holder
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.utils.DialogUtils
import com.melsatix.alowings.utils.ExoPlayerAudioHandler
import com.melsatix.alowings.utils.StringUtils
import com.melsatix.alowings.utils.Util

class Type3Adapter(private val context: Context, private var questions: List<Question>?) : RecyclerView.Adapter<Type3Holder>() {

    /**
     * Assumed true until setData runs the check, so an adapter filled only through the constructor
     * never shows showDialogGoogleRequired.
     */
    private var isGoogleInstalled: Boolean = true
    private var iMicClickListener: IMicClickListener? = null

    fun setData(questions: List<Question>?) {
        isGoogleInstalled = Util.isGoogleInstalled(context.packageManager)
        this.questions = questions;
        notifyDataSetChanged()
    }

    fun setOnMicClickListener(iMicClickListener: IMicClickListener) {
        this.iMicClickListener = iMicClickListener
    }

    override fun onBindViewHolder(holder: Type3Holder, position: Int) {
        val question = questions!![position]

        // Holders are recycled, so both animations are stopped and rewound before the row's own
        // state is applied.
        holder.imgMic.cancelAnimation()
        holder.imgMic.progress = 0f

        holder.imgSpeaker.cancelAnimation()
        holder.imgSpeaker.progress = 0f

        holder.tvName.text = question.name
        holder.tvGuide.text = context.resources?.getText(R.string.guide_type_3)

        if (question.imageFile?.isNotEmpty() == true) {
            // A name containing .json anywhere goes to Util.loadImageJson; any other name is
            // loaded by Glide from the remote content host using the trimmed name.
            if (question.imageFile!!.contains(".json")) {
                Util.loadImageJson(context, holder.lavQuestion, question.imageFile)
            } else {
                Glide.with(context)
                        .load("https://content.example/${question.imageFile?.trim()}")
                        .into(holder.lavQuestion as ImageView)
            }
        } else {
            holder.lavQuestion.setImageDrawable(null)
        }

        if (question.videoFile?.isNotEmpty() == true) {
            holder.imgSpeaker.visibility = View.VISIBLE
        } else {
            holder.imgSpeaker.visibility = View.GONE
        }
        // Matches the mic handler, which disables the speaker when recording starts and re-enables
        // it when recording stops.
        holder.imgSpeaker.isEnabled = !question.isRecording

        if (question.isAnswered) {
            // Binding itself sets isChecked, so any answered question that gets bound counts as
            // checked.
            question.isChecked = true

            holder.tvResult.visibility = View.VISIBLE
            holder.tvGuide.visibility = View.GONE
            holder.imgStatus.visibility = View.VISIBLE

            // The trimmed name is the reference text, and the returned string is parsed as
            // legacy-mode HTML.
            holder.tvResult.text = HtmlCompat.fromHtml(StringUtils.checkCharacterCorrect(question.userAnswer, question.name?.trim().toString()), HtmlCompat.FROM_HTML_MODE_LEGACY)

            if (!question.isCorrect)
                holder.imgStatus.setImageResource(R.mipmap.ic_tick_false)
            else
                holder.imgStatus.setImageResource(R.mipmap.ic_tick_true)

        } else {
            holder.tvResult.visibility = View.GONE
            holder.tvGuide.visibility = View.VISIBLE
            holder.imgStatus.visibility = View.GONE
            holder.tvResult.text = ""
        }

        // Toggles on isAudioPlaying: a second tap stops the animation and releases the shared
        // player. The IPlayDone callback does the same reset when playback ends by itself.
        holder.imgSpeaker.setOnClickListener {
            if (question.isAudioPlaying) {
                question.isAudioPlaying = false

                holder.imgSpeaker.cancelAnimation()
                holder.imgSpeaker.progress = 0f

                ExoPlayerAudioHandler.getInstance()?.releasePlayer()
            } else {
                holder.imgSpeaker.playAnimation()

                question.isAudioPlaying = true
                ExoPlayerAudioHandler.getInstance()?.prepareExoPlayerForUri(context, "https://audio.content.example/${question.videoFile?.trim()}", object : ExoPlayerAudioHandler.IPlayDone {
                    override fun done() {
                        question.isAudioPlaying = false

                        holder.imgSpeaker.cancelAnimation()
                        holder.imgSpeaker.progress = 0f
                    }
                })
            }
        }

        holder.lavQuestion.setOnClickListener {
            DialogUtils.showDialogImageZoom(context, question.imageFile)
        }

        // Checks run in order: isGoogleInstalled (otherwise showDialogGoogleRequired), then
        // recognizer availability and Util.isSpeechRecognitionEnabled (otherwise a toast). Any
        // playing audio is stopped first so it does not run during recording.
        holder.imgMic.setOnClickListener {

            if (isGoogleInstalled) {
                if (SpeechRecognizer.isRecognitionAvailable(context) &&
                    Util.isSpeechRecognitionEnabled(context)) {
                    if (question.isAudioPlaying) {
                        question.isAudioPlaying = false

                        holder.imgSpeaker.cancelAnimation()
                        holder.imgSpeaker.progress = 0f

                        ExoPlayerAudioHandler.getInstance()?.releasePlayer()
                    }

                    if (!question.isRecording) {
                        holder.imgSpeaker.isEnabled = false

                        holder.tvResult.visibility = View.GONE
                        holder.tvGuide.visibility = View.VISIBLE
                        holder.imgStatus.visibility = View.GONE
                        holder.tvGuide.text = context.resources?.getString(R.string.listening)
                        // The listener is called before isRecording flips, so it receives false
                        // when recording starts and true when it stops.
                        iMicClickListener?.onMicClick(question, position, question.isRecording)

                        question.isRecording = true

                        holder.imgMic.playAnimation()
                    } else {
                        holder.imgSpeaker.isEnabled = true

                        // userAnswer must be non-null when recording stops, or the !! throws. An
                        // empty answer brings back the guide text instead of the result.
                        if (question.userAnswer!!.isNotEmpty()) {
                            // checked
                            holder.tvResult.visibility = View.VISIBLE
                            holder.tvGuide.visibility = View.GONE
                            holder.imgStatus.visibility = View.VISIBLE
                        } else {
                            holder.tvGuide.text = context.resources?.getString(R.string.guide_type_3)
                        }

                        // Cleared before the listener runs, so the question reaches it unanswered.
                        // A later bind shows the result only if something sets isAnswered again.
                        question.isAnswered = false
                        iMicClickListener?.onMicClick(question, position, question.isRecording)

                        question.isRecording = false

                        holder.imgMic.cancelAnimation()
                        holder.imgMic.progress = 0f
                    }
                } else {
                    Util.showShortToast(context, context.resources.getString(R.string.speech_error))
                }
            } else {
                DialogUtils.showDialogGoogleRequired(context)
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list shows no rows, so the questions!! in onBindViewHolder is never reached with
        // null.
        return questions?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Type3Holder {
        return Type3Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_type_3, parent, false))
    }
}
