/*
 * Checks how a food picks its name for a language, and how FoodListPresenter turns a repository's
 * foods into view calls. The use case's executor and main thread run everything at once on the
 * test thread, so RecordingView holds the full sequence as soon as attachView returns. Both
 * repositories ignore the category they are asked for.
 */
package com.daltetia.barfastic.domain.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.daltetia.barfastic.domain.common.usecase.UseCase;
import com.daltetia.barfastic.domain.food.contract.FoodRepository;
import com.daltetia.barfastic.domain.food.entity.Food;
import com.daltetia.barfastic.domain.food.entity.FoodLocalization;
import com.daltetia.barfastic.domain.food.exception.FoodLocalizationNotFoundException;
import com.daltetia.barfastic.domain.food.usecase.GetFoodListUseCase;
import com.daltetia.barfastic.presentation.food.presenter.FoodListPresenter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FoodRulesTest {

    /**
     * Only the id and the localizations vary; every other constructor argument is the same for
     * each food in this test.
     */
    private static Food food(long id, FoodLocalization... localizations) {
        return new Food(id, "", "LIVER", "1", Arrays.asList(localizations));
    }

    @Test
    public void nameFallsBackToEnglishAndFailsWithoutThatLocalization() {
        Food beef = food(1, new FoodLocalization("es", "Ternera"), new FoodLocalization("en", "Beef"));
        assertEquals("Ternera", beef.getName("es"));
        // "es" is found directly; "fr" has no localization, so the name falls back to English.
        assertEquals("Beef", beef.getName("fr"));

        Food onlySpanish = food(2, new FoodLocalization("es", "Calabaza"));
        FoodLocalizationNotFoundException error =
                assertThrows(FoodLocalizationNotFoundException.class, () -> onlySpanish.getName("de"));
        // The message names en rather than the requested "de", because the English fallback is
        // missing too.
        assertEquals("Food localization for language en not found", error.getMessage());
    }

    /** Records what the presenter shows, in order. */
    private static class RecordingView implements FoodListPresenter.View {
        /**
         * Each view call appends one entry, so the list's order is the order of the calls.
         */
        final List<String> shown = new ArrayList<>();

        @Override public void showLoading() {
            shown.add("loading");
        }

        @Override public void hideLoading() {
            shown.add("loaded");
        }

        @Override public void showError() {
            shown.add("error");
        }

        @Override public void showTitle(String title) {
            shown.add("title " + title);
        }

        @Override public void populateFoodList(List<Food> foods) {
            List<Long> ids = new ArrayList<>();
            for (Food food : foods) ids.add(food.getId());
            shown.add("foods " + ids);
        }

        @Override public void clearFoodList() {
            shown.add("cleared");
        }
    }

    private static RecordingView attach(FoodRepository repository, String categoryName) {
        RecordingView view = new RecordingView();
        // Attaching starts the load at once; "LIVER" and "es" go in as the category and the
        // language, and categoryName decides whether a title is shown.
        new FoodListPresenter(new GetFoodListUseCase(repository, UseCase::run, Runnable::run))
                .attachView(view, "LIVER", categoryName, "es");
        return view;
    }

    @Test
    public void presenterSortsByTheNameInTheLanguageWithUnnamedFoodsFirst() {
        List<Food> foods = Arrays.asList(
                food(1, new FoodLocalization("es", "Pollo"), new FoodLocalization("en", "Chicken")),
                food(2, new FoodLocalization("en", "Lamb")),
                food(3, new FoodLocalization("es", "Cordero"), new FoodLocalization("en", "Zebra")));
        FoodRepository repository = new FoodRepository() {
            @Override public List<Food> getAll() {
                return foods;
            }

            @Override public List<Food> getAllByCategory(String category) {
                return foods;
            }
        };

        // In Spanish, food 2 has no name and comes first, then Cordero (3) before Pollo (1).
        // Sorting by food 3's English "Zebra" would have put it last, so the expected order shows
        // the fallback name is not used for sorting. An empty category name adds no title entry.
        assertEquals(Arrays.asList("loading", "loaded", "foods [2, 3, 1]"), attach(repository, "").shown);
        // A non-empty category name is shown as the title before anything else, ahead of loading.
        assertEquals("title Liver", attach(repository, "Liver").shown.get(0));
    }

    @Test
    public void presenterShowsTheErrorWhenTheRepositoryFails() {
        FoodRepository failing = new FoodRepository() {
            @Override public List<Food> getAll() throws Exception {
                throw new java.io.IOException("unreadable");
            }

            @Override public List<Food> getAllByCategory(String category) throws Exception {
                throw new java.io.IOException("unreadable");
            }
        };

        // Loading is hidden before the error is shown, and no food list is populated.
        assertEquals(Arrays.asList("loading", "loaded", "error"), attach(failing, "").shown);
    }
}
