/*
 * PagerAdapter for the onboarding pager. Each page is an inflated item_on_boarding layout whose
 * ImageView shows the image at the same index in arrImage, so the page count is that list's size.
 * Pages are added to the container when created and removed when destroyed, and the page view
 * itself serves as the page's key object.
 */
package com.melsatix.alowings.onboarding.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.melsatix.alowings.R

class OnBoardingAdapter(private var context: Context) : PagerAdapter() {
    private val arrImage = arrayListOf(
        R.mipmap.bg_on_boarding_1,
        R.mipmap.bg_on_boarding_2,
        R.mipmap.bg_on_boarding_3
    )

    lateinit var layoutInflater: LayoutInflater

    override fun getCount(): Int {
        return arrImage.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // This works because instantiateItem returns the page view as its key.
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.item_on_boarding, container, false)
        val imageView : ImageView = view.findViewById(R.id.imgOnBoarding)
        imageView.setImageResource(arrImage[position])
        // The view is attached here, since inflate was passed false and the pager expects
        // instantiateItem to add the page itself.
        container.addView(view, 0)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
