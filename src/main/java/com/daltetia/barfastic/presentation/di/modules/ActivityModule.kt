/*
 * Builds the per-activity object graph: the activity itself, a Navigator wrapping it, and one
 * presenter per screen. Presenters take use cases that Dagger resolves from DomainModule's
 * providers, which in turn reach repositories and the Executor and MainThread contracts, so this
 * module only wires constructors and holds no logic. Every provider is marked @ActivityScope, so a
 * component with that scope builds each object once and reuses it. In particular, all presenters
 * in one component share a single Navigator.
 */
package com.daltetia.barfastic.presentation.di.modules

import android.app.Activity
import android.content.Context

import com.daltetia.barfastic.domain.book.usecase.GetBookListUseCase
import com.daltetia.barfastic.domain.food.usecase.GetFoodListUseCase
import com.daltetia.barfastic.domain.pet.usecase.CreatePetUseCase
import com.daltetia.barfastic.domain.pet.usecase.DeletePetUseCase
import com.daltetia.barfastic.domain.pet.usecase.GetPetDetailsUseCase
import com.daltetia.barfastic.domain.pet.usecase.GetPetListUseCase
import com.daltetia.barfastic.domain.pet.usecase.UpdatePetUseCase
import com.daltetia.barfastic.presentation.about.presenter.AboutPresenter
import com.daltetia.barfastic.presentation.book.presenter.BookListPresenter
import com.daltetia.barfastic.presentation.common.navigator.Navigator
import com.daltetia.barfastic.presentation.di.scope.ActivityScope
import com.daltetia.barfastic.presentation.food.presenter.FoodListPresenter
import com.daltetia.barfastic.presentation.home.presenter.WelcomePresenter
import com.daltetia.barfastic.presentation.pet.presenter.PetDetailsPresenter
import com.daltetia.barfastic.presentation.pet.presenter.PetEditPresenter
import com.daltetia.barfastic.presentation.pet.presenter.PetFormPresenter
import com.daltetia.barfastic.presentation.pet.presenter.PetListPresenter

import dagger.Provides

@dagger.Module
class ActivityModule(private val activityContext: Activity) {

    /**
     * Exposes the activity under the general Context type, so any dependency in this graph that
     * asks for Context receives this activity rather than the application.
     */
    @ActivityScope @Provides fun provideActivityContext(): Context = activityContext

    /**
     * Built directly from the stored activity. Because it is scoped, this one Navigator is the
     * instance passed to every presenter below that asks for it.
     */
    @ActivityScope @Provides fun provideNavigator(): Navigator = Navigator(activityContext)

    /**
     * Takes no dependencies, so it is built with an empty constructor.
     */
    @ActivityScope @Provides fun provideWelcomePresenter(): WelcomePresenter = WelcomePresenter()

    /**
     * Unlike the book and pet presenters, this one gets no Navigator, only its use case.
     */
    @ActivityScope @Provides fun provideFoodListPresenter(getFoodListUseCase: GetFoodListUseCase): FoodListPresenter = FoodListPresenter(getFoodListUseCase)

    @ActivityScope @Provides fun provideBookListPresenter(navigator: Navigator, getBookListUseCase: GetBookListUseCase): BookListPresenter = BookListPresenter(navigator, getBookListUseCase)

    @ActivityScope @Provides fun providePetListPresenter(navigator: Navigator, getPetListUseCase: GetPetListUseCase): PetListPresenter = PetListPresenter(navigator, getPetListUseCase)

    /**
     * GetPetDetailsUseCase is requested here and again by the edit presenter. Since DomainModule
     * makes it a singleton, both presenters receive the same use case instance.
     */
    @ActivityScope @Provides fun providePetDetailsPresenter(navigator: Navigator,
                                                            getPetDetailsUseCase: GetPetDetailsUseCase,
                                                            deletePetUseCase: DeletePetUseCase): PetDetailsPresenter =
                                PetDetailsPresenter(navigator, getPetDetailsUseCase, deletePetUseCase)

    /**
     * The form presenter only creates pets; editing an existing pet goes through the separate
     * PetEditPresenter below.
     */
    @ActivityScope @Provides fun providePetFormPresenter(navigator: Navigator, createPetUseCase: CreatePetUseCase): PetFormPresenter = PetFormPresenter(navigator, createPetUseCase)

    @ActivityScope @Provides fun providePetEditPresenter(navigator: Navigator,
                                                         getPetDetailsUseCase: GetPetDetailsUseCase,
                                                         updatePetUseCase: UpdatePetUseCase): PetEditPresenter =
                                PetEditPresenter(navigator, getPetDetailsUseCase, updatePetUseCase)

    @ActivityScope @Provides
    fun provideAboutPresenter(navigator: Navigator): AboutPresenter = AboutPresenter(navigator)

}
