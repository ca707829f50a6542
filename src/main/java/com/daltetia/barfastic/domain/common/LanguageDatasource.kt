/*
 * Orders the supported languages for the active language, and finds a language by its id.
 */
package com.daltetia.barfastic.domain.common

class LanguageDatasource {
    companion object {
        fun getAllByActiveLanguage(language: Language): List<Language> {
            return when (language) {
                Language.SPANISH -> Language.values().sortedBy { it.orderInSpanish }
                Language.ENGLISH -> Language.values().sortedBy { it.orderInEnglish }
                else -> Language.values().toList()
            }
        }

        /**
         * single throws unless exactly one language has this id, so an unknown id fails.
         */
        fun getByLanguageId(languageId: String): Language =
            Language.values().toList().single { it.languageId == languageId }
    }
}
