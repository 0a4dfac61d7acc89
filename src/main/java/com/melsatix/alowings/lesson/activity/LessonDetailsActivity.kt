/*
 * Runs one lesson part: a pager of task fragments, a horizontal task menu, a progress strip, a
 * point counter and one audio player shared by the tasks. It reads the task list and ids from the
 * intent bundle and computes each task's maximum score. It then selects task 0 before attaching
 * the pager, so the first fragment finds listTask already set. Fragments drive the screen through
 * the public show, hide, audio and point methods, and add points by posting Point events on
 * EventBus. On back, if any task changed, the totals are shown as a toast. For a logged-in, online
 * user they are also posted to the API before the screen closes.
 */
package com.melsatix.alowings.lesson.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.gson.Gson
import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseActivity
import com.melsatix.alowings.constant.Const
import com.melsatix.alowings.interfaces.IMenuClickListener
import com.melsatix.alowings.lesson.adapter.LessonDetailsPagerAdapter
import com.melsatix.alowings.lesson.adapter.MenuLessonDetailsAdapter
import com.melsatix.alowings.lesson.adapter.ProgressAdapter
import com.melsatix.alowings.lesson.fragment.Type11Fragment
import com.melsatix.alowings.lesson.fragment.Type13Fragment
import com.melsatix.alowings.lesson.fragment.Type15Fragment
import com.melsatix.alowings.lesson.fragment.Type22Fragment
import com.melsatix.alowings.lesson.fragment.Type2Fragment
import com.melsatix.alowings.lesson.fragment.Type3Fragment
import com.melsatix.alowings.lesson.fragment.Type4Fragment
import com.melsatix.alowings.lesson.fragment.Type5Fragment
import com.melsatix.alowings.lesson.fragment.Type6Fragment
import com.melsatix.alowings.lesson.fragment.Type7Fragment
import com.melsatix.alowings.lesson.model.ListTask
import com.melsatix.alowings.lesson.model.Point
import com.melsatix.alowings.lesson.model.ProgressQuestion
import com.melsatix.alowings.services.ApiUtils
import com.melsatix.alowings.utils.DataManager
import com.melsatix.alowings.utils.SharePrefUtil
import com.melsatix.alowings.utils.Util

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_lesson_details.*
import kotlinx.android.synthetic.main.toolbar_header_lesson_details.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LessonDetailsActivity : BaseActivity(), View.OnClickListener {

    /**
     * The task on screen. It is set before the pager moves, because a fragment copies it on its
     * first resume.
     */
    var listTask: ListTask? = null
    /**
     * Public so the task fragments can reach it. initUI creates it empty, and selectTask fills it
     * for each task.
     */
    var progressAdapter: ProgressAdapter? = null
    private var listTasks: ArrayList<ListTask>? = null
    private var title: String? = null
    private var categoryId = 0
    private var unitId = 0
    private var detailId = 0
    private var pagerAdapter: LessonDetailsPagerAdapter? = null
    /**
     * playAudio creates it on first use, and onDestroy releases it. Every task plays through this
     * one instance.
     */
    private var player: SimpleExoPlayer? = null
    // Study time is counted from the opening of the part, in seconds when sent.
    private val startTime = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lesson_details)
        intent.getBundleExtra(Const.INTENT_BUNDLE_EXTRA)?.let {
            // If the list is missing, listTasks stays null, no task is selected and no pager
            // adapter is attached.
            listTasks = it.getSerializable(Const.LIST_TASK) as ArrayList<ListTask>?
            title = it.getString(Const.TITLE_DETAILS, "")
            categoryId = it.getInt(Const.CATEGORY_ID, 0)
            unitId = it.getInt(Const.UNIT_ID, 0)
            detailId = it.getInt(Const.DETAIL_ID, 0)
        }
        // This must run before selectTask(0), because the point text printed there reads
        // totalPoint.
        listTasks?.forEach { initTotalPoint(it) }
        initUI()
        if (!listTasks.isNullOrEmpty()) {
            selectTask(0)
            pagerAdapter = LessonDetailsPagerAdapter(this, supportFragmentManager)
            pagerAdapter?.addFragment(listTasks)
            vpContainer.adapter = pagerAdapter
        }
        EventBus.getDefault().register(this)
    }

    private fun initUI() {
        tvTitleHeader.text = title
        // Without a DataManager instance, the menu is built as locked.
        val isLock = DataManager.getInstance()?.isLock(this, categoryId) ?: true
        val menuAdapter = MenuLessonDetailsAdapter(this, listTasks, isLock)
        rcvMenu.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rcvMenu.adapter = menuAdapter
        menuAdapter.setOnMenuItemClick(object : IMenuClickListener {
            override fun onItemClick(position: Int) {
                // Tapping the task already shown does nothing, so its audio and progress are not
                // reset. Otherwise listTask is switched before the pager moves.
                if (position != vpContainer.currentItem) {
                    selectTask(position)
                    vpContainer.currentItem = position
                }
            }
        })
        // Starts with no data. selectTask supplies each task's entries.
        progressAdapter = ProgressAdapter(null)
        rcvProgress.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rcvProgress.adapter = progressAdapter
        imgNextQuestion.setOnClickListener(this)
        imgPreviousQuestion.setOnClickListener(this)
        imgBack.setOnClickListener(this)
    }

    // The most a task can score, counted the way its type posts points.
    private fun initTotalPoint(task: ListTask) {
        // A task without questions keeps whatever totalPoint it already has.
        val questions = task.questions ?: return
        // Types that score one point per question count the questions. Type 12 counts blank
        // markers: a name that splits into three parts has two blanks, so the maximum is 2. Types
        // outside this table start at 0 until a fragment calls setTotalPoint.
        task.totalPoint = when (task.cType) {
            2, 3, 5, 6, 7, 11, 15, 18 -> questions.size
            9 -> questions.count { it.trueOrFalse == 1 }
            10 -> questions.count { it.trueOrFalse != 0 }
            12 -> questions.sumOf { (it.name?.split(Const.ANSWER_DEFAULT_EXAM_TYPE_12)?.size ?: 1) - 1 }
            17 -> questions.firstOrNull()?.answers?.size ?: 0
            19 -> questions.sumOf { it.answers?.size ?: 0 }
            else -> 0
        }
    }

    private fun selectTask(position: Int) {
        // This runs before listTask is replaced, because releaseAudio saves the playback position
        // of the task being left.
        releaseAudio()
        listTask = listTasks!![position]
        // One progress entry per asked question (type 9 asks only its trueOrFalse == 1 lines),
        // built once; the first one starts active.
        if (listTask?.progressQuestions == null) {
            val progresses: MutableList<ProgressQuestion> = ArrayList()
            // A type 9 task with five questions, two of them with trueOrFalse 1, gets two entries,
            // 0 and 1. The list is stored on the task, so coming back to it shows its earlier
            // progress.
            val asked = listTask?.questions?.count { listTask?.cType != 9 || it.trueOrFalse == 1 } ?: 0
            for (i in 0 until asked) {
                progresses.add(ProgressQuestion(i))
            }
            progresses.firstOrNull()?.isActive = true
            listTask?.progressQuestions = progresses
        }
        progressAdapter?.setData(listTask?.progressQuestions)
        tvUnit.text = listTask?.name
        showPointText()
    }

    fun scrollProgressToPosition(position: Int) {
        rcvProgress.scrollToPosition(position)
    }

    fun showProgressBar() {
        rcvProgress.visibility = View.VISIBLE
    }

    fun hideProgressBar() {
        rcvProgress.visibility = View.GONE
    }

    fun showPoint() {
        lnPoint.visibility = View.VISIBLE
        tvPoint.visibility = View.VISIBLE
    }

    fun hidePoint() {
        lnPoint.visibility = View.GONE
        tvPoint.visibility = View.GONE
    }

    fun showNavigationButton() {
        imgNextQuestion.visibility = View.VISIBLE
        imgPreviousQuestion.visibility = View.VISIBLE
    }

    fun hideNavigationButton() {
        imgNextQuestion.visibility = View.GONE
        imgPreviousQuestion.visibility = View.GONE
    }

    fun showAudioController() {
        playerView.visibility = View.VISIBLE
    }

    fun hideAudioController() {
        playerView.visibility = View.GONE
        // Pauses without stopping, so the loaded audio and its position stay ready for playAudio.
        player?.playWhenReady = false
    }

    /**
     * Plays the task's audio on this screen's own player, from where it stopped when the task was
     * left.
     */
    fun playAudio() {
        if (player == null) {
            val newPlayer = SimpleExoPlayer.Builder(this).build()
            playerView.player = newPlayer
            player = newPlayer
        }
        // If the task's audio is still loaded, it just resumes. Otherwise the file is loaded from
        // a fixed base plus the trimmed videoFile and moved to the saved currentDuration.
        if (!listTask!!.isAudioPlaying) {
            player?.setMediaItem(MediaItem.fromUri("https://media.example/" + listTask?.videoFile?.trim()))
            player?.prepare()
            player?.seekTo(listTask!!.currentDuration)
            listTask?.isAudioPlaying = true
        }
        player?.playWhenReady = true
    }

    private fun releaseAudio() {
        if (listTask?.isAudioPlaying == true) {
            // The position is saved before stop, so playAudio can resume there when the task is
            // shown again.
            listTask?.currentDuration = player?.currentPosition ?: 0
            listTask?.isAudioPlaying = false
            player?.stop()
        }
    }

    /**
     * Fragments call this to set the score outright. onEvent uses it to add to the score.
     */
    fun setPoint(point: Int) {
        listTask?.point = point
        showPointText()
    }

    fun setTotalPoint(totalPoint: Int) {
        listTask?.totalPoint = totalPoint
        showPointText()
    }

    fun setHeaderTitle(title: String) {
        tvUnit.text = title
    }

    private fun showPointText() {
        // Null values show as 0, so a task with point 3 and totalPoint 5 prints 3 and 5 through
        // point_format.
        tvPoint.text = String.format(getString(R.string.point_format), listTask?.point ?: 0, listTask?.totalPoint ?: 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(point: Point) {
        // Each Point event adds its value to whichever task is listTask when the event arrives.
        setPoint((listTask?.point ?: 0) + point.point)
    }

    private fun navigate(next: Boolean) {
        // Only the fragment types listed here answer the arrows. Any other page, or no fragment,
        // leaves the buttons without effect.
        when (val fragment = pagerAdapter?.getCurrentFragment(vpContainer.currentItem)) {
            is Type2Fragment -> if (next) fragment.actionNext() else fragment.previousAction()
            is Type3Fragment -> if (next) fragment.actionNext() else fragment.previousAction()
            is Type4Fragment -> if (next) fragment.actionNext() else fragment.previousAction()
            is Type5Fragment -> if (next) fragment.actionNext() else fragment.previousAction()
            is Type6Fragment -> if (next) fragment.actionNext() else fragment.previousAction()
            is Type7Fragment -> if (next) fragment.actionNext() else fragment.previousAction()
            is Type11Fragment -> if (next) fragment.actionNext() else fragment.previousAction()
            is Type13Fragment -> if (next) fragment.actionNext() else fragment.previousAction()
            is Type15Fragment -> if (next) fragment.actionNext() else fragment.previousAction()
            is Type22Fragment -> if (next) fragment.actionNext() else fragment.previousAction()
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.imgNextQuestion -> navigate(true)
            R.id.imgPreviousQuestion -> navigate(false)
            R.id.imgBack -> onBackPressed()
        }
    }

    /**
     * Leaving shows the part's score; a logged-in learner's results are posted first, and the part
     * list reloads its points on the sticky UPDATE_POINT.
     */
    override fun onBackPressed() {
        val tasks = listTasks ?: arrayListOf()
        // If no task changed, back works as usual, with no toast and no upload.
        if (tasks.none { it.isChanged }) {
            super.onBackPressed()
            return
        }
        // The sums cover all tasks, changed or not: tasks scoring 3 of 5 and 0 of 4 show 3 and 9.
        Util.showShortToast(this, String.format(getString(R.string.lesson_result), tasks.sumOf { it.point }, tasks.sumOf { it.totalPoint }))
        // When logged out or offline, the result is shown but not sent, and the screen closes at
        // once.
        if (SharePrefUtil(this).isLogged() && Util.isOnline(this)) {
            postPoint(tasks)
        } else {
            super.onBackPressed()
        }
    }

    private fun postPoint(tasks: ArrayList<ListTask>) {
        showLoading()
        // If no member is stored, the id sent is 0.
        val userId: Int = SharePrefUtil(this).getUserInfo()?.id ?: 0
        // Content is a JSON array with one object per task, holding id, point, totalPoint and
        // isPassed.
        val content = Gson().toJson(tasks.map {
            hashMapOf("id" to it.id, "point" to it.point, "totalPoint" to it.totalPoint, "isPassed" to it.isPassed)
        })
        // Whole seconds since the screen was built, using integer division: 90500 ms sends 90.
        val time = (System.currentTimeMillis() - startTime) / 1000
        ApiUtils.getAPIService().postPoint(Util.md5("YOUR_API_KEY"), userId, categoryId, unitId, detailId, time, content)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideLoading()
                if (response.status == 1) {
                    // Sticky, so a subscriber that registers after this screen closes still
                    // receives it.
                    EventBus.getDefault().postSticky(Const.UPDATE_POINT)
                } else {
                    Util.showShortToast(this, response.message)
                }
                // Success, a rejected status and a network error all close the screen, so each
                // back press posts at most once.
                finish()
            }, { throwable ->
                hideLoading()
                Util.showShortToast(this, throwable.message.toString())
                finish()
            })
    }

    override fun onPause() {
        super.onPause()
        // Pausing keeps the loaded media and its position, so playback can continue when a
        // fragment calls playAudio.
        player?.playWhenReady = false
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Unregistering first stops Point events from reaching the screen while the player is
        // being released.
        player?.release()
    }
}
