package com.daltetia.barfastic.presentation.pet.view

/**
 * The same host as PetFormActivity: the intent names PetEditFragment and carries the pet's PET_ID.
 */
class PetEditActivity : PetFormActivity() {

    companion object {
        // The key that PetFormActivity reads.
        val FRAGMENT_CONTENT_TYPE = PetFormActivity.FRAGMENT_CONTENT_TYPE
    }
}
