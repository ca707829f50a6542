/*
 * Checks book rules without Android: which buy URL a book gives for a language, how
 * LanguageDatasource orders and looks up languages, and that GetBookListUseCase reports a
 * repository failure only through onError. The use case gets an executor and a main thread that
 * both run their work at once on the test thread, so its callbacks have finished when execute
 * returns.
 */
package com.daltetia.barfastic.domain.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.daltetia.barfastic.domain.book.contract.BookRepository;
import com.daltetia.barfastic.domain.book.entity.Book;
import com.daltetia.barfastic.domain.book.entity.BookLocalization;
import com.daltetia.barfastic.domain.book.exception.BookLocalizationNotFoundException;
import com.daltetia.barfastic.domain.common.Language;
import com.daltetia.barfastic.domain.book.usecase.GetBookListUseCase;
import com.daltetia.barfastic.domain.common.LanguageDatasource;
import com.daltetia.barfastic.domain.common.usecase.UseCase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

public class BookRulesTest {

    @Test
    public void buyUrlFallsBackToEnglishAndFailsWithoutThatLocalization() {
        Book book = new Book(1, "Raw", "Jane Doe", "", "en", Arrays.asList(
                new BookLocalization("es", "https://example.com/es"),
                new BookLocalization("en", "https://example.com/en")));
        // A matching localization is used directly; "fr" has none, so the English one is returned.
        assertEquals("https://example.com/es", book.getBuyUrl("es"));
        assertEquals("https://example.com/en", book.getBuyUrl("fr"));

        Book onlySpanish = new Book(2, "Crudo", "Ana García", "", "es",
                Collections.singletonList(new BookLocalization("es", "https://example.com/es")));
        BookLocalizationNotFoundException error =
                assertThrows(BookLocalizationNotFoundException.class, () -> onlySpanish.getBuyUrl("it"));
        // The message names en, not it: the English fallback is also missing, and that lookup is
        // the one that fails.
        assertEquals("Book localization for language en not found", error.getMessage());
    }

    @Test
    public void theActiveLanguageComesFirstAndAnUnknownIdFails() {
        // getAllByActiveLanguage puts the given language first and the other one after it, so the
        // two lists come out reversed.
        assertEquals(Arrays.asList(Language.ENGLISH, Language.SPANISH),
                LanguageDatasource.Companion.getAllByActiveLanguage(LanguageDatasource.Companion.getByLanguageId("en")));
        assertEquals(Arrays.asList(Language.SPANISH, Language.ENGLISH),
                LanguageDatasource.Companion.getAllByActiveLanguage(LanguageDatasource.Companion.getByLanguageId("es")));
        // An id with no matching language throws instead of returning null.
        assertThrows(NoSuchElementException.class, () -> LanguageDatasource.Companion.getByLanguageId("fr"));
    }

    @Test
    public void aFailedLoadReportsOnlyTheError() {
        // Both methods throw, so the test holds whichever one the use case calls.
        BookRepository failing = new BookRepository() {
            @Override public List<Book> getAll() throws Exception {
                throw new java.io.IOException("unreadable");
            }

            @Override public List<Book> getAllByLanguage(String language) throws Exception {
                throw new java.io.IOException("unreadable");
            }
        };
        List<String> calls = new ArrayList<>();
        new GetBookListUseCase(failing, UseCase::run, Runnable::run).execute("en", new GetBookListUseCase.Callback() {
            @Override public void onListLoaded(List<Book> books) {
                calls.add(books.size() + " books");
            }

            @Override public void onError() {
                calls.add("error");
            }
        });
        // onListLoaded is never reached: the error is the only call recorded.
        assertEquals(Collections.singletonList("error"), calls);
    }
}
