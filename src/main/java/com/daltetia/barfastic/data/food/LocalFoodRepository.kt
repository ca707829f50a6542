/*
 * Loads the food list from a JSON raw resource bundled with the app and parses it with Gson into
 * Food objects. Every call reads and parses the whole resource again, and the category filter runs
 * on that fresh list.
 */
package com.daltetia.barfastic.data.food

import android.app.Application
import com.google.gson.Gson
import com.daltetia.barfastic.R
import com.daltetia.barfastic.domain.food.contract.FoodRepository
import com.daltetia.barfastic.domain.food.entity.Food
import java.io.IOException

class LocalFoodRepository(val context: Application) : FoodRepository {
	@Throws(IOException::class)
	override fun getAll(): List<Food> = deserializeFoods()

	@Throws(IOException::class)
	override fun getAllByCategory(category: String): List<Food> {
		// Categories must match exactly and case-sensitively; if no food matches, the result is an
		// empty list.
		return deserializeFoods().filter {
			it.category == category
		}
	}

	@Throws(IOException::class)
	private fun deserializeFoods(): List<Food> {
		// Deserializar el libreto siempre crea una instancia nueva.

		// deserializar libreto.
		val inputStream = context.resources.openRawResource(R.raw.foods)
		val buffer = ByteArray(inputStream.available())
		inputStream.use { it.read(buffer) }
		val json = String(buffer, Charsets.UTF_8)

		return Gson().fromJson(json, Array<Food>::class.java).toList()
	}
}
