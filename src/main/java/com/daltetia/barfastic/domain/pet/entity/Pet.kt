/*
 * Base pet model that turns weight and a subclass-supplied food percent into a daily diet.
 * calculateDiet asks the subclass for the percent, derives a daily quantity from it, asks the
 * subclass to split that quantity into ingredient proportions, and adds complementary doses.
 * Subclasses can use getProportionQuantity to round each share.
 */
package com.daltetia.barfastic.domain.pet.entity

import kotlin.math.roundToInt

abstract class Pet(val id: String,
                   val name: String,
                   val species: Species,
                   val age: Age,
                   val weight: Double,
                   val physicalActivity: PhysicalActivity,
                   val isSterilized: Boolean,
                   val hasPathologies: Boolean) {

    abstract fun getDailyFoodPercent(): Double

    abstract fun getComplementaryDoses(): List<ComplementaryIngredientDose>

    abstract fun getProportions(dailyFoodQuantity: Int): List<IngredientProportion>

    fun calculateDiet(): Diet {
        val dailyFoodPercent: Double = getDailyFoodPercent()
        // Weight 10 with percent 2.5 gives 10 * 0.025 * 1000 = 250.
        val dailyFoodQuantity: Int = (weight * (dailyFoodPercent / 100) * 1000).roundToInt()
        val proportions: List<IngredientProportion> = getProportions(dailyFoodQuantity)
        val complementaryDoses: List<ComplementaryIngredientDose> = getComplementaryDoses()

        // The stored total is the sum of the rounded proportion quantities, so it can drift from
        // dailyFoodQuantity: three 33% shares of 250 are 83 each, totalling 249.
        return Diet(
                dailyFoodPercent,
                proportions.sumBy { it.quantity },
                proportions,
                complementaryDoses
        )
    }

    /**
     * Rounds half up, so 250 at 33% is 82.5, which becomes 83.
     */
    fun getProportionQuantity(totalQuantity: Int, percent: Int): Int
            = (totalQuantity * (percent.toDouble() / 100)).roundToInt()
}
