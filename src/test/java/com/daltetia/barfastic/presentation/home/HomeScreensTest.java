/*
 * Drives MainActivity through its drawer, toolbar, welcome cards, About and FAQs pages, and runs
 * the resources use case on its own. Every test starts from a new activity built in setUp, which
 * is shared through the activity field. choose picks a drawer item and runs the main looper, and
 * shownFragment reads what then fills the content frame. Most checks pair the fragment class with
 * the activity title. The resources test runs the use case twice, first with the app's executors
 * and then with synchronous ones, and collects the callback results in one list.
 */
package com.daltetia.barfastic.presentation.home;

import static com.daltetia.barfastic.Screens.shownTexts;
import static com.daltetia.barfastic.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.webkit.WebView;

import com.daltetia.barfastic.R;
import com.daltetia.barfastic.data.resource.LocalResourceRepository;
import com.daltetia.barfastic.domain.common.usecase.UseCase;
import com.daltetia.barfastic.domain.resource.contract.ResourceRepository;
import com.daltetia.barfastic.domain.resource.entity.Resource;
import com.daltetia.barfastic.domain.resource.usecase.GetResourcesUseCase;
import com.daltetia.barfastic.presentation.about.view.AboutFragment;
import com.daltetia.barfastic.presentation.book.view.BookListFragmentContainer;
import com.daltetia.barfastic.presentation.common.executor.ThreadExecutor;
import com.daltetia.barfastic.presentation.common.executor.UIThread;
import com.daltetia.barfastic.presentation.faqs.view.FaqsFragment;
import com.daltetia.barfastic.presentation.food.view.FoodListFragmentContainer;
import com.daltetia.barfastic.presentation.home.view.MainActivity;
import com.daltetia.barfastic.presentation.home.view.WelcomeFragment;
import com.daltetia.barfastic.presentation.pet.view.PetListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    /**
     * Rebuilt before each test, so drawer choices and back-stack entries never carry over between
     * tests.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Runs the menu action and then idles the main looper, so the fragment replacement has
     * finished before the caller inspects flContent.
     */
    private void choose(int drawerItem) {
        ((NavigationView) activity.findViewById(R.id.nvView)).getMenu().performIdentifierAction(drawerItem, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Class<?> shownFragment() {
        // Throws a NullPointerException if nothing fills flContent yet, so call it only after a
        // choice or click has been idled.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.flContent);
        return fragment.getClass();
    }

    @Test
    public void drawerItemsReplaceTheContentAndBackFollowsTheStack() {
        int[] items = {R.id.nav_mypets_fragment, R.id.nav_food_fragment, R.id.nav_book_fragment,
                R.id.nav_about_fragment, R.id.nav_faqs_fragment, R.id.nav_home_fragment};
        List<Class<?>> fragments = Arrays.asList(PetListFragment.class, FoodListFragmentContainer.class,
                BookListFragmentContainer.class, AboutFragment.class, FaqsFragment.class, WelcomeFragment.class);
        List<String> titles = Arrays.asList("My pets", "Foods", "Books", "About", "FAQs", "Home");
        for (int i = 0; i < items.length; i++) {
            choose(items[i]);
            assertEquals(fragments.get(i), shownFragment());
            assertEquals(titles.get(i), activity.getTitle().toString());
        }

        List<String> backTitles = new ArrayList<>();
        // Six choices leave six entries on the back stack, so six back presses are needed to walk
        // it. Each press pops one entry and shows the one below it: FAQs, About, Books, Foods and
        // My pets, and the last press returns to the starting Home page instead of leaving the
        // activity.
        for (int i = items.length - 1; i >= 0; i--) {
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            backTitles.add(activity.getTitle().toString());
        }
        assertEquals(Arrays.asList("FAQs", "About", "Books", "Foods", "My pets", "Home"), backTitles);
        assertEquals(WelcomeFragment.class, shownFragment());
    }

    @Test
    public void theToolbarHomeButtonOpensTheDrawer() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Simulates a tap on the toolbar's navigation button through the activity's options-item
        // path.
        shadowOf(activity).clickMenuItem(android.R.id.home);

        // Robolectric draws no frames, so the drawer's slide is stepped here as drawing would.
        for (int frame = 0; frame < 100 && !drawer.isDrawerOpen(GravityCompat.START); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        // The loop stops as soon as the drawer is open, or after 100 frames of 16 ms each (1.6 s);
        // if it never opened, this assertion fails.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void welcomeCardsOpenTheirDrawerOption() {
        int[] cards = {R.id.mypets_carview, R.id.foods_carview, R.id.books_carview, R.id.about_carview, R.id.faqs_carview};
        List<Class<?>> fragments = Arrays.asList(PetListFragment.class, FoodListFragmentContainer.class,
                BookListFragmentContainer.class, AboutFragment.class, FaqsFragment.class);
        for (int i = 0; i < cards.length; i++) {
            // The cards exist only on the welcome page, so each round goes back to Home before it
            // finds and clicks the next card.
            choose(R.id.nav_home_fragment);
            activity.findViewById(cards[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(fragments.get(i), shownFragment());
        }
        assertEquals("FAQs", activity.getTitle().toString());
    }

    @Test
    public void aboutTellsWhatTheAppDoes() {
        choose(R.id.nav_about_fragment);

        assertTrue(shownTexts(activity.findViewById(R.id.flContent)).contains(activity.getString(R.string.about_text)));
    }

    @Test
    public void faqsLoadTheShippedPageAndShowProgressUntilItHasFinished() throws Exception {
        choose(R.id.nav_faqs_fragment);

        WebView webView = activity.findViewById(R.id.webview);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals("file:///android_asset/faqs.html", url);
        // The URL alone does not prove that the page is packaged, so the asset is opened too.
        // read() returns -1 for an empty file, so a positive result also means the first byte is
        // non-zero.
        try (InputStream page = activity.getAssets().open("faqs.html")) {
            assertTrue(page.read() > 0);
        }
        assertTrue(activity.findViewById(R.id.pb_loading).isShown());

        // The shadow WebView records the URL without rendering the page, so the test calls the
        // client's finish callback itself; the progress bar hides only then.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertFalse(activity.findViewById(R.id.pb_loading).isShown());
    }

    @Test
    public void resourcesUseCaseDeliversTheFiveResourcesOrTheConnectionError() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> calls = new ArrayList<>();
        GetResourcesUseCase.Callback callback = new GetResourcesUseCase.Callback() {
            @Override public void onConnectionError() {
                calls.add("error");
            }

            @Override public void onListLoaded(List<Resource> resources) {
                calls.add(resources.size() + " resources");
            }
        };

        // ThreadExecutor runs the work off the test thread, so the callback arrives later, and the
        // waitUntil below waits for exactly one call.
        new GetResourcesUseCase(new LocalResourceRepository(app), new ThreadExecutor(), new UIThread(), callback)
                .execute(callback);
        waitUntil(() -> calls.size() == 1);
        assertEquals("5 resources", calls.get(0));

        ResourceRepository failing = new ResourceRepository() {
            @Override public List<Resource> getAll() throws Exception {
                throw new Exception("offline");
            }

            @Override public Resource getById(long id) throws Exception {
                throw new Exception("offline");
            }
        };
        // Each executor here runs its work right away on the calling thread, so the failing
        // repository's exception reaches onConnectionError before execute returns, and no wait is
        // needed before the assertion.
        new GetResourcesUseCase(failing, UseCase::run, Runnable::run, callback).execute(callback);
        assertEquals(Arrays.asList("5 resources", "error"), calls);
    }
}
