/*
 * Shows the purchased courses in a vertical list. setData may run before or after the view exists.
 * Before, the list is only kept in arrCourse, and onViewCreated hands it to a new CourseAdapter.
 * After, it also goes straight to the adapter already in place.
 */
package com.melsatix.alowings.profile.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseFragment
import com.melsatix.alowings.profile.adapter.CourseAdapter
import com.melsatix.alowings.profile.model.PurchasedCourse
import kotlinx.android.synthetic.main.fragment_course.*

class PurchasedCourseFragment : BaseFragment() {
    private var courseAdapter: CourseAdapter? = null
    private var arrCourse: List<PurchasedCourse>? = null

    fun newInstance(): PurchasedCourseFragment {
        return PurchasedCourseFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_course, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built from whatever setData has stored so far, which is null if it has not run yet.
        // Later setData calls then update this adapter rather than building a new one.
        courseAdapter = CourseAdapter(requireContext(), arrCourse, true)
        rcvCourse.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rcvCourse.adapter = courseAdapter
    }

    // May come before the view exists; the list is then kept for onViewCreated.
    fun setData(arrCourse: List<PurchasedCourse>?) {
        this.arrCourse = arrCourse
        courseAdapter?.setData(arrCourse)
    }
}
