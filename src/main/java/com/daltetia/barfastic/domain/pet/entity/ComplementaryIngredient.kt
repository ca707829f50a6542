/*
 * Optional extra foods, each with a numeric id and a hex colour.
 */
package com.daltetia.barfastic.domain.pet.entity

enum class ComplementaryIngredient(val complementaryIngredientId: Int, val hexColor: String) {
    EGG(1, "#8D6E63")
}
