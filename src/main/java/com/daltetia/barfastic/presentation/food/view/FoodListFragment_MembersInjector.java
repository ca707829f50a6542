/*
 * Fills the presenter field of an already constructed FoodListFragment from a stored provider. The
 * fragment is created elsewhere and passed to injectMembers, which assigns one presenter per call.
 */
package com.daltetia.barfastic.presentation.food.view;

import com.daltetia.barfastic.presentation.food.presenter.FoodListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodListFragment_MembersInjector implements MembersInjector<FoodListFragment> {
  private final Provider<FoodListPresenter> presenterProvider;

  public FoodListFragment_MembersInjector(Provider<FoodListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FoodListFragment> create(
      Provider<FoodListPresenter> presenterProvider) {
    return new FoodListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FoodListFragment instance) {
    // A null fragment fails fast with this NullPointerException before the provider is ever
    // queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
