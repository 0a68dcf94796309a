/*
 * Builds a Hilt-managed view model on each request. Each call creates a fresh holder of fourteen
 * module providers over the singleton component taken from the dispatcher. It then maps fully
 * qualified view-model class names to those providers and chooses between a plain provider and an
 * assisted factory plus a creation callback. The result gets a CloseableSet close hook, so
 * clearing the view model runs the main-thread check. Nothing is cached between calls, so each
 * request rebuilds the holder and the map.
 */
package app.viewmodel.factory;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.callback.MultiTaskDispatcher;
import app.ui.components.ModuleProvider;
import app.ui.components.SingletonComponentImpl;
import app.ui.components.ViewModelHolder;

import common.CollectionChecks;
import common.ViewModelFactoryMap;

import data.NotificationsData;

import entrypoints.ComponentAccessor;

import java.io.Closeable;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import providers.SubComponentProvider;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    /**
     * The delegate of this dispatcher supplies the singleton component for every view model this
     * factory builds.
     */
    public final MultiTaskDispatcher dispatcher;

    public HiltViewModelFactory(MultiTaskDispatcher multiTaskDispatcher) {
        this.dispatcher = multiTaskDispatcher;
    }

    // Builds the view-model component, looks the class up in its provider map and
    // ties the component's lifetime to the created view model.
    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        // A new, empty set for each view model; its closeAll is registered as that view model's
        // closeable at the end.
        CloseableSet closeableSet = new CloseableSet();
        SavedStateHandle savedStateHandle = SavedStateHandleSupport.createSavedStateHandle(creationExtras);
        // A null handle from the extras fails here with NullPointerException, before any provider
        // is built.
        Objects.requireNonNull(savedStateHandle);
        MultiTaskDispatcher multiTaskDispatcher = this.dispatcher;
        // The dispatcher's delegate must be the singleton component; any other type fails this
        // cast with ClassCastException.
        SingletonComponentImpl singletonComponent = (SingletonComponentImpl) multiTaskDispatcher.delegate;
        ViewModelHolder holder = new ViewModelHolder();
        // Providers get indices 0 to 13 in the same order as the map entries below, so provider1
        // (index 0) backs the first name and provider14 (index 13) backs the last.
        holder.provider1 = new ModuleProvider(singletonComponent, 0, 1);
        holder.provider2 = new ModuleProvider(singletonComponent, 1, 1);
        holder.provider3 = new ModuleProvider(singletonComponent, 2, 1);
        holder.provider4 = new ModuleProvider(singletonComponent, 3, 1);
        holder.provider5 = new ModuleProvider(singletonComponent, 4, 1);
        holder.provider6 = new ModuleProvider(singletonComponent, 5, 1);
        holder.provider7 = new ModuleProvider(singletonComponent, 6, 1);
        holder.provider8 = new ModuleProvider(singletonComponent, 7, 1);
        holder.provider9 = new ModuleProvider(singletonComponent, 8, 1);
        holder.provider10 = new ModuleProvider(singletonComponent, 9, 1);
        holder.provider11 = new ModuleProvider(singletonComponent, 10, 1);
        holder.provider12 = new ModuleProvider(singletonComponent, 11, 1);
        holder.provider13 = new ModuleProvider(singletonComponent, 12, 1);
        holder.provider14 = new ModuleProvider(singletonComponent, 13, 1);
        // The holder is read back through ComponentAccessor as JobState and then ViewModelHolder;
        // both casts must succeed, or creation fails with ClassCastException before any lookup.
        ViewModelHolder viewModelHolder = (ViewModelHolder) ((JobState) ComponentAccessor.castComponent(JobState.class, holder));
        viewModelHolder.getClass();
        // The expected size equals the fourteen entries put below; a negative size would be
        // rejected here.
        CollectionChecks.checkNonnegative(14, "expectedSize");
        NotificationsData notificationsData = new NotificationsData(14);
        // Keys are fully qualified class names and are matched later against cls.getName(), so a
        // renamed or moved view model finds no provider.
        notificationsData.put("com.zenmefen.checkout.AlrhajiOTPViewModel", viewModelHolder.provider1);
        notificationsData.put("com.zenmefen.checkout.DialogAlrajiBottomSheetViewModel", viewModelHolder.provider2);
        notificationsData.put("com.zenmefen.checkout.DialogAlrajiRequestOtpViewModel", viewModelHolder.provider3);
        notificationsData.put("com.zenmefen.favourites.ui.DialogClearCurrentBasketViewModel", viewModelHolder.provider4);
        notificationsData.put("com.zenmefen.phonenumber.EnterNewPhoneNumberViewModel", viewModelHolder.provider5);
        notificationsData.put("com.zenmefen.faq.FrequencyAskQuestionViewModel", viewModelHolder.provider6);
        notificationsData.put("com.zenmefen.home.views.HomeViewModel", viewModelHolder.provider7);
        notificationsData.put("com.zenmefen.authentication.viewmodel.InputUserDetailViewModel", viewModelHolder.provider8);
        notificationsData.put("com.zenmefen.authentication.viewmodel.LoginOTPViewModel", viewModelHolder.provider9);
        notificationsData.put("com.zenmefen.authentication.viewmodel.LoginViewModel", viewModelHolder.provider10);
        notificationsData.put("com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel", viewModelHolder.provider11);
        notificationsData.put("com.zenmefen.menu.viewmodel.MenuViewModel", viewModelHolder.provider12);
        notificationsData.put("com.zenmefen.home.views.PromotionViewModel", viewModelHolder.provider13);
        notificationsData.put("com.ordertype.storelocator.StoreLocatorViewModel", viewModelHolder.provider14);
        ViewModelFactoryMap build = notificationsData.build();
        // A null class skips every lookup and ends in the IllegalArgumentException at the bottom.
        if (cls != null) {
            // The provider is null when the class name is not one of the fourteen keys.
            SubComponentProvider provider = (SubComponentProvider) build.get(cls.getName());
            // This is the optional callback that DelegatingViewModelFactory's shared key names; it
            // is null when the caller stored none.
            Function1 function1 = (Function1) creationExtras.get(DelegatingViewModelFactory.creationCallbackKey);
            ((JobState) ComponentAccessor.castComponent(JobState.class, holder)).getClass();
            // Assisted factories come from a static map keyed by the Class object itself, unlike
            // the name-keyed provider map above.
            Object assistedFactory = ViewModelFactoryMap.assistedFactories.get(cls);
            ViewModel viewModel = null;
            // Exactly one source must apply: a non-assisted class needs a provider and no
            // callback, and an assisted class needs a callback and no provider; any other
            // combination throws.
            if (assistedFactory == null) {
                if (function1 != null) {
                    throw new IllegalStateException("Found creation callback but class " + cls.getName() + " does not have an assisted factory specified in @HiltViewModel.");
                } else if (provider != null) {
                    viewModel = (ViewModel) provider.get();
                } else {
                    throw new IllegalStateException("Expected the @HiltViewModel-annotated class " + cls.getName() + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                }
            } else if (provider != null) {
                throw new AssertionError("Found the @HiltViewModel-annotated class " + cls.getName() + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
            } else if (function1 != null) {
                // The callback receives the assisted factory, and its return value becomes the
                // view model.
                viewModel = (ViewModel) function1.invoke(assistedFactory);
            } else {
                throw new IllegalStateException("Found @HiltViewModel-annotated class " + cls.getName() + " using @AssistedInject but no creation callback was provided in CreationExtras.");
            }
            // Registering closeAll as a Closeable makes the view model's clearing run the
            // main-thread check.
            viewModel.addCloseable((Closeable) closeableSet::closeAll);
            return viewModel;
        }
        throw new IllegalArgumentException("Key must be a class");
    }
}
