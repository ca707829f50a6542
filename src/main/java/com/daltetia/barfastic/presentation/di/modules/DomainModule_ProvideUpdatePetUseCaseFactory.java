/*
 * Produces UpdatePetUseCase objects by reading a PetRepository, an Executor and a MainThread from
 * their providers and passing them to DomainModule's provider method. All lookups are deferred to
 * get(). Construction only records the module and the three providers.
 */
package com.daltetia.barfastic.presentation.di.modules;

import com.daltetia.barfastic.domain.common.contract.Executor;
import com.daltetia.barfastic.domain.common.contract.MainThread;
import com.daltetia.barfastic.domain.pet.contract.PetRepository;
import com.daltetia.barfastic.domain.pet.usecase.UpdatePetUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no use case between calls; each get() delegates to the module anew.
 */
public final class DomainModule_ProvideUpdatePetUseCaseFactory
    implements Factory<UpdatePetUseCase> {
  private final DomainModule module;

  private final Provider<PetRepository> petRepositoryProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public DomainModule_ProvideUpdatePetUseCaseFactory(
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
  public UpdatePetUseCase get() {
    // The repository, executor and main thread providers are queried in that order while the
    // arguments are evaluated. A null returned by the module is turned into a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideUpdatePetUseCase(
            petRepositoryProvider.get(), executorProvider.get(), mainThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor returning the Factory interface.
   */
  public static Factory<UpdatePetUseCase> create(
      DomainModule module,
      Provider<PetRepository> petRepositoryProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    return new DomainModule_ProvideUpdatePetUseCaseFactory(
        module, petRepositoryProvider, executorProvider, mainThreadProvider);
  }
}
