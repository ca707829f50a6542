package com.daltetia.barfastic.presentation.about.presenter

import com.daltetia.barfastic.presentation.common.navigator.Navigator

/**
 * The About screen shows fixed text, so the presenter only keeps the activity's navigator.
 */
class AboutPresenter(private val navigator: Navigator)
