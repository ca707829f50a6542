/*
 * Cat variant of Pet that supplies the diet inputs. These are a daily food percentage, a fixed
 * split of a daily quantity across five ingredients, and a weekly egg dose. The species is always
 * passed to Pet as CAT. isStray is the only extra field, and it affects only the percentage.
 */
package com.daltetia.barfastic.domain.pet.entity

class Cat(
    id: String,
    name: String,
    age: Age,
    weight: Double,
    physicalActivity: PhysicalActivity,
    isSterilized: Boolean,
    hasPathologies: Boolean,
    val isStray: Boolean
) :
        Pet(
            id,
            name,
            Species.CAT,
            age,
            weight,
            physicalActivity,
            isSterilized,
            hasPathologies
        ) {

    override fun getDailyFoodPercent(): Double {
        // The first matching branch wins. Kitten ages and SENIOR beat stray status, and stray
        // status beats activity. For example, a stray SENIOR gets 3.0 and a stray ADULT gets 5.0.
        // ADULT and PUPPY_8/10/12_MONTHS cats reach the activity checks.
        return when {
            age == Age.PUPPY_2_MONTHS -> 10.0
            age == Age.PUPPY_4_MONTHS -> 8.0
            age == Age.PUPPY_6_MONTHS -> 6.0
            age == Age.SENIOR -> 3.0
            isStray -> 5.0
            physicalActivity == PhysicalActivity.LOW -> 3.0
            physicalActivity == PhysicalActivity.MEDIUM -> 4.0
            physicalActivity == PhysicalActivity.HIGH -> 5.0
            isSterilized -> 3.0
            else -> 0.0
        }
    }

    override fun getProportions(dailyFoodQuantity: Int): List<IngredientProportion> {
        val list = mutableListOf<IngredientProportion>()

        // The shares add up to 100: 50 meat and fish, 20 bones, 20 HEARTH, 5 liver, 5 organs. Each
        // gram figure comes from getProportionQuantity applied to dailyFoodQuantity.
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

        // Cats get one egg per week whatever their age, weight or activity.
        list.add(
            ComplementaryIngredientDose(ComplementaryIngredient.EGG, 1)
        )

        return list
    }
}
