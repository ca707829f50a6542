/*
 * Serves PetEditPresenter requests from Dagger by fetching a Navigator, a GetPetDetailsUseCase and
 * an UpdatePetUseCase from providers and passing them to ActivityModule.providePetEditPresenter.
 * All three providers are held for the life of the factory and asked again on every get(). Whether
 * the same instances come back therefore depends on those providers, not on this class.
 */
package com.daltetia.barfastic.presentation.di.modules;

import com.daltetia.barfastic.domain.pet.usecase.GetPetDetailsUseCase;
import com.daltetia.barfastic.domain.pet.usecase.UpdatePetUseCase;
import com.daltetia.barfastic.presentation.common.navigator.Navigator;
import com.daltetia.barfastic.presentation.pet.presenter.PetEditPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvidePetEditPresenterFactory implements Factory<PetEditPresenter> {
  private final ActivityModule module;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<GetPetDetailsUseCase> getPetDetailsUseCaseProvider;

  private final Provider<UpdatePetUseCase> updatePetUseCaseProvider;

  /**
   * Only stores its arguments. Nothing is resolved or validated until get() runs.
   */
  public ActivityModule_ProvidePetEditPresenterFactory(
      ActivityModule module,
      Provider<Navigator> navigatorProvider,
      Provider<GetPetDetailsUseCase> getPetDetailsUseCaseProvider,
      Provider<UpdatePetUseCase> updatePetUseCaseProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.getPetDetailsUseCaseProvider = getPetDetailsUseCaseProvider;
    this.updatePetUseCaseProvider = updatePetUseCaseProvider;
  }

  @Override
  public PetEditPresenter get() {
    // If providePetEditPresenter returns null, checkNotNull throws NullPointerException with the
    // message below. Otherwise the presenter is returned unchanged.
    return Preconditions.checkNotNull(
        module.providePetEditPresenter(
            navigatorProvider.get(),
            getPetDetailsUseCaseProvider.get(),
            updatePetUseCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point with the same parameters as the constructor. Its return type is the Factory
   * interface, so callers depend only on get().
   */
  public static Factory<PetEditPresenter> create(
      ActivityModule module,
      Provider<Navigator> navigatorProvider,
      Provider<GetPetDetailsUseCase> getPetDetailsUseCaseProvider,
      Provider<UpdatePetUseCase> updatePetUseCaseProvider) {
    return new ActivityModule_ProvidePetEditPresenterFactory(
        module,
        navigatorProvider,
        getPetDetailsUseCaseProvider,
        updatePetUseCaseProvider);
  }
}
