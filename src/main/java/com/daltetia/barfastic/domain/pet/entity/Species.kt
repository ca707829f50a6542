/*
 * Supported pet species, each carrying a fixed numeric id.
 */
package com.daltetia.barfastic.domain.pet.entity

enum class Species(val speciesId: Int) {
    DOG(1),
    CAT(2),
    FERRET(3)
}
