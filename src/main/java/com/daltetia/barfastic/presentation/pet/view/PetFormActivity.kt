/*
 * Shows a toolbar whose up button finishes the activity. On first creation it adds the fragment
 * whose class name the intent carries, with the intent's extras as that fragment's arguments.
 */
package com.daltetia.barfastic.presentation.pet.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar

import com.daltetia.barfastic.R
import com.daltetia.barfastic.presentation.common.ActivityBase

/**
 * Hosts the fragment that the intent names, with the intent's extras as its arguments.
 */
open class PetFormActivity : ActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pet_form)

        initializeToolbar()

        // On recreation the fragment manager restores the fragment that was added, so adding it
        // again would put a second one in the placeholder.
        if (savedInstanceState == null) {
            addFragment()
        }
    }

    private fun initializeToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        toolbar.setNavigationOnClickListener { finish() }
    }

    private fun addFragment() {
        // A missing extra makes this cast throw. The value must name a Fragment class with a
        // public no-argument constructor.
        val fragmentContentType = intent.getStringExtra(FRAGMENT_CONTENT_TYPE) as String

        var fragment: Fragment? = null
        try {
            // A failed lookup or construction is only printed; fragment then stays null, so the
            // next step throws.
            fragment = Class.forName(fragmentContentType).newInstance() as Fragment
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // PetFormFragment reads the species' 1-based id from them, PetEditFragment the pet's id.
        fragment!!.arguments = intent.extras

        supportFragmentManager
            .beginTransaction()
            .add(R.id.pet_form_placeholder, fragment)
            .commit()
    }

    companion object {
        val FRAGMENT_CONTENT_TYPE = "fragmentContentType"
    }
}
