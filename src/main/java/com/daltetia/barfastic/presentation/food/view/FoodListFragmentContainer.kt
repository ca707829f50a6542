/*
 * Food tabs paged by FoodListPageAdapter; creating the view needs an attached context.
 */
package com.daltetia.barfastic.presentation.food.view

import com.daltetia.barfastic.presentation.common.TabbedListFragment

class FoodListFragmentContainer : TabbedListFragment() {

    override fun createPageAdapter() = FoodListPageAdapter(childFragmentManager, context!!)
}
