/*
 * Builds a BookListPresenter for Dagger by resolving a Navigator and a GetBookListUseCase from
 * their providers and handing both to ActivityModule.provideBookListPresenter. The providers are
 * stored once, through the constructor or create, and are queried afresh on each get(). Whether
 * repeated calls share instances therefore depends on those providers and the module, not on this
 * class.
 */
package com.daltetia.barfastic.presentation.di.modules;

import com.daltetia.barfastic.domain.book.usecase.GetBookListUseCase;
import com.daltetia.barfastic.presentation.book.presenter.BookListPresenter;
import com.daltetia.barfastic.presentation.common.navigator.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideBookListPresenterFactory implements Factory<BookListPresenter> {
  private final ActivityModule module;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<GetBookListUseCase> getBookListUseCaseProvider;

  public ActivityModule_ProvideBookListPresenterFactory(
      ActivityModule module,
      Provider<Navigator> navigatorProvider,
      Provider<GetBookListUseCase> getBookListUseCaseProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.getBookListUseCaseProvider = getBookListUseCaseProvider;
  }

  @Override
  public BookListPresenter get() {
    // Java evaluates arguments left to right, so the Navigator provider is asked before the use
    // case provider. A null result from the module throws NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideBookListPresenter(
            navigatorProvider.get(), getBookListUseCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookListPresenter> create(
      ActivityModule module,
      Provider<Navigator> navigatorProvider,
      Provider<GetBookListUseCase> getBookListUseCaseProvider) {
    return new ActivityModule_ProvideBookListPresenterFactory(
        module, navigatorProvider, getBookListUseCaseProvider);
  }
}
