/*
 * Binds a list of typed-answer questions to RecyclerView rows. Each row shows an image or
 * animation, an optional speaker button, an answer field, and Check and Explain buttons.
 * onBindViewHolder fills a Type7Holder from the Question at its position and wires every listener;
 * while the question is unchecked, a per-holder TextWatcher copies typing into userAnswer. Check
 * locks the field, tells the listener, and then checkAnswer grades the trimmed answer, setting
 * trueOrFalse and posting Point(1) on EventBus when it is right. The position-to-holder map lets
 * changeQuestion reset a row's speaker and save its text when the lesson moves on.
 */
package com.melsatix.alowings.lesson.adapter

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.TextKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melsatix.alowings.R
import com.melsatix.alowings.interfaces.IQuestionCheckedListener
import com.melsatix.alowings.lesson.holder.Type7Holder
import com.melsatix.alowings.lesson.model.Point
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.utils.DialogUtils
import com.melsatix.alowings.utils.ExoPlayerAudioHandler
import com.melsatix.alowings.utils.StringUtils
import com.melsatix.alowings.utils.Util
import org.greenrobot.eventbus.EventBus

class Type7Adapter(
    context: Context,
    internal var questions: List<Question>?
) : RecyclerView.Adapter<Type7Holder>() {

    private val context: Context = context
    /**
     * Maps each adapter position to the holder bound there; it is written only in onBindViewHolder
     * and read only by changeQuestion.
     */
    private val hashMap=HashMap<Int,Type7Holder>()
    /**
     * Receives the position the first time a question is checked; with null nobody is told.
     */
    private var iQuestionCheckedListener: IQuestionCheckedListener? = null

    /**
     * A null list gives zero rows through getItemCount.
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
    fun changeQuestion(posQuestion: Int){
        if (!hashMap.containsKey(posQuestion)) return
        // Only the speaker animation is reset here; the player itself is left running.
        hashMap.getValue(posQuestion).imgSpeaker.cancelAnimation()
        hashMap.getValue(posQuestion).imgSpeaker.progress=0f
        // A checked question keeps the answer that checkAnswer stored; only an unchecked one is
        // refreshed from the field, trimmed.
        if (!questions!![posQuestion].isChecked){
            questions!![posQuestion].userAnswer=hashMap.getValue(posQuestion).edtAnswer.text?.trim().toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Type7Holder {
        return Type7Holder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_type_7, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return questions?.size ?: 0
    }

    override fun onBindViewHolder(holder: Type7Holder, position: Int) {
        // Every listener below reaches its question through this captured position, so a click
        // acts on the question the holder was last bound to.
        val question = questions!![position]
        // Keeps the holder last bound at each position; a recycled holder leaves the position it
        // showed before.
        hashMap.values.remove(holder)
        hashMap[position]=holder
        holder.tvLabelQuestion.text =
            String.format(context.resources?.getText(R.string.question_number).toString(), position + 1)
        holder.tvQuestion.text = question.name
        // A recycled holder still has the watcher of the row it showed before; it is removed so
        // that setText and typing reach only this row's question.
        holder.edtAnswer.removeTextChangedListener(holder.textWatcher)
        // The old watcher has just been removed and the new one is added only at the end of
        // binding, so restoring the saved answer writes nothing back into any question.
        holder.edtAnswer.setText(questions!![position].userAnswer)

        holder.imgSpeaker.cancelAnimation()
        holder.imgSpeaker.progress=0f
        // Rebinding clears the playing state, so the next speaker tap starts playback instead of
        // stopping it.
        questions!![position].isAudioPlaying=false
        // Explain works only after checking and Check only before; both follow isChecked, so a
        // rebound row matches its question.
        holder.btnExplain.isEnabled=questions!![position].isChecked
        holder.btnCheck.isEnabled=!questions!![position].isChecked

        if (question.videoFile.isNullOrEmpty()) {
            holder.imgSpeaker.visibility = View.GONE
        } else {
            holder.imgSpeaker.visibility = View.VISIBLE
        }
        if (question.introduction.isNullOrEmpty()) {
            holder.btnExplain.visibility = View.GONE
        } else {
            holder.btnExplain.visibility = View.VISIBLE
        }

        // A checked question's field is locked as in checkAnswer, and its stored trueOrFalse picks
        // the tick: 1 shows ic_tick_true, any other value ic_tick_false.
        if (questions!![position].isChecked) {
            holder.edtAnswer.isFocusable = false
            holder.edtAnswer.isCursorVisible = false
            holder.edtAnswer.keyListener = null
            holder.imgStatus.visibility = View.VISIBLE
            if (questions!![position].trueOrFalse == 1) {
                holder.imgStatus.setImageResource(R.mipmap.ic_tick_true)
            } else {
                holder.imgStatus.setImageResource(R.mipmap.ic_tick_false)
            }
        } else {
            // No extract UI keeps the full-screen landscape editor from covering the row; the
            // keyboard shows Done.
            // A recycled holder may have been locked by a checked question, so editing is
            // restored.
            holder.edtAnswer.keyListener = TextKeyListener.getInstance()
            holder.edtAnswer.isFocusableInTouchMode = true
            holder.edtAnswer.isCursorVisible = true
            holder.edtAnswer.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or
                    EditorInfo.IME_ACTION_DONE
            holder.edtAnswer.setRawInputType(InputType.TYPE_CLASS_TEXT)
            holder.imgStatus.visibility = View.GONE
        }

        if (!question.imageFile.isNullOrEmpty()) {
            // A name containing ".json" goes to Util.loadImageJson; any other name is trimmed,
            // appended to the lesson host and loaded by Glide.
            if (question.imageFile!!.contains(".json")) {
                Util.loadImageJson(context, holder.lavQuestion, question.imageFile)
            } else {
                Glide.with(context)
                    .load("https://lessons.example/" + question.imageFile?.trim())
                    .into(holder.lavQuestion)
            }
        } else {
            // Clearing the drawable keeps a recycled row from showing the previous question's
            // image.
            holder.lavQuestion.setImageDrawable(null)
        }
        holder.textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Once the question is checked, further edits no longer change userAnswer.
                if (!questions!![position].isChecked){
                    questions!![position].userAnswer=s.toString()
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        }
        holder.edtAnswer.addTextChangedListener(holder.textWatcher)
        holder.lavQuestion.setOnClickListener {
            DialogUtils.showDialogImageZoom(context, question.imageFile)
        }
        holder.imgSpeaker.setOnClickListener {
            // Each tap toggles playback: while playing, it stops the animation and releases the
            // shared player; otherwise it starts the animation and plays the trimmed videoFile
            // from the file host.
            if (questions!![position].isAudioPlaying) {
                questions!![position].isAudioPlaying = false
                holder.imgSpeaker.cancelAnimation()
                holder.imgSpeaker.progress=0f
                ExoPlayerAudioHandler.getInstance()?.releasePlayer()
            } else {
                holder.imgSpeaker.playAnimation()
                questions!![position].isAudioPlaying = true
                ExoPlayerAudioHandler.getInstance()?.prepareExoPlayerForUri(
                    context,
                    "https://files.lessons.example/" + questions!![position].videoFile?.trim(),
                    object : ExoPlayerAudioHandler.IPlayDone {
                        // Runs when playback ends and resets the same state a stopping tap would,
                        // apart from releasing the player.
                        override fun done() {
                            questions!![position].isAudioPlaying = false
                            holder.imgSpeaker.cancelAnimation()
                            holder.imgSpeaker.progress=0f
                        }
                    }
                )
            }
        }
        holder.btnCheck.setOnClickListener {
            // This tests userAnswer as the watcher last stored it, untrimmed, so an answer of a
            // single space passes here and becomes empty only when checkAnswer trims it.
            if (questions!![position].userAnswer!!.isEmpty()){
                Util.showShortToast(context,context.resources.getString(R.string.text_empty))
            }else if (!questions!![position].isChecked) {
                questions!![position].isChecked = true
                holder.btnExplain.isEnabled=true
                holder.btnCheck.isEnabled=false
                // The listener is told before grading, so trueOrFalse is not yet set when
                // onChecked runs.
                iQuestionCheckedListener?.onChecked(position)
                checkAnswer(position, holder)
            }
        }
        holder.btnExplain.setOnClickListener {
            if (questions!![position].isChecked) {
                DialogUtils.showDialogExplain(this.context, question.introduction)
            }
        }
    }

    /**
     * Locks the field the same way a checked row is bound, stores the trimmed text and then grades
     * it against correctName after StringUtils.replaceSpecialCharacter.
     */
    private fun checkAnswer(position: Int, holder: Type7Holder) {
        holder.edtAnswer.isFocusable = false
        holder.edtAnswer.isCursorVisible = false
        holder.edtAnswer.keyListener = null
        questions!![position].userAnswer=holder.edtAnswer.text?.trim().toString()
        val correctAnswer = StringUtils.replaceSpecialCharacter(questions!![position].correctName)
        // Several accepted answers are separated by '|'
        if (correctAnswer.contains("|")) {
            // Each alternative is compared in order, and a miss marks the row false until a later
            // one matches. For example, with "cat|cats" and the answer "cats", "cat" first shows
            // the false tick, then "cats" replaces it with the true tick, posts Point(1) once and
            // stops. If nothing matches, the last miss leaves trueOrFalse at 0.
            for (answer: String in correctAnswer.split("|")) {
                if (StringUtils.writeEqualsOrigin(answer, questions!![position].userAnswer.toString())) {
                    holder.imgStatus.visibility = View.VISIBLE
                    holder.imgStatus.setImageResource(R.mipmap.ic_tick_true)
                    questions!![position].trueOrFalse = 1
                    EventBus.getDefault().post(Point(1))
                    break
                }else{
                    holder.imgStatus.visibility = View.VISIBLE
                    holder.imgStatus.setImageResource(R.mipmap.ic_tick_false)
                    questions!![position].trueOrFalse = 0
                }
            }
        } else {
            // With a single accepted answer, one comparison gives the same marks as the loop.
            if (StringUtils.writeEqualsOrigin(
                    correctAnswer,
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
}
