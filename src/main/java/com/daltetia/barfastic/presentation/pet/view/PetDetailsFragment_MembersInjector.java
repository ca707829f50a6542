/*
 * Injects a PetDetailsPresenter into an existing PetDetailsFragment by writing its presenter field
 * directly with the value the stored provider returns. The provider is consulted only inside
 * injectMembers, once per call.
 */
package com.daltetia.barfastic.presentation.pet.view;

import com.daltetia.barfastic.presentation.pet.presenter.PetDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PetDetailsFragment_MembersInjector implements MembersInjector<PetDetailsFragment> {
  private final Provider<PetDetailsPresenter> presenterProvider;

  public PetDetailsFragment_MembersInjector(Provider<PetDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PetDetailsFragment> create(
      Provider<PetDetailsPresenter> presenterProvider) {
    return new PetDetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PetDetailsFragment instance) {
    // Guards against a null fragment by throwing NullPointerException before any provider lookup
    // happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
