/*
 * One language code paired with the food name in that language.
 */
package com.daltetia.barfastic.domain.food.entity

data class FoodLocalization(
    val language: String,
    val name: String
)
