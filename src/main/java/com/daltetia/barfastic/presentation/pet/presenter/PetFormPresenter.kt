/*
 * Drives the pet creation form: attachView stores the view and immediately configures the form for
 * the given species, with no data loading. loadPetForm chooses the title, name hint, avatar and
 * weight maximum for each species, then hands them to the view in a fixed order. createPet rejects
 * a blank name locally and otherwise sends the request to CreatePetUseCase, closing the screen
 * once the pet is created.
 */
package com.daltetia.barfastic.presentation.pet.presenter

import com.daltetia.barfastic.R
import com.daltetia.barfastic.domain.pet.entity.Pet
import com.daltetia.barfastic.domain.pet.entity.Species
import com.daltetia.barfastic.domain.pet.usecase.CreatePetUseCase
import com.daltetia.barfastic.domain.pet.usecase.message.CreatePetRequest
import com.daltetia.barfastic.presentation.common.ViewBase
import com.daltetia.barfastic.presentation.common.navigator.Navigator

/**
 * Handles the logic of the Pet Form Screen
 */
class PetFormPresenter(
    private val navigator: Navigator,
    private val createPetUseCase: CreatePetUseCase
) {

    var view: View? = null

    fun attachView(view: View, species: Species) {
        this.view = view
        loadPetForm(species)
    }

    fun detachView() {
        this.view = null
    }

    fun loadPetForm(species: Species) {
        // resAvatar starts at 0, so the else branch leaves it at 0. The other values are vals that
        // every branch must assign exactly once.
        var resAvatar = 0
        val weightMax: Int
        val resTitle: Int
        val resNameHint: Int
        // For example, CAT gives the cat icon, a 15 kg maximum, the create_new_cat title and the
        // cat hint, and reveals the cat attribute group.
        when (species) {
            Species.DOG -> {
                resAvatar = R.drawable.ic_dog
                weightMax = 120
                resTitle = R.string.create_new_dog
                resNameHint = R.string.dog_name_hint
                view?.showDogAttributes()
            }
            Species.CAT -> {
                resAvatar = R.drawable.ic_cat
                weightMax = 15
                resTitle = R.string.create_new_cat
                resNameHint = R.string.cat_name_hint
                view?.showCatAttributes()
            }
            // Ferrets reveal no attribute group; only the title, hint, avatar and 8 kg maximum
            // differ.
            Species.FERRET -> {
                resAvatar = R.drawable.ic_ferret
                weightMax = 8
                resTitle = R.string.create_new_ferret
                resNameHint = R.string.ferret_name_hint
            }
            else -> {
                // Unlisted species get 0 for every resource and a 0 kg weight maximum.
                weightMax = 0
                resTitle = 0
                resNameHint = 0
            }
        }

        view?.showTitle(resTitle)
        view?.setHintForNameInput(resNameHint)
        view?.populateAgesList()
        view?.populatePhysicalActivityList()
        view?.populateWeightPickers(weightMax)
        view?.showAvatar(resAvatar)
    }

    fun createPet(createPetRequest: CreatePetRequest) {
        // Empty or whitespace-only names stop here with an error, and no request is sent.
        if (createPetRequest.name.isBlank()) {
            view?.showRequiredNameError()
        } else {
            // The screen finishes only after the pet is created. On error the form stays open for
            // another attempt.
            createPetUseCase.execute(createPetRequest, object : CreatePetUseCase.Callback {
                override fun onPetCreated(pet: Pet) {
                    view?.finish()
                }

                override fun onError() {
                    view?.showError()
                }
            })
        }
    }

    interface View : ViewBase {

        fun showAvatar(resourceId: Int)

        fun setHintForNameInput(resourceId: Int)

        fun showDogAttributes()

        fun showCatAttributes()

        fun populateWeightPickers(maxKg: Int)

        fun populateAgesList()

        fun populatePhysicalActivityList()

        fun finish()

        fun showRequiredNameError()

        fun showTitle(resourceId: Int)

        fun showError()
    }

}
