package com.daltetia.barfastic.domain.book.contract

import com.daltetia.barfastic.domain.book.entity.Book

/**
 * Both methods may throw, so callers must handle Exception.
 */
interface BookRepository {

    /**
     * Returns a list of books
     */
    @Throws(Exception::class)
    fun getAll(): List<Book>

    /**
     * Returns a list of books of the given [language]
     */
    @Throws(Exception::class)
    fun getAllByLanguage(language: String): List<Book>
}
