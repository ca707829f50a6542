/*
 * Shows each book as a row with its title, its author and an image loaded from its URL, and passes
 * the tapped row's book to the registered listener. The list is replaced whole by setData or
 * clearData, and each of them redraws every row.
 */
package com.daltetia.barfastic.presentation.book.view

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.daltetia.barfastic.R
import com.daltetia.barfastic.domain.book.entity.Book
import com.daltetia.barfastic.presentation.common.inflate
import com.daltetia.barfastic.presentation.common.loadUrl

class BookListAdapter : RecyclerView.Adapter<BookListAdapter.ViewHolder>() {

    /**
     * Assigning this directly does not notify the RecyclerView; setData and clearData do.
     */
    var items: List<Book> = ArrayList()

    /**
     * Until setListener is called, taps do nothing.
     */
    private var listener: (Book) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.book_list_item))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.apply {
            // position indexes items, which getItemCount also sizes, so it stays within the
            // current list.
            val book = items[position]

            itemView.findViewById<TextView>(R.id.text_title).text = book.title
            itemView.findViewById<TextView>(R.id.text_author).text = book.author
            itemView.findViewById<ImageView>(R.id.iv_photo).loadUrl(book.imageUrl)

            // Set again on every bind, so a recycled row reports its current book.
            itemView.setOnClickListener { listener(book) }
        }
    }

    override fun getItemCount() = items.size

    fun setListener(listener: (Book) -> Unit) {
        this.listener = listener
    }

    fun setData(bookList: List<Book>) {
        items = bookList
        notifyDataSetChanged()
    }

    fun clearData() {
        items = ArrayList()
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
