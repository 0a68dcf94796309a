/*
 * Builds one object of a dependency graph on demand, and the two integer codes fixed at
 * construction pick which object. The outer code splits the work into two groups: injectClass 0
 * yields data-layer objects such as preferences, the database and loaders or repositories, and
 * every other value yields view models. Constructor arguments come from the component's numbered
 * factory providers. Each result is cast to the type the constructor needs, so a factory that
 * hands back another type fails with ClassCastException when get() runs. An unknown injectedClass
 * code in either group ends in AssertionError.
 */
package app.ui.components

import androidx.lifecycle.viewModelScope
import app.config2.AppConfig
import app.order2.AuthRepository
import app.order2.BannerRepository
import app.order2.FavoriteItemsRepository
import app.order2.HomeRepository
import app.order2.MenuItemLoader
import app.order2.DatabaseHolder as MenuRepository
import app.order2.OrderDefaults
import app.order2.OrderTypeLoader
import com.zenmefen.authentication.viewmodel.InputUserDetailViewModel
import com.zenmefen.authentication.viewmodel.LoginOTPViewModel
import com.zenmefen.authentication.viewmodel.LoginViewModel
import com.zenmefen.checkout.AlrhajiOTPViewModel
import com.zenmefen.checkout.DialogAlrajiBottomSheetViewModel
import com.zenmefen.checkout.DialogAlrajiRequestOtpViewModel
import com.zenmefen.database.AppDatabase
import com.zenmefen.faq.FrequencyAskQuestionViewModel
import com.zenmefen.favourites.ui.DialogClearCurrentBasketViewModel
import com.zenmefen.home.views.HomeViewModel
import com.zenmefen.home.views.PromotionViewModel
import com.zenmefen.menu.viewmodel.MenuViewModel
import com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel
import com.zenmefen.phonenumber.EnterNewPhoneNumberViewModel
import com.zenmefen.utils.helper.CartPreferences
import com.zenmefen.utils.helper.SessionStore
import com.ordertype.storelocator.StoreLocatorViewModel
import countries.CountryListSource
import app.ui.components.SingletonComponent as AppComponent
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.stateIn
import dagger.internal.Provider
import dagger.internal.Preconditions
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Provider for one binding of [AppComponent].
 * [injectClass] 0 builds singleton dependencies, any other value builds view models;
 * [injectedClass] selects the binding within that group.
 */
class ModuleProvider(
    val abstractComponentImpl: AppComponent,
    val injectedClass: Int,
    val injectClass: Int
) : Provider<Any> {

    /**
     * Each call builds a new object and nothing here caches results, so whether a binding is
     * shared depends on how the caller wraps this provider. Both codes are read-only fields, so
     * one instance always returns the same kind of object.
     */
    override fun get(): Any {
        return when (injectClass) {
            // Group 0 holds the data-layer bindings. For example, injectClass 0 with injectedClass
            // 3 returns an OrderTypeLoader built from the database and the cart preferences.
            0 -> {
                when (injectedClass) {
                    // CartPreferences needs only the application context, which is taken from the
                    // component's appModule.
                    0 -> com.zenmefen.utils.helper.CartPreferences(
                        ApplicationContextModule_ProvideContextFactory.provideContext(abstractComponentImpl.appModule)
                    )

                    // MenuItemLoader and OrderTypeLoader take the same pair of inputs: the object
                    // from factory1, cast to AppDatabase, and the object from factory0, cast to
                    // CartPreferences.
                    1 -> MenuItemLoader(
                        abstractComponentImpl.factory1.get() as AppDatabase,
                        abstractComponentImpl.factory0.get() as CartPreferences
                    )

                    2 -> {
                        val initWith =
                            AppDatabase.initWith(ApplicationContextModule_ProvideContextFactory.provideContext(abstractComponentImpl.appModule))
                        // Preconditions.checkNotNull throws NullPointerException if initWith
                        // returns null, so this branch never hands out a null database. Otherwise
                        // the same object passes through unchanged.
                        Preconditions.checkNotNull(initWith)
                        initWith
                    }

                    3 -> OrderTypeLoader(
                        abstractComponentImpl.factory1.get() as AppDatabase,
                        abstractComponentImpl.factory0.get() as CartPreferences
                    )

                    4 -> {
                        abstractComponentImpl.factory1.get() as AppDatabase
                        abstractComponentImpl.factory0.get() as CartPreferences
                        OrderDefaults()
                    }

                    // AppConfig and BannerRepository take no arguments and call no other factory.
                    5 -> AppConfig()
                    6 -> BannerRepository()
                    7 -> {
                        abstractComponentImpl.factory1.get() as AppDatabase
                        abstractComponentImpl.factory0.get() as CartPreferences
                        FavoriteItemsRepository()
                    }

                    8 -> {
                        abstractComponentImpl.factory1.get() as AppDatabase
                        abstractComponentImpl.factory0.get() as CartPreferences
                        AuthRepository()
                    }

                    else -> throw AssertionError(injectedClass)
                }
            }

            else -> {
                // Any injectClass other than 0 lands here, so values such as 1 and 7 select the
                // same view-model table.
                when (injectedClass) {
                    // Each view model gets its inputs from the component's factories at the moment
                    // it is built, so a failing factory makes that view model's creation fail too.
                    0 -> AlrhajiOTPViewModel(
                        abstractComponentImpl.factory4.get() as OrderDefaults
                    )

                    1 -> DialogAlrajiBottomSheetViewModel(
                        abstractComponentImpl.factory5.get() as AppConfig
                    )

                    2 -> {
                        abstractComponentImpl.factory5.get() as AppConfig
                        val dialogAlrajiRequestOtpViewModel = DialogAlrajiRequestOtpViewModel()
                        MutableSharedFlow<Any?>()
                        dialogAlrajiRequestOtpViewModel
                    }

                    3 -> DialogClearCurrentBasketViewModel(
                        abstractComponentImpl.factory5.get() as AppConfig
                    )

                    4 -> {
                        abstractComponentImpl.factory5.get() as AppConfig
                        val enterNewPhoneNumberViewModel = EnterNewPhoneNumberViewModel()
                        MutableSharedFlow<Any?>()
                        // The allowed countries are read from the session when this branch runs
                        // and are copied into a new ArrayList. Later changes to the session's list
                        // do not reach this flow.
                        val allowedCountries = SessionStore.getInstance().concept.allowedCountries
                        val countries = MutableStateFlow(ArrayList(allowedCountries))
                        // stateIn collects the country source in the view model's scope while it
                        // has subscribers and stops 5000 ms after the last one leaves. Until the
                        // first value arrives it reports an empty list.
                        CountryListSource(countries, 0)
                            .stateIn(
                            enterNewPhoneNumberViewModel.viewModelScope,
                            SharingStarted.WhileSubscribed(5000L),
                            emptyList<Any>()
                        )
                        MutableStateFlow(0)

                        enterNewPhoneNumberViewModel
                    }

                    5 -> FrequencyAskQuestionViewModel()
                    // HomeViewModel combines the home repository from factory3, the banner
                    // repository from factory6 and the app config from factory5.
                    6 -> HomeViewModel(
                        abstractComponentImpl.factory3.get() as HomeRepository,
                        abstractComponentImpl.factory6.get() as BannerRepository,
                        abstractComponentImpl.factory5.get() as AppConfig
                    )

                    7 -> {
                        abstractComponentImpl.factory3.get() as HomeRepository
                        abstractComponentImpl.factory2.get() as MenuRepository
                        abstractComponentImpl.factory7.get() as FavoriteItemsRepository
                        InputUserDetailViewModel()
                    }

                    // LoginOTPViewModel and LoginViewModel both get the AuthRepository from
                    // factory8 and the AppConfig from factory5. LoginViewModel also takes the
                    // HomeRepository.
                    8 -> LoginOTPViewModel(
                        abstractComponentImpl.factory8.get() as AuthRepository,
                        abstractComponentImpl.factory5.get() as AppConfig
                    )

                    9 -> LoginViewModel(
                        abstractComponentImpl.factory8.get() as AuthRepository,
                        abstractComponentImpl.factory3.get() as HomeRepository,
                        abstractComponentImpl.factory5.get() as AppConfig
                    )

                    // MenuItemDetailViewModel takes factory2's object under its MenuRepository
                    // alias, together with the cart preferences from factory0.
                    10 -> MenuItemDetailViewModel(
                        abstractComponentImpl.factory2.get() as MenuRepository,
                        abstractComponentImpl.factory0.get() as CartPreferences
                    )

                    // MenuViewModel and the PromotionViewModel below share the HomeRepository from
                    // factory3. MenuViewModel also takes the MenuRepository and the
                    // FavoriteItemsRepository.
                    11 -> MenuViewModel(
                        abstractComponentImpl.factory3.get() as HomeRepository,
                        abstractComponentImpl.factory2.get() as MenuRepository,
                        abstractComponentImpl.factory7.get() as FavoriteItemsRepository
                    )

                    12 -> PromotionViewModel(
                        abstractComponentImpl.factory3.get() as HomeRepository
                    )

                    13 -> {
                        abstractComponentImpl.factory8.get() as AuthRepository
                        abstractComponentImpl.factory5.get() as AppConfig
                        val storeLocatorViewModel = StoreLocatorViewModel()
                        MutableSharedFlow<Any?>()
                        storeLocatorViewModel
                    }

                    else -> throw AssertionError(injectedClass)
                }
            }
        }
    }

}
