/*
 * The host must be a ProfileActivity. onAttach takes from it the profile data that fills the list
 * and the loading spinner shown around requests. A tap hides the list, shows the details panel at
 * once, and then fetches that tip by id: the work runs on an io thread and the result is observed
 * on the main thread. On success the returned HTML fills wvNewsTips; otherwise a toast shows the
 * server's message or the error text. tvBack only swaps the panels back and leaves the loaded page
 * in place.
 */
package com.melsatix.alowings.profile.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseFragment
import com.melsatix.alowings.interfaces.ItemClickListener
import com.melsatix.alowings.profile.activity.ProfileActivity
import com.melsatix.alowings.profile.adapter.NewsTipsAdapter
import com.melsatix.alowings.profile.model.NewsTips
import com.melsatix.alowings.profile.model.NewsTipsDetails
import com.melsatix.alowings.services.ApiUtils
import com.melsatix.alowings.utils.Util
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_tips.*

/**
 * Lists the tips from the activity's profile data; tapping one loads its HTML into the WebView.
 */
class TipsFragment : BaseFragment() {
    private var main: ProfileActivity? = null
    private var arrTips: List<NewsTips>? = null
    private var disposable: Disposable? = null

    fun newInstance(): TipsFragment {
        return TipsFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast fails for a host of any other type, and a null activity leaves main null.
        main = activity as ProfileActivity?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tips, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Colour 0 is fully transparent, so the layout behind the WebView shows through the page.
        wvNewsTips.setBackgroundColor(0)
        // Read once each time the view is created, so later changes to the activity's profile data
        // appear only after the view is rebuilt.
        arrTips = main?.profileData?.arrTips
        val newsTipsAdapter = NewsTipsAdapter(requireContext(), arrTips)
        rcvTips.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rcvTips.adapter = newsTipsAdapter
        newsTipsAdapter.setOnItemClick(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                rcvTips.visibility = View.GONE
                lnDetails.visibility = View.VISIBLE
                // The panels swap before the request runs, so the details panel stays up even when
                // the device is offline or the request fails. A tip with no id is requested as id
                // 0.
                getTips(arrTips!![position].id ?: 0)
            }
        })
        tvBack.setOnClickListener {
            rcvTips.visibility = View.VISIBLE
            lnDetails.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The new view shows the list again, so a pending request is dropped with the old one.
        disposable?.dispose()
    }

    private fun getTips(tipsId: Int) {
        if (Util.isOnline(requireContext())) {
            main?.showLoading()
            // The token sent is the MD5 hex of a fixed string, computed again on each request.
            disposable = ApiUtils.getAPIService().getNewsTips(Util.md5("YOUR_API_KEY"), tipsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ newsTipsDetails: NewsTipsDetails? ->
                    main?.hideLoading()
                    // Status 1 marks success; a response without content loads an empty page.
                    if (newsTipsDetails != null && newsTipsDetails.status == 1) {
                        wvNewsTips.loadDataWithBaseURL(
                            null, newsTipsDetails.details?.content ?: "", "text/html", "UTF-8", null
                        )
                    } else {
                        // When the whole response is null, the toast reads "null", since toString
                        // on a null message gives that text.
                        Util.showShortToast(requireContext(), newsTipsDetails?.message.toString())
                    }
                }, { throwable: Throwable ->
                    main?.hideLoading()
                    Util.showShortToast(requireContext(), throwable.message.toString())
                })
        } else {
            // Offline, no request is made and the spinner is never shown.
            Util.showShortToast(requireContext(), resources.getString(R.string.no_internet_connection))
        }
    }
}
