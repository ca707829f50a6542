/*
 * Builds DeletePetUseCase instances for Dagger by resolving a PetRepository, an Executor and a
 * MainThread from their providers. It passes them to DomainModule.provideDeletePetUseCase. All
 * three providers are held for the factory's lifetime and queried again on each get(). Instance
 * sharing is therefore up to those providers and the module.
 */
package com.daltetia.barfastic.presentation.di.modules;

import com.daltetia.barfastic.domain.common.contract.Executor;
import com.daltetia.barfastic.domain.common.contract.MainThread;
import com.daltetia.barfastic.domain.pet.contract.PetRepository;
import com.daltetia.barfastic.domain.pet.usecase.DeletePetUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideDeletePetUseCaseFactory implements Factory<DeletePetUseCase> {
  private final DomainModule module;

  private final Provider<PetRepository> petRepositoryProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Only stores its arguments. Nothing is resolved or validated until get() runs.
   */
  public DomainModule_ProvideDeletePetUseCaseFactory(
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
  public DeletePetUseCase get() {
    // Lookups run left to right: repository, executor, then main thread. If the module returns
    // null, checkNotNull throws NullPointerException rather than returning it.
    return Preconditions.checkNotNull(
        module.provideDeletePetUseCase(
            petRepositoryProvider.get(), executorProvider.get(), mainThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeletePetUseCase> create(
      DomainModule module,
      Provider<PetRepository> petRepositoryProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    // Builds the same object as the constructor, typed as Factory so callers see only get().
    return new DomainModule_ProvideDeletePetUseCaseFactory(
        module, petRepositoryProvider, executorProvider, mainThreadProvider);
  }
}
