/*
 * Shows the user's academic achievements on the profile screen, loading them from the API once for
 * each inflated view. The cached view `v` and `isFirstLoad` decide in
 * `onCreateView`/`onViewCreated` whether `initUI` and `getAcademicAchievements` run. A successful
 * response fills `academicAchievementsData`, the rank text and the Time2Week list. `onClick` later
 * reads that same data to filter achievements into the detail panel, so categories clicked before
 * a successful load pass null to the adapter. The summary (`lnMain`) and detail
 * (`lnAchievementsDetail`) panels are swapped by visibility, never both shown.
 */
package com.melsatix.alowings.profile.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseFragment
import com.melsatix.alowings.constant.Const
import com.melsatix.alowings.profile.activity.ProfileActivity
import com.melsatix.alowings.profile.adapter.AchievementsDetailsAdapter
import com.melsatix.alowings.profile.adapter.Time2WeekAdapter
import com.melsatix.alowings.profile.model.AcademicAchievements
import com.melsatix.alowings.profile.model.AcademicAchievementsData
import com.melsatix.alowings.profile.model.Time2Week
import com.melsatix.alowings.services.ApiUtils
import com.melsatix.alowings.utils.DialogUtils
import com.melsatix.alowings.utils.Util

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class AchievementsFragment : BaseFragment(), View.OnClickListener {
    /**
     * Host activity, cast in `onAttach`; it supplies the loading indicator and the user id for the
     * request, and every use is null-safe.
     */
    private var main: ProfileActivity? = null

    /**
     * Returned again by later `onCreateView` calls, so the same hierarchy, adapters and listeners
     * survive a view teardown.
     */
    private var v: View? = null

    // The inflated view is kept, so setup and loading run only the first time, or again when a
    // load was dropped with the view
    private var isFirstLoad: Boolean = false

    private var achievementsDetailsAdapter: AchievementsDetailsAdapter? = null
    private var time2WeekAdapter: Time2WeekAdapter? = null
    private var time2Weeks: List<Time2Week>? = null
    /**
     * Last successful response; stays null until the first load succeeds, and `onClick` filters
     * its achievements.
     */
    private var academicAchievementsData: AcademicAchievementsData? = null
    /**
     * Only the latest request; `onDestroyView` reads and disposes it.
     */
    private var disposable: Disposable? = null

    fun newInstance(): AchievementsFragment? {
        return AchievementsFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails with a cast exception if the host is not a `ProfileActivity`.
        main = activity as ProfileActivity?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // `isFirstLoad` is set only when inflating, so a reused view skips setup unless
        // `onDestroyView` flagged a dropped load.
        if (v == null) {
            v = inflater.inflate(R.layout.fragment_achievements, container, false)
            isFirstLoad = true
        }
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup and the request run only after a fresh inflate or a dropped load. Running them
        // again would replace the adapters and fetch the data twice.
        if (isFirstLoad) {
            initUI()
            getAcademicAchievements()
            isFirstLoad = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A request still loading is dropped with the view and sent again when the view returns.
        if (disposable?.isDisposed == false) isFirstLoad = true
        disposable?.dispose()
    }

    private fun initUI() {
        // Both adapters start empty and receive data later through `setData`.
        time2WeekAdapter = Time2WeekAdapter(requireContext(), ArrayList())
        val manager1 = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rcvTime2Week).layoutManager = manager1
        requireView().findViewById<RecyclerView>(R.id.rcvTime2Week).adapter = time2WeekAdapter

        achievementsDetailsAdapter = AchievementsDetailsAdapter(requireContext(), ArrayList())
        val manager2 = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rcvAchievements).layoutManager = manager2
        requireView().findViewById<RecyclerView>(R.id.rcvAchievements).adapter = achievementsDetailsAdapter

        // The fragment opens on the summary panel with the detail panel hidden.
        requireView().findViewById<LinearLayout>(R.id.lnMain).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnAchievementsDetail).visibility = View.GONE

        // The three category rows and the back text all route to `onClick`, which tells them apart
        // by view id.
        requireView().findViewById<LinearLayout>(R.id.lnInternational).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.lnEducation).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.lnSupplementary).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvBack).setOnClickListener(this)
    }

    private fun getAcademicAchievements() {
        // When offline, only a toast is shown and no request is made.
        if (Util.isOnline(requireContext())) {
            main?.showLoading()
            val apiKey: String = Util.md5("YOUR_API_KEY")
            val apiService = ApiUtils.getAPIService()
            // The user id falls back to 0 when the activity or its user info is missing. The
            // subscription is stored so `onDestroyView` can dispose it.
            disposable = apiService?.getAcademicAchievement(apiKey, main?.userInfo?.id ?: 0)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Consumer { academicAchievements: AcademicAchievements? ->
                    main?.hideLoading()
                    // Only status 1 counts as success; a null response goes to the else branch,
                    // where `message.toString()` shows "null".
                    if (academicAchievements != null && academicAchievements.status == 1) {
                        academicAchievementsData = academicAchievements.data
                        time2Weeks = academicAchievementsData?.time2Weeks
                        // Concatenating with "" turns a null rank into the text "null".
                        requireView().findViewById<TextView>(R.id.tvRank).text =
                            "" + academicAchievementsData?.rank
                        // Only the Time2Week list is filled here; achievements reach their adapter
                        // only when a category is clicked.
                        time2WeekAdapter?.setData(time2Weeks)
                    } else {
                        Util.showShortToast(requireContext(), academicAchievements?.message.toString())
                    }
                }, Consumer { throwable: Throwable? ->
                    main?.hideLoading()
                    // The first button dismisses and calls this method again, which shows loading
                    // and replaces `disposable`; the second only dismisses.
                    DialogUtils.showDialogGetDataError(requireContext(), { dialog, which ->
                        dialog?.dismiss()
                        getAcademicAchievements()
                    }, { dialog, which ->
                        dialog?.dismiss()
                    })
                })
        } else {
            Util.showShortToast(requireContext(), resources.getString(R.string.no_internet_connection))
        }
    }

    /**
     * Each category keeps the achievements whose `cType` equals its constant. For example, with
     * three items of which two match, the detail list shows those two.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.lnInternational -> {
                requireView().findViewById<LinearLayout>(R.id.lnMain).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.lnAchievementsDetail).visibility = View.VISIBLE
                achievementsDetailsAdapter?.setData(
                    academicAchievementsData?.achievements?.filter { item -> item.cType == Const.C_TYPE_INTERNATIONAL_STANDARDS })
            }

            R.id.lnEducation -> {
                requireView().findViewById<LinearLayout>(R.id.lnMain).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.lnAchievementsDetail).visibility = View.VISIBLE
                achievementsDetailsAdapter?.setData(
                    academicAchievementsData?.achievements?.filter { item -> item.cType == Const.C_TYPE_MINISTRY_OF_EDUCATION })
            }

            R.id.lnSupplementary -> {
                achievementsDetailsAdapter?.setData(
                    academicAchievementsData?.achievements?.filter { item -> item.cType == Const.C_TYPE_SUPPLEMENTARY })
                requireView().findViewById<LinearLayout>(R.id.lnMain).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.lnAchievementsDetail).visibility = View.VISIBLE
            }

            R.id.tvBack -> {
                // Only visibility changes, so the detail adapter keeps the last filtered list
                // until another category is chosen.
                requireView().findViewById<LinearLayout>(R.id.lnMain).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.lnAchievementsDetail).visibility = View.GONE
            }
        }
    }
}
