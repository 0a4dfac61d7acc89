/*
 * Shows a horizontal list of lessons for one category and overlays per-unit pass counts for
 * logged-in users. The category and title come from the launching intent's bundle. onCreate builds
 * the header and then starts two separate loads. The lesson list comes from SharePrefUtil when the
 * stored version equals the DataManager version; otherwise it comes from the API, which then
 * caches both the list and the version. Because either response can arrive first, initProgress
 * runs from both callbacks, so pass counts are merged whichever finishes last. Tapping a lesson
 * opens ListPartActivity, and all Rx subscriptions live in one composite that is cleared on
 * destroy.
 */
package com.melsatix.alowings.listlesson.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseActivity
import com.melsatix.alowings.interfaces.ILessonClickListener
import com.melsatix.alowings.lesson.activity.ListPartActivity
import com.melsatix.alowings.lesson.model.PointCateData
import com.melsatix.alowings.listlesson.adapter.ListLessonAdapter
import com.melsatix.alowings.listlesson.model.ListLessonData
import com.melsatix.alowings.services.ApiUtils
import com.melsatix.alowings.utils.DataManager
import com.melsatix.alowings.utils.DialogUtils
import com.melsatix.alowings.utils.SharePrefUtil
import com.melsatix.alowings.utils.Util
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable

class ListLessonActivity : BaseActivity(), View.OnClickListener {
    /**
     * initProgress writes passCount into these same items, so the adapter sees the change without
     * a new list.
     */
    private var listLesson: List<ListLessonData>? = ArrayList()
    /**
     * Starts empty, so calling initProgress from the lesson callback before points arrive changes
     * nothing.
     */
    private var arrPointCate: List<PointCateData>? = ArrayList()
    private var sharePrefUtil: SharePrefUtil? = null
    private var listLessonAdapter: ListLessonAdapter? = null
    private var title: String? = null
    /**
     * Stays 0 without a bundle; its string form keys the version and lesson caches.
     */
    var categoryId = 0
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_lesson)

        sharePrefUtil = SharePrefUtil(this)
        // Without this bundle, categoryId stays 0 and title stays null.
        val bundle = intent.getBundleExtra("INTENT_BUNDLE_EXTRA")
        if (bundle != null) {
            categoryId = bundle.getInt("CATEGORY_ID")
            title = bundle.getString("TITLE_DETAILS", "")
        }
        initUI()
        getListLessonByCategoryId()
        getPointByCate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes in-flight requests, so their callbacks no longer reach this finished
        // activity.
        disposables.clear()
    }

    private fun initUI() {
        findViewById<TextView>(R.id.tvTitleHeader).apply {
            text = title
        }
        findViewById<ImageView>(R.id.imgBack).apply {
            visibility = View.VISIBLE
        }
        findViewById<ImageView>(R.id.imgCod).apply {
            visibility = View.GONE
        }
        findViewById<MaterialCardView>(R.id.mcvAvatar).apply {
            visibility = View.GONE
        }
        findViewById<ImageView>(R.id.imgBack).setOnClickListener(this)
    }

    private fun getListLessonByCategoryId() {
        val dataManager = DataManager.instance
        // Asserted non-null in the check below, so a null DataManager instance or version result
        // throws there.
        val newVersion = dataManager?.getVersion(this, categoryId.toString())
        // An empty newVersion never counts as a match, so it always refetches even when the stored
        // version is also empty.
        val version = sharePrefUtil?.getVersionByKey(categoryId.toString())

        // Use the cached lessons when the stored version matches the current one
        if (newVersion!!.isNotEmpty() && newVersion == version) {
            listLesson = sharePrefUtil?.getListLesson(categoryId.toString())
            // Throws if the cache holds no list for this key.
            initListLesson(listLesson!!)
        } else {
            if (Util.isOnline(this)) {
                showLoading()
                val token = Util.md5("API_TOKEN_KEY_PLACEHOLDER")

                val apiService = ApiUtils.getAPIService()
                // The trailing !! throws when the service or call is null, unlike getPointByCate,
                // which skips quietly.
                apiService
                    ?.getListLessonByCategory(token, categoryId)!!
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ listLessonModel ->
                        hideLoading()
                        // Only status 1 is success; any other status toasts the server message and
                        // caches nothing.
                        if (listLessonModel != null && listLessonModel.status == 1) {
                            listLesson = listLessonModel.getData()
                            // Both entries are keyed by category, so the next open with the same
                            // DataManager version reads from cache.
                            sharePrefUtil?.saveVersionByKey(categoryId.toString(), newVersion)
                            sharePrefUtil?.saveListLesson(categoryId.toString(), listLesson)
                            initListLesson(listLesson!!)

                            // Applies points that arrived before this list; if they have not
                            // arrived, the list is still empty and nothing happens.
                            initProgress(arrPointCate!!)
                        } else Util.showShortToast(this, listLessonModel?.message.toString())
                    }, {
                        hideLoading()
                        // Retry reruns the whole method, including the version check; the other
                        // button closes the screen.
                        DialogUtils.showDialogGetDataError(this, { dialog, _ ->
                            dialog?.dismiss()
                            getListLessonByCategoryId()
                        }, { dialog, _ ->
                            dialog?.dismiss()
                            finish()
                        })
                    }).let { disposables.add(it) }
            } else Util.showShortToast(this, resources.getString(R.string.no_internet_connection))
        }
    }

    private fun getPointByCate() {
        // Guests get no point request, so lessons keep whatever passCount they already carry.
        if (sharePrefUtil?.isLogged() == true) {
            if (Util.isOnline(this)) {
                // A null user id is sent as 0.
                val userId = sharePrefUtil?.getUserInfo()!!.id
                val token = Util.md5("API_TOKEN_KEY_PLACEHOLDER")

                val apiService = ApiUtils.getAPIService()
                apiService
                    ?.getPointByCate(token, userId ?: 0, categoryId)
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({ pointCateModel ->
                        if (pointCateModel != null && pointCateModel.status == 1) {
                            // A null list becomes empty, which makes initProgress a no-op.
                            arrPointCate = pointCateModel.listPointCate ?: ArrayList()
                            initProgress(arrPointCate!!)
                        } else Util.showShortToast(this, pointCateModel?.message.toString())
                    }, {
                        // Failure only toasts; unlike the lesson load, there is no retry.
                        Util.showShortToast(this, it.message.toString())
                    })?.let { disposables.add(it) }
            } else Util.showShortToast(this, resources.getString(R.string.no_internet_connection))
        }
    }

    private fun initListLesson(listLesson: List<ListLessonData>) {
        // Each call builds a fresh adapter over the given list, so a retry replaces the previous
        // one.
        listLessonAdapter = ListLessonAdapter(this, listLesson)
        val layoutManager: LinearLayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rcvListLesson).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rcvListLesson).adapter = listLessonAdapter

        listLessonAdapter!!.setOnLessonClick(object : ILessonClickListener {
            override fun onItemClick(position: Int) {
                val bundle = Bundle()
                bundle.putSerializable(
                    "LIST_DETAIL",
                    listLesson[position].details as Serializable?
                )
                bundle.putString("TITLE_DETAILS", listLesson[position].name)
                bundle.putInt("CATEGORY_ID", categoryId)
                // Asserts the lesson id is non-null.
                bundle.putInt("UNIT_ID", listLesson[position].id!!)
                startActivity(ListPartActivity::class.java, bundle)
            }
        })
    }

    /**
     * Matches lessons to points by unit id; e.g. a lesson with id 5 and a point entry with unitId
     * 5 and passCount 3 gets 3. A later entry with the same unitId overwrites it, and unmatched
     * lessons are left unchanged.
     */
    private fun initProgress(arrPointCate: List<PointCateData>) {
        if (arrPointCate.isNotEmpty()) {
            for (i in listLesson!!.indices) {
                for (j in arrPointCate.indices) {
                    if (listLesson!![i].id != null && listLesson!![i].id == arrPointCate[j].unitId) {
                        listLesson!![i].passCount = arrPointCate[j].passCount
                    }
                }
            }

            // A full refresh is needed because items were changed in place; it is skipped if no
            // adapter exists yet.
            listLessonAdapter?.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View?) {
        // Only the back image is handled.
        when (v!!.id) {
            R.id.imgBack -> onBackPressed()
        }
    }
}
