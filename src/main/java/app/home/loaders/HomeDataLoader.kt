/*
 * Starts one home-screen load chosen by kind and returns without waiting for its result. Banner
 * kinds read a preference string: an empty or missing value clears the matching LiveData at once,
 * and any other value goes to the repository's observeEvent. Remote kinds pass a
 * HomeViewModelResultHandler into an async callback, and that handler reports back under a numeric
 * tag. The other kinds read the stored application's data and publish it directly. Tags do not
 * always equal kind: 5 reports as 7, 7 as 8, and the fallback as 9.
 */
package app.home.loaders

import app.api.SoloApi
import cms.ContentCallback
import com.zenmefen.database.entities.MenuCategoryEntity
import com.zenmefen.home.views.HomeViewModel
import com.zenmefen.model.HomeResponse
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.zenmefen.utils.helper.StoreTypeToken
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Store
import app.work.DispatchHandler as CustomerCallback
import json.GsonProvider
import app.order2.OrderTypeLoader
import app.api2.CustomerService
import app.solo.RequestHeaders
import app.home.loaders.CategoryIndexer

/**
 * Runs one of the home screen loading steps, selected by [kind].
 */
class HomeDataLoader(
    private val model: HomeViewModel,
    private val kind: Int,
) : suspend () -> Unit {
    /**
     * Delegating to load lets an instance be passed anywhere a suspend () -> Unit is expected.
     */
    override suspend fun invoke() = load()

    suspend fun load() {
        when (kind) {
            0 -> {
                val banners = SessionStore.instance.preferences.getString("Home Page Bottom Banner", "")
                // isNullOrEmpty treats a missing key (default "") and a stored empty string the
                // same way, so no repository call is made for either.
                if (banners.isNullOrEmpty()) {
                    model.extraStateLiveData.value = arrayListOf<Any>()
                } else {
                    // The repository delivers its outcome through the handler under tag 0, which
                    // matches this kind.
                    model.homeRepository.observeEvent(banners, HomeViewModelResultHandler(model, 0))
                }
            }
            1 -> {
                val banners = SessionStore.instance.preferences.getString("Cater Zenmefen Banner", "")
                if (banners.isNullOrEmpty()) {
                    // Same pattern as kind 0, but for the "Cater Zenmefen Banner" key and
                    // bannerStateLiveData, with tag 1.
                    model.bannerStateLiveData.value = arrayListOf<Any>()
                } else {
                    model.homeRepository.observeEvent(banners, HomeViewModelResultHandler(model, 1))
                }
            }
            2 -> {
                // Asks for "Catering" content. Results reach the handler under tag 2, and
                // ContentCallback also receives the number 20.
                SoloApi.content().fetchProductDetails(
                    "Catering",
                    ContentCallback(HomeViewModelResultHandler(model, 2), 20)
                )
            }
            3 -> {
                // The customer id is read when the request is built, so it reflects whoever is
                // signed in at that moment.
                val customerId = SessionStore2.instance.customer.id
                val handler = HomeViewModelResultHandler(model, 3)
                val api = SoloApi.customers()
                val callback = CustomerCallback(handler, 13)
                // The service is cast to CustomerService before getOrders is built, and enqueue
                // then runs the call and routes its result through callback.
                api.enqueue(
                    (api.service as CustomerService).getOrders(
                        RequestHeaders.instance.buildJsonHeaders(),
                        customerId,
                        "1",
                        "1"
                    ),
                    callback
                )
            }
            4 -> {
                // homeRepository must be an OrderTypeLoader. Any other type makes this cast throw
                // ClassCastException.
                val repository = model.homeRepository as OrderTypeLoader
                val orderStoreJson = repository.helper.getPreferences().getString("OrderStore", null)
                // A missing "OrderStore" preference leaves store null, so hasStore is false and
                // CategoryIndexer gets no store.
                val store: Store? = if (orderStoreJson != null) {
                    GsonProvider.gson().fromJson<Store>(orderStoreJson, StoreTypeToken().type)
                } else {
                    null
                }
                val hasStore = store != null
                val application = repository.helper.loadApplication()
                // Without a stored application nothing is published, and no LiveData changes.
                if (application != null) {
                    val allByApplication = repository.database.menuCategoryEntityDao()
                        .getAllByApplication(application.id)
                    val categories = ArrayList<Any?>()
                    // Each entity is mapped to its domain form. An empty DAO result still reaches
                    // the indexer as an empty list.
                    for (entity in allByApplication) {
                        categories.add(MenuCategoryEntity.toDomain(entity))
                    }
                    val data = HomeResponse(true, categories, "").data
                    if (data != null) {
                        // The safe cast means the indexer runs only when data is an ArrayList.
                        val result = data as? ArrayList<*>
                        val handler = CategoryIndexer(model, hasStore, store)
                        if (result != null) {
                            handler.invoke(result)
                        }
                    }
                }
            }
            5 -> {
                val banners = SessionStore.instance.preferences.getString("Capillary IFRame Banner", "")
                if (banners.isNullOrEmpty()) {
                    model.extraTwoLiveData.value = arrayListOf<Any>()
                } else {
                    // This branch reports under tag 7, not 5.
                    model.homeRepository.observeEvent(banners, HomeViewModelResultHandler(model, 7))
                }
            }
            6 -> {
                val repository = model.homeRepository as OrderTypeLoader
                // A missing application or missing attributes leaves orderTypes null.
                val orderTypes = repository.helper.loadApplication()?.attributes?.orderTypes
                val data = HomeResponse(true, orderTypes, "").data
                if (data != null) {
                    // At runtime this cast checks only that data is a Set, because the OrderType
                    // element type is erased.
                    val set = data as? Set<OrderType>
                    if (set != null) {
                        // Copying into a new HashSet keeps the removal below from changing the
                        // application's own set.
                        val customOrderTypes: MutableSet<OrderType> = HashSet()
                        customOrderTypes.addAll(set)
                        // Elvetro is hidden when pickup is offered
                        if (customOrderTypes.contains(OrderType.PICKUP) && customOrderTypes.contains(OrderType.ELVETRO)) {
                            // For example, {PICKUP, ELVETRO} becomes {PICKUP}, while {ELVETRO}
                            // alone is kept.
                            customOrderTypes.remove(OrderType.ELVETRO)
                        }
                        // postValue may be called off the main thread and delivers the value on
                        // it.
                        model.detailStateLiveData.postValue(customOrderTypes)
                    }
                }
            }
            7 -> {
                model.homeRepository.loadOrderContext(HomeViewModelResultHandler(model, 8))
            }
            else -> {
                // Any kind outside 0–7, including negative values, loads the top banner and
                // reports under tag 9.
                val banners = SessionStore.instance.preferences.getString("Home Page Top Banner", "")
                if (banners.isNullOrEmpty()) {
                    model.promoStateLiveData.value = arrayListOf<Any>()
                } else {
                    model.homeRepository.observeEvent(banners, HomeViewModelResultHandler(model, 9))
                }
            }
        }
    }
}
