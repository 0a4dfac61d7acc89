/*
 * Lists news tips taken from the host activity's profile data, without a request for the list
 * itself. Tapping an item hides the list, shows the details panel and fetches that item's HTML
 * into a WebView. Back shows the list again. Every new view rebuilds the adapter from the
 * activity's data, and `disposable` holds the latest detail request so the view teardown can drop
 * it.
 */
package com.melsatix.alowings.profile.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class NewsFragment : BaseFragment() {
    /**
     * Host activity, cast in `onAttach`; provides the news list and the loading indicator.
     */
    private var main: ProfileActivity? = null

    /**
     * The same list handed to the adapter, so a clicked position indexes the item that was shown.
     */
    private var arrNews: List<NewsTips>? = null

    private var newsTipsAdapter: NewsTipsAdapter? = null

    private var disposable: Disposable? = null

    fun newInstance(): NewsFragment? {
        return NewsFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        main = activity as ProfileActivity?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_news, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The new view shows the list again, so a pending request is dropped with the old one.
        disposable?.dispose()
    }

    private fun initUI() {
        // Colour 0 is fully transparent, so whatever is behind the WebView shows through.
        requireView().findViewById<WebView>(R.id.wvNewsTips).setBackgroundColor(0)

        // Null when the activity or its profile data is missing; the adapter then gets null.
        arrNews = main?.profileData?.arrNews
        newsTipsAdapter = NewsTipsAdapter(requireContext(), arrNews)
        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rcvNews).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.rcvNews).adapter = newsTipsAdapter
        newsTipsAdapter?.setOnItemClick(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                // The details panel appears before the request returns, so the WebView keeps its
                // previous content until new content loads.
                requireView().findViewById<RecyclerView>(R.id.rcvNews).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.lnDetails).visibility = View.VISIBLE
                // A tip with a null id is requested as id 0.
                getNews(arrNews!![position].id ?: 0)
            }

        })
        // Back only swaps visibility; it neither cancels a pending request nor clears the WebView.
        requireView().findViewById<TextView>(R.id.tvBack).setOnClickListener {
            requireView().findViewById<RecyclerView>(R.id.rcvNews).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.lnDetails).visibility = View.GONE
        }
    }

    private fun getNews(newsId: Int) {
        if (Util.isOnline(requireContext())) {
            main?.showLoading()
            val apiKey: String = Util.md5("YOUR_API_KEY")
            val apiService = ApiUtils.getAPIService()
            // Each tap assigns a new subscription here, and `onDestroyView` disposes whichever was
            // stored last.
            disposable = apiService?.getNewsTips(apiKey, newsId)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Consumer { newsTipsDetails: NewsTipsDetails? ->
                    main?.hideLoading()
                    // Status 1 means success; anything else, including a null response, shows the
                    // message as a toast.
                    if (newsTipsDetails != null && newsTipsDetails.status == 1) {
                        // Rendered with a null base URL; missing content becomes an empty string
                        // and a blank page.
                        requireView().findViewById<WebView>(R.id.wvNewsTips).loadDataWithBaseURL(
                            null, newsTipsDetails.details?.content ?: "", "text/html", "UTF-8", null
                        )
                    } else {
                        Util.showShortToast(requireContext(), newsTipsDetails?.message.toString())
                    }
                }, Consumer { throwable: Throwable ->
                    main?.hideLoading()
                    // The throwable's message is shown as-is, and there is no retry.
                    Util.showShortToast(requireContext(), throwable.message.toString())
                })
        } else {
            // When offline, no request is sent, but the details panel has already replaced the
            // list.
            Util.showShortToast(requireContext(), resources.getString(R.string.no_internet_connection))
        }
    }
}
