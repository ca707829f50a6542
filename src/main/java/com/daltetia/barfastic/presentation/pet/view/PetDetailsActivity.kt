/*
 * Hosts a pet details screen whose fragment class comes from the launching intent. The class name
 * stored under FRAGMENT_CONTENT_TYPE is created by reflection and receives the pet id and name
 * from the same intent as arguments. The toolbar serves as the action bar, and its up arrow
 * finishes the activity. The fragment is added only on first creation.
 */
package com.daltetia.barfastic.presentation.pet.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar

import com.daltetia.barfastic.R
import com.daltetia.barfastic.presentation.common.ActivityBase

class PetDetailsActivity : ActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pet_details)

        initializeToolbar()

        // On recreation the fragment manager restores the earlier fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            addDetailsFragment()
        }
    }

    private fun initializeToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        toolbar.setNavigationOnClickListener { finish() }
    }

    private fun addDetailsFragment() {
        val petId = intent.getStringExtra(PetDetailsFragment.PET_ID)
        val petName = intent.getStringExtra(PetDetailsFragment.PET_NAME)
        val fragmentContentType = intent.getStringExtra(FRAGMENT_CONTENT_TYPE) as String

        var fragment: Fragment? = null
        try {
            // Class.forName needs a fully qualified class name, and newInstance needs a public
            // no-argument constructor.
            fragment = Class.forName(fragmentContentType).newInstance() as Fragment
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val bundle = Bundle()
        bundle.putSerializable(PetDetailsFragment.PET_ID, petId)
        bundle.putSerializable(PetDetailsFragment.PET_NAME, petName)
        fragment!!.arguments = bundle

        supportFragmentManager
            .beginTransaction()
            .add(R.id.pet_details_placeholder, fragment)
            .commit()
    }

    companion object {
        /**
         * Intent extra key whose value is the class name of the fragment to show.
         */
        val FRAGMENT_CONTENT_TYPE = "fragmentContentType"
    }
}
