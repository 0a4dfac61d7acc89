/*
 * Lists questions, each row holding a horizontal list of its answers, an optional audio button,
 * and Check and Explain buttons. Each bind builds a new Type6AnswerAdapter from the question's
 * answers sorted by displayOrder, sizes its items once layout is done, and connects the speaker to
 * the shared ExoPlayerAudioHandler instance. The Question and Answer objects hold the shared
 * state: isAudioPlaying, isChecked and isAnswered are read and written both here and through the
 * answer adapter. releasePlayer sets a one-time flag, which the first row bound afterwards clears
 * by calling its answer adapter's releasePlayer.
 */
package com.melsatix.alowings.lesson.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.alowings.R
import com.melsatix.alowings.interfaces.IQuestionCheckedListener
import com.melsatix.alowings.lesson.holder.Type6Holder
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.utils.DialogUtils
import com.melsatix.alowings.utils.ExoPlayerAudioHandler
import com.melsatix.alowings.utils.Util

@Suppress("DEPRECATION")
class Type6Adapter(private val context: Context , internal var questions : List<Question>?) : RecyclerView.Adapter<Type6Holder>() {
    private var isPlayerRelease = false
    private var iQuestionCheckedListener : IQuestionCheckedListener? = null
    fun setData(data : List<Question>?) {
        questions = data
        notifyDataSetChanged()
    }
    fun setOnQuestionCheckedListener(listener : IQuestionCheckedListener?) {
        iQuestionCheckedListener = listener
    }
    fun releasePlayer() {
        // Every question's answers stop playing, not only those of the first row bound below.
        questions?.forEach { q -> q.answers?.forEach { it.isAudioPlaying = false } }
        // Cleared by the first row bound after this call.
        isPlayerRelease = true
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return  if(questions != null) questions!!.size else 0
    }

    override fun onBindViewHolder(holder: Type6Holder, position: Int) {

        val q = questions!![position]
        holder.tvTitle.text = q.name
        // Each bind resets the speaker animation and the question's playing flag, because holders
        // are reused; this does not stop a player that is already running.
        holder.imgSpeaker.cancelAnimation()
        holder.imgSpeaker.progress = 0F
        questions!![position].isAudioPlaying = false
        // Explain is usable only after checking, and Check only before.
        holder.btnExplain.isEnabled = questions!![position].isChecked
        holder.btnCheck.isEnabled = !questions!![position].isChecked
        if(q.videoFile.isNullOrEmpty()) {
            holder.imgSpeaker.visibility = View.GONE
        } else {
            holder.imgSpeaker.visibility = View.VISIBLE
        }
        if(q.introduction.isNullOrEmpty()) {
            holder.btnExplain.visibility = View.GONE
        } else {
            holder.btnExplain.visibility = View.VISIBLE
        }

        // The sorted list is a new list holding the same Answer objects, so picks made in the
        // answer adapter also show up in q.answers, which the Check button reads.
        val list1 = q.answers?.sortedBy { it.displayOrder }
        val isMultiChoice = questions!![position].multipleChoose == 1

        // A new answer adapter is created on every bind; selection and check state survive only in
        // the Question and Answer objects.
        val adapter = Type6AnswerAdapter(context , list1?.toMutableList() , isMultiChoice)
        adapter.setQuestion(questions!![position])
        val layoutManager = LinearLayoutManager(context , LinearLayoutManager.HORIZONTAL , false)
        holder.rcvAnswers.layoutManager = layoutManager
        holder.rcvAnswers.adapter = adapter

        // An answer's speaker click stops the row's speaker animation if the question audio is
        // flagged as playing; this handler does not release the player.
        adapter.setOnSpeakerAnswerClick(object : Type6AnswerAdapter.ISpeakerClickListener {
            override fun onClick() {
                if (questions!![position].isAudioPlaying) {
                    questions!![position].isAudioPlaying =  false
                    holder.imgSpeaker.cancelAnimation()
                    holder.imgSpeaker.progress = 0F
                }
            }
        })

        if(isPlayerRelease) {
            adapter.releasePlayer()
            isPlayerRelease = false
        }

        // At most four answers per row; items are square and fit the row height
        val column = if(list1!!.size < 4) list1.size else 4
        // The listener removes itself on its first call, so it runs once per bind, after the row
        // has measured sizes.
        holder.rcvAnswers.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                holder.rcvAnswers.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Example with three answers: an 901 px wide row and Util.getPx(1) of 1 give w =
                // 300; with a 250 px tall row, w is capped to 250, so items are 250 by 250.
                var w = (holder.lnRcv.measuredWidth - Util.getPx(1)) / column
                val h = holder.lnRcv.measuredHeight
                if(w >= h ) w = h
                adapter.setItemWidthHeight(w , w )
            }
        })
        // Toggles playback: a second tap stops the animation and releases the shared player, and
        // the done callback resets the same state when playback ends.
        holder.imgSpeaker.setOnClickListener {
            if(questions!![position].isAudioPlaying) {
                questions!![position].isAudioPlaying = false
                holder.imgSpeaker.cancelAnimation()
                holder.imgSpeaker.progress = 0F
                ExoPlayerAudioHandler.instance?.releasePlayer()
            } else {
                holder.imgSpeaker.playAnimation()
                questions!![position].isAudioPlaying = true
                adapter.notifyDataSetChanged()
                ExoPlayerAudioHandler.instance?.prepareExoPlayerForUri(context , "https://files.lessons.example/" + questions!![position].videoFile?.trim() , object : ExoPlayerAudioHandler.IPlayDone {
                    override fun done() {
                        questions!![position].isAudioPlaying = false
                        holder.imgSpeaker.cancelAnimation()
                        holder.imgSpeaker.progress = 0F
                    }
                })
            }
        }

        holder.btnCheck.setOnClickListener {
            if(!questions!![position].isChecked) {
                // Counts picks on the question's own answers, which are the same objects the
                // answer adapter toggles; checking needs at least one pick.
                val c = questions!![position].answers!!.count { it.isAnswered }
                if(c > 0) {
                    questions!![position].isChecked = true
                    holder.btnExplain.isEnabled = true
                    holder.btnCheck.isEnabled = false
                    adapter.setResult()
                    // Passes the row position to the listener after the question is marked checked
                    // and its answers are switched to result mode.
                    iQuestionCheckedListener?.onChecked(position)
                }
            }
        }

        // Shows the introduction only once the question is checked.
        holder.btnExplain.setOnClickListener {
            if(questions!![position].isChecked) {
                DialogUtils.showDialogExplain(context , q.introduction)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Type6Holder {
        return Type6Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_type_6 , parent , false))
    }
}
