/*
 * Supplies the cart fragment's dependency setup through Hilt's FragmentComponentManager. It wraps
 * the fragment's context and layout inflater so they can reach the fragment component. It lazily
 * creates one component manager per fragment under a lock. On attach, it runs a one-time injection
 * that builds the CartPresenter from the singleton component's preferences and database providers.
 * getContext and both onAttach overloads go through initContextWrapper, so the context wrapper is
 * built once, from the first base context seen.
 */
package app.cart.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.ui.components.BaseHostFragment
import app.ui.components.FragmentComponentImpl
import app.viewmodel.factory.ViewModelFactories
import app.cart.CartPresenter
import dagger.hilt.internal.GeneratedComponentManager
import app.order2.DatabaseHolder
import dagger.hilt.internal.Preconditions
import com.zenmefen.cart.views.CartFragment
import com.zenmefen.utils.helper.CartPreferences
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.android.flags.FragmentGetContextFix

/**
 * inject casts this to CartFragment, so any other subclass fails with ClassCastException when it
 * attaches.
 */
abstract class InjectableFragment : BaseHostFragment(),
    GeneratedComponentManager<Any> {
    /**
     * Marked volatile so the unlocked null check in generatedComponent sees a manager created on
     * another thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? =
        null

    val lock = Any()
    var injected = false
    var componentContextWrapper: ContextWrapper? = null
    /**
     * When true, getContext keeps returning the existing wrapper even after the base context is
     * gone.
     */
    var contextReady = false

    final override fun getContext(): Context? {
        if (super.getContext() == null && !contextReady) {
            return null
        }
        initContextWrapper()
        return componentContextWrapper
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContextWrapper
        // A re-attach is allowed only from the same activity the existing wrapper was built for.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        inject()
    }

    fun initContextWrapper() {
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(
                super.getContext(), this
            )
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        inject()
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Each inflater gets its own wrapper around its context, so inflated views can reach this
        // fragment's component.
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(
                inflater,
                this
            )
        )
    }

    /**
     * Double-checked locking creates the manager at most once, even with concurrent first calls.
     */
    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    fun inject() {
        // Both onAttach overloads call this during one attach, and the flag makes the presenter
        // get built only once.
        if (!injected) {
            injected = true
            val component = generatedComponent() as FragmentComponentImpl
            val fragment = this as CartFragment
            // Builds the cart presenter from the fragment component's bindings.
            val fragmentComponent = component as FragmentComponentImpl
            val cartFragment = fragmentComponent.fragment as CartFragment
            val singletonComponent = fragmentComponent.singleton
            // The presenter is built from the component's fragment together with factory0 and
            // factory2, cast to CartPreferences and DatabaseHolder.
            val preferences = singletonComponent.factory0.get() as CartPreferences
            val database = singletonComponent.factory2.get() as DatabaseHolder
            fragment.cartPresenter = CartPresenter(cartFragment, preferences, database)
        }
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.createForFragment(
            this,
            super.defaultViewModelProviderFactory
        )

}
