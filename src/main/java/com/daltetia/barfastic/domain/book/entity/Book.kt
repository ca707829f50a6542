package com.daltetia.barfastic.domain.book.entity

import com.daltetia.barfastic.domain.book.exception.BookLocalizationNotFoundException

/**
 * @property id identifier
 * @property title name of the book
 * @property author authors name
 * @property imageUrl link to an image which represents the book
 * @property localizations list of availabilities
 */
data class Book(
    val id: Long,
    val title: String,
    val author: String,
    val imageUrl: String,
    val language: String,
    val localizations: List<BookLocalization>
) {
    fun getBuyUrl(language: String): String {
        // Only "es" and "en" pass through; any other code, such as "fr", falls back to "en".
        val lang = if (language == "es" || language == "en") {
            language
        } else {
            "en"
        }

        // The first matching localization wins on duplicates; no match throws
        // BookLocalizationNotFoundException.
        val localization = localizations.firstOrNull { it.language == lang }
            ?: throw BookLocalizationNotFoundException(lang)

        return localization.buyUrl
    }
}
