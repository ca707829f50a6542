/*
 * Pairs a complementary ingredient with how many times per week it is given.
 */
package com.daltetia.barfastic.domain.pet.entity

class ComplementaryIngredientDose(
    val complementaryIngredient: ComplementaryIngredient,
    val timesPerWeek: Int
)
