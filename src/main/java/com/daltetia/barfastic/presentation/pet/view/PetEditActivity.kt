package com.daltetia.barfastic.presentation.pet.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar

import com.daltetia.barfastic.R
import com.daltetia.barfastic.presentation.common.ActivityBase

class PetEditActivity : ActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pet_form)

        initializeToolbar()

        if (savedInstanceState == null) {
            addEditFragment()
        }
    }

    private fun initializeToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        toolbar.setNavigationOnClickListener { finish() }
    }

    private fun addEditFragment() {
        // The pet to edit is passed on by its id.
        val petId = intent.getStringExtra(PetEditFragment.PET_ID)
        val fragmentContentType = intent.getStringExtra(FRAGMENT_CONTENT_TYPE) as String

        var fragment: Fragment? = null
        try {
            fragment = Class.forName(fragmentContentType).newInstance() as Fragment
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val bundle = Bundle()
        bundle.putSerializable(PetEditFragment.PET_ID, petId)
        fragment!!.arguments = bundle

        supportFragmentManager
            .beginTransaction()
            .add(R.id.pet_form_placeholder, fragment)
            .commit()
    }

    companion object {
        val FRAGMENT_CONTENT_TYPE = "fragmentContentType"
    }
}
