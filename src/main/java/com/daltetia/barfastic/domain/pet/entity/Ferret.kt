/*
 * Ferret variant of Pet with a fixed diet. It has a daily percentage of 10.0, the same five-way
 * ingredient split as the cat, and one egg per week. No constructor argument changes any of these
 * results.
 */
package com.daltetia.barfastic.domain.pet.entity

class Ferret(
    id: String,
    name: String,
    age: Age,
    weight: Double,
    physicalActivity: PhysicalActivity,
    isSterilized: Boolean,
    hasPathologies: Boolean
) :
        Pet(
            id,
            name,
            Species.FERRET,
            age,
            weight,
            physicalActivity,
            isSterilized,
            hasPathologies
        ) {

    override fun getProportions(dailyFoodQuantity: Int): List<IngredientProportion> {
        val list = mutableListOf<IngredientProportion>()

        // The shares sum to 100: 50 meat and fish, 20 bones, 20 HEARTH, 5 liver, 5 organs. Each is
        // scaled from dailyFoodQuantity by getProportionQuantity.
        list.add(IngredientProportion(Ingredient.MEAT_AND_FISH, 50,
            getProportionQuantity(dailyFoodQuantity, 50)
        )
        )
        list.add(IngredientProportion(Ingredient.BONES, 20,
            getProportionQuantity(dailyFoodQuantity, 20)
        )
        )
        list.add(IngredientProportion(Ingredient.HEARTH, 20,
            getProportionQuantity(dailyFoodQuantity, 20)
        )
        )
        list.add(IngredientProportion(Ingredient.LIVER, 5,
            getProportionQuantity(dailyFoodQuantity, 5)
        )
        )
        list.add(IngredientProportion(Ingredient.ORGANS, 5,
            getProportionQuantity(dailyFoodQuantity, 5)
        )
        )

        return list
    }

    override fun getComplementaryDoses(): List<ComplementaryIngredientDose> {
        val list = mutableListOf<ComplementaryIngredientDose>()

        list.add(
            ComplementaryIngredientDose(ComplementaryIngredient.EGG, 1)
        )

        return list
    }

    override fun getDailyFoodPercent(): Double {
        // Age, weight, activity and sterilisation have no effect here.
        return 10.0
    }
}
