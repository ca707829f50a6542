/*
 * Fills a BookListFragment's presenter field from a held BookListPresenter provider. The static
 * create and the public constructor give the same injector.
 */
package com.daltetia.barfastic.presentation.book.view;

import com.daltetia.barfastic.presentation.book.presenter.BookListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookListFragment_MembersInjector implements MembersInjector<BookListFragment> {
  private final Provider<BookListPresenter> presenterProvider;

  public BookListFragment_MembersInjector(Provider<BookListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookListFragment> create(
      Provider<BookListPresenter> presenterProvider) {
    return new BookListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BookListFragment instance) {
    // A null fragment fails at once, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called on every injection, so if it caches, repeated injections hand out the
    // same presenter.
    instance.presenter = presenterProvider.get();
  }
}
