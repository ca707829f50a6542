/*
 * Shows the welcome screen as cards, and each card opens a drawer section through
 * MainActivity.changeMenu. The presenter is injected in onCreateView, attached to this fragment in
 * onViewCreated, and detached in onDestroy. The FAQ card's visibility follows the same show_faqs
 * resource as the drawer's FAQ item.
 */
package com.daltetia.barfastic.presentation.home.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.CardView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.daltetia.barfastic.R
import com.daltetia.barfastic.presentation.App
import com.daltetia.barfastic.presentation.di.modules.ActivityModule
import com.daltetia.barfastic.presentation.home.presenter.WelcomePresenter
import javax.inject.Inject

class WelcomeFragment : Fragment(), WelcomePresenter.View {
  @Inject @JvmField var presenter: WelcomePresenter? = null

  lateinit var rootView: android.view.View

  override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?,
      savedInstanceState: Bundle?): android.view.View? {
    // Inflate the layout for this fragment
    rootView = inflater.inflate(R.layout.welcome, parent, false)
    // The view may be made again while this fragment lives: the old presenter lets go first.
    presenter?.detachView()
    (activity!!.application as App).appComponent.activityComponent().activityModule(
        ActivityModule(activity!!)).build().inject(this)
    return rootView
  }

  override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // This must come after the injection in onCreateView, or presenter is still null and attach is
    // skipped.
    initializePresenter()
    val showFaqs = activity!!.resources.getBoolean(R.bool.show_faqs)
    if (showFaqs) {
      var cv: CardView = view.findViewById(R.id.faqs_carview)
      cv.visibility = android.view.View.VISIBLE
    } else if (!showFaqs) {
      var cv: CardView = view.findViewById(R.id.faqs_carview)
      cv.visibility = android.view.View.GONE
    }
    // My Pets Option
    var cv: CardView = view.findViewById(R.id.mypets_carview)
    cv.setOnClickListener(object : android.view.View.OnClickListener {
      override fun onClick(v: android.view.View?) {
        navigateToOption(R.id.nav_mypets_fragment)
      }
    })

    // Food option
    cv = view.findViewById(R.id.foods_carview)
    cv.setOnClickListener(object : android.view.View.OnClickListener {
      override fun onClick(v: android.view.View?) {
        navigateToOption(R.id.nav_food_fragment)
      }
    })

    // Book option
    cv = view.findViewById(R.id.books_carview)
    cv.setOnClickListener(object : android.view.View.OnClickListener {
      override fun onClick(v: android.view.View?) {
        navigateToOption(R.id.nav_book_fragment)
      }
    })

    // About option
    cv = view.findViewById(R.id.about_carview)
    cv.setOnClickListener(object : android.view.View.OnClickListener {
      override fun onClick(v: android.view.View?) {
        navigateToOption(R.id.nav_about_fragment)
      }
    })

    // Faqs option
    cv = view.findViewById(R.id.faqs_carview)
    cv.setOnClickListener(object : android.view.View.OnClickListener {
      override fun onClick(v: android.view.View?) {
        navigateToOption(R.id.nav_faqs_fragment)
      }
    })
  }

  private fun initializePresenter() {
    presenter?.attachView(this)
  }

  /**
   * Detaching here, not in onDestroyView, keeps the presenter attached while only the view is torn
   * down.
   */
  override fun onDestroy() {
    presenter?.detachView()
    super.onDestroy()
  }

  /**
   * Casts the host to MainActivity, so this fragment only works inside it; option is a drawer menu
   * id that changeMenu looks up.
   */
  override fun navigateToOption(option: Int) {
    val mainActivity = activity as MainActivity
    mainActivity.changeMenu(option)
  }
}
