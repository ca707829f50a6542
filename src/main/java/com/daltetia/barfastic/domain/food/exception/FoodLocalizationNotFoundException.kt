/*
 * Exception for a language with no food localization; the message names that language.
 */
package com.daltetia.barfastic.domain.food.exception

class FoodLocalizationNotFoundException(language: String) :
        Exception(String.format("Food localization for language $language not found"))
