/*
 * Turns a stored PetDB row into the matching domain Pet subtype, chosen from the row's species
 * text. Each branch copies the fields common to all species in the same way, and only dogs and
 * cats also read their species-prefixed extra columns.
 */
package com.daltetia.barfastic.data.pet

import com.daltetia.barfastic.data.pet.model.PetDB
import com.daltetia.barfastic.domain.pet.entity.Age
import com.daltetia.barfastic.domain.pet.entity.Cat
import com.daltetia.barfastic.domain.pet.entity.Dog
import com.daltetia.barfastic.domain.pet.entity.Ferret
import com.daltetia.barfastic.domain.pet.entity.Pet
import com.daltetia.barfastic.domain.pet.entity.PhysicalActivity
import com.daltetia.barfastic.domain.pet.entity.Species

class PetFactory {
    companion object {
        fun get(petDB: PetDB): Pet {
            // The species, age and physical activity columns hold enum constant names. valueOf
            // throws IllegalArgumentException for unknown text, and !! throws NullPointerException
            // when a required column is null, so a partly filled row fails here instead of
            // producing a Pet.
            val species = Species.valueOf(petDB.species!!)

            return when(species) {
                Species.DOG -> Dog(
                    id = petDB.id!!,
                    name = petDB.name!!,
                    age = Age.valueOf(petDB.age!!),
                    weight = petDB.weight,
                    physicalActivity = PhysicalActivity.valueOf(petDB.physicalActivity!!),
                    isSterilized = petDB.isSterilized,
                    hasPathologies = petDB.hasPathologies,
                    isAthlete = petDB.dog_isAthlete!!,
                    isGreyhound = petDB.dog_isGreyhound!!
                )
                Species.CAT -> Cat(
                    id = petDB.id!!,
                    name = petDB.name!!,
                    age = Age.valueOf(petDB.age!!),
                    weight = petDB.weight,
                    physicalActivity = PhysicalActivity.valueOf(petDB.physicalActivity!!),
                    isSterilized = petDB.isSterilized,
                    hasPathologies = petDB.hasPathologies,
                    isStray = petDB.cat_isStray!!
                )
                // Ferret takes no extra fields, so any dog_ or cat_ values left on the row are
                // ignored.
                Species.FERRET -> Ferret(
                    id = petDB.id!!,
                    name = petDB.name!!,
                    age = Age.valueOf(petDB.age!!),
                    weight = petDB.weight,
                    physicalActivity = PhysicalActivity.valueOf(petDB.physicalActivity!!),
                    isSterilized = petDB.isSterilized,
                    hasPathologies = petDB.hasPathologies
                )
            }
        }
    }
}
