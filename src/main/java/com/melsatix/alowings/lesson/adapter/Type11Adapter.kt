/*
 * Shows a list of typed-answer questions, one row per Question, where the learner types text,
 * grades it with the check button and can then open an explanation or play the question's audio.
 * onBindViewHolder copies each Question's state into its row and installs the click handlers. The
 * check handler sets isChecked, tells the listener and then calls checkAnswer, which locks the
 * text box, writes trueOrFalse and posts Point(1) on the EventBus for a right answer. The Question
 * objects hold the state that outlives recycled views: userAnswer, isChecked, trueOrFalse and
 * isAudioPlaying. changeQuestion lets the caller save typed text and stop the speaker before
 * leaving a question.
 */
package com.melsatix.alowings.lesson.adapter

import android.content.Context
import android.text.InputType
import android.text.method.TextKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.alowings.R
import com.melsatix.alowings.interfaces.IQuestionCheckedListener
import com.melsatix.alowings.lesson.holder.Type11Holder
import com.melsatix.alowings.lesson.model.Point
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.utils.DialogUtils
import com.melsatix.alowings.utils.ExoPlayerAudioHandler
import com.melsatix.alowings.utils.StringUtils
import com.melsatix.alowings.utils.Util
import org.greenrobot.eventbus.EventBus

/**
 * questions is read with !! in binding and in every handler, so it must be non-null whenever rows
 * exist; getItemCount counts null as zero rows.
 */
class Type11Adapter(
    private var context: Context,
    var questions: List<Question>?
) :
    RecyclerView.Adapter<Type11Holder>() {
    private var iQuestionCheckedListener: IQuestionCheckedListener? = null
    /**
     * Keeps the holder last bound for each position. A recycled holder leaves the position it
     * showed before.
     */
    private val hashMap = HashMap<Int, Type11Holder>()

    /**
     * Redraws every row, so hashMap is refilled as rows rebind.
     */
    fun setData(questions: List<Question>?) {
        this.questions = questions
        notifyDataSetChanged()
    }

    fun setOnQuestionCheckedListener(iQuestionCheckedListener: IQuestionCheckedListener?) {
        this.iQuestionCheckedListener = iQuestionCheckedListener
    }

    /**
     * Does nothing for a position that no holder shows, e.g. one whose holder was recycled for
     * another row.
     */
    fun changeQuestion(posQuestion: Int) {
        if (!hashMap.containsKey(posQuestion)) return
        hashMap.getValue(posQuestion).imgSpeaker.cancelAnimation()
        hashMap.getValue(posQuestion).imgSpeaker.progress = 0f
        // Only an unchecked question takes the typed text; a checked one keeps the answer stored
        // when it was graded.
        if (!questions!![posQuestion].isChecked) {
            questions!![posQuestion].userAnswer = hashMap.getValue(posQuestion).edtAnswer.text?.trim().toString()
        }
    }

    override fun onBindViewHolder(holder: Type11Holder, position: Int) {
        // Drops this holder's old position entry, so that position no longer maps to a view that
        // now shows another row; e.g. a holder moving from 2 to 9 removes key 2 and adds key 9.
        hashMap.values.remove(holder)
        hashMap[position] = holder
        holder.tvLabelQuestion.text =
            String.format(context.resources?.getText(R.string.question_number).toString(), position + 1)
        holder.tvQuestion.setText(questions!![position].name)
        holder.edtAnswer.setText(questions!![position].userAnswer)
        holder.imgSpeaker.cancelAnimation()
        holder.imgSpeaker.progress = 0f
        // The animation on this holder was just cancelled, so the flag is cleared to match; the
        // next speaker tap then starts playback instead of stopping it.
        questions!![position].isAudioPlaying = false
        holder.btnExplain.isEnabled = questions!![position].isChecked
        holder.btnCheck.isEnabled = !questions!![position].isChecked
        if (questions!![position].videoFile.isNullOrEmpty()) {
            holder.imgSpeaker.visibility = View.GONE
        } else {
            holder.imgSpeaker.visibility = View.VISIBLE
        }
        if (questions!![position].introduction.isNullOrEmpty()) {
            holder.btnExplain.visibility = View.GONE
        } else {
            holder.btnExplain.visibility = View.VISIBLE
        }
        // A checked question is locked the same way checkAnswer locks it, and shows its stored
        // grade: trueOrFalse 1 gives the true tick, while 0 or null gives the false one.
        if (questions!![position].isChecked) {
            holder.edtAnswer.isFocusable = false
            holder.edtAnswer.isCursorVisible = false
            holder.edtAnswer.keyListener = null
            holder.imgStatus.visibility = View.VISIBLE
            if (questions!![position].trueOrFalse != null && questions!![position].trueOrFalse == 1) {
                holder.imgStatus.setImageResource(R.mipmap.ic_tick_true)
            } else {
                holder.imgStatus.setImageResource(R.mipmap.ic_tick_false)
            }
        } else {
            // Done closes the keyboard, and NO_EXTRACT_UI stops the fullscreen edit box in
            // landscape.
            // A recycled holder may have been locked by a checked question, so editing is
            // restored.
            holder.edtAnswer.keyListener = TextKeyListener.getInstance()
            holder.edtAnswer.isFocusableInTouchMode = true
            holder.edtAnswer.isCursorVisible = true
            holder.edtAnswer.imeOptions = EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            holder.edtAnswer.setRawInputType(InputType.TYPE_CLASS_TEXT)
            holder.imgStatus.visibility = View.GONE
        }
        // The handlers capture this bind's position and holder, and isAudioPlaying decides whether
        // a tap stops or starts the audio.
        holder.imgSpeaker.setOnClickListener {
            if (questions!![position].isAudioPlaying) {
                questions!![position].isAudioPlaying = false
                holder.imgSpeaker.cancelAnimation()
                holder.imgSpeaker.progress = 0f
                // Stopping releases the shared player rather than pausing it, so the next tap
                // prepares playback again.
                ExoPlayerAudioHandler.getInstance()?.releasePlayer()
            } else {
                holder.imgSpeaker.playAnimation()
                questions!![position].isAudioPlaying = true
                if (ExoPlayerAudioHandler.getInstance() != null) {
                    ExoPlayerAudioHandler.getInstance()!!.prepareExoPlayerForUri(
                        context,
                        "https://media.example/" + questions!![position].videoFile?.trim(),
                        object :
                            ExoPlayerAudioHandler.IPlayDone {
                            // Runs when playback ends and resets the flag and the animation, so
                            // the next tap starts the audio again.
                            override fun done() {
                                questions!![position].isAudioPlaying = false
                                holder.imgSpeaker.cancelAnimation()
                                holder.imgSpeaker.progress = 0f
                            }
                        }
                    )
                }
            }
        }
        holder.btnCheck.setOnClickListener {
            // Text that is empty after trimming, e.g. "   ", shows the text_empty toast and is not
            // graded.
            if (holder.edtAnswer.text?.trim().toString().length > 0) {
                // This guard stops a question from being graded or reported twice.
                if (!questions!![position].isChecked) {
                    questions!![position].isChecked = true
                    holder.btnExplain.isEnabled = true
                    holder.btnCheck.isEnabled = false
                    // The listener runs before checkAnswer, so during onChecked, trueOrFalse and
                    // userAnswer do not yet hold this answer's result.
                    if (iQuestionCheckedListener != null) iQuestionCheckedListener!!.onChecked(position)
                    checkAnswer(position, holder)
                }
            } else {
                val text = context.resources.getString(R.string.text_empty)
                Util.showShortToast(context, text)
            }
        }
        holder.btnExplain.setOnClickListener {
            // The explanation opens only after grading; the button is also hidden when
            // introduction is empty.
            if (questions!![position].isChecked) {
                DialogUtils.showDialogExplain(context, questions!![position].introduction)
            }
        }
    }

    /**
     * Compares the trimmed text with correctName after StringUtils.replaceSpecialCharacter; a "|"
     * separates accepted answers, e.g. "colour|color" accepts either one.
     */
    private fun checkAnswer(position: Int, holder: Type11Holder) {
        holder.edtAnswer.isFocusable = false
        holder.edtAnswer.isCursorVisible = false
        holder.edtAnswer.keyListener = null
        questions!![position].userAnswer = holder.edtAnswer.text?.trim().toString()
        val strQuestionNoSpecial =
            StringUtils.replaceSpecialCharacter(questions!![position].correctName)
        if (strQuestionNoSpecial.contains("|")) {
            val answers = strQuestionNoSpecial.split("|").toTypedArray()
            // The first matching alternative marks the row true, posts Point(1) and returns, while
            // each miss marks it false; the false mark therefore stays only when no alternative
            // matches.
            for (correctName in answers) {
                if (StringUtils.writeEqualsOrigin(
                        correctName,
                        questions!![position].userAnswer.toString()
                    )
                ) {
                    holder.imgStatus.visibility = View.VISIBLE
                    holder.imgStatus.setImageResource(R.mipmap.ic_tick_true)
                    questions!![position].trueOrFalse = 1
                    EventBus.getDefault().post(Point(1))
                    return
                } else {
                    holder.imgStatus.visibility = View.VISIBLE
                    holder.imgStatus.setImageResource(R.mipmap.ic_tick_false)
                    questions!![position].trueOrFalse = 0
                }
            }
        } else {
            // With a single accepted answer, a match is marked true and scores Point(1), and a
            // miss is marked false.
            if (StringUtils.writeEqualsOrigin(
                    strQuestionNoSpecial,
                    questions!![position].userAnswer.toString()
                )
            ) {
                holder.imgStatus.visibility = View.VISIBLE
                holder.imgStatus.setImageResource(R.mipmap.ic_tick_true)
                questions!![position].trueOrFalse = 1
                EventBus.getDefault().post(Point(1))
            } else {
                holder.imgStatus.visibility = View.VISIBLE
                holder.imgStatus.setImageResource(R.mipmap.ic_tick_false)
                questions!![position].trueOrFalse = 0
            }
        }
    }

    override fun getItemCount(): Int {
        return if (questions != null) questions!!.size else 0
    }

    /**
     * Rows come from item_type_11, inflated with attachToRoot false because RecyclerView adds the
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Type11Holder {
        return Type11Holder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_type_11, parent, false)
        )
    }
}
