/*
 * Stores one pet as a Realm object. Every constructor parameter has a default, so Kotlin also
 * generates a no-argument constructor for Realm, while app code can build a filled pet. Each
 * property is initialized from its parameter, and enum-valued fields such as species, age and
 * activity are kept as their toString() text.
 */
package com.daltetia.barfastic.data.pet.model

import com.daltetia.barfastic.domain.pet.entity.Age
import com.daltetia.barfastic.domain.pet.entity.PhysicalActivity
import com.daltetia.barfastic.domain.pet.entity.Species
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import java.util.UUID

open class PetDB(
    id: String = UUID.randomUUID().toString(),
    createdAt: Date = Date(),
    name: String = "Dog",
    species: String = Species.DOG.toString(),
    age: String = Age.ADULT.toString(),
    weight: Double = 0.0,
    physicalActivity: String = PhysicalActivity.MEDIUM.toString(),
    isSterilized: Boolean = false,
    hasPathologies: Boolean = false,
    dog_isAthlete: Boolean? = null,
    dog_isGreyhound: Boolean? = null,
    cat_isStray: Boolean? = null
) : RealmObject() {


    /**
     * Primary key: when no id is passed, the default is a fresh random UUID string, so each pet
     * built that way gets its own key.
     */
    @PrimaryKey
    var id: String = id

    var createdAt: Date = createdAt

    var name: String = name

    var species: String = species

    var age: String = age

    var weight: Double = weight

    var physicalActivity: String = physicalActivity

    var isSterilized: Boolean = isSterilized

    var hasPathologies: Boolean = hasPathologies

    var dog_isAthlete: Boolean? = dog_isAthlete

    var dog_isGreyhound: Boolean? = dog_isGreyhound

    var cat_isStray: Boolean? = cat_isStray
}
