/*
 * Shows the parts of one unit in a horizontal list, with each part's point score fetched from the
 * server. onCreate reads the parts, title and category and unit ids from the launching bundle,
 * then builds the header and the adapter, and requests points. initPoint copies matching scores
 * into the shared details list and refreshes the adapter. Tapping a part opens
 * LessonDetailsActivity with that part's tasks. While the screen is started, it listens for a
 * sticky "UPDATE_POINT" event and fetches the scores again.
 */
package com.melsatix.alowings.lesson.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseActivity
import com.melsatix.alowings.interfaces.IPartClickListener
import com.melsatix.alowings.lesson.adapter.ListPartAdapter
import com.melsatix.alowings.lesson.model.Detail
import com.melsatix.alowings.lesson.model.PointUnitData
import com.melsatix.alowings.services.ApiUtils
import com.melsatix.alowings.utils.SharePrefUtil
import com.melsatix.alowings.utils.Util

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_list_part.*
import kotlinx.android.synthetic.main.toolbar_header.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ListPartActivity : BaseActivity(), View.OnClickListener {

    /**
     * The adapter is built on this same list, so the scores that initPoint writes into these
     * objects show up in the rows.
     */
    private var details: ArrayList<Detail>? = null
    private var title: String? = null
    private var listPartAdapter: ListPartAdapter? = null
    private var categoryId: Int = 0
    private var unitId: Int = 0
    /**
     * Holds the points request so that onDestroy can dispose of it and its callbacks no longer
     * run.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_part)
        // If this bundle is missing, details and title stay null and both ids stay 0.
        val bundle = intent.getBundleExtra("INTENT_BUNDLE_EXTRA")
        if (bundle != null) {
            details = bundle.getSerializable("LIST_DETAIL") as ArrayList<Detail>?
            title = bundle.getString("TITLE_DETAILS", "")
            categoryId = bundle.getInt("CATEGORY_ID", 0)
            unitId = bundle.getInt("UNIT_ID", 0)
        }

        // The order matters: the adapter has to exist before getPointByUnit's result reaches
        // initPoint, which refreshes it.
        initUI()
        initListPart()
        getPointByUnit()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    private fun initUI() {
        tvTitleHeader.text = title
        imgBack.visibility = View.VISIBLE
        imgCod.visibility = View.GONE
        mcvAvatar.visibility = View.GONE

        imgBack.setOnClickListener(this)
    }

    private fun initListPart() {
        details?.let {
            listPartAdapter = ListPartAdapter(this@ListPartActivity, it)
            val linearLayoutManager = LinearLayoutManager(this@ListPartActivity, RecyclerView.HORIZONTAL, false)
            rcvListPart.layoutManager = linearLayoutManager
            rcvListPart.adapter = listPartAdapter
        }
        listPartAdapter!!.setOnPartClick(object : IPartClickListener {
            override fun onItemClick(position: Int) {
                val bundle = Bundle()
                // Sends the tapped part's tasks, name and id, together with the unit's category
                // and unit ids, so the next screen knows which part it shows.
                bundle.putSerializable("LIST_TASK", details?.get(position)?.listTasks)
                bundle.putString("TITLE_DETAILS", details?.get(position)?.name)
                bundle.putInt("CATEGORY_ID", categoryId)
                bundle.putInt("UNIT_ID", unitId)
                bundle.putInt("DETAIL_ID", details?.get(position)?.id!!)
                startActivity(LessonDetailsActivity::class.java, bundle)
            }
        })
    }

    private fun getPointByUnit() {
        // When no one is logged in, no request is made and no message appears. When a user is
        // logged in but offline, only a toast is shown.
        if ((SharePrefUtil(this)).isLogged()) {
            if (Util.isOnline(this@ListPartActivity)) {
                showLoading()
                // If the stored user's id is null, 0 is sent instead.
                val userId: Int = (SharePrefUtil(this@ListPartActivity)).getUserInfo()!!.id ?: 0
                // request hash expected by the API
                val hash = Util.md5("YOUR_API_KEY")
                ApiUtils.getAPIService()?.getPointByUnit(hash, userId, categoryId, unitId)
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({ response ->
                        hideLoading()
                        // Only status 1 counts as success. A null response or any other status
                        // shows the server's message as a toast.
                        if (response != null && response.status == 1) {
                            response.listPointUnit?.let { initPoint(it) }
                        } else {
                            Util.showShortToast(this@ListPartActivity, response?.message.toString())
                        }
                    }, { throwable ->
                        hideLoading()
                        Util.showShortToast(this@ListPartActivity, throwable.message.toString())
                    })?.let { disposables.add(it) }
            } else {
                Util.showShortToast(this@ListPartActivity, resources.getString(R.string.no_internet_connection))
            }
        }
    }

    private fun initPoint(arrPointUnit: List<PointUnitData>) {
        // Matches each part to the scores by id, and when several scores share a detailId the last
        // one wins. For example, parts with ids 3 and 5 and the single score {detailId 5, point 8}
        // leave part 3 unchanged and set part 5's point to 8. Parts with a null id are never
        // matched.
        for (i in 0..details!!.size - 1) {
            for (j in 0..arrPointUnit.size - 1) {
                if (details!!.get(i).id != null && details!!.get(i).id == arrPointUnit.get(j).detailId) {
                    details!!.get(i).point = arrPointUnit.get(j).point
                }
            }
        }
        // Rebinds every row so the new points are shown.
        listPartAdapter?.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister call in onStop, so events arrive only while the screen is
        // started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.imgBack -> {
                onBackPressed()
            }
        }
    }

    /**
     * The subscription is sticky, so an "UPDATE_POINT" event posted while this screen was stopped
     * is still delivered when onStart registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(eventName: String) {
        when(eventName){
            "UPDATE_POINT" -> {
                getPointByUnit()
                // Removing the sticky event stops it from firing again on the next onStart or for
                // subscribers that register later.
                EventBus.getDefault().removeStickyEvent("UPDATE_POINT")
            }
        }
    }
}
