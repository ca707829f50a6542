/*
 * Dog variant of Pet that derives maturity and size flags from age and weight. These flags then
 * select the daily food percentage and the weekly egg dose, while the five-ingredient split is the
 * same for every dog. The flags are property initialisers, so they are evaluated once at
 * construction, not on each read.
 */
package com.daltetia.barfastic.domain.pet.entity

class Dog(
    id: String,
    name: String,
    age: Age,
    weight: Double,
    physicalActivity: PhysicalActivity,
    isSterilized: Boolean,
    hasPathologies: Boolean,
    val isAthlete: Boolean,
    val isGreyhound: Boolean
) :
        Pet(
            id,
            name,
            Species.DOG,
            age,
            weight,
            physicalActivity,
            isSterilized,
            hasPathologies
        ) {

    /**
     * Mature means ADULT, SENIOR or a puppy of 8 months or more. Only PUPPY_2, PUPPY_4 and
     * PUPPY_6_MONTHS are not mature.
     */
    var isMature = this.age == Age.ADULT ||
            this.age == Age.SENIOR ||
            this.age == Age.PUPPY_12_MONTHS ||
            this.age == Age.PUPPY_10_MONTHS ||
            this.age == Age.PUPPY_8_MONTHS

    /**
     * Size bands apply only to mature dogs and split weight at 5, 10 and 20, with each upper bound
     * inclusive. So 5.0 is mini, 10.0 is small, 20.0 is medium and 20.1 is big. A dog that is not
     * mature has all four flags false.
     */
    var isMini = isMature && this.weight <= 5.0

    var isSmall = isMature && this.weight > 5.0 && this.weight <= 10.0

    var isMedium =
        isMature && this.weight > 10.0 &&
                this.weight <= 20.0

    var isBig = isMature && this.weight > 20.0

    override fun getDailyFoodPercent(): Double {
        // The first matching branch wins, so a mini dog gets 4.0 before athlete or greyhound is
        // checked. A mature athlete also gets 4.0, even if it is a greyhound or SENIOR. For
        // example, a 15 kg ADULT athlete gets 4.0. The same dog as a non-athlete, non-greyhound
        // with MEDIUM activity gets 2.5.
        return when {
            age == Age.PUPPY_2_MONTHS -> 10.0
            age == Age.PUPPY_4_MONTHS -> 8.0
            age == Age.PUPPY_6_MONTHS -> 6.0
            age == Age.PUPPY_8_MONTHS -> 4.0
            isMini -> 4.0
            isAthlete -> 4.0
            isGreyhound -> 3.0
            age == Age.PUPPY_10_MONTHS -> 3.0
            age == Age.PUPPY_12_MONTHS -> 2.0
            age == Age.SENIOR -> 2.0
            physicalActivity == PhysicalActivity.LOW -> 2.0
            physicalActivity == PhysicalActivity.MEDIUM -> 2.5
            physicalActivity == PhysicalActivity.HIGH -> 3.0
            isSterilized -> 2.0
            else -> 0.0
        }
    }

    override fun getProportions(dailyFoodQuantity: Int): List<IngredientProportion> {
        val list = mutableListOf<IngredientProportion>()

        // Bones lead at 50, and the five shares sum to 100. Quantities are scaled from
        // dailyFoodQuantity by getProportionQuantity.
        list.add(
            IngredientProportion(
                Ingredient.BONES, 50,
                getProportionQuantity(dailyFoodQuantity, 50)
            )
        )
        list.add(
            IngredientProportion(
                Ingredient.MEAT_AND_FISH, 30,
                getProportionQuantity(dailyFoodQuantity, 30)
            )
        )
        list.add(
            IngredientProportion(
                Ingredient.FRUIT_AND_VEGETABLES, 10,
                getProportionQuantity(dailyFoodQuantity, 10)
            )
        )
        list.add(
            IngredientProportion(Ingredient.LIVER, 5,
                getProportionQuantity(dailyFoodQuantity, 5)
            )
        )
        list.add(
            IngredientProportion(Ingredient.ORGANS, 5,
                getProportionQuantity(dailyFoodQuantity, 5)
            )
        )

        return list
    }

    override fun getComplementaryDoses(): List<ComplementaryIngredientDose> {
        val list = mutableListOf<ComplementaryIngredientDose>()

        // Eggs per week by size: one for non-mature, mini and small dogs, two for medium and three
        // for big. A mature dog whose weight fits no band, such as NaN, gets an empty list.
        if (!isMature) {
            list.add(
                ComplementaryIngredientDose(ComplementaryIngredient.EGG, 1)
            )
        } else if (isMini) {
            list.add(
                ComplementaryIngredientDose(ComplementaryIngredient.EGG, 1)
            )
        } else if (isSmall) {
            list.add(
                ComplementaryIngredientDose(ComplementaryIngredient.EGG, 1)
            )
        } else if (isMedium) {
            list.add(
                ComplementaryIngredientDose(ComplementaryIngredient.EGG, 2)
            )
        } else if (isBig) {
            list.add(
                ComplementaryIngredientDose(ComplementaryIngredient.EGG, 3)
            )
        }

        return list
    }
}
