/*
 * Builds the home screen: a pager of four category fragments chosen by a row of tab views, plus
 * entries for practice, codes and the profile. When online it fetches the category list into
 * preferences. It then posts the sticky "UPDATE_HOME" whether or not the call succeeded, so the
 * fragments always read whatever list is stored. The same post repeats on every resume and on
 * login, code and avatar events. The fragments call getListCategoryByCType and openCategory on
 * this activity to fill their lists and open a picked class. Which tabs appear depends on a
 * tabShow value in preferences.
 */
package com.melsatix.alowings.home.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseActivity
import com.melsatix.alowings.constant.Const
import com.melsatix.alowings.home.fragment.IntensivePronunciationFragment
import com.melsatix.alowings.home.fragment.InternationalStandardsFragment
import com.melsatix.alowings.home.fragment.MinistryOfEducationFragment
import com.melsatix.alowings.home.fragment.SupplementaryFragment
import com.melsatix.alowings.home.model.ListCategoryData
import com.melsatix.alowings.listlesson.activity.ListLessonActivity
import com.melsatix.alowings.profile.activity.ProfileActivity
import com.melsatix.alowings.services.ApiUtils
import com.melsatix.alowings.utils.SharePrefUtil
import com.melsatix.alowings.utils.Util

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.toolbar_header_main.*
import kotlinx.android.synthetic.main.toolbar_home.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Home screen: four category-type tabs, the two practice entries and the header. The tabs fill
 * themselves on the sticky "UPDATE_HOME" posted here.
 */
class MainActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set in onCreate before any other method reads it.
     */
    private var sharePrefUtil: SharePrefUtil? = null
    /**
     * The tab views are in pager order: the tab at index i selects page i.
     */
    private var tabs: List<LinearLayout> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        sharePrefUtil = SharePrefUtil(this)
        // Registered for the whole life of the screen: login, codes and avatars change while it is
        // in the background.
        EventBus.getDefault().register(this)
        initUI()
        getListCategory()
    }

    private fun initUI() {
        val fragments: List<Fragment> = listOf(
            InternationalStandardsFragment().newInstance(),
            MinistryOfEducationFragment().newInstance(),
            SupplementaryFragment().newInstance(),
            IntensivePronunciationFragment().newInstance()
        )
        // A limit of 3 with four fragments keeps the views of all three other pages alive. Only
        // the shown page is resumed, because of BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
        vpClass.offscreenPageLimit = fragments.size - 1
        vpClass.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // Returns the instances built above instead of creating a new fragment for a position.
            override fun getItem(position: Int): Fragment = fragments[position]
            override fun getCount(): Int = fragments.size
        }
        tabs = listOf(lnInternationalStandards, lnMinistryOfEducation, lnSupplementary, lnIntensivePronunciation)
        tabs.forEach { it.setOnClickListener(this) }
        initTabs()
        frPronouncePractice.setOnClickListener(this)
        frTakingWithRobot.setOnClickListener(this)
        imgCod.setOnClickListener(this)
        mcvAvatar.setOnClickListener(this)
    }

    // tabShow lists the cTypes (1..4) to show; without a value every tab shows.
    private fun initTabs() {
        // tabShow "24" shows the second and fourth tabs (indexes 1 and 3) and selects index 1. The
        // text "null" counts as unset. If no tab is visible, indexOfFirst gives -1, which is
        // raised to page 0.
        val tabShow = sharePrefUtil?.getTabShow() ?: ""
        val showAll = tabShow.isEmpty() || tabShow == "null"
        tabs.forEachIndexed { i, tab ->
            tab.visibility = if (showAll || tabShow.contains((i + 1).toString())) View.VISIBLE else View.GONE
        }
        selectTab(tabs.indexOfFirst { it.visibility == View.VISIBLE }.coerceAtLeast(0))
    }

    /**
     * Moves the pager and marks only the tab at position as selected. It does not check that the
     * tab is visible.
     */
    private fun selectTab(position: Int) {
        vpClass.currentItem = position
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == position }
    }

    private fun getListCategory() {
        // Only a status 1 reply overwrites the stored list. A rejected or failed call still
        // refreshes the home, using the list saved earlier.
        if (Util.isOnline(this)) {
            ApiUtils.getAPIService().getListCategory(Util.md5("API_TOKEN_KEY_PLACEHOLDER"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null && it.status == 1) sharePrefUtil?.saveListCategory(it.data)
                    updateHome()
                }, { updateHome() })
        } else {
            // Offline the saved list is shown.
            updateHome()
        }
    }

    private fun updateHome() {
        EventBus.getDefault().postSticky("UPDATE_HOME")
    }

    /**
     * Top-level categories of one tab type, in sortOrder. Sub-categories show in
     * CommunicationActivity.
     */
    fun getListCategoryByCType(cType: Int): MutableList<ListCategoryData>? {
        // A null parentId counts as 0, that is, top level. For cType 2 this returns the stored
        // categories with cType 2 and no parent, in ascending sortOrder. It returns null when
        // nothing is stored.
        return sharePrefUtil?.getListCategory()
            ?.filter { it.cType == cType && (it.parentId ?: 0) == 0 }
            ?.sortedBy { it.sortOrder }?.toMutableList()
    }

    /**
     * A class with sub-categories opens the general-communication list, any other its lessons.
     */
    fun openCategory(bundle: Bundle) {
        // The children are the stored categories whose parentId equals the bundle's "CATEGORY_ID".
        // When there are any, they travel sorted in the same bundle under
        // "GENERAL_COMMUNICATION_DATA".
        val children = sharePrefUtil?.getListCategory()
            ?.filter { it.parentId == bundle.getInt("CATEGORY_ID") }?.sortedBy { it.sortOrder }
        if (children.isNullOrEmpty()) {
            startActivity(ListLessonActivity::class.java, bundle)
        } else {
            bundle.putParcelableArrayList("GENERAL_COMMUNICATION_DATA", ArrayList(children))
            startActivity(CommunicationActivity::class.java, bundle)
        }
    }

    // The fragments drop the sticky event when they pause, so it is posted again on return.
    override fun onResume() {
        super.onResume()
        updateHome()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.lnInternationalStandards -> selectTab(0)
            R.id.lnMinistryOfEducation -> selectTab(1)
            R.id.lnSupplementary -> selectTab(2)
            R.id.lnIntensivePronunciation -> selectTab(3)
            R.id.frPronouncePractice -> openPractice(Const.PRONOUNCE_PRACTICE_ID)
            R.id.frTakingWithRobot -> openPractice(Const.ROBOT_PRACTICE_ID)
            R.id.imgCod -> startActivityDownToUp(ActiveCodeActivity::class.java)
            R.id.mcvAvatar -> {
                // Comparing with true treats a missing preferences object as logged out, which
                // opens login.
                if (sharePrefUtil?.isLogged() == true) {
                    startActivity(ProfileActivity::class.java)
                } else {
                    startActivityDownToUp(LoginActivity::class.java)
                }
            }
        }
    }

    /**
     * Both practice entries open ListPracticeActivity and differ only by their fixed category id
     * from Const.
     */
    private fun openPractice(categoryId: Int) {
        val bundle = Bundle()
        bundle.putInt("CATEGORY_ID", categoryId)
        startActivity(ListPracticeActivity::class.java, bundle)
    }

    /**
     * Only these three names refresh the home. Any other string posted on the bus is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventName: String) {
        when (eventName) {
            "UPDATE_LOGGED", "UPDATE_ACTIVE_CODE", "UPDATE_AVATAR" -> updateHome()
        }
    }

    // The splash and onboarding stay below this screen and would not route again.
    override fun onBackPressed() {
        // finishAffinity closes this activity and every activity below it in the same task.
        finishAffinity()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so a destroyed screen stops receiving events.
        EventBus.getDefault().unregister(this)
    }
}
