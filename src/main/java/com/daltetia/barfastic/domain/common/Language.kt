/*
 * Supported languages, each with an id and its position in both language-specific orderings.
 */
package com.daltetia.barfastic.domain.common

enum class Language(val languageId: String, val orderInEnglish: Int, val orderInSpanish: Int) {
    ENGLISH("en", 1, 2), SPANISH("es", 2, 1);

}
