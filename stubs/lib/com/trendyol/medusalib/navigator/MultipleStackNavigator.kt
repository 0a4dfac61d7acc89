// Stand-in for MultipleStackNavigator of the medusalib library (com.trendyol.medusalib), which no
// registry here serves: only what the app calls. Each tab's root fragment is added to the
// container the first time the tab is shown; switching tabs hides the others and shows it.
package com.trendyol.medusalib.navigator

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class MultipleStackNavigator(
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val rootFragmentProvider: List<() -> Fragment>,
    private val navigatorListener: Navigator.NavigatorListener? = null
) : Navigator {

    private val tabFragments = HashMap<Int, Fragment>()
    private var currentTab = 0

    /**
     * Shows the tab saved in savedState, or the first one. Tab fragments that the fragment
     * manager restored are replaced by the provider's.
     */
    fun initialize(savedState: Bundle?) {
        currentTab = savedState?.getInt(KEY_CURRENT_TAB, 0) ?: 0
        val transaction = fragmentManager.beginTransaction()
        for (index in rootFragmentProvider.indices) {
            fragmentManager.findFragmentByTag(tag(index))?.let { transaction.remove(it) }
        }
        transaction.commit()
        showTab(currentTab)
    }

    fun switchTab(tabIndex: Int) {
        currentTab = tabIndex
        showTab(tabIndex)
        navigatorListener?.onTabChanged(tabIndex)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_CURRENT_TAB, currentTab)
    }

    /**
     * Commits asynchronously, so the container may be a view that is still being created.
     */
    private fun showTab(tabIndex: Int) {
        val transaction = fragmentManager.beginTransaction()
        for ((index, fragment) in tabFragments) {
            if (index != tabIndex) transaction.hide(fragment)
        }
        val fragment = tabFragments[tabIndex]
        if (fragment == null) {
            val root = rootFragmentProvider[tabIndex]()
            tabFragments[tabIndex] = root
            transaction.add(containerId, root, tag(tabIndex))
        } else {
            transaction.show(fragment)
        }
        transaction.commit()
    }

    private fun tag(index: Int) = "MultipleStackNavigator_tab_$index"

    companion object {
        private const val KEY_CURRENT_TAB = "MultipleStackNavigator_current_tab"
    }
}
