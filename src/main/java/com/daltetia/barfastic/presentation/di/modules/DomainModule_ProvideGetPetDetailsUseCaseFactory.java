/*
 * Supplies GetPetDetailsUseCase objects by pulling a PetRepository, an Executor and a MainThread
 * from the stored providers and handing them to the matching DomainModule method. No dependency is
 * resolved at construction time; all three are looked up only inside get(), once per call.
 */
package com.daltetia.barfastic.presentation.di.modules;

import com.daltetia.barfastic.domain.common.contract.Executor;
import com.daltetia.barfastic.domain.common.contract.MainThread;
import com.daltetia.barfastic.domain.pet.contract.PetRepository;
import com.daltetia.barfastic.domain.pet.usecase.GetPetDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Caches nothing between calls, so repeated get() calls each ask the module to build the use case
 * again.
 */
public final class DomainModule_ProvideGetPetDetailsUseCaseFactory
    implements Factory<GetPetDetailsUseCase> {
  private final DomainModule module;

  private final Provider<PetRepository> petRepositoryProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public DomainModule_ProvideGetPetDetailsUseCaseFactory(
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
  public GetPetDetailsUseCase get() {
    // The arguments resolve in order: repository, executor, then main thread. If the module
    // returns null, the use case is not handed out; a NullPointerException with this message is
    // thrown instead.
    return Preconditions.checkNotNull(
        module.provideGetPetDetailsUseCase(
            petRepositoryProvider.get(), executorProvider.get(), mainThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path that is equivalent to calling the constructor with the same four
   * arguments.
   */
  public static Factory<GetPetDetailsUseCase> create(
      DomainModule module,
      Provider<PetRepository> petRepositoryProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    return new DomainModule_ProvideGetPetDetailsUseCaseFactory(
        module, petRepositoryProvider, executorProvider, mainThreadProvider);
  }
}
