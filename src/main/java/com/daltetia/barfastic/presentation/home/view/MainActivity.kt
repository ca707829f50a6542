/*
 * Hosts the navigation drawer and swaps screens into the flContent container. onCreate sets up the
 * toolbar, then the drawer, then shows or hides the FAQ menu item from a boolean resource, and
 * keeps the title in step with the top back stack entry. Drawer taps and changeMenu both lead to
 * selectDrawerItem, which builds the chosen fragment and replaces the content, using the item
 * title as the back stack entry name. The welcome fragment is added only on a fresh start and
 * never goes on the back stack, so an empty stack means the home title.
 */
package com.daltetia.barfastic.presentation.home.view

import android.content.res.Configuration
import android.os.Bundle
import android.support.design.widget.NavigationView
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import com.daltetia.barfastic.R
import com.daltetia.barfastic.presentation.about.view.AboutFragment
import com.daltetia.barfastic.presentation.book.view.BookListFragmentContainer
import com.daltetia.barfastic.presentation.common.ActivityBase
import com.daltetia.barfastic.presentation.faqs.view.FaqsFragment
import com.daltetia.barfastic.presentation.food.view.FoodListFragmentContainer
import com.daltetia.barfastic.presentation.pet.view.PetListFragment

class MainActivity : ActivityBase() {

  /**
   * These are set in onCreate by configureToolbar and configureNavigationDrawer; later methods
   * dereference them with !!, so they throw if called before onCreate.
   */
  private var drawerLayout: DrawerLayout? = null
  private var navigationView: NavigationView? = null
  private var drawerToggle: ActionBarDrawerToggle? = null
  private var toolbar: Toolbar? = null
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_main)
    // The toolbar has to be set first because setupDrawerToggle passes the toolbar field to the
    // toggle, and it would still be null otherwise.
    configureToolbar()
    configureNavigationDrawer()
    // Both branches find the same FAQ item; its visibility just mirrors the show_faqs resource.
    val showFaqs = resources.getBoolean(R.bool.show_faqs)
    if (showFaqs) {
      val navigationView = findViewById(R.id.nvView) as NavigationView
      val faqsMenuItem = navigationView.menu.findItem(R.id.nav_faqs_fragment)
      faqsMenuItem.isVisible = true
    } else if (!showFaqs) {
      val navigationView = findViewById(R.id.nvView) as NavigationView
      val faqsMenuItem = navigationView.menu.findItem(R.id.nav_faqs_fragment)
      faqsMenuItem.isVisible = false
    }
    // Entry names are the menu titles given in addFragment. Opening Food then About leaves two
    // entries and the title About; Back pops to Food and shows Food; popping the last entry shows
    // the home title.
    supportFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
      override fun onBackStackChanged() {
        if (getSupportFragmentManager().backStackEntryCount > 0) {
          val backStackEntry = supportFragmentManager.getBackStackEntryAt(
            supportFragmentManager.backStackEntryCount - 1)
          setTitle(backStackEntry.name)
        } else {
          setTitle(getString(R.string.home_menu))
        }
      }
    })
    // On recreation the FragmentManager restores the shown screen itself; adding here would
    // replace it with a new welcome screen.
    if (savedInstanceState == null) {
      addWelcomeFragment()
    }
  }

  private fun configureToolbar() {
    toolbar = findViewById(R.id.toolbar) as Toolbar
    setSupportActionBar(toolbar)
  }

  private fun configureNavigationDrawer() {
    drawerLayout = findViewById(R.id.drawer_layout) as DrawerLayout
    navigationView = findViewById(R.id.nvView) as NavigationView
    drawerToggle = setupDrawerToggle()
    // The toggle listens to drawer slides so the toolbar indicator follows the drawer.
    drawerLayout!!.addDrawerListener(drawerToggle!!)
    navigationView!!.inflateHeaderView(R.layout.nav_header)
    setupDrawerContent(navigationView!!)
  }

  /**
   * The toggle ties the drawer to the toolbar's navigation button; the two strings describe the
   * open and closed states for accessibility.
   */
  private fun setupDrawerToggle(): ActionBarDrawerToggle {
    return ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open,
        R.string.drawer_close)
  }

  private fun setupDrawerContent(navigationView: NavigationView) {
    navigationView.setNavigationItemSelectedListener(object : NavigationView.OnNavigationItemSelectedListener {
      override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        selectDrawerItem(menuItem)
        // Returning true shows the tapped item as selected.
        return true
      }
    })
  }

  override fun onPostCreate(savedInstanceState: Bundle?) {
    super.onPostCreate(savedInstanceState)
    // Runs after the drawer's state is restored, so the indicator matches whether the drawer is
    // open.
    drawerToggle!!.syncState()
  }

  public override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    drawerToggle!!.onConfigurationChanged(newConfig)
  }

  /**
   * Unknown ids fall back to WelcomeFragment. newInstance needs a public no-argument constructor
   * in each listed class.
   */
  fun selectDrawerItem(menuItem: MenuItem) {
    var fragmentClass: Class<out Fragment>
    when (menuItem.itemId) {
      R.id.nav_home_fragment -> fragmentClass = WelcomeFragment::class.java
      R.id.nav_mypets_fragment -> fragmentClass = PetListFragment::class.java
      R.id.nav_food_fragment -> fragmentClass = FoodListFragmentContainer::class.java
      R.id.nav_book_fragment -> fragmentClass = BookListFragmentContainer::class.java
      R.id.nav_about_fragment -> fragmentClass = AboutFragment::class.java
      R.id.nav_faqs_fragment -> fragmentClass = FaqsFragment::class.java
      else -> fragmentClass = WelcomeFragment::class.java
    }
    val fragment: Fragment = fragmentClass.newInstance()
    // Every choice, Home included, is pushed onto the back stack. Picking Home while Food shows
    // leaves Food below it, and Back returns to Food.
    addFragment(fragment, menuItem.title.toString())
    menuItem.isChecked = true
    // Sets the title at once; the back stack listener later sets the same name when the
    // transaction runs.
    title = menuItem.title
    drawerLayout!!.closeDrawers()
  }

  /**
   * This fragment is not added to the back stack, so it stays at the bottom and Back from it
   * leaves the activity.
   */
  private fun addWelcomeFragment() {
    supportFragmentManager
        .beginTransaction()
        .replace(R.id.flContent, WelcomeFragment())
        .commit()
  }

  private fun addFragment(fragment: Fragment, title: String) {
    supportFragmentManager
        .beginTransaction()
        .replace(R.id.flContent, fragment)
        .addToBackStack(title)
        .commit()
  }

  /**
   * The home button opens the drawer directly, before the toggle gets to handle the item.
   */
  public override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      drawerLayout!!.openDrawer(GravityCompat.START)
      return true
    }
    return if (drawerToggle!!.onOptionsItemSelected(item)) {
      true
    } else super.onOptionsItemSelected(item)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
  }

  /**
   * The id must be an item of the drawer menu. findItem returns null otherwise, and
   * selectDrawerItem's non-null parameter rejects it. Routing through selectDrawerItem also checks
   * the item and closes the drawer, just like a tap.
   */
  fun changeMenu(option: Int) {
    val menu = navigationView!!.menu!!
    val menuItem = menu.findItem(option)
    selectDrawerItem(menuItem)
  }
}
