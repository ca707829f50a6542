/*
 * Supplies the BookRepository binding to Dagger by passing the Application, taken from its
 * provider, to DataModule.provideBookRepository. The Application is looked up on each get() rather
 * than stored directly in a field.
 */
package com.daltetia.barfastic.presentation.di.modules;

import android.app.Application;

import com.daltetia.barfastic.domain.book.contract.BookRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideBookRepositoryFactory implements Factory<BookRepository> {
  private final DataModule module;

  private final Provider<Application> appProvider;

  public DataModule_ProvideBookRepositoryFactory(
      DataModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public BookRepository get() {
    // A null repository from the module makes checkNotNull throw NullPointerException. The factory
    // keeps no copy, so repeated calls reach provideBookRepository each time.
    return Preconditions.checkNotNull(
        module.provideBookRepository(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookRepository> create(DataModule module, Provider<Application> appProvider) {
    return new DataModule_ProvideBookRepositoryFactory(module, appProvider);
  }
}
