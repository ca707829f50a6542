/*
 * Feeds the book pager one BookListFragment per page, each made from its page index. Each tab's
 * title comes from a string resource named after the matching language in the list ordered by the
 * device's current language.
 */
package com.daltetia.barfastic.presentation.book.view

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import com.daltetia.barfastic.R
import com.daltetia.barfastic.domain.common.Language
import com.daltetia.barfastic.domain.common.LanguageDatasource

class BookListPageAdapter(fragmentManager: FragmentManager, private val context: Context) : FragmentPagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        // The page count is the number of Language values.
        return Language.values().size
    }

    override fun getItem(position: Int): Fragment {
        return BookListFragment.newInstance(position)
    }

    override fun getPageTitle(position: Int): CharSequence? {

        val languages = LanguageDatasource.getAllByActiveLanguage(LanguageDatasource.getByLanguageId(context.resources.getString(R.string.language)))

        // getIdentifier returns 0 when no string resource has that name, and getString would then
        // throw.
        val id = context.resources.getIdentifier(languages[position].name, "string", context.packageName)

        return context.resources.getString(id)
    }
}
