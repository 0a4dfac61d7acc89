/*
 * Runs one dialogue-style lesson screen. On first resume it takes the host activity's task, sorts
 * its questions by sortOrder and splits them into prompts with trueOrFalse == 1 and conversation
 * lines, which are then read in pairs at the shared currentPosition index. The user then goes
 * round a loop: tapping an answer enables Check, checkAnswer marks progress and appends the
 * correct reply to the transcript, and nextClick advances the index and appends the next
 * conversation line. Progress items, the pass flag and the change flag live on the activity's
 * listTask, so the activity's progress list follows each step. Audio for the current conversation
 * line plays through the shared ExoPlayerAudioHandler and is stopped on pause, destroy and Next.
 */
package com.melsatix.alowings.lesson.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseFragment
import com.melsatix.alowings.constant.Const
import com.melsatix.alowings.interfaces.IAnswerClickListener
import com.melsatix.alowings.lesson.activity.LessonDetailsActivity
import com.melsatix.alowings.lesson.adapter.Type9AnswerAdapter
import com.melsatix.alowings.lesson.adapter.Type9ConversationAdapter
import com.melsatix.alowings.lesson.model.Answer
import com.melsatix.alowings.lesson.model.ListTask
import com.melsatix.alowings.lesson.model.Question
import com.melsatix.alowings.utils.ExoPlayerAudioHandler

class Type9Fragment : BaseFragment(), View.OnClickListener {
    /**
     * Set from the host activity in onAttach; the cast throws if the host is not a
     * LessonDetailsActivity.
     */
    private var main: LessonDetailsActivity? = null
    /**
     * Index shared by arrQuestions, arrConversation and the activity's progressQuestions; it only
     * grows, by one per nextClick.
     */
    private var currentPosition = 0
    private var type9AnswerAdapter: Type9AnswerAdapter? = null
    private var type9ConversationAdapter: Type9ConversationAdapter? = null

    /**
     * Starts empty so the first initQuestion loads the current question's answers; it is never
     * cleared, so later resumes skip that reload and keep the transcript built so far.
     */
    private var answers: ArrayList<Answer>? = ArrayList()
    private var questions: List<Question>? = ArrayList()
    /**
     * Stays null until the first onResume, which uses that to split the questions only once.
     */
    private var listTask: ListTask? = null

    /**
     * Questions whose trueOrFalse is 1, each answered on screen.
     */
    private var arrQuestions = ArrayList<Question>()
    /**
     * All other questions in the same sorted order; entry i gives the speaker name, line text and
     * audio file paired with arrQuestions[i].
     */
    private var arrConversation = ArrayList<Question>()
    /**
     * Transcript shown in rcvConversation; lines carry <b> markup around the speaker name and only
     * grow, one line when a question is shown and one when it is checked.
     */
    private var arrCurrentConversation = ArrayList<String>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        main = activity as LessonDetailsActivity?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_type_9, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    /**
     * Both adapters are bound before any data exists; initQuestion and nextClick push lists in
     * later through setData, and all three clicks go to onClick.
     */
    private fun initUI() {
        type9AnswerAdapter = Type9AnswerAdapter(requireContext(), answers)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rcvAnswers).layoutManager =
            linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rcvAnswers).adapter = type9AnswerAdapter

        type9ConversationAdapter = Type9ConversationAdapter(requireContext(), arrCurrentConversation)
        val linearLayoutManager2 = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rcvConversation).layoutManager =
            linearLayoutManager2
        requireView().findViewById<RecyclerView>(R.id.rcvConversation).adapter =
            type9ConversationAdapter

        requireView().findViewById<LottieAnimationView>(R.id.imgSpeaker).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnCheck).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnNext).setOnClickListener(this)
    }

    private fun initQuestion() {
        // With no question flagged trueOrFalse == 1, nothing is shown and the buttons are left as
        // they are.
        if (arrQuestions.size > 0) {
            // A question already checked keeps Next as checkAnswer left it.
            if (main?.listTask?.progressQuestions!![currentPosition].type != 3) disableNextButton()
            disableCheckButton()
            requireView().findViewById<TextView>(R.id.tvQuestion).text =
                arrQuestions[currentPosition].name
            // The speaker is hidden when the paired conversation line has no audio file name.
            if (arrConversation[currentPosition].videoFile.isNullOrEmpty()) {
                requireView().findViewById<LottieAnimationView>(R.id.imgSpeaker).visibility = View.GONE
            } else {
                requireView().findViewById<LottieAnimationView>(R.id.imgSpeaker).visibility =
                    View.VISIBLE
            }
            // Marks this progress item active without clearing others; nextClick does the
            // clearing.
            main?.listTask?.progressQuestions!![currentPosition].isActive = true
            main?.progressAdapter?.notifyDataSetChanged()
            //Init answers
            if (answers.isNullOrEmpty()) {
                // Runs only on the first show: the transcript is reset to the opening line, so
                // speaker S saying X becomes "<b>S:</b> X".
                answers = arrQuestions[currentPosition].answers
                type9AnswerAdapter?.setData(answers)
                arrCurrentConversation.clear()
                arrCurrentConversation.add("<b>${arrConversation[currentPosition].correctName.toString()}:</b> ${arrConversation[currentPosition].name}")
                type9ConversationAdapter?.setData(arrCurrentConversation)
            }
            // Any tap on any answer enables Check; correctness is judged only in checkAnswer.
            type9AnswerAdapter?.setOnAnswerClick(object : IAnswerClickListener {
                override fun onItemClick(position: Int) {
                    enableCheckButton()
                }
            })
        }
    }

    /**
     * Stops playback and rewinds the speaker animation to its first frame, so a resumed screen
     * shows the speaker idle.
     */
    private fun releasePlayer() {
        ExoPlayerAudioHandler.getInstance()?.releasePlayer()
        arrConversation[currentPosition].isAudioPlaying = false
        requireView().findViewById<LottieAnimationView>(R.id.imgSpeaker).cancelAnimation()
        requireView().findViewById<LottieAnimationView>(R.id.imgSpeaker).progress = 0f
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the player is released here, because the fragment's view has already been destroyed
        // by this point in the lifecycle.
        ExoPlayerAudioHandler.getInstance()?.releasePlayer()
    }

    /**
     * In all four helpers isSelected is set opposite to isEnabled.
     */
    private fun disableNextButton(){
        requireView().findViewById<Button>(R.id.btnNext).isSelected = true
        requireView().findViewById<Button>(R.id.btnNext).isEnabled = false
    }

    private fun enableNextButton(){
        requireView().findViewById<Button>(R.id.btnNext).isSelected = false
        requireView().findViewById<Button>(R.id.btnNext).isEnabled = true
    }

    private fun disableCheckButton(){
        requireView().findViewById<Button>(R.id.btnCheck).isSelected = true
        requireView().findViewById<Button>(R.id.btnCheck).isEnabled = false
    }

    private fun enableCheckButton(){
        requireView().findViewById<Button>(R.id.btnCheck).isSelected = false
        requireView().findViewById<Button>(R.id.btnCheck).isEnabled = true
    }

    override fun onResume() {
        super.onResume()
        if (listTask == null){
            listTask = main?.listTask
            // Sorting by sortOrder, for example 2, 1, 3 into 1, 2, 3, fixes the order that the
            // split below keeps in both lists; a null trueOrFalse sends the question to
            // arrConversation.
            questions = listTask?.questions?.sortedBy {
                it.sortOrder
            }

            for (i in questions!!.indices){
                if (questions!![i].trueOrFalse != null && questions!![i].trueOrFalse == 1){
                    arrQuestions.add(questions!![i])
                }else{
                    arrConversation.add(questions!![i])
                }
            }
        }
        // Runs on every resume, not only the first.
        initQuestion()


        // Hands the activity's shared controls over to this screen's layout.
        main?.showProgressBar()
        main?.showPoint()
        main?.hideNavigationButton()
        main?.hideAudioController()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.imgSpeaker -> speakerClick()
            R.id.btnCheck -> checkAnswer()
            R.id.btnNext -> nextClick()
        }
    }

    private fun speakerClick() {
        if (arrConversation.size > 0){
            // The flag on the conversation entry tracks playback, so a second tap stops the audio
            // instead of restarting it.
            if (arrConversation[currentPosition].isAudioPlaying) {
                ExoPlayerAudioHandler.getInstance()?.releasePlayer()
                arrConversation[currentPosition].isAudioPlaying = false
                requireView().findViewById<LottieAnimationView>(R.id.imgSpeaker).cancelAnimation()
                requireView().findViewById<LottieAnimationView>(R.id.imgSpeaker).progress = 0f
            } else {
                arrConversation[currentPosition].isAudioPlaying = true
                requireView().findViewById<LottieAnimationView>(R.id.imgSpeaker).playAnimation()
                // Plays from an address built from the trimmed videoFile; done() clears the flag
                // and rewinds the animation when playback ends.
                ExoPlayerAudioHandler.getInstance()!!.prepareExoPlayerForUri(context,
                    "https://media.example/" + arrConversation[currentPosition].videoFile?.trim(),
                    object : ExoPlayerAudioHandler.IPlayDone {
                        override fun done() {
                            arrConversation[currentPosition].isAudioPlaying = false
                            requireView().findViewById<LottieAnimationView>(R.id.imgSpeaker).cancelAnimation()
                            requireView().findViewById<LottieAnimationView>(R.id.imgSpeaker).progress = 0f
                        }
                    })
            }
        }
    }

    private fun checkAnswer() {
        // Next is enabled first and then disabled again for the last question, so the last
        // question leaves no way forward from this screen.
        enableNextButton()
        disableCheckButton()
        if (currentPosition == arrQuestions.size - 1){
            disableNextButton()
        }
        // Records the answer on the activity's progress item so the progress list redraws it.
        main?.listTask?.progressQuestions!![currentPosition].type = Const.ANSWERED
        main?.progressAdapter?.notifyDataSetChanged()

        // Counts every answered progress item, so with three questions the pass flag is set only
        // after the third check; a null progressQuestions gives null, which never equals the size.
        val countTotal = main?.listTask?.progressQuestions?.count {
            it.type == Const.ANSWERED
        }
        if (countTotal == arrQuestions.size){
            listTask?.isPassed = true
        }

        // Marks the task as changed the first time any question is checked.
        if (listTask != null){
            if (!listTask!!.isChanged){
                listTask?.isChanged = true
            }
        }

        //Show the correct answer in the conversation
        type9AnswerAdapter?.checkAnswer()
        // The correct answer is the one with trueOrFalse 1; if there is none, the appended line
        // ends in the text "null".
        val correctAnswer = arrQuestions[currentPosition].answers?.find {
            it.trueOrFalse == 1
        }
        // The reply is shown under the paired conversation entry's speaker name.
        arrCurrentConversation.add("<b>${arrConversation[currentPosition].correctName}: </b>${correctAnswer?.name}")
        type9ConversationAdapter?.setData(arrCurrentConversation)
    }

    private fun nextClick(){
        // Stops any playing audio before the index moves, so the stop applies to the entry that
        // started it.
        if (arrConversation[currentPosition].isAudioPlaying) {
            ExoPlayerAudioHandler.getInstance()?.releasePlayer()
            arrConversation[currentPosition].isAudioPlaying = false
            requireView().findViewById<LottieAnimationView>(R.id.imgSpeaker).cancelAnimation()
            requireView().findViewById<LottieAnimationView>(R.id.imgSpeaker).progress = 0f
        }
        // arrQuestions and arrConversation are read at the same index below, so both lists need at
        // least currentPosition + 1 entries.
        if (currentPosition < arrQuestions.size - 1) {
            currentPosition += 1
            main?.scrollProgressToPosition(currentPosition)
            // Moves the active flag from the first active item to the new index.
            if ((main?.listTask?.progressQuestions?.size ?: 0) > 0) {
                main?.listTask?.progressQuestions!!.firstOrNull {
                    it.isActive
                }?.isActive = false
                main?.listTask?.progressQuestions!![currentPosition].isActive = true
                main?.progressAdapter?.notifyDataSetChanged()
            }

            // Next stays off until the new question is checked, and Check stays off from
            // checkAnswer until an answer is tapped.
            disableNextButton()

            requireView().findViewById<TextView>(R.id.tvQuestion).text = arrQuestions[currentPosition].name

            if (arrConversation[currentPosition].videoFile.isNullOrEmpty()) {
                requireView().findViewById<LottieAnimationView>(R.id.imgSpeaker).visibility = View.GONE
            } else {
                requireView().findViewById<LottieAnimationView>(R.id.imgSpeaker).visibility =
                    View.VISIBLE
            }
            // Appends the new prompt line after the earlier lines, so the whole dialogue so far
            // stays visible.
            arrCurrentConversation.add("<b>${arrConversation[currentPosition].correctName.toString()}:</b> ${arrConversation[currentPosition].name}")
            type9ConversationAdapter?.setData(arrCurrentConversation)
            // A local value: the answers field keeps the first question's list and serves only as
            // the initQuestion guard.
            val answers = arrQuestions[currentPosition].answers
            type9AnswerAdapter?.setData(answers)

        }
    }

}
