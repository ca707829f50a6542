/*
 * Loads the books for one language on the executor and reports the outcome through a callback
 * posted to the main thread. execute stores the language and callback in fields, then hands this
 * object to the executor. run reads those fields, queries the repository, and posts either the
 * list or an error.
 */
package com.daltetia.barfastic.domain.book.usecase

import com.daltetia.barfastic.domain.book.contract.BookRepository
import com.daltetia.barfastic.domain.book.entity.Book
import com.daltetia.barfastic.domain.common.contract.Executor
import com.daltetia.barfastic.domain.common.contract.MainThread
import com.daltetia.barfastic.domain.common.usecase.UseCase

class GetBookListUseCase(
    val bookRepository: BookRepository,
    val executor: Executor,
    val mainThread: MainThread
) : UseCase {

    lateinit var callback: Callback

    var language = ""

    fun execute(language: String, callback: Callback) {
        this.language = language
        // Both fields must be set before the hand-off, because run reads them and callback is
        // lateinit.
        this.callback = callback
        executor.run(this)
    }

    override fun run() {
        var bookList = emptyList<Book>()
        try {
            bookList = bookRepository.getAllByLanguage(language)
        } catch (e: Exception) {
            // Any repository failure becomes onError, and the exception itself is not passed on.
            notifyError()
            return
        }
        notifyListLoaded(bookList)
    }

    private fun notifyListLoaded(books: List<Book>) {
        mainThread.post(Runnable { callback.onListLoaded(books) })
    }

    private fun notifyError() {
        mainThread.post(Runnable { callback.onError() })
    }


    interface Callback {
        fun onListLoaded(books: List<Book>)
        fun onError()
    }
}
