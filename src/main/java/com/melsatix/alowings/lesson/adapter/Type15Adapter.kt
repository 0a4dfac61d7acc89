/*
 * Builds one exercise card per question, where the learner taps answer tiles to collect them into
 * a second grid and then checks the result. Each bind sorts the question's answers by
 * displayOrder. It gives them as tiles to a Type15QuestionAdapter and gives the collected items to
 * a Type15AnswerAdapter, both sharing the picked list held on the first sorted answer. The
 * question's isChecked flag decides which of the Again, Check and Explain buttons work, and a
 * successful Check tells the registered listener the row's position. The speaker plays the
 * question's audio file through the shared ExoPlayerAudioHandler.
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
import com.melsatix.alowings.interfaces.IQuestionClickListener
import com.melsatix.alowings.lesson.holder.Type15Holder
import com.melsatix.alowings.lesson.model.Answer
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.utils.DialogUtils
import com.melsatix.alowings.utils.ExoPlayerAudioHandler

class Type15Adapter(private val context: Context, var questions: List<Question>?) :
    RecyclerView.Adapter<Type15Holder>() {
    /**
     * Told the position of a question when its Check succeeds; when null, checking happens without
     * notice.
     */
    private var iQuestionCheckedListener: IQuestionCheckedListener? = null
    fun setData(questions: List<Question>?) {
        this.questions = questions
        notifyDataSetChanged()
    }

    fun setOnQuestionCheckedListener(iQuestionCheckedListener: IQuestionCheckedListener?) {
        this.iQuestionCheckedListener = iQuestionCheckedListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Type15Holder {
        return Type15Holder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_type_15, parent, false)
        )
    }

    override fun onBindViewHolder(holder: Type15Holder, position: Int) {
        var answers: List<Answer> = questions!![position].answers!!
        answers = answers.sortedWith(compareBy { answer: Answer -> answer.displayOrder })
        // Columns follow the answer count up to four: 2 answers give 2 columns, 6 give 4, and an
        // empty list also gives 4, though no grid is built then.
        val spanCount = if (answers.size < 4 && answers.isNotEmpty()) {
            answers.size
        } else {
            4
        }

        // A recycled holder may still be animating from another row, so the speaker starts still,
        // and the question is marked below as not playing.
        holder.imgSpeaker.cancelAnimation()
        holder.imgSpeaker.progress = 0.0f

        // Numbering starts at 1, so the row at position 0 shows question 1.
        holder.tvLabelQuestion.text = String.format(
                context.resources?.getText(R.string.question_number).toString(),
                position + 1
            )

        questions!![position].isAudioPlaying = false

        if (questions!![position].introduction.isNullOrEmpty()) {
            holder.btnExplain.visibility = View.GONE
        } else {
            holder.btnExplain.visibility = View.VISIBLE
        }

        if (questions!![position].videoFile.isNullOrEmpty()) {
            holder.imgSpeaker.visibility = View.GONE
        } else {
            holder.imgSpeaker.visibility = View.VISIBLE
        }

        holder.btnExplain.isEnabled = questions!![position].isChecked
        holder.btnAgain.isEnabled = !questions!![position].isChecked
        holder.btnCheck.isEnabled = !questions!![position].isChecked

        // Picked items are stored on the question's first answer, so grids and handlers are set up
        // whenever the question has answers.
        if (answers.isNotEmpty()) {
            // The picked list comes from the answer with the lowest displayOrder, since the
            // answers were sorted above.
            val answerAdapter =
                Type15AnswerAdapter(context, answers[0].arrAnswered)
            answerAdapter.setQuestion(questions!![position])
            answerAdapter.setAnswers(answers)
            val layoutAnswerManager: GridLayoutManager = GridLayoutManager(context, spanCount)
            holder.rcvAnswers.layoutManager = layoutAnswerManager
            holder.rcvAnswers.adapter = answerAdapter

            val arrQuestion: List<Answer> = answers

            val questionAdapter = Type15QuestionAdapter(context, arrQuestion.toMutableList())
            questionAdapter.setQuestion(questions!![position])
            val layoutQuestionManager: GridLayoutManager = GridLayoutManager(context, spanCount)
            holder.rcvQuestion.layoutManager = layoutQuestionManager
            holder.rcvQuestion.adapter = questionAdapter


            val arrAnswered: List<Answer> = answers

            questionAdapter.setOnQuestionClick(object : IQuestionClickListener {
                override fun onItemClick(posQuestion: Int) {
                    if (!questions!![position].isChecked) {
                        // Each tap appends the tapped answer, so tapping one tile twice adds it
                        // twice; nothing changes once the question is checked.
                        arrAnswered[0].arrAnswered?.add(arrQuestion[posQuestion])
                        answerAdapter.notifyDataSetChanged()
                    }
                }
            })


            holder.imgSpeaker.setOnClickListener {
                // The question's isAudioPlaying flag decides whether a tap stops playback and
                // releases the player, or starts the animation and plays the question's file.
                if (questions!![position].isAudioPlaying) {
                    questions!![position].isAudioPlaying = false
                    holder.imgSpeaker.cancelAnimation()
                    holder.imgSpeaker.progress = 0.0f
                    ExoPlayerAudioHandler.instance?.releasePlayer()
                } else {
                    holder.imgSpeaker.playAnimation()
                    questions!![position].isAudioPlaying = true
                    ExoPlayerAudioHandler.instance?.prepareExoPlayerForUri(
                        context,
                        "https://files.example/" + questions!![position].videoFile?.trim(),
                        object : ExoPlayerAudioHandler.IPlayDone {
                            // The end of playback clears the flag and resets the animation, so the
                            // next tap starts playback again.
                            override fun done() {
                                questions!![position].isAudioPlaying = false
                                holder.imgSpeaker.cancelAnimation()
                                holder.imgSpeaker.progress = 0.0f
                            }
                        })
                }
            }

            holder.btnAgain.setOnClickListener {
                if (!questions!![position].isChecked) {
                    // Again empties the picked list, redraws the answered grid and lets the tile
                    // adapter reset through doAgain.
                    answers[0].arrAnswered!!.clear()
                    answerAdapter.notifyDataSetChanged()
                    questionAdapter.doAgain()
                }
            }

            holder.btnCheck.setOnClickListener {
                if (!questions!![position].isChecked) {
                    // Check needs at least one picked answer; with none, the tap is ignored and
                    // the question stays open. Otherwise it locks the question, switches the
                    // buttons at once without a rebind and redraws both grids.
                    if (answers[0].arrAnswered!!.size > 0) {
                        questions!![position].isChecked = true
                        holder.btnExplain.isEnabled = true
                        holder.btnAgain.isEnabled = false
                        holder.btnCheck.isEnabled = false
                        answerAdapter.notifyDataSetChanged()
                        questionAdapter.notifyDataSetChanged()

                        if (iQuestionCheckedListener != null) {
                            iQuestionCheckedListener!!.onChecked(position)
                        }
                    }
                }
            }

            holder.btnExplain.setOnClickListener {
                // The explanation is the question's introduction text and opens only after
                // checking.
                if (questions!![position].isChecked) {
                    DialogUtils.showDialogExplain(context, questions!![position].introduction)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return questions?.size ?: 0
    }
}
