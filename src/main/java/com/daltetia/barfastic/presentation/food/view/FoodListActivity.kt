/*
 * Hosts one food-list fragment below a toolbar whose navigation icon closes the screen. The
 * fragment class is picked at run time from a class name in the launching intent and created by
 * reflection. It receives the intent's page index and ingredient name as its arguments.
 */
package com.daltetia.barfastic.presentation.food.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import com.daltetia.barfastic.R
import com.daltetia.barfastic.presentation.common.ActivityBase

class FoodListActivity : ActivityBase() {
    companion object {
        val FRAGMENT_CONTENT_TYPE = "fragmentContentType"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_food_list)
        initializeToolbar()

        // On recreation the fragment manager re-adds the earlier fragment itself, so adding here
        // as well would stack a second copy.
        if (savedInstanceState == null) {
            addFragment()
        }
    }

    private fun initializeToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }

        // Navigation simply finishes this activity, returning to the screen beneath it in the
        // task.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
    }

    private fun addFragment() {
        // The page index falls back to 0 when the extra is absent. The ingredient name is passed
        // on unchanged.
        val pageIndex = intent.getIntExtra(FoodListFragment.PAGE_INDEX, 0)
        val ingredientName = intent.getStringExtra(FoodListFragment.INGREDIENT_NAME)
        // The extra must be the fully qualified name of a Fragment subclass with a no-argument
        // constructor, because it is loaded with Class.forName and newInstance.
        val fragmentContentType = intent.getStringExtra(FRAGMENT_CONTENT_TYPE) as String

        // The fragment class to show is passed by name in the intent
        var fragment: Fragment? = null
        try {
            val clazz = Class.forName(fragmentContentType)
            fragment = clazz.newInstance() as Fragment
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The keys reuse FoodListFragment's constants so the fragment finds these values in its
        // arguments. For example, page index 2 becomes that fragment's page 2.
        val extra = Bundle()
        extra.putSerializable(FoodListFragment.PAGE_INDEX, pageIndex)
        extra.putSerializable(FoodListFragment.INGREDIENT_NAME, ingredientName)
        fragment!!.arguments = extra

        supportFragmentManager
                .beginTransaction()
                .add(R.id.food_list_placeholder, fragment)
                .commit()
    }

}
