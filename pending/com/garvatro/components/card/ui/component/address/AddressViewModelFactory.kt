/*
 * Creates AddressViewModel instances for the lifecycle library by injecting itself, then building
 * a sub-component from the injected provider and returning that component's view model.
 */
package com.garvatro.components.card.ui.component.address

import provider.SubComponentProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvatro.components.card.di.base.InjectionClient
import com.garvatro.components.card.di.base.Injector
import com.garvatro.components.card.di.component.AddressViewModelComponent
import com.garvatro.components.card.di.component.AddressViewModelSubComponent

class AddressViewModelFactory(
    private val injector: Injector,
) : ViewModelProvider.Factory, InjectionClient {

    /**
     * Lateinit, so reading it before it is assigned throws; create reads it only after calling
     * inject.
     */
    lateinit var subComponentProvider: SubComponentProvider

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        injector.inject(this)
        // Accepts AddressViewModel or any supertype of it, such as ViewModel itself; any other
        // class throws.
        if (!modelClass.isAssignableFrom(AddressViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        // The provider supplies a builder for the sub-component that creates the view model
        val component = (subComponentProvider.get() as AddressViewModelSubComponent.Builder)
            .build() as AddressViewModelComponent
        // The unchecked cast relies on the assignability check above.
        return component.addressViewModel as T
    }
}
