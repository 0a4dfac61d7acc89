/*
 * Binds a grid of answer cards for one lesson question, each showing an image or JSON animation,
 * an optional speaker button and a status tick. In answering mode, taps change the isAnswered
 * flags on the shared Answer objects and rebind every card, and once the question's isChecked flag
 * is set, chosen and correct cards are coloured. After setResult, binding colours cards by
 * correctness, may mark the question as having a wrong pick, and posts a Point event when every
 * correct answer was chosen. Audio state lives in each Answer's isAudioPlaying flag, which the
 * speaker handler, releasePlayer and the player's done callback set and clear.
 */
package com.melsatix.alowings.lesson.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.melsatix.alowings.R
import com.melsatix.alowings.lesson.holder.Type6AnswerHolder
import com.melsatix.alowings.lesson.model.Answer
import com.melsatix.alowings.lesson.model.Point
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.utils.ExoPlayerAudioHandler
import com.melsatix.alowings.utils.Util
import org.greenrobot.eventbus.EventBus

/**
 * answers is changed in place by taps and audio handling, so the caller sees every choice.
 * isMultiChoice picks between toggling each card and keeping a single chosen card.
 */
class Type6AnswerAdapter(
    private val context: Context,
    var answers: MutableList<Answer>?,
    private val isMultiChoice: Boolean,
) :
    RecyclerView.Adapter<Type6AnswerHolder>() {
    /**
     * Both stay 0 until setItemWidthHeight is called, and are used for every card's layout size
     * and as the Glide resize target.
     */
    private var widthItem: Int = 0
    private var heightItem: Int = 0
    private var question: Question? = null
    /**
     * Switches binding from answering mode to result mode, and nothing here sets it back to false.
     */
    private var isResult: Boolean = false
    private var countCorrect: Int = 0
    private var iSpeakerClickListener: ISpeakerClickListener? = null

    /**
     * Starting countCorrect from zero keeps a new question from inheriting the previous count.
     */
    fun setQuestion(question: Question?) {
        this.question = question
        countCorrect = 0
    }

    fun setOnSpeakerAnswerClick(iSpeakerClickListener: ISpeakerClickListener) {
        this.iSpeakerClickListener = iSpeakerClickListener
    }

    interface ISpeakerClickListener {
        fun onClick()
    }

    /**
     * notifyDataSetChanged rebinds every card so each picks up the new size.
     */
    fun setItemWidthHeight(widthItem: Int, heightItem: Int) {
        this.widthItem = widthItem
        this.heightItem = heightItem
        notifyDataSetChanged()
    }

    /**
     * From now on, binds show correctness and no longer install click listeners.
     */
    fun setResult() {
        this.isResult = true
        notifyDataSetChanged()
    }

    /**
     * Clears the flag on the first playing answer and rebinds, so onBindViewHolder resets every
     * speaker animation. No player call is made here.
     */
    fun releasePlayer() {
        val answerPlayed = answers!!.firstOrNull { a -> a.isAudioPlaying }
        if (answerPlayed != null) {
            answerPlayed.isAudioPlaying = false
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Type6AnswerHolder, position: Int) {
        // Each card is sized to the grid cell on every bind.
        val lp = holder.frAnswer.layoutParams as RecyclerView.LayoutParams
        lp.width = widthItem
        lp.height = heightItem
        holder.frAnswer.layoutParams = lp

        // The speaker shows only when the answer carries an audio file name in videoFile.
        if (answers!![position].videoFile.isNullOrEmpty()) {
            holder.imgSpeaker.visibility = View.GONE
        } else {
            holder.imgSpeaker.visibility = View.VISIBLE
        }
        // While the question's own audio plays, a playing answer is cleared so its animation isn't
        // restarted below.
        if (question?.isAudioPlaying == true) {
            if (answers!![position].isAudioPlaying) answers!![position].isAudioPlaying = false
        }
        if (!answers!![position].imageFile.isNullOrEmpty()) {
            // Names containing .json go to the animation loader, and others are fetched by Glide
            // and resized to the cell.
            if (answers!![position].imageFile!!.contains(".json")) {
                Util.loadImageJson(context, holder.lavAnswer, answers!![position].imageFile)
            } else {
                Glide.with(context)
                    .load("https://content.example/" + answers!![position].imageFile?.trim())
                    .apply(RequestOptions().override(widthItem, heightItem))
                    .into(holder.lavAnswer as ImageView)
            }
        }
        // Holders are recycled, so the animation is reset first and restarted only for the playing
        // answer.
        holder.imgSpeaker.cancelAnimation()
        holder.imgSpeaker.progress = 0f
        if (answers!![position].isAudioPlaying) {
            holder.imgSpeaker.playAnimation()
        }

        if (isResult) {
            if (answers!![position].trueOrFalse == 1 && answers!![position].isAnswered) {
                // countCorrect grows on every bind of a chosen correct answer in result mode; the
                // check below recounts it.
                countCorrect++
                holder.imgStatus.visibility = View.VISIBLE
                holder.imgStatus.setImageResource(R.mipmap.ic_tick_true)
                holder.mcvAnswer.setStrokeColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_stroke_true
                    )
                )
            } else {
                holder.imgStatus.visibility = View.INVISIBLE
                // A recycled card may carry another row's stroke, so it starts from the normal one.
                holder.mcvAnswer.setStrokeColor(ContextCompat.getColor(context, R.color.color_stroke_normal_2))
                // A chosen wrong answer marks the whole question, which later stops the point from
                // being given.
                if (answers!![position].trueOrFalse == 0 && answers!![position].isAnswered) {
                    question?.isHaveWrong = true
                    holder.imgStatus.visibility = View.VISIBLE
                    holder.imgStatus.setImageResource(R.mipmap.ic_tick_false)
                    holder.mcvAnswer.setStrokeColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_stroke_false
                        )
                    )
                }
                // This branch is reached only for unchosen cards, so a correct one gets the true
                // tick without the true stroke.
                if (answers!![position].trueOrFalse == 1) {
                    holder.imgStatus.visibility = View.VISIBLE
                    holder.imgStatus.setImageResource(R.mipmap.ic_tick_true)
                }
            }
            // Counts every correct answer in the list, chosen or not. For example, with two
            // correct answers that were both chosen, countCorrect is recounted as 2 and the sum
            // matches.
            val correctAnswers = answers!!.filter { a -> a.trueOrFalse == 1 }.count()
            countCorrect = answers!!.count { a -> a.trueOrFalse == 1 && a.isAnswered }
            // The point needs every correct answer chosen and no wrong pick recorded. For example,
            // correct A and B chosen and wrong C left alone gives 2 == 2 with isHaveWrong still
            // false.
            if (correctAnswers == countCorrect) {
                if (question != null && !question!!.isHaveWrong) {
                    // The point is decided only while the last position is being bound.
                    if (position == answers!!.size - 1) {
                        // The last row is bound again on each notifyDataSetChanged, and
                        // isPointPlussed lets Point(1) be posted only once.
                        if (!answers!![position].isPointPlussed) {
                            answers!![position].isPointPlussed = true
                            EventBus.getDefault().post(Point(1))
                        }
                    }
                }
            }
        } else {
            // The tick is hidden by default, and only a checked question shows it.
            holder.imgStatus.visibility = View.INVISIBLE
            if (answers!![position].isAnswered) {//đáp án đã được chọn
                holder.mcvAnswer.setStrokeColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_stroke_selected_2
                    )
                )
                // Once checked, a chosen card's selected stroke is replaced by the true or false
                // look.
                if (question?.isChecked == true) {
                    if (answers!![position].trueOrFalse != 1) {
                        holder.imgStatus.visibility = View.VISIBLE
                        holder.imgStatus.setImageResource(R.mipmap.ic_tick_false)
                        holder.mcvAnswer.setStrokeColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_stroke_false
                            )
                        )
                    } else {//đáp án đúng đã được chọn
                        holder.imgStatus.visibility = View.VISIBLE
                        holder.imgStatus.setImageResource(R.mipmap.ic_tick_true)
                        holder.mcvAnswer.setStrokeColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_stroke_true
                            )
                        )
                    }
                }
            } else {
                holder.mcvAnswer.setStrokeColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_stroke_normal_2
                    )
                )
                // An unchosen correct card gets just the tick, showing what should have been
                // picked.
                if (question?.isChecked == true) {
                    if (answers!![position].trueOrFalse == 1) {//câu này là câu đúng mà chưa đúc thì vẽ đúc
                        holder.imgStatus.visibility = View.VISIBLE
                        holder.imgStatus.setImageResource(R.mipmap.ic_tick_true)
                    }
                }
            }
            holder.itemView.setOnClickListener {
                // Taps do nothing after checking, and also when no question is set, since null ==
                // false is false.
                if (question?.isChecked == false) {
                    // Single choice clears the first chosen answer and then marks the tapped one,
                    // while multi choice only flips the tapped card.
                    if (!isMultiChoice) {
                        val answerResult = answers!!.firstOrNull { a -> a.isAnswered }
                        if (answerResult != null) {
                            answerResult.isAnswered = false
                        }
                        answers!![position].isAnswered = true
                    } else {
                        answers!![position].isAnswered = !answers!![position].isAnswered
                    }
                    // Every card is rebound because another card's chosen state may have changed.
                    notifyDataSetChanged()
                }
            }
            holder.imgSpeaker.setOnClickListener {
                // Playback is released before the flag is read, so tapping a playing speaker stops
                // its sound and the else branch clears its flag.
                ExoPlayerAudioHandler.getInstance()?.releasePlayer()
                if (!answers!![position].isAudioPlaying) {
                    // The listener is told of every start before the previously playing answer is
                    // cleared.
                    iSpeakerClickListener?.onClick()
                    val answerPlayed = answers!!.firstOrNull() { a -> a.isAudioPlaying }
                    if (answerPlayed != null) {
                        answerPlayed.isAudioPlaying = false
                    }
                    holder.imgSpeaker.playAnimation()
                    answers!![position].isAudioPlaying = true
                    // The done callback works on the holder and position captured at bind time,
                    // clearing that answer's flag and its animation.
                    ExoPlayerAudioHandler.getInstance()?.prepareExoPlayerForUri(
                        context, "https://file.content.example/" + answers!![position].videoFile?.trim(),
                        object : ExoPlayerAudioHandler.IPlayDone {
                            override fun done() {
                                answers!![position].isAudioPlaying = false
                                holder.imgSpeaker.cancelAnimation()
                                holder.imgSpeaker.progress = 0f
                            }
                        })
                } else answers!![position].isAudioPlaying = false
                // Rebinding restarts or resets every speaker animation from the updated flags.
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list shows no cards, so onBindViewHolder is never reached with it.
        return answers?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Type6AnswerHolder {
        // The card is inflated without attaching it, and onBindViewHolder sets its size.
        return Type6AnswerHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_type_6_answer, parent, false)
        )

    }
}
