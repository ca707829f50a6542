/*
 * Bundles a pet's daily percentage and quantity, its ingredient split and its weekly extra doses.
 */
package com.daltetia.barfastic.domain.pet.entity

data class Diet(val dailyFoodPercent: Double,
                val dailyFoodQuantity: Int,
                val ingredientProportions: List<IngredientProportion>,
                val complementaryIngredientDoses: List<ComplementaryIngredientDose>)
