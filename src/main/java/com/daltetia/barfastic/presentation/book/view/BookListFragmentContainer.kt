/*
 * Book tabs paged by BookListPageAdapter; creating the view needs an attached context.
 */
package com.daltetia.barfastic.presentation.book.view

import com.daltetia.barfastic.presentation.common.TabbedListFragment

class BookListFragmentContainer : TabbedListFragment() {

    override fun createPageAdapter() = BookListPageAdapter(childFragmentManager, context!!)
}
