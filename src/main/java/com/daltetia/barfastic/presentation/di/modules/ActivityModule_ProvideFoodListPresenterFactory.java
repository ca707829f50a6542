/*
 * Produces FoodListPresenter objects for Dagger by passing a GetFoodListUseCase, fetched from its
 * provider on each request, to ActivityModule.provideFoodListPresenter. Unlike the other presenter
 * factories here, it takes no Navigator.
 */
package com.daltetia.barfastic.presentation.di.modules;

import com.daltetia.barfastic.domain.food.usecase.GetFoodListUseCase;
import com.daltetia.barfastic.presentation.food.presenter.FoodListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideFoodListPresenterFactory implements Factory<FoodListPresenter> {
  private final ActivityModule module;

  private final Provider<GetFoodListUseCase> getFoodListUseCaseProvider;

  public ActivityModule_ProvideFoodListPresenterFactory(
      ActivityModule module, Provider<GetFoodListUseCase> getFoodListUseCaseProvider) {
    this.module = module;
    this.getFoodListUseCaseProvider = getFoodListUseCaseProvider;
  }

  @Override
  public FoodListPresenter get() {
    // The module must not return null here. If it does, checkNotNull throws NullPointerException
    // with the message below rather than passing null on to the caller.
    return Preconditions.checkNotNull(
        module.provideFoodListPresenter(getFoodListUseCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FoodListPresenter> create(
      ActivityModule module, Provider<GetFoodListUseCase> getFoodListUseCaseProvider) {
    // Static entry point that builds the same object as the constructor. Its return type is the
    // Factory interface, so callers see only get().
    return new ActivityModule_ProvideFoodListPresenterFactory(module, getFoodListUseCaseProvider);
  }
}
