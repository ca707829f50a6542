/*
 * Food data source; both queries may throw, so callers must handle failures.
 */
package com.daltetia.barfastic.domain.food.contract

import com.daltetia.barfastic.domain.food.entity.Food

interface FoodRepository {
    @Throws(Exception::class)
    fun getAll(): List<Food>
    @Throws(Exception::class)
    fun getAllByCategory(category: String): List<Food>
}
