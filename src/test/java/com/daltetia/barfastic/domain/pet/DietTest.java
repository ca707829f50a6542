/*
 * Checks the diet rules for dogs, cats and ferrets: the daily percent of body weight each case
 * gets, how the daily quantity splits into ingredient parts, and the eggs per week. Paired percent
 * cases show which rule wins when two could apply. split flattens a diet into "INGREDIENT percent%
 * quantity" entries in the diet's own order, so a single string compares the whole split.
 */
package com.daltetia.barfastic.domain.pet;

import static org.junit.Assert.assertEquals;

import com.daltetia.barfastic.domain.pet.entity.Age;
import com.daltetia.barfastic.domain.pet.entity.Cat;
import com.daltetia.barfastic.domain.pet.entity.Diet;
import com.daltetia.barfastic.domain.pet.entity.Dog;
import com.daltetia.barfastic.domain.pet.entity.Ferret;
import com.daltetia.barfastic.domain.pet.entity.IngredientProportion;
import com.daltetia.barfastic.domain.pet.entity.Pet;
import com.daltetia.barfastic.domain.pet.entity.PhysicalActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class DietTest {

    /**
     * athlete and greyhound go into the last two flags; the two flags before them are false for
     * every dog here.
     */
    private static Dog dog(Age age, double weight, PhysicalActivity activity, boolean athlete, boolean greyhound) {
        return new Dog("", "Rex", age, weight, activity, false, false, athlete, greyhound);
    }

    /**
     * Every cat weighs 4.0, so its quantities scale from that; only the last flag, stray, varies.
     */
    private static Cat cat(Age age, PhysicalActivity activity, boolean stray) {
        return new Cat("", "Misu", age, 4.0, activity, false, false, stray);
    }

    private static String split(Diet diet) {
        List<String> parts = new ArrayList<>();
        for (IngredientProportion proportion : diet.getIngredientProportions()) {
            parts.add(proportion.getIngredient() + " " + proportion.getPercent() + "% " + proportion.getQuantity());
        }
        return String.join(", ", parts);
    }

    private static int eggsAWeek(Pet pet) {
        // Reads the first complementary dose as the eggs and uses only its times per week.
        return pet.calculateDiet().getComplementaryIngredientDoses().get(0).getTimesPerWeek();
    }

    @Test
    public void dogDietSplitsTheDailyQuantityAndRoundsEachPart() {
        Diet diet = dog(Age.ADULT, 10.0, PhysicalActivity.MEDIUM, false, false).calculateDiet();

        assertEquals(2.5, diet.getDailyFoodPercent(), 0.0);
        // A weight of 10 at 2.5 % gives 250 g: 50 % is 125, 30 % is 75, 10 % is 25, and each 5 %
        // is 12.5, rounded up to 13.
        assertEquals("BONES 50% 125, MEAT_AND_FISH 30% 75, FRUIT_AND_VEGETABLES 10% 25, LIVER 5% 13, ORGANS 5% 13",
                split(diet));
        // The total is the sum of the rounded parts, not the 250 g they came from.
        assertEquals(251, diet.getDailyFoodQuantity());
    }

    @Test
    public void dogPercentFollowsTheOrderOfItsRules() {
        // A 2-month puppy gets 10 % even as an athlete, so the youngest ages are checked before
        // the athlete rule.
        assertEquals(10.0, dog(Age.PUPPY_2_MONTHS, 3, PhysicalActivity.LOW, true, false).getDailyFoodPercent(), 0.0);
        assertEquals(8.0, dog(Age.PUPPY_4_MONTHS, 3, PhysicalActivity.LOW, false, false).getDailyFoodPercent(), 0.0);
        assertEquals(6.0, dog(Age.PUPPY_6_MONTHS, 8, PhysicalActivity.LOW, false, false).getDailyFoodPercent(), 0.0);
        assertEquals(4.0, dog(Age.PUPPY_8_MONTHS, 30, PhysicalActivity.LOW, false, true).getDailyFoodPercent(), 0.0);
        // A small senior gets 4 %, while the 30 kg seniors below get 3 % or 2 %.
        assertEquals(4.0, dog(Age.SENIOR, 5.0, PhysicalActivity.LOW, false, false).getDailyFoodPercent(), 0.0);
        // An athlete of 12 months gets the athlete's 4 %, not the 2 % of its age.
        assertEquals(4.0, dog(Age.PUPPY_12_MONTHS, 30, PhysicalActivity.LOW, true, true).getDailyFoodPercent(), 0.0);
        assertEquals(3.0, dog(Age.SENIOR, 30, PhysicalActivity.LOW, false, true).getDailyFoodPercent(), 0.0);
        assertEquals(3.0, dog(Age.PUPPY_10_MONTHS, 30, PhysicalActivity.LOW, false, false).getDailyFoodPercent(), 0.0);
        assertEquals(2.0, dog(Age.PUPPY_12_MONTHS, 30, PhysicalActivity.HIGH, false, false).getDailyFoodPercent(), 0.0);
        assertEquals(2.0, dog(Age.SENIOR, 30, PhysicalActivity.HIGH, false, false).getDailyFoodPercent(), 0.0);
        // A 30 kg adult gets 2 % at low activity and 3 % at high; the 10 kg medium adult above
        // gets 2.5 %.
        assertEquals(2.0, dog(Age.ADULT, 30, PhysicalActivity.LOW, false, false).getDailyFoodPercent(), 0.0);
        assertEquals(3.0, dog(Age.ADULT, 30, PhysicalActivity.HIGH, false, false).getDailyFoodPercent(), 0.0);
    }

    @Test
    public void dogEggsGrowWithTheSizeOfAMatureDog() {
        // A 6-month puppy gets one egg even at 25 kg; the weight steps below are for adults.
        assertEquals(1, eggsAWeek(dog(Age.PUPPY_6_MONTHS, 25, PhysicalActivity.LOW, false, false)));
        assertEquals(1, eggsAWeek(dog(Age.ADULT, 5.0, PhysicalActivity.LOW, false, false)));
        // The steps are at 10 and 20: exactly 10.0 still gives one egg, 10.1 gives two, and 20.1
        // gives three.
        assertEquals(1, eggsAWeek(dog(Age.ADULT, 10.0, PhysicalActivity.LOW, false, false)));
        assertEquals(2, eggsAWeek(dog(Age.ADULT, 10.1, PhysicalActivity.LOW, false, false)));
        assertEquals(2, eggsAWeek(dog(Age.ADULT, 20.0, PhysicalActivity.LOW, false, false)));
        assertEquals(3, eggsAWeek(dog(Age.ADULT, 20.1, PhysicalActivity.LOW, false, false)));
    }

    @Test
    public void catPercentFollowsTheOrderOfItsRules() {
        // Kittens up to 6 months get 10, 8 and 6 % however active or stray they are, and a senior
        // gets 3 % the same way.
        assertEquals(10.0, cat(Age.PUPPY_2_MONTHS, PhysicalActivity.HIGH, true).getDailyFoodPercent(), 0.0);
        assertEquals(8.0, cat(Age.PUPPY_4_MONTHS, PhysicalActivity.HIGH, true).getDailyFoodPercent(), 0.0);
        assertEquals(6.0, cat(Age.PUPPY_6_MONTHS, PhysicalActivity.HIGH, true).getDailyFoodPercent(), 0.0);
        assertEquals(3.0, cat(Age.SENIOR, PhysicalActivity.HIGH, true).getDailyFoodPercent(), 0.0);
        // Kittens of 8 months and more fall through to stray and activity.
        assertEquals(5.0, cat(Age.PUPPY_8_MONTHS, PhysicalActivity.LOW, true).getDailyFoodPercent(), 0.0);
        // Adult non-strays get 3 % at low activity and 4 % at medium; the 12-month one at high
        // activity gets 5 %.
        assertEquals(3.0, cat(Age.ADULT, PhysicalActivity.LOW, false).getDailyFoodPercent(), 0.0);
        assertEquals(4.0, cat(Age.ADULT, PhysicalActivity.MEDIUM, false).getDailyFoodPercent(), 0.0);
        assertEquals(5.0, cat(Age.PUPPY_12_MONTHS, PhysicalActivity.HIGH, false).getDailyFoodPercent(), 0.0);
    }

    @Test
    public void catAndFerretShareTheirSplitAndOneEggAWeek() {
        Diet catDiet = cat(Age.ADULT, PhysicalActivity.MEDIUM, false).calculateDiet();
        // A 4 kg cat at 4 % eats 160 g, split 50/20/20/5/5 into 80, 32, 32, 8 and 8, with no fruit
        // or vegetables.
        assertEquals(160, catDiet.getDailyFoodQuantity());
        assertEquals("MEAT_AND_FISH 50% 80, BONES 20% 32, HEARTH 20% 32, LIVER 5% 8, ORGANS 5% 8", split(catDiet));
        assertEquals(1, eggsAWeek(cat(Age.ADULT, PhysicalActivity.MEDIUM, false)));

        // A ferret eats 10 % of its weight whatever its age or activity.
        Ferret ferret = new Ferret("", "Bob", Age.SENIOR, 1.2, PhysicalActivity.LOW, true, false);
        Diet ferretDiet = ferret.calculateDiet();
        assertEquals(10.0, ferretDiet.getDailyFoodPercent(), 0.0);
        // 1.2 kg at 10 % is 120 g, split in the cat's proportions into 60, 24, 24, 6 and 6.
        assertEquals("MEAT_AND_FISH 50% 60, BONES 20% 24, HEARTH 20% 24, LIVER 5% 6, ORGANS 5% 6", split(ferretDiet));
        assertEquals(1, eggsAWeek(ferret));
    }
}
