/*
 * Builds CreatePetUseCase instances for Dagger from three dependencies: a PetRepository, an
 * Executor and a MainThread, each pulled from its provider inside get(). They are passed to
 * DomainModule.provideCreatePetUseCase. The factory stores the providers once and resolves them on
 * every request. The dependencies are therefore created only when a use case is actually asked
 * for.
 */
package com.daltetia.barfastic.presentation.di.modules;

import com.daltetia.barfastic.domain.common.contract.Executor;
import com.daltetia.barfastic.domain.common.contract.MainThread;
import com.daltetia.barfastic.domain.pet.contract.PetRepository;
import com.daltetia.barfastic.domain.pet.usecase.CreatePetUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideCreatePetUseCaseFactory implements Factory<CreatePetUseCase> {
  private final DomainModule module;

  private final Provider<PetRepository> petRepositoryProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Only stores its arguments. A null provider is not rejected here and fails later, as a
   * NullPointerException in get().
   */
  public DomainModule_ProvideCreatePetUseCaseFactory(
      DomainModule module,
      Provider<PetRepository> petRepositoryProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.petRepositoryProvider = petRepositoryProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public CreatePetUseCase get() {
    // Providers are queried in argument order: repository, executor, then main thread. A null use
    // case from the module makes checkNotNull throw NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCreatePetUseCase(
            petRepositoryProvider.get(), executorProvider.get(), mainThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreatePetUseCase> create(
      DomainModule module,
      Provider<PetRepository> petRepositoryProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    // Same object as the constructor builds, exposed only through the Factory interface.
    return new DomainModule_ProvideCreatePetUseCaseFactory(
        module, petRepositoryProvider, executorProvider, mainThreadProvider);
  }
}
