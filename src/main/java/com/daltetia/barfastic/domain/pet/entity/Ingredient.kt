/*
 * Main diet ingredients, each with a numeric id and a hex colour string.
 */
package com.daltetia.barfastic.domain.pet.entity

enum class Ingredient(val ingredientId: Int, val hexColor: String) {
    BONES(1, "#FF5722"),
    MEAT_AND_FISH(2, "#2196F3"),
    HEARTH(3, "#673AB7"),
    ORGANS(4, "#FFC107"),
    LIVER(5, "#E91E63"),
    FRUIT_AND_VEGETABLES(6, "#4CAF50")
}
