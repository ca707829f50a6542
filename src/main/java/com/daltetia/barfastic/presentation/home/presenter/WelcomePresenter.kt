/*
 * Holds the welcome view from attachView until detachView sets it back to null, and adds no other
 * behaviour.
 */
package com.daltetia.barfastic.presentation.home.presenter

import com.daltetia.barfastic.presentation.common.ViewBase

class WelcomePresenter {
  var view: View? = null

  fun attachView(view: View) {
    this.view = view
  }

  fun detachView() {
    view = null
  }

  interface View : ViewBase {
    fun navigateToOption(option: Int)
  }
}
