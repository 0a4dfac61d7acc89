/*
 * Shows choice questions, one row each, with the answers in a nested two-column grid, a check
 * button, an explain button and an optional audio speaker. Each bind builds a fresh
 * Type2AnswerAdapter from the question's answers, sorted by displayOrder. Checking is one-way:
 * once at least one answer is marked answered, the question's isChecked flag is set, the nested
 * adapter shows its result and the listener hears the position. After that, only the explanation
 * dialog is available.
 */
package com.melsatix.alowings.lesson.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.alowings.R
import com.melsatix.alowings.interfaces.IQuestionCheckedListener
import com.melsatix.alowings.lesson.holder.Type2Holder
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.utils.DialogUtils
import com.melsatix.alowings.utils.ExoPlayerAudioHandler

class Type2Adapter(
        private var context: Context,
        internal var questions: List<Question>?
) : RecyclerView.Adapter<Type2Holder>() {

    private var iQuestionCheckedListener: IQuestionCheckedListener?= null

    fun setData(questions: List<Question>?) {
        this.questions = questions
        notifyDataSetChanged()
    }

    fun setOnQuestionCheckedListener(iQuestionCheckedListener: IQuestionCheckedListener?) {
        this.iQuestionCheckedListener = iQuestionCheckedListener
    }

    override fun onBindViewHolder(holder: Type2Holder, position: Int) {
        val question = questions!![position]

        holder.imgSpeaker.cancelAnimation()
        holder.imgSpeaker.progress = 0f

        holder.tvLabelQuestion.text = String.format("${context.resources?.getText(R.string.question_number)}", position + 1)
        holder.tvQuestion.text = question.name

        questions!![position].isAudioPlaying = false
        // Explain works only after checking and Check only before, so a checked question keeps its
        // result after a redraw.
        holder.btnExplain.isEnabled = questions!![position].isChecked
        holder.btnCheck.isEnabled = !questions!![position].isChecked

        if (question.videoFile.isNullOrEmpty()) {
            holder.imgSpeaker.visibility = View.GONE
        } else {
            holder.imgSpeaker.visibility = View.VISIBLE
        }

        // Explain is hidden when there is no introduction text to show in the dialog.
        if (question.introduction.isNullOrEmpty()) {
            holder.btnExplain.visibility = View.GONE
        } else {
            holder.btnExplain.visibility = View.VISIBLE
        }

        val sortList = questions!![position].answers?.sortedBy { it.displayOrder }

        // Only the value 1 enables multiple choice; any other value, including 0, makes the
        // answers single choice.
        val isMultipleChoice = questions!![position].multipleChoose == 1

        // A new nested adapter is made on every bind. Selection state therefore has to live in the
        // Question and Answer objects, not in the adapter.
        val adapter = Type2AnswerAdapter(context, sortList?.toMutableList(), isMultipleChoice)

        adapter.setQuestion(questions!![position])

        val layoutManager = GridLayoutManager(context, 2)

        holder.rcvAnswers.layoutManager = layoutManager
        holder.rcvAnswers.adapter = adapter

        // Toggles the question audio. A second tap releases the player, and done() resets the flag
        // and animation when playback ends.
        holder.imgSpeaker.setOnClickListener {
            if (questions!![position].isAudioPlaying) {
                questions!![position].isAudioPlaying = false
                holder.imgSpeaker.cancelAnimation()
                holder.imgSpeaker.progress = 0f
                ExoPlayerAudioHandler.getInstance()?.releasePlayer()
            } else {
                holder.imgSpeaker.playAnimation()
                questions!![position].isAudioPlaying = true
                ExoPlayerAudioHandler.getInstance()?.prepareExoPlayerForUri(context,
                        "https://file.lesson-media.example/${questions!![position].videoFile?.trim()}", object: ExoPlayerAudioHandler.IPlayDone {
                    override fun done() {
                        questions!![position].isAudioPlaying = false
                        holder.imgSpeaker.cancelAnimation()
                        holder.imgSpeaker.progress = 0f
                    }

                })
            }
        }

        holder.btnCheck.setOnClickListener {
            if (!questions!![position].isChecked) {
                // If answers is null, the count is null and is treated as 0, so the tap does
                // nothing. For example, two marked answers give 2, and the question is checked.
                val totalAnswered = questions!![position].answers?.count {
                    it.isAnswered
                }

                if ((totalAnswered ?: 0) > 0) {
                    questions!![position].isChecked = true
                    holder.btnExplain.isEnabled = true
                    holder.btnCheck.isEnabled = false
                    adapter.setResult()
                    iQuestionCheckedListener?.onChecked(position)
                }
            }
        }

        // The dialog opens only for a checked question.
        holder.btnExplain.setOnClickListener {
            if (questions!![position].isChecked) {
                DialogUtils.showDialogExplain(context, question.introduction)
            }
        }
    }

    override fun getItemCount(): Int {
        return questions?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Type2Holder {
        return Type2Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_type_2, parent, false))
    }
}
