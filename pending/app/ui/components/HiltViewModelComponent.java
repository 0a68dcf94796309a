package app.ui.components;

import Ga.k0_2;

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

/**
 * Activity-level component. It holds the singleton and activity-retained components together with
 * the Activity.
 */
public final class HiltViewModelComponent implements LaunchActivityInjector, CheckoutMarker, LoyaltyActivityInjector, LoyaltyScreenInjector, LoyaltyPageInjector, MainEntryPoint, NavigationEntryPoint, SplashCallback, mh.a_2,
        dagger.hilt.android.internal.managers.h_2, oh.a_2 {
    public final HiltViewModelComponent self = this;
    public final SingletonComponent singleton;
    public final ActivityRetainedComponent activityRetained;
    public final Activity activity;

    public HiltViewModelComponent(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, Activity activity) {
        this.singleton = singletonComponent;
        this.activityRetained = activityRetainedComponent;
        this.activity = activity;
    }

    /**
     * Builds a map keyed by fully qualified ViewModel class names, each mapped to TRUE, and pairs
     * it with a MultiTaskDispatcher.
     */
    public final mh.c_2 a() {
        Ga.u_2.c(14, "expectedSize");
        // Sized for the 14 names added below.
        Ai.a_2 builder = new Ai.a_2(14);
        Boolean bool = Boolean.TRUE;
        // The names are plain strings, so renaming or moving a ViewModel class needs a matching
        // edit here. The compiler won't flag it.
        builder.z("com.zenmefen.checkout.AlrhajiOTPViewModel", bool);
        builder.z("com.zenmefen.checkout.DialogAlrajiBottomSheetViewModel", bool);
        builder.z("com.zenmefen.checkout.DialogAlrajiRequestOtpViewModel", bool);
        builder.z("com.zenmefen.favourites.ui.DialogClearCurrentBasketViewModel", bool);
        builder.z("com.zenmefen.phonenumber.EnterNewPhoneNumberViewModel", bool);
        builder.z("com.zenmefen.faq.FrequencyAskQuestionViewModel", bool);
        builder.z("com.zenmefen.home.views.HomeViewModel", bool);
        builder.z("com.zenmefen.authentication.viewmodel.InputUserDetailViewModel", bool);
        builder.z("com.zenmefen.authentication.viewmodel.LoginOTPViewModel", bool);
        builder.z("com.zenmefen.authentication.viewmodel.LoginViewModel", bool);
        builder.z("com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel", bool);
        builder.z("com.zenmefen.menu.viewmodel.MenuViewModel", bool);
        builder.z("com.zenmefen.home.views.PromotionViewModel", bool);
        builder.z("com.ordertype.storelocator.StoreLocatorViewModel", bool);
        k0_2 keys = builder.h();
        ph.d_2 defaultViewModelFactory = new ph.d_2(keys);
        ActivityRetainedComponent retained = this.activityRetained;
        SingletonComponent singletonComponent = this.singleton;
        // Built from the singleton and activity-retained components this instance was created
        // with.
        MultiTaskDispatcher dispatcher = new MultiTaskDispatcher(24, singletonComponent, retained);
        return new mh.c_2(defaultViewModelFactory, dispatcher);
    }
}
