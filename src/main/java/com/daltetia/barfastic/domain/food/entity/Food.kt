/*
 * Food item holding per-language names, which getName resolves.
 */
package com.daltetia.barfastic.domain.food.entity

import com.daltetia.barfastic.domain.food.exception.FoodLocalizationNotFoundException

data class Food(
    val id: Long,
    val imageUrl: String,
    val category: String,
    val level: String,
    val localizations: List<FoodLocalization>
) {

    fun getName(language: String): String {
        // Only "es" and "en" are kept, and any other code such as "fr" falls back to "en". A
        // missing match throws.
        val lang = if (language == "es" || language == "en") language else "en"
        return localizations.firstOrNull { it.language == lang }?.name
            ?: throw FoodLocalizationNotFoundException(lang)
    }

}
