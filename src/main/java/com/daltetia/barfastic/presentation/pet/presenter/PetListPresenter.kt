/*
 * Drives a pet list screen. When a view attaches, it shows loading and asks the use case for pets,
 * then hides loading and shows either the list or an empty-list message, or an error if the load
 * fails. Every view call goes through a safe call, so results that arrive after detachView are
 * ignored. refreshList empties the shown list before loading again, and the navigation actions
 * pass straight to the navigator.
 */
package com.daltetia.barfastic.presentation.pet.presenter

import com.daltetia.barfastic.domain.pet.entity.Pet
import com.daltetia.barfastic.domain.pet.entity.Species
import com.daltetia.barfastic.domain.pet.usecase.GetPetListUseCase
import com.daltetia.barfastic.presentation.common.ViewBase
import com.daltetia.barfastic.presentation.common.navigator.Navigator

class PetListPresenter(private val navigator: Navigator,
                       private val getPetListUseCase: GetPetListUseCase) {

    /**
     * Null while no view is attached; the callbacks read this property when they run, not when the
     * load starts.
     */
    var view: View? = null

    fun attachView(view: View) {
        this.view = view
        // Each attach starts a new load, so a reattached view gets fresh data.
        loadPets()
    }

    fun detachView() {
        view = null
    }

    fun refreshList() {
        view?.clearPetList()
        loadPets()
    }

    private fun loadPets() {
        view?.showLoading()
        getPetListUseCase.execute(object : GetPetListUseCase.Callback {
            override fun onListLoaded(pets: List<Pet>) {
                view?.hideLoading()
                // any() without a predicate means non-empty, so two pets go to populatePetList and
                // zero pets show the empty message.
                if (pets.any()) {
                    view?.hideEmptyListMessage()
                    view?.populatePetList(pets)
                } else {
                    view?.showEmptyListMessage()
                }
            }

            override fun onError() {
                view?.hideLoading()
                // Also hides the empty message, so an earlier empty state does not show next to
                // the error.
                view?.hideEmptyListMessage()
                view?.showError()
            }
        })
    }

    fun openSummary(pet: Pet) {
        navigator.openPetDetails(pet)
    }

    fun openCreateForm(species: Species) {
        navigator.openNewPetForm(species)
    }

    interface View : ViewBase {

        fun clearPetList()
        fun hideEmptyListMessage()
        fun hideLoading()
        fun populatePetList(pets: List<Pet>)
        fun showEmptyListMessage()
        fun showError()
        fun showLoading()
    }
}
