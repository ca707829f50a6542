/*
 * Builds the app's object graph in two levels. The root component holds app-wide providers for the
 * Application, the repositories, the threading objects and the use cases, and hands out builders
 * for per-activity subcomponents. Those subcomponents create presenters and assign them into
 * fragments. The call order is: builder(), set an ApplicationModule, build(), activityComponent(),
 * set an ActivityModule, build(), then inject(fragment). Providers wrapped in DoubleCheck compute
 * their value once and return it from then on. So repositories and most use cases exist once per
 * root component, while presenters and the Navigator exist once per activity component.
 */
package com.daltetia.barfastic.presentation.di.components;

import android.app.Application;

import com.daltetia.barfastic.domain.book.contract.BookRepository;
import com.daltetia.barfastic.domain.book.usecase.GetBookListUseCase;
import com.daltetia.barfastic.domain.common.contract.Executor;
import com.daltetia.barfastic.domain.common.contract.MainThread;
import com.daltetia.barfastic.domain.food.contract.FoodRepository;
import com.daltetia.barfastic.domain.food.usecase.GetFoodListUseCase;
import com.daltetia.barfastic.domain.pet.contract.PetRepository;
import com.daltetia.barfastic.domain.pet.usecase.CreatePetUseCase;
import com.daltetia.barfastic.domain.pet.usecase.DeletePetUseCase;
import com.daltetia.barfastic.domain.pet.usecase.GetPetDetailsUseCase;
import com.daltetia.barfastic.domain.pet.usecase.GetPetListUseCase;
import com.daltetia.barfastic.domain.pet.usecase.UpdatePetUseCase;
import com.daltetia.barfastic.presentation.about.presenter.AboutPresenter;
import com.daltetia.barfastic.presentation.about.view.AboutFragment;
import com.daltetia.barfastic.presentation.about.view.AboutFragment_MembersInjector;
import com.daltetia.barfastic.presentation.book.presenter.BookListPresenter;
import com.daltetia.barfastic.presentation.book.view.BookListFragment;
import com.daltetia.barfastic.presentation.book.view.BookListFragment_MembersInjector;
import com.daltetia.barfastic.presentation.common.navigator.Navigator;
import com.daltetia.barfastic.presentation.di.modules.ActivityModule;
import com.daltetia.barfastic.presentation.di.modules.ActivityModule_ProvideAboutPresenterFactory;
import com.daltetia.barfastic.presentation.di.modules.ActivityModule_ProvideBookListPresenterFactory;
import com.daltetia.barfastic.presentation.di.modules.ActivityModule_ProvideFoodListPresenterFactory;
import com.daltetia.barfastic.presentation.di.modules.ActivityModule_ProvideNavigatorFactory;
import com.daltetia.barfastic.presentation.di.modules.ActivityModule_ProvidePetDetailsPresenterFactory;
import com.daltetia.barfastic.presentation.di.modules.ActivityModule_ProvidePetEditPresenterFactory;
import com.daltetia.barfastic.presentation.di.modules.ActivityModule_ProvidePetFormPresenterFactory;
import com.daltetia.barfastic.presentation.di.modules.ActivityModule_ProvidePetListPresenterFactory;
import com.daltetia.barfastic.presentation.di.modules.ActivityModule_ProvideWelcomePresenterFactory;
import com.daltetia.barfastic.presentation.di.modules.ApplicationModule;
import com.daltetia.barfastic.presentation.di.modules.ApplicationModule_ProvideApplicationFactory;
import com.daltetia.barfastic.presentation.di.modules.ApplicationModule_ProvideMainThreadFactory;
import com.daltetia.barfastic.presentation.di.modules.ApplicationModule_ProvideThreadExecutorFactory;
import com.daltetia.barfastic.presentation.di.modules.DataModule;
import com.daltetia.barfastic.presentation.di.modules.DataModule_ProvideBookRepositoryFactory;
import com.daltetia.barfastic.presentation.di.modules.DataModule_ProvideFoodRepositoryFactory;
import com.daltetia.barfastic.presentation.di.modules.DataModule_ProvidePetRepositoryFactory;
import com.daltetia.barfastic.presentation.di.modules.DomainModule;
import com.daltetia.barfastic.presentation.di.modules.DomainModule_ProvideCreatePetUseCaseFactory;
import com.daltetia.barfastic.presentation.di.modules.DomainModule_ProvideDeletePetUseCaseFactory;
import com.daltetia.barfastic.presentation.di.modules.DomainModule_ProvideGetBookListUseCaseFactory;
import com.daltetia.barfastic.presentation.di.modules.DomainModule_ProvideGetFoodListUseCaseFactory;
import com.daltetia.barfastic.presentation.di.modules.DomainModule_ProvideGetPetDetailsUseCaseFactory;
import com.daltetia.barfastic.presentation.di.modules.DomainModule_ProvideGetPetListUseCaseFactory;
import com.daltetia.barfastic.presentation.di.modules.DomainModule_ProvideUpdatePetUseCaseFactory;
import com.daltetia.barfastic.presentation.faqs.view.FaqsFragment;
import com.daltetia.barfastic.presentation.food.presenter.FoodListPresenter;
import com.daltetia.barfastic.presentation.food.view.FoodListFragment;
import com.daltetia.barfastic.presentation.food.view.FoodListFragment_MembersInjector;
import com.daltetia.barfastic.presentation.home.presenter.WelcomePresenter;
import com.daltetia.barfastic.presentation.home.view.WelcomeFragment;
import com.daltetia.barfastic.presentation.home.view.WelcomeFragment_MembersInjector;
import com.daltetia.barfastic.presentation.pet.presenter.PetDetailsPresenter;
import com.daltetia.barfastic.presentation.pet.presenter.PetEditPresenter;
import com.daltetia.barfastic.presentation.pet.presenter.PetFormPresenter;
import com.daltetia.barfastic.presentation.pet.presenter.PetListPresenter;
import com.daltetia.barfastic.presentation.pet.view.PetDetailsFragment;
import com.daltetia.barfastic.presentation.pet.view.PetDetailsFragment_MembersInjector;
import com.daltetia.barfastic.presentation.pet.view.PetEditFragment;
import com.daltetia.barfastic.presentation.pet.view.PetEditFragment_MembersInjector;
import com.daltetia.barfastic.presentation.pet.view.PetFormFragment;
import com.daltetia.barfastic.presentation.pet.view.PetFormFragment_MembersInjector;
import com.daltetia.barfastic.presentation.pet.view.PetListFragment;
import com.daltetia.barfastic.presentation.pet.view.PetListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. Its provider fields are set once in initialize and afterwards only read, by this
 * class and by every ActivityComponentImpl it creates through its inner builder.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached and passed into all three repository factories, so every repository here receives the
   * same Application object.
   */
  private Provider<Application> provideApplicationProvider;
  private Provider<FoodRepository> provideFoodRepositoryProvider;
  /**
   * The executor and main-thread providers are both cached and are given to every use case
   * factory, so all use cases built by one root component share one executor and one main-thread
   * object.
   */
  private Provider<Executor> provideThreadExecutorProvider;
  private Provider<MainThread> provideMainThreadProvider;
  /**
   * This provider and the book list one are the only use case providers left uncached, so each
   * get() on them goes back to the factory.
   */
  private Provider<GetFoodListUseCase> provideGetFoodListUseCaseProvider;
  private Provider<BookRepository> provideBookRepositoryProvider;
  private Provider<GetBookListUseCase> provideGetBookListUseCaseProvider;
  private Provider<PetRepository> providePetRepositoryProvider;
  private Provider<GetPetListUseCase> provideGetPetListUseCaseProvider;
  private Provider<GetPetDetailsUseCase> provideGetPetDetailsUseCaseProvider;
  private Provider<DeletePetUseCase> provideDeletePetUseCaseProvider;
  private Provider<CreatePetUseCase> provideCreatePetUseCaseProvider;
  private Provider<UpdatePetUseCase> provideUpdatePetUseCaseProvider;
  /**
   * Not cached: each get() makes a new ActivityComponentBuilder, so callers never share a
   * half-filled builder.
   */
  private Provider<ActivityComponent.Builder> activityComponentProvider;

  /**
   * Private, so instances come only from Builder.build(). That method has already made sure all
   * three modules are set, so initialize reads them without null checks.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The only public entry point; the Builder constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters, because each create call receives the field's value at the moment it runs.
   * Moving the repository lines above the Application line would hand them null, and moving a use
   * case line above the executor or main-thread lines would do the same.
   */
  private void initialize(final Builder builder) {
    // An anonymous Factory that returns an inner-class builder, so the subcomponent it builds can
    // read this instance's providers directly.
    this.activityComponentProvider = new Factory<ActivityComponent.Builder>() {
      @Override
      public ActivityComponent.Builder get() {
        return new ActivityComponentBuilder();
      }
    };
    // DoubleCheck.provider keeps the first result, so every later get() on this field returns that
    // same Application.
    this.provideApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));
    // Each repository is created from the cached Application and is itself cached, giving one
    // repository of each kind per root component.
    this.provideFoodRepositoryProvider = DoubleCheck.provider(DataModule_ProvideFoodRepositoryFactory.create(builder.dataModule, provideApplicationProvider));
    this.provideThreadExecutorProvider = DoubleCheck.provider(ApplicationModule_ProvideThreadExecutorFactory.create(builder.applicationModule));
    this.provideMainThreadProvider = DoubleCheck.provider(ApplicationModule_ProvideMainThreadFactory.create(builder.applicationModule));
    // Not wrapped in DoubleCheck, unlike the pet use cases below. The food list use case is
    // requested anew on each get(), though its repository, executor and main thread are the cached
    // ones.
    this.provideGetFoodListUseCaseProvider = DomainModule_ProvideGetFoodListUseCaseFactory.create(builder.domainModule, provideFoodRepositoryProvider, provideThreadExecutorProvider, provideMainThreadProvider);
    // Book follows the food pattern: the repository is cached, and the use case on the next line
    // is not.
    this.provideBookRepositoryProvider = DoubleCheck.provider(DataModule_ProvideBookRepositoryFactory.create(builder.dataModule, provideApplicationProvider));
    this.provideGetBookListUseCaseProvider = DomainModule_ProvideGetBookListUseCaseFactory.create(builder.domainModule, provideBookRepositoryProvider, provideThreadExecutorProvider, provideMainThreadProvider);
    this.providePetRepositoryProvider = DoubleCheck.provider(DataModule_ProvidePetRepositoryFactory.create(builder.dataModule, provideApplicationProvider));
    // All five pet use cases are cached and built on the one cached PetRepository. For example,
    // every presenter in every activity component that takes GetPetDetailsUseCase receives the
    // same object.
    this.provideGetPetListUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideGetPetListUseCaseFactory.create(builder.domainModule, providePetRepositoryProvider, provideThreadExecutorProvider, provideMainThreadProvider));
    this.provideGetPetDetailsUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideGetPetDetailsUseCaseFactory.create(builder.domainModule, providePetRepositoryProvider, provideThreadExecutorProvider, provideMainThreadProvider));
    this.provideDeletePetUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideDeletePetUseCaseFactory.create(builder.domainModule, providePetRepositoryProvider, provideThreadExecutorProvider, provideMainThreadProvider));
    this.provideCreatePetUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideCreatePetUseCaseFactory.create(builder.domainModule, providePetRepositoryProvider, provideThreadExecutorProvider, provideMainThreadProvider));
    this.provideUpdatePetUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideUpdatePetUseCaseFactory.create(builder.domainModule, providePetRepositoryProvider, provideThreadExecutorProvider, provideMainThreadProvider));
  }

  /**
   * Returns a fresh, empty builder; an ActivityModule must be set on it before build(), or build()
   * throws.
   */
  @Override
  public ActivityComponent.Builder activityComponent() {
    return activityComponentProvider.get();
  }

  /**
   * Collects the modules for the root component. Only ApplicationModule is required; DataModule
   * and DomainModule are created with their no-argument constructors when left unset.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;
    private DataModule dataModule;
    private DomainModule domainModule;

    private Builder() {
    }

    /**
     * A missing ApplicationModule fails with an IllegalStateException naming that module's class.
     * The defaults are stored on the builder, so calling build() twice reuses the same DataModule
     * and DomainModule objects.
     */
    public AppComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (domainModule == null) {
        this.domainModule = new DomainModule();
      }
      // Each build() makes a new component with its own DoubleCheck caches, so two components
      // built from one builder share module objects but not cached instances.
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects null here with a NullPointerException, at set time rather
     * than at build(). Returns this so the calls can be chained.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Optional; replaces the default DataModule that build() would otherwise create.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Optional; replaces the default DomainModule that build() would otherwise create.
     */
    public Builder domainModule(DomainModule domainModule) {
      this.domainModule = Preconditions.checkNotNull(domainModule);
      return this;
    }
  }

  /**
   * Inner, not static, so the ActivityComponentImpl it builds belongs to the enclosing root
   * component and can use that component's app-level providers.
   */
  private final class ActivityComponentBuilder implements ActivityComponent.Builder {
    private ActivityModule activityModule;

    @Override
    public ActivityComponent build() {
      // ActivityModule has no default, unlike DataModule and DomainModule, so build() fails fast
      // when it was never set.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      return new ActivityComponentImpl(this);
    }

    /**
     * Returns the concrete builder type, which is allowed as a covariant override of the interface
     * method. Null is rejected with a NullPointerException.
     */
    @Override
    public ActivityComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }

  /**
   * Per-activity subcomponent. Its presenter and Navigator providers are cached per instance, so
   * fragments injected through one ActivityComponentImpl share those objects, while another
   * instance builds its own.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Each presenter provider below is paired with the MembersInjector that assigns that
     * provider's value into the matching fragment.
     */
    private Provider<WelcomePresenter> provideWelcomePresenterProvider;
    private MembersInjector<WelcomeFragment> welcomeFragmentMembersInjector;
    private Provider<FoodListPresenter> provideFoodListPresenterProvider;
    private MembersInjector<FoodListFragment> foodListFragmentMembersInjector;
    /**
     * One Navigator per activity component. It is given to every presenter here except the welcome
     * and food list ones.
     */
    private Provider<Navigator> provideNavigatorProvider;
    private Provider<BookListPresenter> provideBookListPresenterProvider;
    private MembersInjector<BookListFragment> bookListFragmentMembersInjector;
    private Provider<PetListPresenter> providePetListPresenterProvider;
    private MembersInjector<PetListFragment> petListFragmentMembersInjector;
    private Provider<PetDetailsPresenter> providePetDetailsPresenterProvider;
    private MembersInjector<PetDetailsFragment> petDetailsFragmentMembersInjector;
    private Provider<PetFormPresenter> providePetFormPresenterProvider;
    private MembersInjector<PetFormFragment> petFormFragmentMembersInjector;
    private Provider<PetEditPresenter> providePetEditPresenterProvider;
    private MembersInjector<PetEditFragment> petEditFragmentMembersInjector;
    private Provider<AboutPresenter> provideAboutPresenterProvider;
    private MembersInjector<AboutFragment> aboutFragmentMembersInjector;

    /**
     * Private; reached only through ActivityComponentBuilder.build(), which has already checked
     * that activityModule is set.
     */
    private ActivityComponentImpl(ActivityComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The Navigator must be assigned before the book, pet and about presenter lines that pass it
     * along. The welcome and food list lines do not take it and can come earlier.
     */
    private void initialize(final ActivityComponentBuilder builder) {
      this.provideWelcomePresenterProvider = DoubleCheck.provider(ActivityModule_ProvideWelcomePresenterFactory.create(builder.activityModule));
      this.welcomeFragmentMembersInjector = WelcomeFragment_MembersInjector.create(provideWelcomePresenterProvider);
      // Takes the root's uncached food list use case provider. The presenter itself is cached,
      // though, so its factory runs at most once per activity component.
      this.provideFoodListPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideFoodListPresenterFactory.create(builder.activityModule, provideGetFoodListUseCaseProvider));
      this.foodListFragmentMembersInjector = FoodListFragment_MembersInjector.create(provideFoodListPresenterProvider);
      this.provideNavigatorProvider = DoubleCheck.provider(ActivityModule_ProvideNavigatorFactory.create(builder.activityModule));
      // Book list and pet list presenters each combine this component's Navigator with a use case
      // provider from the root.
      this.provideBookListPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideBookListPresenterFactory.create(builder.activityModule, provideNavigatorProvider, provideGetBookListUseCaseProvider));
      this.bookListFragmentMembersInjector = BookListFragment_MembersInjector.create(provideBookListPresenterProvider);
      this.providePetListPresenterProvider = DoubleCheck.provider(ActivityModule_ProvidePetListPresenterFactory.create(builder.activityModule, provideNavigatorProvider, provideGetPetListUseCaseProvider));
      this.petListFragmentMembersInjector = PetListFragment_MembersInjector.create(providePetListPresenterProvider);
      // The details and edit presenters both take the root's cached GetPetDetailsUseCase provider,
      // so they share one use case object.
      this.providePetDetailsPresenterProvider = DoubleCheck.provider(ActivityModule_ProvidePetDetailsPresenterFactory.create(builder.activityModule, provideNavigatorProvider, provideGetPetDetailsUseCaseProvider, provideDeletePetUseCaseProvider));
      this.petDetailsFragmentMembersInjector = PetDetailsFragment_MembersInjector.create(providePetDetailsPresenterProvider);
      // The form presenter gets CreatePetUseCase while the edit presenter gets UpdatePetUseCase,
      // both built on the same cached PetRepository.
      this.providePetFormPresenterProvider = DoubleCheck.provider(ActivityModule_ProvidePetFormPresenterFactory.create(builder.activityModule, provideNavigatorProvider, provideCreatePetUseCaseProvider));
      this.petFormFragmentMembersInjector = PetFormFragment_MembersInjector.create(providePetFormPresenterProvider);
      this.providePetEditPresenterProvider = DoubleCheck.provider(ActivityModule_ProvidePetEditPresenterFactory.create(builder.activityModule, provideNavigatorProvider, provideGetPetDetailsUseCaseProvider, provideUpdatePetUseCaseProvider));
      this.petEditFragmentMembersInjector = PetEditFragment_MembersInjector.create(providePetEditPresenterProvider);
      // The about presenter needs only the module and the Navigator, no use case.
      this.provideAboutPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideAboutPresenterFactory.create(builder.activityModule, provideNavigatorProvider));
      this.aboutFragmentMembersInjector = AboutFragment_MembersInjector.create(provideAboutPresenterProvider);
    }

    /**
     * Each inject method only hands the fragment to its injector; all provider lookups happen
     * inside injectMembers.
     */
    @Override
    public void inject(WelcomeFragment welcomeFragment) {
      welcomeFragmentMembersInjector.injectMembers(welcomeFragment);
    }

    @Override
    public void inject(FoodListFragment foodListFragment) {
      foodListFragmentMembersInjector.injectMembers(foodListFragment);
    }

    @Override
    public void inject(BookListFragment bookListFragment) {
      // The book list injector throws a NullPointerException on a null fragment. Otherwise it sets
      // the presenter to this component's cached BookListPresenter, so repeated calls assign the
      // same object.
      bookListFragmentMembersInjector.injectMembers(bookListFragment);
    }

    @Override
    public void inject(PetListFragment petListFragment) {
      petListFragmentMembersInjector.injectMembers(petListFragment);
    }

    @Override
    public void inject(PetDetailsFragment petDetailsFragment) {
      petDetailsFragmentMembersInjector.injectMembers(petDetailsFragment);
    }

    @Override
    public void inject(PetFormFragment petFormFragment) {
      petFormFragmentMembersInjector.injectMembers(petFormFragment);
    }

    @Override
    public void inject(PetEditFragment petEditFragment) {
      petEditFragmentMembersInjector.injectMembers(petEditFragment);
    }

    @Override
    public void inject(AboutFragment aboutFragment) {
      // As with book list: null throws, and every AboutFragment injected through this component
      // receives the one cached AboutPresenter.
      aboutFragmentMembersInjector.injectMembers(aboutFragment);
    }

    @Override
    public void inject(FaqsFragment faqsFragment) {
      // FaqsFragment receives nothing from this component, so a no-op injector is used and no
      // provider is consulted.
      MembersInjectors.<FaqsFragment>noOp().injectMembers(faqsFragment);
    }
  }
}
