/*
 * Supplies the FoodRepository binding to Dagger by handing the Application, resolved from its
 * provider, to DataModule.provideFoodRepository. The Application is resolved at call time, not at
 * construction.
 */
package com.daltetia.barfastic.presentation.di.modules;

import android.app.Application;

import com.daltetia.barfastic.domain.food.contract.FoodRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideFoodRepositoryFactory implements Factory<FoodRepository> {
  private final DataModule module;

  private final Provider<Application> appProvider;

  public DataModule_ProvideFoodRepositoryFactory(
      DataModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public FoodRepository get() {
    // If provideFoodRepository returns null, checkNotNull throws NullPointerException with the
    // message below. Since nothing is cached, every call repeats the module call.
    return Preconditions.checkNotNull(
        module.provideFoodRepository(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FoodRepository> create(DataModule module, Provider<Application> appProvider) {
    return new DataModule_ProvideFoodRepositoryFactory(module, appProvider);
  }
}
