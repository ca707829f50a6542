/*
 * Creates PetFormPresenter instances for Dagger by combining a Navigator and a CreatePetUseCase,
 * both taken from providers, through ActivityModule.providePetFormPresenter. Provider lookups
 * happen inside get(), so each request resolves fresh dependencies when the providers supply them.
 */
package com.daltetia.barfastic.presentation.di.modules;

import com.daltetia.barfastic.domain.pet.usecase.CreatePetUseCase;
import com.daltetia.barfastic.presentation.common.navigator.Navigator;
import com.daltetia.barfastic.presentation.pet.presenter.PetFormPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvidePetFormPresenterFactory implements Factory<PetFormPresenter> {
  private final ActivityModule module;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<CreatePetUseCase> createPetUseCaseProvider;

  public ActivityModule_ProvidePetFormPresenterFactory(
      ActivityModule module,
      Provider<Navigator> navigatorProvider,
      Provider<CreatePetUseCase> createPetUseCaseProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.createPetUseCaseProvider = createPetUseCaseProvider;
  }

  @Override
  public PetFormPresenter get() {
    // The Navigator is resolved first, then the create use case, following Java's left-to-right
    // argument evaluation. A null return from the module makes checkNotNull throw
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePetFormPresenter(
            navigatorProvider.get(), createPetUseCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the same object as the constructor, typed as Factory so callers see only the get()
   * contract.
   */
  public static Factory<PetFormPresenter> create(
      ActivityModule module,
      Provider<Navigator> navigatorProvider,
      Provider<CreatePetUseCase> createPetUseCaseProvider) {
    return new ActivityModule_ProvidePetFormPresenterFactory(
        module, navigatorProvider, createPetUseCaseProvider);
  }
}
