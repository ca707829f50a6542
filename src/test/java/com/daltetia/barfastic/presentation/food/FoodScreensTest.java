/*
 * Checks the foods section, first through the drawer and then through the navigator, and then
 * checks the local food repository directly. The drawer test reads the tab titles, then reads the
 * page the pager shows before and after selecting another tab. shownFoods reads every page here,
 * so each expected list alternates a food name with its difficulty line. The repository test needs
 * no screen: it builds LocalFoodRepository on the test application and queries it by category
 * string.
 */
package com.daltetia.barfastic.presentation.food;

import static com.daltetia.barfastic.Screens.currentPage;
import static com.daltetia.barfastic.Screens.shownTexts;
import static com.daltetia.barfastic.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.daltetia.barfastic.R;
import com.daltetia.barfastic.data.food.LocalFoodRepository;
import com.daltetia.barfastic.domain.food.entity.Food;
import com.daltetia.barfastic.domain.pet.entity.Ingredient;
import com.daltetia.barfastic.presentation.common.navigator.Navigator;
import com.daltetia.barfastic.presentation.food.view.FoodListActivity;
import com.daltetia.barfastic.presentation.home.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FoodScreensTest {

    /** The names and levels of the foods that the shown page lists, waiting until it has loaded. */
    private static List<String> shownFoods(View page) {
        // Both conditions are needed, because the progress bar can be gone before any row is
        // bound. The condition also needs at least one row, so it never holds for a page with no
        // foods; use this helper only where foods are expected.
        waitUntil(() -> page.findViewById(R.id.pb_loading).getVisibility() == View.GONE
                && ((RecyclerView) page.findViewById(R.id.rv_foods)).getChildCount() > 0);
        return shownTexts(page.findViewById(R.id.rv_foods));
    }

    @Test
    public void foodsShowOneTabPerIngredientEachListingItsFoodsByName() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) activity.findViewById(R.id.nvView)).getMenu()
                .performIdentifierAction(R.id.nav_food_fragment, 0);
        // Runs the queued fragment transaction and pager set-up on the main looper; without this,
        // the tab layout may still have no tabs.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        // There are six tabs in this fixed order, so tab indexes below depend on it: index 0 is
        // Bones and index 4 is Liver.
        assertEquals(Arrays.asList("Bones", "Meat and fish", "Heart", "Organs", "Liver", "Fruit and vegetables"), titles);

        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(Arrays.asList("Chicken necks", "Difficulty: easy", "Chicken wings", "Difficulty: easy",
                "Lamb ribs", "Difficulty: hard", "Turkey necks", "Difficulty: medium"), shownFoods(currentPage(pager)));

        // Selecting index 4 switches the pager to the Liver page, and the idle lets the switch
        // finish before currentPage reads it.
        tabs.getTabAt(4).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Beef liver", "Difficulty: easy", "Chicken liver", "Difficulty: easy",
                "Lamb liver", "Difficulty: medium"), shownFoods(currentPage(pager)));
    }

    @Test
    public void anIngredientOpensItsFoodsUnderItsName() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The navigator only records the start intent on the home activity's shadow, so the test
        // builds FoodListActivity itself from that intent.
        new Navigator(home).openFoodList(Ingredient.HEARTH);
        FoodListActivity activity = Robolectric.buildActivity(FoodListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        List<String> foods = shownFoods(activity.findViewById(R.id.food_list_placeholder));
        assertEquals("Heart", activity.getTitle().toString());
        assertEquals(Arrays.asList("Beef heart", "Difficulty: easy", "Chicken hearts", "Difficulty: easy",
                "Lamb heart", "Difficulty: medium"), foods);
        assertFalse(activity.findViewById(R.id.tv_error).isShown());
    }

    @Test
    public void theCategoryMustMatchTheConstantNameExactly() throws Exception {
        LocalFoodRepository repository = new LocalFoodRepository((Application) RuntimeEnvironment.getApplication());

        List<Food> organs = repository.getAllByCategory("ORGANS");
        // Categories are matched as exact strings: "ORGANS" finds the three organ foods, and the
        // lower-case "organs" finds none, while getAll returns all 20.
        assertEquals(3, organs.size());
        for (Food food : organs) assertEquals("ORGANS", food.getCategory());
        assertTrue(repository.getAllByCategory("organs").isEmpty());
        assertEquals(20, repository.getAll().size());
    }
}
