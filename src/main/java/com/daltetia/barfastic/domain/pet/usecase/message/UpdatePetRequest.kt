/*
 * Carries new values for the pet with id petId; it has no species, so UpdatePetUseCase keeps the
 * stored species and uses only that species' flags.
 */
package com.daltetia.barfastic.domain.pet.usecase.message

import com.daltetia.barfastic.domain.pet.entity.Age
import com.daltetia.barfastic.domain.pet.entity.PhysicalActivity

class UpdatePetRequest(
    val petId: String,
    val name: String,
    val age: Age,
    val weight: Double,
    val physicalActivity: PhysicalActivity,
    val isSterilized: Boolean,
    val hasPathologies: Boolean,
    val dogIsAthlete: Boolean,
    val dogIsGreyhound: Boolean,
    val catIsStray: Boolean
)
