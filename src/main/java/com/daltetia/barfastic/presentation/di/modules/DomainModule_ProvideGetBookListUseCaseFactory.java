/*
 * Provides GetBookListUseCase instances to Dagger by resolving a BookRepository, an Executor and a
 * MainThread from their providers. It hands them to DomainModule.provideGetBookListUseCase. The
 * providers are captured at construction and asked only inside get(). This puts off creating the
 * repository and threading objects until a use case is requested, and repeats the lookups on every
 * call.
 */
package com.daltetia.barfastic.presentation.di.modules;

import com.daltetia.barfastic.domain.book.contract.BookRepository;
import com.daltetia.barfastic.domain.book.usecase.GetBookListUseCase;
import com.daltetia.barfastic.domain.common.contract.Executor;
import com.daltetia.barfastic.domain.common.contract.MainThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideGetBookListUseCaseFactory
    implements Factory<GetBookListUseCase> {
  private final DomainModule module;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Only stores its arguments. A null provider goes unnoticed here and surfaces as a
   * NullPointerException when get() calls it.
   */
  public DomainModule_ProvideGetBookListUseCaseFactory(
      DomainModule module,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetBookListUseCase get() {
    // Arguments are evaluated left to right: repository, executor, main thread. A null result from
    // the module makes checkNotNull throw NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGetBookListUseCase(bookRepositoryProvider.get(), executorProvider.get(), mainThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetBookListUseCase> create(
      DomainModule module,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    // Builds the same object as the constructor, returned under the Factory interface.
    return new DomainModule_ProvideGetBookListUseCaseFactory(
        module, bookRepositoryProvider, executorProvider, mainThreadProvider);
  }
}
