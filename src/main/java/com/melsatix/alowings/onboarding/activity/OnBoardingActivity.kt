/*
 * Shows a three-page onboarding pager with dot indicators and swaps the screen background to match
 * the selected page. Page changes drive the button state. The page listener records the page in
 * currentPosition, which the Next button reads to move forward one page. The listener also shows
 * the Start button only on the last page. Start clears the first-open flag in shared preferences
 * and opens MainActivity.
 */
package com.melsatix.alowings.onboarding.activity

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseActivity
import com.melsatix.alowings.home.activity.MainActivity
import com.melsatix.alowings.onboarding.adapter.OnBoardingAdapter
import com.melsatix.alowings.utils.SharePrefUtil
import kotlinx.android.synthetic.main.activity_on_boarding.*

class OnBoardingActivity : BaseActivity() {
    // Last page reported by onPageSelected. It starts at 0, which matches the pager's first page
    // before any selection event arrives.
    private var currentPosition = 0
    // This list needs one entry per adapter page, because onPageSelected indexes it with the pager
    // position. Its last index also marks the final page.
    private val arrBackground = arrayListOf(
        R.drawable.background_on_boarding_1,
        R.drawable.background_on_boarding_2,
        R.drawable.background_on_boarding_3
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_on_boarding)
        initUI()
    }

    private fun initUI() {

        val onBoardingAdapter = OnBoardingAdapter(this)
        vpOnBoarding.adapter = onBoardingAdapter
        tabDots.setupWithViewPager(vpOnBoarding)
        vpOnBoarding.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            override fun onPageSelected(pos: Int) {
                // With three backgrounds, pos 2 is the last page, so Next and its arrow hide and
                // Start appears. Positions 0 and 1 bring Next back.
                if (pos == arrBackground.size - 1) {
                    btnNext.visibility = View.GONE
                    imgNext.visibility = View.GONE
                    btnStart.visibility = View.VISIBLE
                } else {
                    btnNext.visibility = View.VISIBLE
                    imgNext.visibility = View.VISIBLE
                    btnStart.visibility = View.GONE
                }
                currentPosition = pos
                rlBackground.setBackgroundResource(arrBackground[pos])
            }

        })

        btnNext.setOnClickListener {
            // The guard keeps Next from asking for a page past the end. On page 2 of 0–2 the click
            // does nothing.
            if (currentPosition < arrBackground.size - 1) {
                vpOnBoarding.setCurrentItem(currentPosition + 1, true)
            }
        }

        btnStart.setOnClickListener {
            // Marks the app as no longer first-opened before leaving onboarding.
            SharePrefUtil(this).setFirstOpenApp(false)
            startActivity(MainActivity::class.java)
        }
    }

}
