package com.daltetia.barfastic.domain.book.entity

/**
 * @property language ISO 639-1 code
 * @property buyUrl link to the [language] localized book
 */
data class BookLocalization(
    val language: String,
    val buyUrl: String
)
