/*
 * Binds a list of Question items into pronunciation practice rows, each with a prompt image or
 * animation, an optional speaker button, a mic button and, once answered, a scored result. Data
 * arrives through the constructor or setData, and onBindViewHolder fills each row from the item's
 * isAnswered, isRecording and isAudioPlaying flags. Click handlers write back into those same
 * Question objects and drive the shared ExoPlayerAudioHandler.instance. Mic clicks pass the item,
 * its position and its current recording flag to the registered IMicClickListener.
 */
package com.melsatix.alowings.home.adapter

import android.content.Context
import android.speech.SpeechRecognizer
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melsatix.alowings.R
import com.melsatix.alowings.home.holder.PronouncePracticeHolder
import com.melsatix.alowings.interfaces.IMicClickListener
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.utils.DialogUtils
import com.melsatix.alowings.utils.ExoPlayerAudioHandler
import com.melsatix.alowings.utils.StringUtils
import com.melsatix.alowings.utils.Util

class PronouncePracticeAdapter(private var context: Context, private var questions: List<Question>?) : RecyclerView.Adapter<PronouncePracticeHolder>() {

    private var iMicClickListener: IMicClickListener? = null
    /**
     * Stays true until setData runs, so rows from the constructor's list skip the Google check.
     */
    private var isGoogleInstalled: Boolean = true

    /**
     * Re-reads Google availability from the package manager on every call, then rebinds all rows.
     */
    fun setData(questions: List<Question>?) {
        val pm = context.packageManager
        isGoogleInstalled = Util.isGoogleInstalled(pm)
        this.questions = questions
        notifyDataSetChanged()
    }

    fun setOnMicClickListener(iMicClickListener: IMicClickListener) {
        this.iMicClickListener = iMicClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PronouncePracticeHolder {
        return PronouncePracticeHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_pronounce_practice, parent, false))
    }

    override fun onBindViewHolder(holder: PronouncePracticeHolder, position: Int) {
        // Position stays within the list because getItemCount reports its size, and reports 0 when
        // the list is null.
        val item = questions!![position]
        val spannedString: Spanned
        var s: String
        // Guide text shared with the mic click handler
        var text: String = ""

        // A recycled holder may still be running another item's animation, so both animations are
        // stopped and rewound to the first frame before binding.
        holder.imgMic.cancelAnimation()
        holder.imgMic.progress = 0f
        holder.imgSpeaker.cancelAnimation()
        holder.imgSpeaker.progress = 0f

        holder.tvName.text = item.name
        holder.tvGuide.text = context.resources.getText(R.string.guide_type_3)
        if (item.imageFile.isNullOrEmpty().not()) {
            // Names containing ".json" go to Util.loadImageJson. Any other name goes to Glide,
            // which needs lavQuestion to be an ImageView at runtime for the cast.
            if (item.imageFile!!.contains(".json")) {
                Util.loadImageJson(context, holder.lavQuestion, item.imageFile)
            } else {
                Glide.with(context).load("https://media-host.example/${item.imageFile?.trim()}").into(holder.lavQuestion as ImageView)
            }
        }

        if (item.videoFile.isNullOrEmpty()) holder.imgSpeaker.visibility = View.GONE
        else holder.imgSpeaker.visibility = View.VISIBLE

        // The speaker stays disabled while this item is recording.
        holder.imgSpeaker.isEnabled = !item.isRecording

        if (item.isAnswered) {
            // Binding an answered row also marks the item as checked.
            item.isChecked = true
            holder.tvResult.visibility = View.VISIBLE
            holder.imgStatus.visibility = View.VISIBLE
            holder.tvStatusResult.visibility = View.VISIBLE

            // The score picks one of three message pairs. For example, 49 takes the first pair, 75
            // takes the second, and 100 or more takes the third.
            var result = StringUtils.checkPercentResultWithString("${item.userAnswer}", "${item.name?.trim()}")

            if (result < 50) {
                text = "H\u00e3y th\u1eed l\u1ea1i nh\u00e9 !"
                s = "\u1ed0 \u00f4! C\u1ed1 l\u00ean n\u00e0o!"
            } else if (result < 100) {
                text = "H\u00e3y th\u1eed l\u1ea1i nh\u00e9 !"
                s = "T\u1ed1t \u0111\u1ea5y !"
            } else {
                text = "Chu\u1ea9n nh\u01b0 ng\u01b0\u1eddi b\u1ea3n x\u1ee9 !"
                s = "Yeah, \u0110\u00fang r\u1ed3i !"
            }

            holder.tvStatusResult.text = s

            // For any score below 100, a non-empty explain replaces the feedback guide chosen
            // above.
            if (result < 100) {
                if (!item.explain.isNullOrEmpty()) {
                    text = item.explain!!
                }
            }
            holder.tvGuide.text = text

            // The returned string is parsed as legacy-mode HTML, so any markup it contains styles
            // tvResult.
            s = StringUtils.checkCharacterCorrect(item.userAnswer, "${item.name?.trim()}")
            spannedString = HtmlCompat.fromHtml(s, HtmlCompat.FROM_HTML_MODE_LEGACY)

            holder.tvResult.text = spannedString

            // The status icon follows isCorrect, not the computed score.
            if (!item.isCorrect) {
                holder.imgStatus.setImageResource(R.mipmap.ic_tick_false)
            } else {
                holder.imgStatus.setImageResource(R.mipmap.ic_tick_true)
            }
        } else {
            // Clearing these views stops a recycled holder from showing another item's result.
            // imgStatus is set INVISIBLE so it keeps its space.
            holder.tvStatusResult.visibility = View.GONE
            holder.tvResult.visibility = View.GONE
            holder.imgStatus.visibility = View.INVISIBLE
            holder.tvResult.text = ""
            holder.tvGuide.text = context.resources.getString(R.string.guide_type_3)
        }

        // Toggles on isAudioPlaying. Stopping resets the animation and releases the shared player,
        // while starting plays the animation and prepares the prompt audio.
        holder.imgSpeaker.setOnClickListener {
            if (item.isAudioPlaying) {
                item.isAudioPlaying = false
                holder.imgSpeaker.cancelAnimation()
                holder.imgSpeaker.progress = 0f
                if (ExoPlayerAudioHandler.instance != null) {
                    ExoPlayerAudioHandler.instance?.releasePlayer()
                }
            } else {
                holder.imgSpeaker.playAnimation()
                item.isAudioPlaying = true
                if (ExoPlayerAudioHandler.instance != null) {

                    ExoPlayerAudioHandler.instance?.prepareExoPlayerForUri(context,
                        "https://file.media-host.example/${item.videoFile?.trim()}",
                        object : ExoPlayerAudioHandler.IPlayDone {
                            // Runs when playback finishes and resets the flag and animation on the
                            // holder captured at bind time.
                            override fun done() {
                                item.isAudioPlaying = false
                                holder.imgSpeaker.cancelAnimation()
                                holder.imgSpeaker.progress = 0f
                            }
                        })
                }
            }
        }

        holder.lavQuestion.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Tapping the image opens a zoom dialog for the same imageFile.
                DialogUtils.showDialogImageZoom(context,item.imageFile)
            }
        })

        holder.imgMic.setOnClickListener {
            // Recording passes three gates: Google must be installed (otherwise a dialog appears),
            // recognition must be available and enabled (otherwise a toast appears), and only then
            // is the recording state toggled.
            if (isGoogleInstalled) {
                //if google is installed, let's check if phone is able to handle Google Speech Recognition
                if (SpeechRecognizer.isRecognitionAvailable(context) && Util.isSpeechRecognitionEnabled(context)) {
                    // Prompt audio is stopped before recording starts, so the speaker and mic
                    // never run at once.
                    if (item.isAudioPlaying) {
                        item.isAudioPlaying = false
                        holder.imgSpeaker.cancelAnimation()
                        holder.imgSpeaker.progress = 0f
                        if (ExoPlayerAudioHandler.instance != null) {
                            ExoPlayerAudioHandler.instance?.releasePlayer()
                        }
                    }
                    if (!item.isRecording) {
                        holder.imgSpeaker.isEnabled = false
                        holder.tvResult.visibility = View.GONE
                        holder.imgStatus.visibility = View.INVISIBLE
                        holder.tvStatusResult.visibility = View.GONE
                        holder.tvGuide.text = context.resources.getString(R.string.listening)
                        // The listener receives false here, before the flag flips to true.
                        iMicClickListener?.onMicClick(item, position, item.isRecording)
                        item.isRecording = true
                        holder.imgMic.playAnimation()
                    } else {
                        holder.imgSpeaker.isEnabled = true
                        // Stopping requires a non-null userAnswer. The guide then shows the text
                        // captured at bind time, or the default guide if the answer is empty.
                        if (item.userAnswer!!.isNotEmpty()) {
                            holder.tvResult.visibility = View.VISIBLE
                            holder.imgStatus.visibility = View.VISIBLE
                            holder.tvStatusResult.visibility = View.VISIBLE
                        } else {
                            holder.tvStatusResult.visibility = View.GONE
                            text = context.resources.getString(R.string.guide_type_3)
                        }
                        holder.tvGuide.text = text
                        // The answered flag is cleared before the listener gets the stop call,
                        // which passes isRecording as true.
                        item.isAnswered = false
                        iMicClickListener?.onMicClick(item, position, item.isRecording)
                        item.isRecording = false
                        holder.imgMic.cancelAnimation()
                        holder.imgMic.progress = 0f
                    }
                } else {
                    Util.showShortToast(context, context.resources.getString(R.string.speech_error))
                }
            } else {
                DialogUtils.showDialogGoogleRequired(context);
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows.
        return if (questions != null) questions!!.size else 0
    }


}
