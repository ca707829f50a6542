/*
 * Drives MainActivity under Robolectric: it opens the books section from the navigation menu,
 * checks one tab per language with each book's title and author, and taps a row to check the
 * intent that opens the browser. A second test reads LocalBookRepository directly to check how it
 * matches languages.
 */
package com.daltetia.barfastic.presentation.book;

import static com.daltetia.barfastic.Screens.currentPage;
import static com.daltetia.barfastic.Screens.shownTexts;
import static com.daltetia.barfastic.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.daltetia.barfastic.R;
import com.daltetia.barfastic.data.book.LocalBookRepository;
import com.daltetia.barfastic.domain.book.entity.Book;
import com.daltetia.barfastic.presentation.home.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookScreensTest {

    /**
     * Returns the list on the page the pager shows, polling until the loading bar is gone and at
     * least one row is laid out, since books load off the main thread.
     */
    private static RecyclerView shownBooks(ViewPager pager) {
        View page = currentPage(pager);
        RecyclerView books = page.findViewById(R.id.rv_books);
        waitUntil(() -> page.findViewById(R.id.pb_loading).getVisibility() == View.GONE && books.getChildCount() > 0);
        return books;
    }

    @Test
    public void booksShowATabPerLanguageAndATapOpensTheBuyUrl() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) activity.findViewById(R.id.nvView)).getMenu()
                .performIdentifierAction(R.id.nav_book_fragment, 0);
        // Runs what the menu action posted to the main looper, so the tabs exist before they are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("English", tabs.getTabAt(0).getText().toString());
        assertEquals("Spanish", tabs.getTabAt(1).getText().toString());

        ViewPager pager = activity.findViewById(R.id.view_pager);
        RecyclerView english = shownBooks(pager);
        // shownTexts lists each row's title and then its author, in row order: three English
        // books.
        assertEquals(Arrays.asList("Raw Feeding for Dogs", "Jane Doe", "The Raw Cat", "John Smith",
                "Ferrets at Home", "Mary Major"), shownTexts(english));

        tabs.getTabAt(1).select();
        // Lets the pager switch pages before the Spanish list is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView spanish = shownBooks(pager);
        assertEquals(Arrays.asList("Alimentación cruda para perros", "Ana García",
                "Gatos y dieta natural", "Luis Pérez"), shownTexts(spanish));

        // The buy URL follows the app's language, not the tab's.
        spanish.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A URL is opened by starting an ACTION_VIEW intent with the URL as its data.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/en/books/5", intent.getDataString());
    }

    @Test
    public void theLanguageMustMatchExactly() throws Exception {
        // Built on Robolectric's application, so no screen is needed to read the books.
        LocalBookRepository repository = new LocalBookRepository((Application) RuntimeEnvironment.getApplication());

        List<Book> spanish = repository.getAllByLanguage("es");
        assertEquals(2, spanish.size());
        for (Book book : spanish) assertEquals("es", book.getLanguage());
        // Matching is case-sensitive: "ES" finds nothing instead of the Spanish books.
        assertTrue(repository.getAllByLanguage("ES").isEmpty());
        // getAll ignores language and returns all five books, the three English and two Spanish
        // ones shown above.
        assertEquals(5, repository.getAll().size());
    }
}
