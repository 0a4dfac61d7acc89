/*
 * Shows a three-column grid of practice lessons for one category and opens the chosen lesson in
 * either the pronunciation or the robot practice screen. onCreate reads the category id from the
 * intent bundle and sets the header in initUI. getListLesson then chooses between the cached
 * lesson list and a network fetch, and both paths end in initListLesson, which builds the adapter
 * and its click handling. The listLesson field holds the current list and is read again by
 * onLessonClick, while disposables keeps the request subscription until onDestroy clears it.
 */
package com.melsatix.alowings.home.activity

import android.content.DialogInterface
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseActivity
import com.melsatix.alowings.constant.Const
import com.melsatix.alowings.home.adapter.ListPracticeAdapter
import com.melsatix.alowings.interfaces.ILessonClickListener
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

class ListPracticeActivity : BaseActivity() {
    private var listPracticeAdapter: ListPracticeAdapter? = null
    /**
     * Stays 0 when the intent carries no bundle; it selects the header text, the cache and version
     * keys, and which screen a lesson opens.
     */
    private var categoryId = 0
    private var sharePrefUtil: SharePrefUtil? = null
    private var listLesson: List<ListLessonData>? = ArrayList()
    /**
     * Refreshed in initListLesson from DataManager and falls back to true when no instance or
     * value is returned, so lessons default to locked.
     */
    private var isLock = true
    private val disposables = CompositeDisposable()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_practice)
        sharePrefUtil = SharePrefUtil(this)
        val bundle = intent.getBundleExtra("INTENT_BUNDLE_EXTRA")
        if (bundle != null) {
            categoryId = bundle.getInt("CATEGORY_ID")
        }
        initUI()
        getListLesson()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    private fun initUI() {
        if (categoryId == Const.PRONOUNCE_PRACTICE_ID) {
            findViewById<TextView>(R.id.tvTitleHeader).text =
                resources.getString(R.string.pronouncing_practice)
        } else {
            findViewById<TextView>(R.id.tvTitleHeader).text =
                resources.getString(R.string.practice_with_robot)
        }
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { onBackPressed() }
    }

    private fun initListLesson(listLesson: List<ListLessonData>?) {
        // The same value goes to the adapter and is checked again on every click.
        isLock = DataManager.getInstance()?.isLock(this, categoryId) ?: true
        listPracticeAdapter = ListPracticeAdapter(this, listLesson, isLock)
        val layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rcvListPronounce).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rcvListPronounce).adapter = listPracticeAdapter
        listPracticeAdapter!!.setOnLessonClick(object : ILessonClickListener {
            override fun onItemClick(position: Int) {
                if (isLock) {
                    // While locked, only free lessons open; others ask the parent to get in touch
                    if (listLesson!![position].isFree == 1) {
                        onLessonClick(position)
                    } else {
                        val orangeColor = ContextCompat.getColor(
                            this@ListPracticeActivity,
                            R.color.orange
                        )
                        // Formats the ARGB int as uppercase hex; for example an opaque 0xFFFF9800
                        // gives "FFFF9800", and the substring below leaves "FF9800" for the font
                        // tag.
                        var colorCode = java.lang.String.format(
                            "%X", *arrayOf<Any>(
                                orangeColor
                            )
                        )
                        // Drop the alpha byte to get an RRGGBB code
                        colorCode = colorCode.substring(2)
                        // The message is HTML with line breaks and a heading, and the single %s
                        // receives the color code built above.
                        val message = java.lang.String.format(
                            "\u0110\u1ec3 \u0111\u0103ng k\u00fd kho\u00e1 h\u1ecdc n\u00e0y ph\u1ee5 huynh<br/>vui l\u00f2ng li\u00ean h\u1ec7 s\u1ed1 hotline<br/><h2><font color=\"#%s\">0000.000.000</font></h2>\u0111\u1ec3 \u0111\u01b0\u1ee3c t\u01b0 v\u1ea5n nh\u00e9!",
                            colorCode
                        )
                        DialogUtils.showAlertDialog(
                            this@ListPracticeActivity,
                            resources.getString(R.string.contact_to_support),
                            message
                        )
                    }
                } else {
                    onLessonClick(position)
                }
            }
        })
    }

    /**
     * Packs the lesson's details and name into a bundle and starts PronouncePracticeActivity for
     * the pronunciation category, RobotPracticeActivity otherwise. It reads the listLesson field,
     * which getListLesson filled before the grid was shown, so a position from the grid indexes
     * that list.
     */
    private fun onLessonClick(position: Int) {
        val bundle = Bundle()
        bundle.putSerializable(
            "LIST_DETAIL",
            listLesson?.get(position)?.details as Serializable?
        )
        bundle.putString(
            "TITLE_DETAILS",
            if (listLesson != null) listLesson!![position]?.name else null
        )
        if (categoryId == Const.PRONOUNCE_PRACTICE_ID) {
            startActivity(PronouncePracticeActivity::class.java, bundle)
        } else {
            startActivity(RobotPracticeActivity::class.java, bundle)
        }
    }

    private fun getListLesson() {
        // The server-side version for this category comes from DataManager, keyed by the category
        // id as a string; the !! throws if either the instance or the version is null.
        val version = DataManager.getInstance()?.getVersion(this, categoryId.toString())!!
        val versionLocal = sharePrefUtil?.getVersionByKey(categoryId.toString())
        // Use the cached lessons while the stored version is still current
        if (version.isNotEmpty() && version == versionLocal) {
            listLesson = sharePrefUtil?.getListLesson(categoryId.toString())
            initListLesson(listLesson)
        } else {
            // With no current cache and no connection, only a toast is shown and the grid stays
            // empty.
            if (Util.isOnline(this)) {
                showLoading()
                val headerMap = Util.md5("YOUR_API_SECRET")
                // Work runs on the io scheduler and results come back on the main thread, so the
                // callbacks below can touch views.
                ApiUtils.getAPIService()
                    ?.getListLessonByCategory(headerMap, categoryId)!!
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ data ->
                        if (data != null && data.status == 1) {
                            listLesson = data.getData()
                            // The version is stored only after a successful fetch, so a failed or
                            // rejected fetch keeps the old version and the next visit fetches
                            // again.
                            sharePrefUtil?.saveVersionByKey(categoryId.toString(), version)
                            sharePrefUtil?.saveListLesson(categoryId.toString(), listLesson)
                            initListLesson(listLesson!!)
                            hideLoading()
                        } else {
                            // A response with a status other than 1 only hides the loader and
                            // shows the server message; no grid is built.
                            hideLoading()
                            Util.showShortToast(this, data?.message.toString())
                        }
                    }) { throwable: Throwable? ->
                        hideLoading()
                        // On error the first button dismisses and calls getListLesson again,
                        // repeating the version check; the second dismisses and closes this
                        // screen.
                        DialogUtils.showDialogGetDataError(this,
                            DialogInterface.OnClickListener { dialog, which ->
                                dialog?.dismiss()
                                getListLesson()
                            },
                            DialogInterface.OnClickListener { dialog, _ ->
                                dialog?.dismiss()
                                finish()
                            })
                    }.let { disposables.add(it) }
            } else {
                Util.showShortToast(this, resources.getString(R.string.no_internet_connection))
            }
        }
    }
}
