/*
 * Shows a horizontal list of categories handed over in the intent's bundle, with a title in the
 * toolbar header. onCreate reads the list and title first, then initUI fills the header and
 * initData builds the adapter. That order matters because both steps use the fields the bundle
 * sets. Tapping an item opens ListLessonActivity with that category's id and name.
 */
package com.melsatix.alowings.home.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseActivity
import com.melsatix.alowings.home.adapter.CommunicationAdapter
import com.melsatix.alowings.home.model.ListCategoryData
import com.melsatix.alowings.interfaces.IClassClickListener
import com.melsatix.alowings.listlesson.activity.ListLessonActivity
import kotlinx.android.synthetic.main.activity_general_communication.*
import kotlinx.android.synthetic.main.toolbar_header_lesson_details.*

class CommunicationActivity : BaseActivity(){

    private var communicationAdapter : CommunicationAdapter? = null
    // Starts empty but is replaced by whatever the bundle holds under the key, which may be null
    // if the key is absent.
    private var arrGeneralCommunication : ArrayList<ListCategoryData>? = ArrayList()
    private var title : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_general_communication)

        // With no bundle extra, the list stays empty and the title stays null.
        val argument = intent.getBundleExtra("INTENT_BUNDLE_EXTRA")

        argument?.let {
            arrGeneralCommunication = it.getParcelableArrayList("GENERAL_COMMUNICATION_DATA")
            title = it.getString("TITLE_DETAILS","")
        }

        initUI()
        initData()

    }

    private fun initUI(){
        tvTitleHeader.text = title
        // INVISIBLE hides the point area but keeps its layout space, unlike GONE.
        lnPoint.visibility = View.INVISIBLE
        imgBack.setOnClickListener { onBackPressed() }
    }

    private fun initData(){
        communicationAdapter = CommunicationAdapter(this, arrGeneralCommunication)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rcvGeneral.layoutManager = layoutManager
        rcvGeneral.adapter = communicationAdapter
        // The position indexes the same list given to the adapter, so an item's index maps
        // directly to its category.
        communicationAdapter?.setOnClassClick(object : IClassClickListener {
            override fun onItemClick(position: Int) {
                val listLesson = Bundle()
                listLesson.putInt("CATEGORY_ID", arrGeneralCommunication!![position].id!!)
                listLesson.putString("TITLE_DETAILS", arrGeneralCommunication!![position].name)
                startActivity(ListLessonActivity::class.java, listLesson)
            }

        })
    }
}
