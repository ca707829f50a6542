/*
 * Open AppCompatActivity subclass that the app's activities can extend; its onCreate only calls
 * the superclass.
 */
package com.daltetia.barfastic.presentation.common

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

open class ActivityBase : AppCompatActivity()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
    }
}
