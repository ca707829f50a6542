package com.daltetia.barfastic.presentation.common

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltetia.barfastic.R

/**
 * Tabs over a pager whose pages and titles come from the page adapter.
 */
abstract class TabbedListFragment : Fragment() {

    /**
     * The pages are child fragments, so they go with this fragment when it is replaced.
     */
    abstract fun createPageAdapter(): PagerAdapter

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.tabbed_list, parent, false)

        val viewPager = rootView.findViewById<ViewPager>(R.id.view_pager)
        viewPager.adapter = createPageAdapter()
        rootView.findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(viewPager)

        return rootView
    }
}
