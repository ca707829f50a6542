/*
 * Builds GetPetListUseCase instances on demand by delegating to DomainModule with a PetRepository,
 * an Executor and a MainThread obtained from providers. The factory only wires arguments to the
 * module method. The providers are held unchanged from construction and consulted on each get().
 */
package com.daltetia.barfastic.presentation.di.modules;

import com.daltetia.barfastic.domain.common.contract.Executor;
import com.daltetia.barfastic.domain.common.contract.MainThread;
import com.daltetia.barfastic.domain.pet.contract.PetRepository;
import com.daltetia.barfastic.domain.pet.usecase.GetPetListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Stores only the module and three providers, never a use case, so each get() asks the module for
 * a fresh result.
 */
public final class DomainModule_ProvideGetPetListUseCaseFactory
    implements Factory<GetPetListUseCase> {
  private final DomainModule module;

  private final Provider<PetRepository> petRepositoryProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public DomainModule_ProvideGetPetListUseCaseFactory(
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
  public GetPetListUseCase get() {
    // The provider lookups run left to right as the arguments are evaluated. The module's return
    // value then passes through a null check that throws NullPointerException with the given
    // message rather than returning null.
    return Preconditions.checkNotNull(
        module.provideGetPetListUseCase(
            petRepositoryProvider.get(), executorProvider.get(), mainThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Convenience constructor wrapper exposing the result through the Factory type.
   */
  public static Factory<GetPetListUseCase> create(
      DomainModule module,
      Provider<PetRepository> petRepositoryProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    return new DomainModule_ProvideGetPetListUseCaseFactory(
        module, petRepositoryProvider, executorProvider, mainThreadProvider);
  }
}
