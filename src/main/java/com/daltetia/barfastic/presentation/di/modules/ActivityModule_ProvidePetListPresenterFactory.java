/*
 * Supplies PetListPresenter objects to Dagger by passing a Navigator and a GetPetListUseCase from
 * their providers to ActivityModule.providePetListPresenter. The factory holds only the module and
 * the two providers; it keeps no presenter, so each get() runs the module method again.
 */
package com.daltetia.barfastic.presentation.di.modules;

import com.daltetia.barfastic.domain.pet.usecase.GetPetListUseCase;
import com.daltetia.barfastic.presentation.common.navigator.Navigator;
import com.daltetia.barfastic.presentation.pet.presenter.PetListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvidePetListPresenterFactory implements Factory<PetListPresenter> {
  private final ActivityModule module;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<GetPetListUseCase> getPetListUseCaseProvider;

  public ActivityModule_ProvidePetListPresenterFactory(
      ActivityModule module,
      Provider<Navigator> navigatorProvider,
      Provider<GetPetListUseCase> getPetListUseCaseProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.getPetListUseCaseProvider = getPetListUseCaseProvider;
  }

  @Override
  public PetListPresenter get() {
    // Lookups follow argument order: navigator first, then the list use case. If the module yields
    // null, checkNotNull throws NullPointerException and no presenter is returned.
    return Preconditions.checkNotNull(
        module.providePetListPresenter(
            navigatorProvider.get(), getPetListUseCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the same object as the constructor, returned under the Factory interface.
   */
  public static Factory<PetListPresenter> create(
      ActivityModule module,
      Provider<Navigator> navigatorProvider,
      Provider<GetPetListUseCase> getPetListUseCaseProvider) {
    return new ActivityModule_ProvidePetListPresenterFactory(
        module, navigatorProvider, getPetListUseCaseProvider);
  }
}
