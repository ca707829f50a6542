/*
 * Starts the app's screens from a given context by building explicit intents. Each intent carries
 * the target fragment's class name under the host activity's FRAGMENT_CONTENT_TYPE key, plus that
 * screen's arguments under the fragment's own keys. openUrl is the only method that uses an
 * implicit intent.
 */
package com.daltetia.barfastic.presentation.common.navigator

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.daltetia.barfastic.domain.pet.entity.Ingredient
import com.daltetia.barfastic.domain.pet.entity.Pet
import com.daltetia.barfastic.domain.pet.entity.Species
import com.daltetia.barfastic.presentation.food.view.FoodListActivity
import com.daltetia.barfastic.presentation.food.view.FoodListFragment
import com.daltetia.barfastic.presentation.pet.view.PetDetailsActivity
import com.daltetia.barfastic.presentation.pet.view.PetDetailsFragment
import com.daltetia.barfastic.presentation.pet.view.PetEditActivity
import com.daltetia.barfastic.presentation.pet.view.PetEditFragment
import com.daltetia.barfastic.presentation.pet.view.PetFormActivity
import com.daltetia.barfastic.presentation.pet.view.PetFormFragment

class Navigator(private val activityContext: Context)
{
    fun openPetDetails(pet: Pet)
    {
        val intent = Intent(activityContext, PetDetailsActivity::class.java)
        // The details screen gets both id and name, while openEditPetForm passes only an id
        // string.
        intent.putExtra(PetDetailsFragment.PET_ID, pet.id)
        intent.putExtra(PetDetailsFragment.PET_NAME, pet.name)
        intent.putExtra(PetDetailsActivity.FRAGMENT_CONTENT_TYPE, PetDetailsFragment::class.java.name)

        activityContext.startActivity(intent)
    }

    fun openNewPetForm(species: Species)
    {
        val intent = Intent(activityContext, PetFormActivity::class.java)
        intent.putExtra(PetFormFragment.SPECIES, species.speciesId)
        intent.putExtra(PetFormActivity.FRAGMENT_CONTENT_TYPE, PetFormFragment::class.java.name)

        activityContext.startActivity(intent)
    }

    fun openFoodList(ingredient: Ingredient)
    {
        // The ingredient's name is used as a string resource name; if none matches, getIdentifier
        // returns 0 and getString throws Resources.NotFoundException.
        val identifier = activityContext.resources.getIdentifier(ingredient.name, "string", activityContext.packageName)
        val ingredientName = activityContext.resources.getString(identifier)

        val intent = Intent(activityContext, FoodListActivity::class.java)
        // Ingredient ids start at 1 while page indexes start at 0, so ingredient 1 opens page 0
        // and ingredient 3 opens page 2.
        intent.putExtra(FoodListFragment.PAGE_INDEX, ingredient.ingredientId - 1)
        intent.putExtra(FoodListFragment.INGREDIENT_NAME, ingredientName)
        intent.putExtra(FoodListActivity.FRAGMENT_CONTENT_TYPE, FoodListFragment::class.java.name)

        activityContext.startActivity(intent)
    }

    fun openEditPetForm(petId: String)
    {
        val intent = Intent(activityContext, PetEditActivity::class.java)
        intent.putExtra(PetEditFragment.PET_ID, petId)
        intent.putExtra(PetEditActivity.FRAGMENT_CONTENT_TYPE, PetEditFragment::class.java.name)

        activityContext.startActivity(intent)
    }

    /**
     * Lets any installed app handle the URI; if none can, startActivity throws
     * ActivityNotFoundException.
     */
    fun openUrl(url: String)
    {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)

        activityContext.startActivity(intent)
    }
}
