/*
 * Shows the user's name and phone number above two switchable course lists, purchased and not
 * purchased, each hosted as a root tab of a MultipleStackNavigator inside lnContainer. onCreate
 * builds both child fragments and the navigator, restoring its stacks from the saved bundle.
 * onViewCreated marks the purchased tab selected on first inflate and wires the click handlers.
 * While the fragment is started, EventBus string events drive the data: "UPDATE_PROFILE" copies
 * ProfileData from the host ProfileActivity into the labels and child lists, and
 * "UPDATE_USER_INFO" rereads the name from SharePrefUtil.
 */
package com.melsatix.alowings.profile.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseFragment
import com.melsatix.alowings.profile.activity.ChangePasswordActivity
import com.melsatix.alowings.profile.activity.ChangeUserInfoActivity
import com.melsatix.alowings.profile.activity.ProfileActivity
import com.melsatix.alowings.profile.model.ProfileData
import com.melsatix.alowings.utils.SharePrefUtil
import com.trendyol.medusalib.navigator.MultipleStackNavigator
import com.trendyol.medusalib.navigator.Navigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserInfoFragment : BaseFragment(), View.OnClickListener {
    /**
     * Root view, inflated once and returned again on later onCreateView calls, so the widget state
     * set on it survives.
     */
    private var v: View? = null
    private var main: ProfileActivity? = null
    private var purchasedCourseFragment: PurchasedCourseFragment? = null
    private var notPurchasedCourseFragment: NotPurchasedCourseFragment? = null
    private var navigator: MultipleStackNavigator? = null
    /**
     * Each lambda returns the same cached instance, and the list order fixes the tab indices: 0 is
     * purchased and 1 is not purchased, matching the switchTab calls in onClick.
     */
    private var rootFragmentProvider: List<() -> BaseFragment>? = null
    private var profileData: ProfileData? = null
    private var isFirstLoad = false

    /**
     * Tab changes are ignored here because onClick updates the header state itself.
     */
    private val navigatorListener: Navigator.NavigatorListener =
        object : Navigator.NavigatorListener {
            override fun onTabChanged(tabIndex: Int) {}
        }

    /**
     * Builds a fresh fragment and does not use the receiver's state.
     */
    fun newInstance(): UserInfoFragment {
        return UserInfoFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a ProfileActivity or this cast throws. initChildFragment depends on
        // this field being set before onCreate runs.
        main = activity as ProfileActivity?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (v == null) {
            v = inflater.inflate(R.layout.fragment_user_info, container, false)
            isFirstLoad = true
        }
        return v
    }

    override fun onStart() {
        super.onStart()
        // The subscription is sticky, so the latest String event already posted is delivered as
        // soon as the fragment registers. The labels therefore fill in even if the event was
        // posted before the fragment started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after onAttach, so main is set. The navigator must exist before initialize,
        // which restores its stacks from savedInstanceState.
        initChildFragment()
        navigator?.initialize(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // NOTE: view duoc giu lai giua cac lan onCreateView, isFirstLoad dam bao khoi nay chi chay 1 lan sau khi inflate
        if (isFirstLoad) {
            requireView().findViewById<LinearLayout>(R.id.lnPurchased).isSelected = true
            requireView().findViewById<LinearLayout>(R.id.lnNotPurchased).isSelected = false
            requireView().findViewById<View>(R.id.vPurchased).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.vNotPurchased).visibility = View.INVISIBLE

            isFirstLoad = false
        }

        // Listeners are attached on every view creation, including the first-load pass.
        requireView().findViewById<LinearLayout>(R.id.lnPurchased).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.lnNotPurchased).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvChangePassword).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvEditName).setOnClickListener(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (navigator != null) {
            // The navigator state is written into the same bundle that onCreate later passes to
            // initialize.
            navigator!!.onSaveInstanceState(outState)
        }
        super.onSaveInstanceState(outState)
    }

    private fun initChildFragment() {
        purchasedCourseFragment = PurchasedCourseFragment().newInstance()
        notPurchasedCourseFragment = NotPurchasedCourseFragment().newInstance()

        rootFragmentProvider = listOf(
            { purchasedCourseFragment!! },
            { notPurchasedCourseFragment!! }
        )

        navigator = MultipleStackNavigator(
            main?.supportFragmentManager!!,
            R.id.lnContainer,
            rootFragmentProvider!!,
            navigatorListener
        )
    }

    private fun initData() {
        profileData = main?.profileData

        // If ProfileData is absent, both child fragments receive null lists.
        purchasedCourseFragment?.setData(profileData?.arrPurchasedCourse)
        notPurchasedCourseFragment?.setData(profileData?.arrNotPurchasedCourse)

        // Events reach the fragment only after onStart, which follows view creation, so
        // requireView has a view to return here.
        requireView().findViewById<TextView>(R.id.tvName).text = profileData?.userInfo?.fullName
        requireView().findViewById<TextView>(R.id.tvPhoneNumber).text =
            profileData?.userInfo?.phoneNumber
    }

    override fun onClick(v: View?) {
        // A null view throws here.
        val id = v!!.id
        if (id == R.id.lnPurchased) {
            // Index 0 is the purchased fragment. The header selection and indicator visibility are
            // then set to match.
            navigator?.switchTab(0)
            requireView().findViewById<LinearLayout>(R.id.lnPurchased).isSelected = true
            requireView().findViewById<LinearLayout>(R.id.lnNotPurchased).isSelected = false
            requireView().findViewById<View>(R.id.vPurchased).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.vNotPurchased).visibility = View.INVISIBLE

        } else if (id == R.id.lnNotPurchased) {
            navigator?.switchTab(1)
            requireView().findViewById<LinearLayout>(R.id.lnPurchased).isSelected = false
            requireView().findViewById<LinearLayout>(R.id.lnNotPurchased).isSelected = true
            requireView().findViewById<View>(R.id.vPurchased).visibility = View.INVISIBLE
            requireView().findViewById<View>(R.id.vNotPurchased).visibility = View.VISIBLE

        } else if (id == R.id.tvChangePassword) {
            // Does nothing if the host is null.
            main?.startActivityDownToUp(ChangePasswordActivity::class.java)

        } else if (id == R.id.tvEditName) {
            main?.startActivityDownToUp(ChangeUserInfoActivity::class.java)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(eventName: String) {
        if (eventName == "UPDATE_PROFILE") {
            initData()

        } else if (eventName == "UPDATE_USER_INFO") {
            // NOTE: sau khi thay doi thong tin ca nhan thi can cap nhat lai ten
            val userInfo = SharePrefUtil(requireContext()).getUserInfo()
            // Only the name is refreshed, and the phone label keeps its value. Null user info
            // leaves the label empty.
            requireView().findViewById<TextView>(R.id.tvName).text = userInfo?.fullName
        }
    }

}
