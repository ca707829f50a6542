/*
 * Completes a PetFormFragment built elsewhere by assigning its presenter field from the held
 * PetFormPresenter provider. The provider is read once each time injectMembers runs, not when this
 * injector is created.
 */
package com.daltetia.barfastic.presentation.pet.view;

import com.daltetia.barfastic.presentation.pet.presenter.PetFormPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PetFormFragment_MembersInjector implements MembersInjector<PetFormFragment> {
  private final Provider<PetFormPresenter> presenterProvider;

  public PetFormFragment_MembersInjector(Provider<PetFormPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PetFormFragment> create(
      Provider<PetFormPresenter> presenterProvider) {
    return new PetFormFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PetFormFragment instance) {
    // Throws NullPointerException for a null fragment before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
