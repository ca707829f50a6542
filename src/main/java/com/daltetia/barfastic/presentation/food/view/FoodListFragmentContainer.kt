package com.daltetia.barfastic.presentation.food.view

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltetia.barfastic.R

/**
 * Tabs over a pager of FoodListFragment pages, as FoodListPageAdapter lays them out.
 */
class FoodListFragmentContainer : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.tabbed_list, parent, false)

        val viewPager = rootView.findViewById<ViewPager>(R.id.view_pager)
        // The pages are child fragments, so they go with this container when it is replaced.
        viewPager.adapter = FoodListPageAdapter(childFragmentManager, context!!)
        rootView.findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(viewPager)

        return rootView
    }
}
