/*
 * Inflates the About layout and, before returning it, injects the presenter through an activity
 * component built around the host activity, so the presenter holds that activity's navigator.
 */
package com.daltetia.barfastic.presentation.about.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltetia.barfastic.R
import com.daltetia.barfastic.presentation.App
import com.daltetia.barfastic.presentation.about.presenter.AboutPresenter
import com.daltetia.barfastic.presentation.di.modules.ActivityModule
import javax.inject.Inject

class AboutFragment : Fragment() {

    @Inject
    @JvmField
    var presenter: AboutPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.about, parent, false)

        (activity!!.application as App).appComponent.activityComponent()
                .activityModule(ActivityModule(activity!!))
                .build()
                .inject(this)

        return rootView
    }
}
