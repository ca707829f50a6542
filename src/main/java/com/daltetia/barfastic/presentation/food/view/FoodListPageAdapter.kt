/*
 * Feeds a ViewPager one FoodListFragment per Ingredient constant. The page position is used as
 * that constant's ordinal, both for the fragment and for its tab title.
 */
package com.daltetia.barfastic.presentation.food.view

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.daltetia.barfastic.domain.pet.entity.Ingredient

class FoodListPageAdapter(fragmentManager: FragmentManager,
                          private val context: Context): FragmentPagerAdapter(fragmentManager) {

    override fun getCount() = Ingredient.values().size

    override fun getItem(position: Int): Fragment {
        return FoodListFragment.newInstance(position)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Each title needs a string resource named exactly like its constant, looked up by name at
        // run time.
        val nameResId = context.resources.getIdentifier(Ingredient.values()[position].name, "string", context.packageName)
        return context.resources.getString(nameResId)
    }

}
