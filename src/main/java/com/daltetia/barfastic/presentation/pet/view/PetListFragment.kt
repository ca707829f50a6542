/*
 * Shows the user's pets in a list and lets them start creating a dog, cat or ferret, acting as the
 * view half of PetListPresenter. onCreateView inflates the layout and injects the presenter;
 * onViewCreated then builds the adapter, hands it to the RecyclerView, attaches to the presenter
 * and wires the menu buttons, in that order. onResume asks the presenter to reload, and the
 * presenter answers through the loading, list, error and empty-message callbacks below.
 */
package com.daltetia.barfastic.presentation.pet.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import com.daltetia.barfastic.R
import com.daltetia.barfastic.domain.pet.entity.Pet
import com.daltetia.barfastic.domain.pet.entity.Species
import com.daltetia.barfastic.presentation.App
import com.daltetia.barfastic.presentation.di.modules.ActivityModule
import com.daltetia.barfastic.presentation.pet.presenter.PetListPresenter

import javax.inject.Inject

class PetListFragment : Fragment(), PetListPresenter.View {
    /**
     * Set only by injection in onCreateView; every use goes through ?., so calls made before
     * injection do nothing.
     */
    @Inject
    @kotlin.jvm.JvmField
    var presenter: PetListPresenter? = null

    lateinit var rootView: View
    lateinit var petListAdapter: PetListAdapter

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        rootView =  inflater.inflate(R.layout.pet_list, parent, false)
        // The view may be made again while this fragment lives: the old presenter lets go first.
        presenter?.detachView()

        // Throws if the fragment has no activity; builds a fresh activity component for this
        // activity, and inject fills the presenter field.
        activity!!.let {
            ((it.application as App).appComponent
                    .activityComponent()
                    .activityModule(ActivityModule(it))
                    .build()
                    .inject(this))

        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before the RecyclerView takes it, and the presenter is attached
        // last so its first callbacks find the adapter in place.
        initializeAdapter()

        initializeRecyclerView()

        initializePresenter()

        initializeNavigation()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()

        // Closes the menu without animation each time the fragment comes back to the front.
        view!!.findViewById<FloatingActionMenu>(R.id.fab_menu).close(false)

        presenter?.refreshList()
    }

    private fun initializeAdapter() {
        petListAdapter = PetListAdapter()

        // The presenter is read when an item is tapped, not when the listener is made, so the
        // injected instance is used.
        petListAdapter.listener = { item -> presenter?.openSummary(item) }
    }

    private fun initializeRecyclerView() {
        view!!.findViewById<RecyclerView>(R.id.rv_pets).layoutManager = LinearLayoutManager(activity)

        view!!.findViewById<RecyclerView>(R.id.rv_pets).adapter = petListAdapter
    }

    private fun initializePresenter() {
        presenter?.attachView(this)
    }

    private fun initializeNavigation() {
        // Each button opens the create form with its own species.
        view!!.findViewById<FloatingActionButton>(R.id.menu_item_dog).setOnClickListener {
            presenter?.openCreateForm(Species.DOG)
        }
        view!!.findViewById<FloatingActionButton>(R.id.menu_item_cat).setOnClickListener {
            presenter?.openCreateForm(Species.CAT)
        }
        view!!.findViewById<FloatingActionButton>(R.id.menu_item_ferret).setOnClickListener {
            presenter?.openCreateForm(Species.FERRET)
        }
    }

    override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
    }

    /**
     * These callbacks reach the layout through view!!, so they throw if called while the fragment
     * has no view.
     */
    override fun showLoading() {
        view!!.findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        view!!.findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
    }

    /**
     * The adapter holds the list; clearPetList empties it.
     */
    override fun populatePetList(pets: List<Pet>) {
        petListAdapter.setData(pets)
    }

    override fun clearPetList() {
        petListAdapter.clearData()
    }

    override fun showError() {
        view!!.findViewById<TextView>(R.id.tv_error).visibility = View.VISIBLE
    }

    override fun showEmptyListMessage() {
        view!!.findViewById<LinearLayout>(R.id.empty_list_message).visibility = View.VISIBLE
    }

    override fun hideEmptyListMessage() {
        view!!.findViewById<LinearLayout>(R.id.empty_list_message).visibility = View.GONE
    }
}
