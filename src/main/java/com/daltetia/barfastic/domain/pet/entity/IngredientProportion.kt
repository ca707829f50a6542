/*
 * Value holder pairing an ingredient with its percent and quantity.
 */
package com.daltetia.barfastic.domain.pet.entity

class IngredientProportion(val ingredient: Ingredient,
                           val percent: Int,
                           val quantity: Int)
