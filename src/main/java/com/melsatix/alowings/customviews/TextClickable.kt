/*
 * Turns answer blanks inside a text view into tappable spans. Tapping a blank opens a full-screen
 * dialog of candidate answers, and picking one rewrites that blank in the text, saves the choice
 * to shared preferences and reports it through IChangeAnswer. Callers set the ranges with
 * setStartEnd, the blank texts with setListAnswer and the options with setAnswers, then call
 * setTextClickAble. listStart and listEnd are parallel lists indexed like listAnswer, and they are
 * shifted after each replacement so later spans stay aligned. setResults later colours each blank
 * by checking it against the correct answers and posts a Point(1) event for every match.
 */
package com.melsatix.alowings.customviews

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melsatix.alowings.R
import com.melsatix.alowings.lesson.adapter.Type12AAnswerAdapter
import com.melsatix.alowings.lesson.adapter.Type12BAnswerAdapter
import com.melsatix.alowings.lesson.model.Answer
import com.melsatix.alowings.lesson.model.AnswerType12B
import com.melsatix.alowings.lesson.model.ListTask
import com.melsatix.alowings.lesson.model.Point
import com.melsatix.alowings.lesson.model.TextLocation
import com.melsatix.alowings.utils.SharePrefUtil

import org.greenrobot.eventbus.EventBus

class TextClickable : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * Maps a blank's index to the position value passed to onChangeAnswer.
     */
    private var listPosition: MutableList<Int> = arrayListOf()
    /**
     * Character offsets of each blank in the current text, indexed like listAnswer; replaceText
     * shifts them whenever a blank's length changes.
     */
    private var listStart: MutableList<Int> = arrayListOf()
    private var listEnd: MutableList<Int> = arrayListOf()
    private var listAnswer: MutableList<String>? = null
    /**
     * Holds per-blank options for the pipe-separated format, filled only when that blank's dialog
     * is opened, so setResults finds an empty list for a blank never opened.
     */
    private var arrAnswersTotal: ArrayList<ArrayList<AnswerType12B>> = arrayListOf()
    private var textLocationList: MutableList<TextLocation>? = null
    private var answers: List<Answer>? = null
    private var userAnswers: HashMap<Int, String>? = null
    private var iChangeAnswer: IChangeAnswer? = null
    /**
     * Set only inside showAnswersDialog, so setResults takes the non-pipe branch if no dialog was
     * ever opened.
     */
    private var isType12B: Boolean? = false
    private var listTask: ListTask? = null

    fun setListPosition(listPosition: MutableList<Int>) {
        this.listPosition = listPosition
    }

    fun setStartEnd(listStart: MutableList<Int>, listEnd: MutableList<Int>) {
        this.listStart = listStart
        this.listEnd = listEnd
    }

    /**
     * Loads the saved choices under a fixed key; replaceText and review mode dereference
     * userAnswers with !!, so this must run before either.
     */
    fun setAnswers(answers: List<Answer>?) {
        this.answers = answers
        userAnswers = SharePrefUtil(context).getUserAnswers("USER_ANSWER_TYPE_12")
    }

    fun setListTask(listTask: ListTask) {
        this.listTask = listTask
    }

    /**
     * With isResult true, only the texts are stored and textLocationList is left as it was.
     * Otherwise one TextLocation is built per blank, and only when the answer count equals
     * listStart's size, with posQuestion and posAnswer both starting as the blank index.
     */
    fun setListAnswer(listAnswer: MutableList<String>, isResult: Boolean) {
        this.listAnswer = listAnswer
        if (isResult) return
        textLocationList = arrayListOf()
        listAnswer.forEachIndexed { indexAn, _ ->
            if (listAnswer.size == listStart.size) {
                val start = listStart[indexAn]
                val end = listEnd[indexAn]
                textLocationList?.add(TextLocation(listAnswer[indexAn], start, end, indexAn, indexAn))
                arrAnswersTotal.add(arrayListOf())     // thêm đáp án ở mỗi vị trí để dùng cho type 12B tra theo key
            }
        }
    }

    /**
     * Rebuilds spans from the plain text, so earlier spans are dropped. It needs setListAnswer to
     * have built textLocationList first.
     */
    fun setTextClickAble() {
        val spannableString = SpannableString(text.toString())
        listAnswer!!.forEachIndexed { indexAn, _ ->
            if (listAnswer != null && listAnswer?.size == listStart.size) {
                val start = listStart[indexAn]
                val end = listEnd[indexAn]
                // Copies offsets that replaceText may have shifted back into the stored locations.
                textLocationList!![indexAn].start = start
                textLocationList!![indexAn].end = end

                //Set onclick
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(textView: View) {
                        // listAnswer is read at click time, so the dialog gets the blank's current
                        // text, not the text it had when the span was made.
                        showAnswersDialog(indexAn, listAnswer!![indexAn], false, -1, -1)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                        ds.color = Color.parseColor("#3F85C3")
                    }
                }
                spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        setText(spannableString)
        // ClickableSpan only receives taps with LinkMovementMethod set; the transparent highlight
        // hides the pressed-link background.
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
    }

    /**
     * With result true the dialog opens in review mode using the stored question and answer
     * positions. With no answers the dialog still shows, holding only its dismiss handlers.
     */
    private fun showAnswersDialog(indexAn: Int, answer: String, result: Boolean, posQuestion: Int, posAnswer: Int) {
        val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        dialog.setContentView(R.layout.dialog_select_answer)

        val rcvListAnswer: RecyclerView = dialog.findViewById(R.id.rcvListAnswer)
        val imgExit = dialog.findViewById<ImageButton>(R.id.imgExit)
        val rlDialog = dialog.findViewById<RelativeLayout>(R.id.rlDialog)
        if (answers != null && answers?.size!! > 0) {
            // A null name yields null rather than true, so those answers use the four-column grid.
            isType12B = answers!![0].name?.contains("|")

            if (isType12B == true) {
                val gridLayoutManager = GridLayoutManager(context, 3)
                gridLayoutManager.orientation = RecyclerView.VERTICAL
                rcvListAnswer.layoutManager = gridLayoutManager

                // In this format each blank has its own option string at answers[indexAn].
                val answersType12B = getAnswersType12B(answers, indexAn)
                arrAnswersTotal[indexAn] = answersType12B       // thêm đáp án vào vị trí ở mỗi câu hỏi
                val type12BAnswerAdapter = Type12BAnswerAdapter(context, answersType12B, result)
                type12BAnswerAdapter.setAnswer(answer)
                type12BAnswerAdapter.setOnAnswerClick(object : IAnswerClickListener {
                    override fun onItemClick(text: String, position: Int) {
                        // The chosen text gets a one-based prefix, e.g. index 1 choosing "dog"
                        // gives "(2)dog"; setResults strips it again.
                        replaceText(indexAn, answer, "(${indexAn + 1})$text", position)
                        dialog.dismiss()
                    }
                })
                rcvListAnswer.adapter = type12BAnswerAdapter
            }
            else {
                val gridLayoutManager = GridLayoutManager(context, 4)
                gridLayoutManager.orientation = RecyclerView.VERTICAL
                rcvListAnswer.layoutManager = gridLayoutManager

                val type12AAnswerAdapter = Type12AAnswerAdapter(context, answers, result)
                if (!result) {
                    type12AAnswerAdapter.changeAnswers(answer, indexAn + 1)
                }
                else {
                    type12AAnswerAdapter.setAnswers(answer, posQuestion, posAnswer)
                    // Review mode needs userAnswers, which is loaded by setAnswers.
                    type12AAnswerAdapter.setUserAnswers(userAnswers!!)
                }
                type12AAnswerAdapter.setOnAnswerClick(object : IAnswerClickListener {
                    override fun onItemClick(text: String, position: Int) {
                        replaceText(indexAn, answer, "(${indexAn + 1})$text", position)
                        dialog.dismiss()
                    }
                })
                rcvListAnswer.adapter = type12AAnswerAdapter
            }

        }

        imgExit.setOnClickListener { dialog.dismiss()}
        // Tapping the background layout closes the dialog as well.
        rlDialog.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
    /**
     * Parses "name=flag" pairs separated by "|", e.g. "cat=1|dog=0" gives (cat,1) and (dog,0). Any
     * failure, including a missing "=", a non-numeric flag or no answer at posQuestion, is logged,
     * and the pairs parsed so far are returned.
     */
    private fun getAnswersType12B(answers: List<Answer>?, posQuestion: Int): ArrayList<AnswerType12B> {
        val list: ArrayList<AnswerType12B> = arrayListOf()
        try {
            val arr = answers!![posQuestion].name!!.split("|")
            arr.forEach { item ->
                val ar = item.split("=")
                val name = ar[0]
                val trueOrFalse = ar[1].trim().toInt()
                list.add(AnswerType12B(name, trueOrFalse))
            }
        }
        catch (e: java.lang.Exception) {
            Log.e("GetAnswersType12B", e.message.toString())
        }
        return list
    }
    /**
     * Shifts assume oldValue's length equals the blank's current span. E.g. old "(1)" at 9–12
     * replaced by "(1)cat" gives difference 3, so a later blank at 20–23 moves to 23–26.
     */
    internal fun replaceText(indexAn: Int, oldValue: String, nameAnswer: String, pos: Int) {
        // Choices are saved keyed by blank index, so re-answering a blank overwrites its entry.
        userAnswers!![indexAn] = nameAnswer
        SharePrefUtil(context).saveUserAnswers("USER_ANSWER_TYPE_12", userAnswers)

        val difference = nameAnswer.length - oldValue.length
        listAnswer!![indexAn] = nameAnswer
        val string = StringBuilder()
        val text: String = text.toString()
        var textBefore = ""
        var textAfter = ""
        textBefore = text.substring(0, listStart[indexAn])
        textAfter = text.substring(listEnd[indexAn])
        // posAnswer now records the chosen option's position, and review mode reopens with it.
        textLocationList!![indexAn] = TextLocation(nameAnswer, textBefore.length, textBefore.length + nameAnswer.length, indexAn, pos)

        // Blanks before indexAn keep their offsets; only later ones move. Their stored
        // TextLocation offsets are refreshed by setTextClickAble.
        listAnswer!!.forEachIndexed { indexItem, _ ->
            if (indexItem > indexAn) {
                listStart[indexItem] += difference
                listEnd[indexItem] += difference
            }
            else if (indexItem == indexAn) {
                listStart[indexItem] = textBefore.length
                listEnd[indexItem] = textBefore.length + nameAnswer.length
            }
        }
        string.append(textBefore).append(nameAnswer).append(textAfter)
        setText(string)
        // The plain StringBuilder carries no spans, so the clickable spans must be rebuilt.
        setTextClickAble()
        // Throws if setIChangeAnswer was never given a listener.
        iChangeAnswer!!.onChangeAnswer(listPosition[indexAn], listAnswer!![indexAn])
    }


    interface IAnswerClickListener {
        fun onItemClick(text: String, position: Int)
    }
    interface IChangeAnswer {
        fun onChangeAnswer(pos: Int, answer: String)
    }

    /**
     * Posts one Point(1) per matching blank. With pipe-separated options that means each option
     * matching the chosen name with flag 1. Otherwise the answer's correctOrder must equal the
     * one-based blank number, e.g. blank index 0 needs correctOrder 1.
     */
    fun setResults() {
        val spannableString = SpannableString(text.toString())
        textLocationList!!.forEachIndexed { indexAn, _ ->
            val start = listStart[indexAn]
            val end = listEnd[indexAn]

            // "(2)dog" splits on ")" into "(2" and "dog", so index 1 is the chosen text. A blank
            // with no "(n)" prefix keeps its whole text.
            val arr = textLocationList!![indexAn].text.toString().split(")")
            val nameAnswer = arr.getOrElse(1) { arr[0] }
            if (isType12B == true) {
                if(arrAnswersTotal[indexAn].size > 0) {
                    arrAnswersTotal[indexAn].forEachIndexed { index, answerType12B ->
                        if (answerType12B.name == nameAnswer && answerType12B.trueOrFalse == 1) {
                            textLocationList!![indexAn].textColor = R.color.blue
                            EventBus.getDefault().post(Point(1))
                        }
                    }
                }
            }
            else if (getOrderView(nameAnswer) == textLocationList!![indexAn].posQuestion + 1) {
                textLocationList!![indexAn].textColor = R.color.blue
                EventBus.getDefault().post(Point(1))
            }
            else {
                textLocationList!![indexAn].textColor = R.color.red
            }

            //Set onclick
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    // Opens the dialog in review mode with the positions stored for this blank.
                    showAnswersDialog(indexAn, listAnswer!![indexAn], true, textLocationList!![indexAn].posQuestion, textLocationList!![indexAn].posAnswer)
                }
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = Color.parseColor("#3F85C3")
                }
            }
            spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, textLocationList!![indexAn].textColor)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        setText(spannableString)
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
        // Marks the task passed when the saved choices cover as many blanks as there are answers,
        // whether or not they were correct.
        if (userAnswers?.size == listAnswer?.size) {
            listTask?.isPassed = true
        }
    }

    /**
     * Returns the correctOrder of the first answer whose name matches. It returns 0 when none
     * matches, which never equals a one-based blank number. A matching answer with a null
     * correctOrder throws.
     */
    private fun getOrderView(name: String): Int {
        answers!!.forEach { item ->
            if (item.name == name) return item.correctOrder!!
        }
        return 0
    }
    fun setIChangeAnswer(changeAnswer: IChangeAnswer?) {
        this.iChangeAnswer = changeAnswer
    }



}
