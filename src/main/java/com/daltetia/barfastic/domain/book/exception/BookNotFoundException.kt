/*
 * Exception raised when no book matches the given numeric id.
 */
package com.daltetia.barfastic.domain.book.exception

class BookNotFoundException(id: Long) :
    Exception("Book with id $id not found")
