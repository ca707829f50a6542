/*
 * Shows the books for one language as a two-column grid, on one page of a pager. newInstance puts
 * the page index in the arguments, onCreate reads it back, and onCreateView inflates the layout
 * and injects the presenter. onViewCreated then builds the adapter and the grid before attaching
 * the presenter with the language id found at that page index. The presenter drives the screen
 * through the View callbacks (loading, list, error), and onDestroy detaches it.
 */
package com.daltetia.barfastic.presentation.book.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import com.daltetia.barfastic.R
import com.daltetia.barfastic.domain.book.entity.Book
import com.daltetia.barfastic.domain.common.LanguageDatasource
import com.daltetia.barfastic.presentation.App
import com.daltetia.barfastic.presentation.book.presenter.BookListPresenter
import com.daltetia.barfastic.presentation.di.modules.ActivityModule

import javax.inject.Inject

import kotlin.jvm.JvmField

class BookListFragment: Fragment(), BookListPresenter.View {

    lateinit var rootView: View

    /**
     * Filled by injection in onCreateView and null before that, so every use goes through a safe
     * call.
     */
    @Inject
    @JvmField
    var presenter: BookListPresenter? = null

    lateinit var bookListAdapter: BookListAdapter

    companion object {

        val LANGUAGE_NAME = "Language:name"
        val PAGE_INDEX = "PAGE_INDEX"

        /**
         * The index is kept in the arguments bundle, which Android keeps when it re-creates the
         * fragment, so a re-created page shows the same language.
         */
        fun newInstance(page: Int): BookListFragment {

            val args = Bundle()
            args.putInt(PAGE_INDEX, page)

            val bookListFragment = BookListFragment()
            bookListFragment.arguments = args

            return bookListFragment
        }
    }

    private var page: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment must be built through newInstance, since a fragment without arguments would
        // throw here.
        page = arguments!!.getInt(PAGE_INDEX)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.book_list, parent, false)
        // The view may be made again while this fragment lives: the old presenter lets go first.
        presenter?.detachView()

        ((activity!!.application) as App).appComponent
                .activityComponent()
                .activityModule(ActivityModule(activity!!))
                .build()
                .inject(this)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var languageName = ""

        if (arguments!!.containsKey(LANGUAGE_NAME)) {
            languageName = arguments!![LANGUAGE_NAME] as String
        }

        // The adapter must exist before the grid uses it, and both must exist before the presenter
        // attaches, because attaching may call populateBookList at once.
        this.initializeAdapter()
        this.initializeRecyclerView()

        this.initializePresenter(languageName)
    }

    private fun initializeAdapter() {
        bookListAdapter = BookListAdapter().apply {
            // A tapped book yields the buy link for the app's current language resource, which the
            // presenter opens.
            setListener({
                presenter?.openBuyUrl(it.getBuyUrl(resources.getString(R.string.language)))
            })
        }
    }

    private fun initializeRecyclerView() {
        view!!.findViewById<RecyclerView>(R.id.rv_books).run {

            layoutManager = GridLayoutManager(activity, 2)
            adapter = bookListAdapter
        }
    }

    private fun initializePresenter(languageName: String) {

        // The list is ordered from the device's current language, and the page index picks an
        // entry, the same way BookListPageAdapter picks its tab titles, so each tab matches its
        // content.
        LanguageDatasource.getAllByActiveLanguage(LanguageDatasource.getByLanguageId(context!!.resources!!.getString(R.string.language))).run {
            val languageId = this[page].languageId
            presenter?.attachView(this@BookListFragment, languageId)
        }
    }

    override fun onDestroy() {
        // The presenter drops its link to this fragment before the fragment goes away.
        presenter?.detachView()
        super.onDestroy()
    }

    /**
     * The presenter must call this and the other view callbacks only while the fragment's view
     * exists.
     */
    override fun showLoading() {
        view!!.findViewById<ProgressBar>(R.id.pb_loading).run {
            visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        view!!.findViewById<ProgressBar>(R.id.pb_loading).run {
            visibility = View.GONE
        }
    }

    override fun populateBookList(books: List<Book>) {
        bookListAdapter.setData(books)
    }

    override fun clearBookList() {
        bookListAdapter.clearData()
    }

    /**
     * The error text is only made visible here.
     */
    override fun showError() {
        view!!.findViewById<TextView>(R.id.tv_error).run { visibility = View.VISIBLE }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }
}
