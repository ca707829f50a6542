/*
 * Supplies GetFoodListUseCase objects by taking a FoodRepository, an Executor and a MainThread
 * from their providers and passing them to the DomainModule method that builds the use case. The
 * providers are stored at construction and read only when get() runs, so each dependency is
 * fetched on request rather than up front.
 */
package com.daltetia.barfastic.presentation.di.modules;

import com.daltetia.barfastic.domain.common.contract.Executor;
import com.daltetia.barfastic.domain.common.contract.MainThread;
import com.daltetia.barfastic.domain.food.contract.FoodRepository;
import com.daltetia.barfastic.domain.food.usecase.GetFoodListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps no built instance of its own, so every get() call runs the module method again.
 */
public final class DomainModule_ProvideGetFoodListUseCaseFactory implements Factory<GetFoodListUseCase> {
  private final DomainModule module;

  private final Provider<FoodRepository> foodRepositoryProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public DomainModule_ProvideGetFoodListUseCaseFactory(
      DomainModule module,
      Provider<FoodRepository> foodRepositoryProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.foodRepositoryProvider = foodRepositoryProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetFoodListUseCase get() {
    // Java evaluates the three provider calls left to right: repository, executor, then main
    // thread. A null result from the module is then rejected with a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.provideGetFoodListUseCase(
            foodRepositoryProvider.get(), executorProvider.get(), mainThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor but returns the Factory interface
   * type.
   */
  public static Factory<GetFoodListUseCase> create(
      DomainModule module,
      Provider<FoodRepository> foodRepositoryProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    return new DomainModule_ProvideGetFoodListUseCaseFactory(
        module, foodRepositoryProvider, executorProvider, mainThreadProvider);
  }
}
