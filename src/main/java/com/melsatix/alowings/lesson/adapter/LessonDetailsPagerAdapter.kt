/*
 * Builds one ViewPager page per lesson task, creating each page's fragment by reflection from the
 * task's numeric type. addFragment fills two parallel lists, the task types and the fragments, in
 * task order. Index i in both lists is the same page, so the paging methods and getNumberFragment
 * all read by position. A type whose class cannot be loaded still gets a plain BaseFragment page,
 * which keeps the two lists the same length.
 */
package com.melsatix.alowings.lesson.adapter

import android.content.Context
import android.os.Parcelable
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.melsatix.alowings.base.BaseFragment
import com.melsatix.alowings.lesson.model.ListTask

/**
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page's fragment reach the resumed
 * state.
 */
class LessonDetailsPagerAdapter(
    private var context: Context,
    manager: FragmentManager?
) : FragmentStatePagerAdapter(manager!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Holds prebuilt fragment instances in page order, and getItem hands them out as they are.
     */
    private val mFragmentList: MutableList<Fragment?> = ArrayList()
    private val mFragmentTitleList: MutableList<String> = ArrayList()
    /**
     * Holds each task's cType in the same order as mFragmentList.
     */
    private val arrType = ArrayList<Int>()
    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]!!
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    /**
     * Clears and rebuilds both lists; for example, tasks with cType 3 and 1 give Type3Fragment at
     * page 0 and Type1Fragment at page 1.
     */
    fun addFragment(listTask: ArrayList<ListTask>?) {
        arrType.clear()
        mFragmentList.clear()
        if (listTask!!.size > 0) {
            for (i in listTask.indices) {
                arrType.add(listTask[i].cType!!)
            }
        }
        // Each task type maps to a fragment class named Type<N>Fragment
        for (i in arrType.indices) {
            val autoFrClassName = "Type" + arrType[i] + "Fragment"
            try {
                // The fragment class is looked up by name under the app package's lesson.fragment.
                // A type with no loadable class is printed and gets an empty page, so mFragmentList
                // stays in step with arrType.
                val fragment = Class.forName(
                    context.packageName + ".lesson.fragment."
                            + autoFrClassName
                ).newInstance() as BaseFragment
                mFragmentList.add(fragment)
            } catch (e: InstantiationException) {
                e.printStackTrace()
                mFragmentList.add(BaseFragment())
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
                mFragmentList.add(BaseFragment())
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
                mFragmentList.add(BaseFragment())
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mFragmentTitleList[position]
    }

    /**
     * Returns the task type behind a page, for example 3 for a page built as Type3Fragment.
     */
    fun getNumberFragment(position: Int): Int {
        return arrType[position]
    }

    /**
     * An empty list or a position past the end returns a new BaseFragment that is not part of the
     * pager.
     */
    fun getCurrentFragment(position: Int): BaseFragment {
        if (mFragmentList.size > 0 && position < mFragmentList.size) {
            Log.e("CurrentFragment", "Type" + arrType[position] + "Fragment")
            return mFragmentList[position] as BaseFragment
        }
        return BaseFragment()
    }

    /**
     * Returning null writes no adapter state into the pager's saved instance state.
     */
    override fun saveState(): Parcelable? {
        return null
    }
}
