/*
 * Activity-level Hilt component. It keeps its application and retained parents plus the activity,
 * builds fragment components through FragmentCBuilder, and assembles the factory Hilt consults
 * when deciding how to create a view model. Fragment components forward their factory requests
 * here. The fourteen class names listed are the same fourteen that ViewModelHolder maps to
 * providers.
 */
package app.ui.components;

import com.google.common.collect.ImmutableMap;

import android.app.Activity;

import app.launch.LaunchActivityInjector;
import app.loyalty.ui.LoyaltyActivityInjector;
import app.loyalty.ui.LoyaltyPageInjector;
import app.loyalty.ui.LoyaltyScreenInjector;
import app.callback.MultiTaskDispatcher;

import com.zenmefen.checkout.CheckoutMarker;
import com.zenmefen.main.MainEntryPoint;
import com.zenmefen.main.NavigationEntryPoint;
import com.zenmefen.splash.SplashCallback;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class HiltViewModelComponent implements LaunchActivityInjector, CheckoutMarker, LoyaltyActivityInjector, LoyaltyScreenInjector, LoyaltyPageInjector, MainEntryPoint, NavigationEntryPoint, SplashCallback, DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ActivityComponent {
    public final HiltViewModelComponent self = this;
    public final SingletonComponent singleton;
    public final ActivityRetainedComponent activityRetained;
    public final Activity activity;

    /**
     * Stores the parents and the activity only; nothing is built until a factory or a fragment
     * builder is requested.
     */
    public HiltViewModelComponent(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, Activity activity) {
        this.singleton = singletonComponent;
        this.activityRetained = activityRetainedComponent;
        this.activity = activity;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // builderWithExpectedSize below checks that the size is not negative.
        // Sized for the 14 names added below.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(14);
        Boolean bool = Boolean.TRUE;
        builder.put("com.zenmefen.checkout.AlrhajiOTPViewModel", bool);
        builder.put("com.zenmefen.checkout.DialogAlrajiBottomSheetViewModel", bool);
        builder.put("com.zenmefen.checkout.DialogAlrajiRequestOtpViewModel", bool);
        builder.put("com.zenmefen.favourites.ui.DialogClearCurrentBasketViewModel", bool);
        builder.put("com.zenmefen.phonenumber.EnterNewPhoneNumberViewModel", bool);
        builder.put("com.zenmefen.faq.FrequencyAskQuestionViewModel", bool);
        builder.put("com.zenmefen.home.views.HomeViewModel", bool);
        builder.put("com.zenmefen.authentication.viewmodel.InputUserDetailViewModel", bool);
        builder.put("com.zenmefen.authentication.viewmodel.LoginOTPViewModel", bool);
        builder.put("com.zenmefen.authentication.viewmodel.LoginViewModel", bool);
        builder.put("com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel", bool);
        builder.put("com.zenmefen.menu.viewmodel.MenuViewModel", bool);
        builder.put("com.zenmefen.home.views.PromotionViewModel", bool);
        builder.put("com.ordertype.storelocator.StoreLocatorViewModel", bool);
        // buildOrThrow throws IllegalArgumentException on a repeated key, so each name may appear
        // only once.
        ImmutableMap<String, Boolean> keys = builder.buildOrThrow();
        // LazyClassKeyMap keeps the keys as strings and matches a requested Class by its name, so
        // none of these classes is loaded while the map is built.
        java.util.Map<Class<?>, Boolean> defaultViewModelFactory = dagger.internal.LazyClassKeyMap.of(keys);
        ActivityRetainedComponent retained = this.activityRetained;
        SingletonComponent singletonComponent = this.singleton;
        // Each call builds a new map and a new dispatcher. The dispatcher, made from both parents,
        // is the factory's second argument, which Hilt uses to build the view-model component.
        MultiTaskDispatcher dispatcher = new MultiTaskDispatcher(24, singletonComponent, retained);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(defaultViewModelFactory, dispatcher);
    }

    /** Hilt's FragmentComponentManager builds each fragment's component through this builder. */
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder(singleton, this);
    }
}
