/*
 * Exception raised when a book has no text for the requested language.
 */
package com.daltetia.barfastic.domain.book.exception

class BookLocalizationNotFoundException(language: String) :
    Exception(String.format("Book localization for language $language not found"))
