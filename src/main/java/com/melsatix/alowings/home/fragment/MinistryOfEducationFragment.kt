/*
 * Shows ministry-of-education categories as a horizontally scrolling list and lets MainActivity
 * open whichever one is tapped. Data comes from MainActivity only when the string "UPDATE_HOME"
 * reaches the sticky EventBus subscriber, which is live from onStart to onStop. The event is
 * removed from the bus's sticky store in onPause.
 */
package com.melsatix.alowings.home.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseFragment
import com.melsatix.alowings.constant.Const
import com.melsatix.alowings.home.activity.MainActivity
import com.melsatix.alowings.home.adapter.ClassAdapter
import com.melsatix.alowings.home.model.ListCategoryData
import com.melsatix.alowings.interfaces.IClassClickListener
import com.melsatix.alowings.listlesson.activity.ListLessonActivity

import kotlinx.android.synthetic.main.fragment_ministry_of_education.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MinistryOfEducationFragment : BaseFragment() {

    private var classAdapter: ClassAdapter? = null
    private var arrClass: MutableList<ListCategoryData>? = null
    /**
     * Taken from the hosting activity in onAttach; a host of any other type makes the cast throw.
     */
    private var main: MainActivity? = null

    fun newInstance(): MinistryOfEducationFragment {
        return MinistryOfEducationFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        main = activity as MainActivity?
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ministry_of_education, container, false)
    }

    private fun initClass() {
        // Runs after onStart, once the layout is inflated, so rcvClass is available; every run
        // starts from a fresh list and adapter.
        arrClass = main!!.getListCategoryByCType(Const.C_TYPE_MINISTRY_OF_EDUCATION)
        classAdapter = ClassAdapter(requireContext(), arrClass)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rcvClass.layoutManager = layoutManager
        rcvClass.adapter = classAdapter
        classAdapter!!.setOnClassClick(object : IClassClickListener {
            override fun onItemClick(position: Int) {
                val intent = Bundle()
                // The Bundle holds the category id under "CATEGORY_ID" and its name under
                // "TITLE_DETAILS"; the !! throws for an entry with no id.
                intent.putInt("CATEGORY_ID", arrClass!![position].id!!)
                intent.putString("TITLE_DETAILS", arrClass!![position].name)


                main!!.openCategory(intent)
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    fun onEvent(eventName: String) {
        when (eventName) {
            "UPDATE_HOME" -> {
                initClass()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().removeStickyEvent("UPDATE_HOME");
    }

    override fun onStop() {
        super.onStop()
        // Stops delivery while the fragment is stopped; because the subscription is sticky,
        // re-registering in onStart replays any "UPDATE_HOME" still stored.
        EventBus.getDefault().unregister(this)
    }
}
