/*
 * Loads the book list from a JSON raw resource bundled with the app and parses it with Gson into
 * Book objects. Every call reads and parses the whole resource again, and the language filter runs
 * on that fresh list.
 */
package com.daltetia.barfastic.data.book

import android.app.Application
import com.google.gson.Gson
import com.daltetia.barfastic.R
import com.daltetia.barfastic.domain.book.contract.BookRepository
import com.daltetia.barfastic.domain.book.entity.Book
import java.io.IOException

class LocalBookRepository(val context: Application) : BookRepository {
	@Throws(IOException::class)
	override fun getAll(): List<Book> = deserializeBooks()

	@Throws(IOException::class)
	override fun getAllByLanguage(language: String): List<Book> {
		// Languages must match exactly and case-sensitively; if no book matches, the result is an
		// empty list.
		return deserializeBooks().filter {
			it.language == language
		}
	}

	@Throws(IOException::class)
	private fun deserializeBooks(): List<Book> {
		// Deserializar el libreto siempre crea una instancia nueva.

		// deserializar libreto.
		val inputStream = context.resources.openRawResource(R.raw.books)
		val buffer = ByteArray(inputStream.available())
		inputStream.use { it.read(buffer) }
		val json = String(buffer, Charsets.UTF_8)

		return Gson().fromJson(json, Array<Book>::class.java).toList()
	}
}
