/*
 * Shows each Question as a numbered quiz card with an image, an optional speaker, a nested answer
 * list and Check and Explain buttons. Answers are sorted by displayOrder and handed to a new
 * Type5AnswerAdapter on every bind. Check only takes effect when at least one answer has
 * isAnswered set. It then sets isChecked on the Question, calls setResult on the answer adapter
 * and reports the position to the optional IQuestionCheckedListener. Because isChecked lives on
 * the Question, a rebound row restores its button states, while the audio flag is cleared on each
 * bind.
 */
package com.melsatix.alowings.lesson.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melsatix.alowings.R
import com.melsatix.alowings.interfaces.IQuestionCheckedListener
import com.melsatix.alowings.lesson.holder.Type5Holder
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.utils.DialogUtils
import com.melsatix.alowings.utils.ExoPlayerAudioHandler
import com.melsatix.alowings.utils.Util

class Type5Adapter(val context: Context, private var questions: MutableList<Question>?) : RecyclerView.Adapter<Type5Holder>() {

    /**
     * Optional; while it is null, checks still update the row but are not reported to anyone.
     */
    private var iQuestionCheckedListener: IQuestionCheckedListener? = null

    fun setOnQuestionCheckedListener(iQuestionCheckedListener: IQuestionCheckedListener?) {
        this.iQuestionCheckedListener = iQuestionCheckedListener
    }

    fun setData(questions: MutableList<Question>?) {
        this.questions = questions
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Type5Holder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_type_5, parent, false)
        return Type5Holder(itemView)
    }

    override fun getItemCount(): Int {
        return questions?.size ?: 0
    }

    override fun onBindViewHolder(holder: Type5Holder, position: Int) {
        val question = questions!![position]

        // Make the image frame square, capped at the large frame size
        holder.lnImage.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed on its first call, so it runs once per bind. Without
                // this, setting the layout params below would trigger another layout pass and run
                // it again.
                holder.lnImage.viewTreeObserver.removeOnGlobalLayoutListener(this)
                var minSize = holder.lnImage.measuredHeight
                val maxSize = Util.px(context, R.dimen.frame_content_size_large)

                // Worked example: a measured height of 300 px with a 400 px cap gives a 280 px
                // square, while a height of 500 px is clamped to 400 px.
                if (minSize <= maxSize) {
                    minSize = (minSize - 20)
                } else {
                    minSize = maxSize
                }

                val layoutParams: LinearLayout.LayoutParams = holder.mcvImage.layoutParams as LinearLayout.LayoutParams
                layoutParams.width = minSize
                layoutParams.height = minSize
                holder.mcvImage.layoutParams = layoutParams
            }
        })

        // The label is 1-based, so position 0 shows as question 1.
        holder.tvLabelQuestion.text = String.format(context.resources?.getText(R.string.question_number).toString(), position + 1)
        holder.tvQuestion.text = question.name
        holder.imgSpeaker.cancelAnimation()
        holder.imgSpeaker.progress = 0.0f
        // The audio flag is reset on every bind, matching the rewound speaker animation.
        questions!![position].isAudioPlaying = false
        // Explain is enabled only after the question is checked, and Check only before, so at most
        // one of the two is active.
        holder.btnExplain.isEnabled = questions!![position].isChecked
        holder.btnCheck.isEnabled = !questions!![position].isChecked

        if (!question.imageFile.isNullOrEmpty()) {
            if (question.imageFile!!.contains(".json")) {
                Util.loadImageJson(context, holder.lavQuestion, question.imageFile)
            } else {
                val url = "https://lessons.example/${question.imageFile?.trim()}"
                Glide.with(context).load(url).into(holder.lavQuestion as ImageView)
            }
        } else {
            // Clearing the drawable keeps a reused holder from showing the previous row's image
            // when this question has none.
            holder.lavQuestion.setImageDrawable(null)
        }

        if (question.videoFile.isNullOrEmpty()) {
            holder.imgSpeaker.visibility = View.GONE
        } else {
            holder.imgSpeaker.visibility = View.VISIBLE
        }

        // Explain is hidden when there is no introduction, because its dialog would have nothing
        // to show.
        if (question.introduction.isNullOrEmpty()) {
            holder.btnExplain.visibility = View.GONE
        } else {
            holder.btnExplain.visibility = View.VISIBLE
        }

        holder.imgSpeaker.setOnClickListener {
            // Tapping while audio plays stops it. Otherwise the tap starts the animation, sets the
            // flag and plays the trimmed videoFile, and the done callback resets both.
            if (questions!![position].isAudioPlaying) {
                holder.imgSpeaker.cancelAnimation()
                holder.imgSpeaker.progress = 0.0f
                ExoPlayerAudioHandler.getInstance()?.releasePlayer()
                questions!![position].isAudioPlaying = false
            } else {
                holder.imgSpeaker.playAnimation()
                questions!![position].isAudioPlaying = true
                val uri = "https://files.lessons.example/${questions!![position].videoFile?.trim()}"
                ExoPlayerAudioHandler.getInstance()?.prepareExoPlayerForUri(context, uri, object : ExoPlayerAudioHandler.IPlayDone {
                    override fun done() {
                        question.isAudioPlaying = false
                        holder.imgSpeaker.cancelAnimation()
                        holder.imgSpeaker.progress = 0.0f
                    }
                })
            }
        }

        holder.lavQuestion.setOnClickListener { DialogUtils.showDialogImageZoom(context, question.imageFile) }

        // The sorted result is a new list, so the original order in question.answers is left as it
        // was.
        val answers = question.answers?.sortedBy { it.displayOrder }

        // The answer adapter is rebuilt on each bind and told to allow several choices only when
        // multipleChoose equals 1.
        val answerAdapter = Type5AnswerAdapter(context, answers?.toMutableList(), questions!![position].multipleChoose == 1)
        answerAdapter.setQuestion(questions!![position])
        val layoutManager = LinearLayoutManager(context)
        holder.rcvAnswers.layoutManager = layoutManager
        holder.rcvAnswers.adapter = answerAdapter

        holder.btnCheck.setOnClickListener {
            if (!questions!![position].isChecked) {
                // The count is taken over question.answers. For example, 2 of 4 flagged gives 2,
                // so the question is checked, while 0 leaves the tap with no effect.
                val numberChecked = questions!![position].answers?.count { it.isAnswered } ?: 0

                if (numberChecked > 0) {
                    questions!![position].isChecked = true
                    holder.btnExplain.isEnabled = true
                    holder.btnCheck.isEnabled = false
                    answerAdapter.setResult()

                    // The listener is notified only after the question and buttons are already in
                    // their checked state.
                    iQuestionCheckedListener?.onChecked(position)
                }
            }
        }

        holder.btnExplain.setOnClickListener {
            // The guard repeats the enabled-state rule, so the explanation dialog opens only for a
            // checked question.
            if (questions!![position].isChecked) {
                DialogUtils.showDialogExplain(context, question.introduction)
            }
        }
    }
}
