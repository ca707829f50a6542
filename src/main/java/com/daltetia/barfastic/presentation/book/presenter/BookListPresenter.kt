/*
 * Loads one language's books through GetBookListUseCase and drives the attached view: showLoading
 * first, then hideLoading followed by either populateBookList or showError. The view is held only
 * between attachView and detachView, and every attach starts a new load. A tapped book's URL
 * reaches the activity's navigator through openBuyUrl.
 */
package com.daltetia.barfastic.presentation.book.presenter

import com.daltetia.barfastic.domain.book.entity.Book
import com.daltetia.barfastic.domain.book.usecase.GetBookListUseCase
import com.daltetia.barfastic.presentation.common.ViewBase
import com.daltetia.barfastic.presentation.common.navigator.Navigator

class BookListPresenter(
    private val navigator: Navigator,
    private val getBookListUseCase: GetBookListUseCase
) {

    interface View : ViewBase {
        fun showLoading()
        fun hideLoading()
        fun showError()

        fun populateBookList(books: List<Book>)
        fun clearBookList()
    }

    /**
     * Null while detached; every call on it goes through ?., so nothing is shown without a view.
     */
    var view: View? = null

    /**
     * Every attach starts a fresh load of the given language's books.
     */
    fun attachView(view: View, languageId: String) {
        this.view = view
        loadBooks(languageId)
    }

    fun detachView() {
        this.view = null
    }

    private fun loadBooks(languageId: String) {
        view?.showLoading()
        // The callbacks go through view?, so results arriving after detachView are dropped.
        getBookListUseCase.execute(languageId, object : GetBookListUseCase.Callback {
            override fun onListLoaded(books: List<Book>) {
                view?.hideLoading()
                view?.populateBookList(books)
            }

            override fun onError() {
                view?.hideLoading()
                view?.showError()
            }
        })
    }

    /**
     * Hands the URL to the navigator unchanged.
     */
    fun openBuyUrl(url: String) = navigator.openUrl(url)
}
