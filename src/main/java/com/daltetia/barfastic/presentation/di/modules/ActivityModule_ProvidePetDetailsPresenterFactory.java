/*
 * Yields a PetDetailsPresenter for Dagger by collecting three dependencies from their providers: a
 * Navigator, a GetPetDetailsUseCase and a DeletePetUseCase. It then passes them to
 * ActivityModule.providePetDetailsPresenter. The providers are captured at construction and
 * queried only inside get(), so building those dependencies is put off until a presenter is
 * requested. The factory stores nothing else.
 */
package com.daltetia.barfastic.presentation.di.modules;

import com.daltetia.barfastic.domain.pet.usecase.DeletePetUseCase;
import com.daltetia.barfastic.domain.pet.usecase.GetPetDetailsUseCase;
import com.daltetia.barfastic.presentation.common.navigator.Navigator;
import com.daltetia.barfastic.presentation.pet.presenter.PetDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvidePetDetailsPresenterFactory implements Factory<PetDetailsPresenter> {
  private final ActivityModule module;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<GetPetDetailsUseCase> getPetDetailsUseCaseProvider;

  private final Provider<DeletePetUseCase> deletePetUseCaseProvider;

  /**
   * No argument is checked for null here. A null provider shows up only later, as a
   * NullPointerException when get() calls it.
   */
  public ActivityModule_ProvidePetDetailsPresenterFactory(
      ActivityModule module,
      Provider<Navigator> navigatorProvider,
      Provider<GetPetDetailsUseCase> getPetDetailsUseCaseProvider,
      Provider<DeletePetUseCase> deletePetUseCaseProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.getPetDetailsUseCaseProvider = getPetDetailsUseCaseProvider;
    this.deletePetUseCaseProvider = deletePetUseCaseProvider;
  }

  @Override
  public PetDetailsPresenter get() {
    // Providers are queried left to right in argument order: navigator, details use case, then
    // delete use case. Every get() call repeats all three lookups and the module call. A null
    // presenter makes checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(
        module.providePetDetailsPresenter(
            navigatorProvider.get(),
            getPetDetailsUseCaseProvider.get(),
            deletePetUseCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PetDetailsPresenter> create(
      ActivityModule module,
      Provider<Navigator> navigatorProvider,
      Provider<GetPetDetailsUseCase> getPetDetailsUseCaseProvider,
      Provider<DeletePetUseCase> deletePetUseCaseProvider) {
    return new ActivityModule_ProvidePetDetailsPresenterFactory(
        module,
        navigatorProvider,
        getPetDetailsUseCaseProvider,
        deletePetUseCaseProvider);
  }
}
