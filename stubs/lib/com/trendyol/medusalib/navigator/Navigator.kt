// Stand-in for the Navigator interface of the medusalib library (com.trendyol.medusalib), which
// no registry here serves: only the tab listener the app implements.
package com.trendyol.medusalib.navigator

interface Navigator {

    interface NavigatorListener {
        fun onTabChanged(tabIndex: Int)
    }
}
