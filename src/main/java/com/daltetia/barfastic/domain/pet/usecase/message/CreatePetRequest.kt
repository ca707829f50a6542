/*
 * Carries the caller's input for creating a pet: the species, the attributes every species shares,
 * and flags that apply only to dogs or only to cats.
 */
package com.daltetia.barfastic.domain.pet.usecase.message

import com.daltetia.barfastic.domain.pet.entity.Age
import com.daltetia.barfastic.domain.pet.entity.PhysicalActivity
import com.daltetia.barfastic.domain.pet.entity.Species

class CreatePetRequest(
    val name: String,
    val species: Species,
    val age: Age,
    val weight: Double,
    val physicalActivity: PhysicalActivity,
    val isSterilized: Boolean,
    val hasPathologies: Boolean,
    val dogIsAthlete: Boolean,
    val dogIsGreyhound: Boolean,
    val catIsStray: Boolean
)
