/*
 * Drives the pet edit screen: attachView stores the view and pet id, then loads the existing pet
 * with GetPetDetailsUseCase. The form is configured from the pet's species before being filled
 * with the pet's values. Species decides the weight picker maximum, the name hint and the avatar,
 * and for dogs and cats which extra attribute group is shown and filled. editPet checks the name
 * locally and calls UpdatePetUseCase only when the name is not blank, finishing the screen on
 * success.
 */
package com.daltetia.barfastic.presentation.pet.presenter

import com.daltetia.barfastic.R
import com.daltetia.barfastic.domain.pet.entity.Cat
import com.daltetia.barfastic.domain.pet.entity.Dog
import com.daltetia.barfastic.domain.pet.entity.Pet
import com.daltetia.barfastic.domain.pet.entity.Species
import com.daltetia.barfastic.domain.pet.usecase.GetPetDetailsUseCase
import com.daltetia.barfastic.domain.pet.usecase.UpdatePetUseCase
import com.daltetia.barfastic.domain.pet.usecase.message.UpdatePetRequest
import com.daltetia.barfastic.presentation.common.ViewBase
import com.daltetia.barfastic.presentation.common.navigator.Navigator

/**
 * Handles the logic of the Pet Edit Screen
 */
class PetEditPresenter(
    private val navigator: Navigator,
    private val getPetDetailsUseCase: GetPetDetailsUseCase,
    private val updatePetUseCase: UpdatePetUseCase
) {

    var view: View? = null

    lateinit var petId: String

    fun attachView(view: View, petId: String) {
        this.view = view
        this.petId = petId

        loadPetForm(petId)
    }

    fun detachView() {
        this.view = null
    }

    /**
     * This is public and can be called again to reload the form. Unlike the details screen, it
     * shows no loading indicator.
     */
    fun loadPetForm(petId: String) {
        getPetDetailsUseCase.execute(petId, object : GetPetDetailsUseCase.Callback {
            override fun onDetailsLoaded(pet: Pet) {

                // Destructures a Triple of weight maximum in kg, name hint resource and avatar
                // resource. For example, CAT yields 15 with the cat hint and icon, while any
                // unlisted species yields zeros for all three.
                val (weightMax, resNameHint, resAvatar) = when (pet.species) {
                    Species.DOG -> {
                        // The attribute group is revealed inside the when, before the title and
                        // pickers are set.
                        view?.showDogAttributes()
                        Triple(120, R.string.dog_name_hint, R.drawable.ic_dog)
                    }
                    Species.CAT -> {
                        view?.showCatAttributes()
                        Triple(15, R.string.cat_name_hint, R.drawable.ic_cat)
                    }
                    Species.FERRET -> Triple(8, R.string.ferret_name_hint, R.drawable.ic_ferret)
                    else -> Triple(0, 0, 0)
                }

                view?.showTitle(R.string.edit_pet_title, pet.name)
                view?.setHintForNameInput(resNameHint)
                // Lists and pickers are populated before fillPetForm and the species-specific
                // fills, so the form is configured first and then given the pet's values.
                view?.populateAgesList()
                view?.populatePhysicalActivityList()
                view?.populateWeightPickers(weightMax)
                view?.showAvatar(resAvatar)
                view?.fillPetForm(pet)
                // This when has no else branch, so ferrets and other species get no specific fill.
                // Each cast requires the instance to match its species.
                when (pet.species) {
                    Species.DOG -> view?.fillDogSpecificAttributes(pet as Dog)
                    Species.CAT -> view?.fillCatSpecificAttributes(pet as Cat)
                }
            }

            override fun onError() {
                view?.showError()
            }
        })
    }

    fun editPet(updatePetRequest: UpdatePetRequest) {
        // isBlank treats empty and whitespace-only names as missing. In that case the use case is
        // never called.
        if (updatePetRequest.name.isBlank()) {
            view?.showRequiredNameError()
        } else {
            updatePetUseCase.execute(updatePetRequest, object : UpdatePetUseCase.Callback {
                override fun onPetUpdated(pet: Pet) {
                    // The screen closes once the update succeeds. On error it stays open with the
                    // form intact.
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

        fun fillPetForm(pet: Pet)

        fun fillDogSpecificAttributes(dog: Dog)

        fun fillCatSpecificAttributes(cat: Cat)

        fun finish()

        fun showRequiredNameError()

        fun showTitle(resourceId: Int, petName: String)

        fun showError()
    }

}
