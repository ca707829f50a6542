/*
 * Builds the use cases that presenters in ActivityModule depend on, each from its repository
 * (DataModule) plus the shared Executor and MainThread (ApplicationModule). Scoping is not
 * uniform. The food and book list use cases have no scope, so Dagger builds a new instance each
 * time one is injected. The five pet use cases are @Singleton, so each is created once per
 * component and then shared. The empty constructor means the module needs no arguments when the
 * component is built.
 */
package com.daltetia.barfastic.presentation.di.modules

import com.daltetia.barfastic.domain.book.contract.BookRepository
import com.daltetia.barfastic.domain.book.usecase.GetBookListUseCase
import com.daltetia.barfastic.domain.common.contract.Executor
import com.daltetia.barfastic.domain.common.contract.MainThread
import com.daltetia.barfastic.domain.food.contract.FoodRepository
import com.daltetia.barfastic.domain.food.usecase.GetFoodListUseCase
import com.daltetia.barfastic.domain.pet.contract.PetRepository
import com.daltetia.barfastic.domain.pet.usecase.CreatePetUseCase
import com.daltetia.barfastic.domain.pet.usecase.DeletePetUseCase
import com.daltetia.barfastic.domain.pet.usecase.GetPetDetailsUseCase
import com.daltetia.barfastic.domain.pet.usecase.GetPetListUseCase
import com.daltetia.barfastic.domain.pet.usecase.UpdatePetUseCase

import dagger.Provides

import javax.inject.Singleton

@dagger.Module class DomainModule() {

    /**
     * Unscoped, so every request gets a fresh use case. The repository and thread contracts inside
     * it are still the shared singletons.
     */
    @Provides fun provideGetFoodListUseCase(foodRepository: FoodRepository,
                                            executor: Executor,
                                            mainThread: MainThread): GetFoodListUseCase =
        GetFoodListUseCase(foodRepository, executor, mainThread)

    @Provides fun provideGetBookListUseCase(bookRepository: BookRepository,
                                            executor: Executor,
                                            mainThread: MainThread): GetBookListUseCase =
        GetBookListUseCase(bookRepository, executor, mainThread)

    /**
     * From here down, every pet use case is a singleton. All five share one PetRepository, so a
     * create, update or delete and a later list or details read go through the same repository
     * object.
     */
    @Provides @Singleton fun provideGetPetListUseCase(petRepository: PetRepository,
                                            executor: Executor,
                                            mainThread: MainThread): GetPetListUseCase =
        GetPetListUseCase(petRepository, executor, mainThread)

    @Provides @Singleton fun provideGetPetDetailsUseCase(petRepository: PetRepository,
                                                 executor: Executor,
                                                 mainThread: MainThread): GetPetDetailsUseCase =
            GetPetDetailsUseCase(petRepository, executor, mainThread)

    @Provides @Singleton fun provideCreatePetUseCase(petRepository: PetRepository,
                                                     executor: Executor,
                                                     mainThread: MainThread): CreatePetUseCase =
            CreatePetUseCase(petRepository, executor, mainThread)

    @Provides @Singleton fun provideDeletePetUseCase(petRepository: PetRepository,
                                                     executor: Executor,
                                                     mainThread: MainThread): DeletePetUseCase =
            DeletePetUseCase(petRepository, executor, mainThread)

    @Provides @Singleton fun provideUpdatePetUseCase(petRepository: PetRepository,
                                                     executor: Executor,
                                                     mainThread: MainThread): UpdatePetUseCase =
            UpdatePetUseCase(petRepository, executor, mainThread)

}
