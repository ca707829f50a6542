/*
 * Drives the pet details screen: attachView stores the view, pet id and name, then loads the pet
 * through GetPetDetailsUseCase, showing the known name as the title before the result arrives. On
 * success it picks species-specific attributes and an avatar, computes the diet and passes its
 * ingredient proportions and first complementary dose to the view. On failure it hides loading and
 * shows an error. Every view call is null-safe, so a callback arriving after detachView does
 * nothing to the view. Refresh, delete and edit reuse the stored petId, so attachView must run
 * first.
 */
package com.daltetia.barfastic.presentation.pet.presenter

import com.daltetia.barfastic.R
import com.daltetia.barfastic.domain.pet.entity.Cat
import com.daltetia.barfastic.domain.pet.entity.ComplementaryIngredientDose
import com.daltetia.barfastic.domain.pet.entity.Dog
import com.daltetia.barfastic.domain.pet.entity.Ingredient
import com.daltetia.barfastic.domain.pet.entity.IngredientProportion
import com.daltetia.barfastic.domain.pet.entity.Pet
import com.daltetia.barfastic.domain.pet.entity.Species
import com.daltetia.barfastic.domain.pet.usecase.DeletePetUseCase
import com.daltetia.barfastic.domain.pet.usecase.GetPetDetailsUseCase
import com.daltetia.barfastic.presentation.common.ViewBase
import com.daltetia.barfastic.presentation.common.navigator.Navigator

/**
 * Handles logic related with the Pet Details Screen
 */
class PetDetailsPresenter(
    private val navigator: Navigator,
    private val getPetDetailsUseCase: GetPetDetailsUseCase,
    private val deletePetUseCase: DeletePetUseCase
) {

    var view: View? = null

    /**
     * These are lateinit, so refresh, deletePet and requestEditPet throw
     * UninitializedPropertyAccessException if they are called before attachView.
     */
    lateinit var petId: String
    lateinit var petName: String

    /**
     * The view is assigned before loading starts, so the title and loading calls made inside
     * loadPet reach it.
     */
    fun attachView(view: View, petId: String, petName: String) {
        this.view = view
        this.petId = petId
        this.petName = petName

        loadPet(petId, petName)
    }

    fun detachView() {
        this.view = null
    }

    private fun loadPet(petId: String, petName: String) {
        // First load the title with known info while we get data from the Data source.
        view?.showTitle(petName)

        // Loading is shown before the asynchronous request, and both callbacks hide it again.
        view?.showLoading()
        getPetDetailsUseCase.execute(petId, object : GetPetDetailsUseCase.Callback {
            override fun onDetailsLoaded(pet: Pet) {
                // Attributes are cleared first, so only the ones matching this result remain
                // visible after a refresh.
                view?.hideAllAttributes()

                // Depending on the pet species, show a different avatar and attributes
                val resAvatar = when (pet.species) {
                    Species.DOG -> {
                        // A pet with species DOG must be a Dog instance, or this cast throws
                        // ClassCastException.
                        val dog = pet as Dog
                        // The two flags are checked independently, so a dog can show both the
                        // sports and the greyhound attribute.
                        if (dog.isAthlete) {
                            view?.showSportsDogAttribute()
                        }
                        if (dog.isGreyhound) {
                            view?.showGreyhoundDogAttribute()
                        }
                        R.drawable.ic_dog
                    }
                    Species.CAT -> {
                        val cat = pet as Cat
                        if (cat.isStray) {
                            view?.showStrayCatAttribute()
                        }
                        R.drawable.ic_cat
                    }
                    // Ferrets get only an avatar, with no extra attributes. Any other species gets
                    // 0, which is not a valid drawable resource id.
                    Species.FERRET -> R.drawable.ic_ferret
                    else -> 0
                }

                // The diet is computed once and feeds both the ingredient list and the
                // complementary ingredient subtext.
                val diet = pet.calculateDiet()

                view?.hideLoading()
                view?.renderPet(pet)
                view?.populateIngredientList(diet.ingredientProportions)
                view?.showAvatar(resAvatar)

                // If pet has pathologies, then show an alert
                if (pet.hasPathologies) {
                    view?.showAlert(R.string.pet_with_pathologies_alert)
                }

                // Add subtext about the complementary ingredient
                if (diet.complementaryIngredientDoses.any()) {
                    // Only the first complementary dose is rendered, even if several exist. The
                    // any() check guards first(), which throws on an empty list.
                    view?.renderComplementaryIngredient(diet.complementaryIngredientDoses.first())
                }
            }

            override fun onError() {
                view?.hideLoading()
                view?.showError()
            }
        })
    }

    /**
     * Repeats the full load with the stored id and name, so the title and loading indicator are
     * shown again.
     */
    fun refresh() = loadPet(petId, petName)

    fun openFoodList(ingredient: Ingredient) = navigator.openFoodList(ingredient)

    /**
     * Nothing is deleted here. This only asks the view for confirmation, and deletePet performs
     * the deletion.
     */
    fun requestDeletePet() {
        view?.showConfirmDelete()
    }

    fun deletePet() {
        // On success the view shows a message and then finishes. On error the screen stays open
        // showing the error.
        deletePetUseCase.execute(petId, object : DeletePetUseCase.Callback {
            override fun onPetDeleted() {
                view?.showPetDeletedMessage()
                view?.finish()
            }

            override fun onError() {
                view?.showError()
            }
        })
    }

    fun requestEditPet() = navigator.openEditPetForm(petId)

    interface View : ViewBase {

        fun showTitle(title: String)

        fun showLoading()

        fun showError()

        fun renderPet(pet: Pet)

        fun populateIngredientList(ingredients: List<IngredientProportion>)

        fun hideLoading()

        fun showAvatar(resourceId: Int)

        fun showAlert(resourceId: Int)

        fun showSportsDogAttribute()

        fun showStrayCatAttribute()

        fun hideAllAttributes()

        fun renderComplementaryIngredient(complementaryIngredientDose: ComplementaryIngredientDose)

        fun showGreyhoundDogAttribute()

        fun showConfirmDelete()

        fun finish()

        fun showPetDeletedMessage()

    }

}
