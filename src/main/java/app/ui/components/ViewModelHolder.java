/*
 * Hilt view-model component: it maps each of the app's fourteen Hilt view-model class names to its
 * own provider, and HiltViewModelFactory uses that map to create the requested view model. The
 * providers are plain ModuleProviders without DoubleCheck, so nothing here caches what they
 * return. The names must match the list in HiltViewModelComponent.
 */
package app.ui.components;

/**
 * Fourteen ModuleProvider slots. The no-argument constructor leaves them null until set from
 * outside.
 */
public final class ViewModelHolder implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ViewModelComponent {
    /**
     * The slots are public and mutable, and getHiltViewModelMap reads them at call time. Guava's
     * builder rejects null values, so all fourteen must be set before that call, or put throws
     * NullPointerException.
     */
    public ModuleProvider provider1;
    public ModuleProvider provider2;
    public ModuleProvider provider3;
    public ModuleProvider provider4;
    public ModuleProvider provider5;
    public ModuleProvider provider6;
    public ModuleProvider provider7;
    public ModuleProvider provider8;
    public ModuleProvider provider9;
    public ModuleProvider provider10;
    public ModuleProvider provider11;
    public ModuleProvider provider12;
    public ModuleProvider provider13;
    public ModuleProvider provider14;

    public ViewModelHolder() {
    }

    /**
     * The view-model component a ViewModelComponentBuilder builds: providerN gets index N-1 of
     * the singleton component's view-model bindings, a new set per component.
     */
    public ViewModelHolder(SingletonComponent singletonComponent) {
        // Each component gets fourteen new providers bound to the shared singleton component. The
        // third argument, 1, is what separates them from SingletonComponent's own providers, which
        // pass 0.
        provider1 = new ModuleProvider(singletonComponent, 0, 1);
        provider2 = new ModuleProvider(singletonComponent, 1, 1);
        provider3 = new ModuleProvider(singletonComponent, 2, 1);
        provider4 = new ModuleProvider(singletonComponent, 3, 1);
        provider5 = new ModuleProvider(singletonComponent, 4, 1);
        provider6 = new ModuleProvider(singletonComponent, 5, 1);
        provider7 = new ModuleProvider(singletonComponent, 6, 1);
        provider8 = new ModuleProvider(singletonComponent, 7, 1);
        provider9 = new ModuleProvider(singletonComponent, 8, 1);
        provider10 = new ModuleProvider(singletonComponent, 9, 1);
        provider11 = new ModuleProvider(singletonComponent, 10, 1);
        provider12 = new ModuleProvider(singletonComponent, 11, 1);
        provider13 = new ModuleProvider(singletonComponent, 12, 1);
        provider14 = new ModuleProvider(singletonComponent, 13, 1);
    }

    /** Hilt's HiltViewModelFactory looks each @HiltViewModel class up here by its name. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // The expected size matches the fourteen entries. buildOrThrow rejects a repeated name
        // with IllegalArgumentException.
        com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(14);
        // Names pair with providers by position: providerN carries index N-1. For example,
        // HomeViewModel, the seventh name, gets provider7 with index 6.
        builder.put("com.zenmefen.checkout.AlrhajiOTPViewModel", provider1);
        builder.put("com.zenmefen.checkout.DialogAlrajiBottomSheetViewModel", provider2);
        builder.put("com.zenmefen.checkout.DialogAlrajiRequestOtpViewModel", provider3);
        builder.put("com.zenmefen.favourites.ui.DialogClearCurrentBasketViewModel", provider4);
        builder.put("com.zenmefen.phonenumber.EnterNewPhoneNumberViewModel", provider5);
        builder.put("com.zenmefen.faq.FrequencyAskQuestionViewModel", provider6);
        builder.put("com.zenmefen.home.views.HomeViewModel", provider7);
        builder.put("com.zenmefen.authentication.viewmodel.InputUserDetailViewModel", provider8);
        builder.put("com.zenmefen.authentication.viewmodel.LoginOTPViewModel", provider9);
        builder.put("com.zenmefen.authentication.viewmodel.LoginViewModel", provider10);
        builder.put("com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel", provider11);
        builder.put("com.zenmefen.menu.viewmodel.MenuViewModel", provider12);
        builder.put("com.zenmefen.home.views.PromotionViewModel", provider13);
        builder.put("com.ordertype.storelocator.StoreLocatorViewModel", provider14);
        // The string keys are matched against a requested Class by its name, so building this map
        // loads none of the view-model classes.
        return dagger.internal.LazyClassKeyMap.of(builder.buildOrThrow());
    }

    /** No view model of the app uses assisted injection. */
    @Override
    public java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return java.util.Collections.emptyMap();
    }
}
