/*
 * Sets a presenter-backed property when the observed lifecycle is created and clears it to null
 * when it is destroyed, so the held value exists only between onCreate and onDestroy. The
 * constructor's kind picks both the cast and the value, so both callbacks must see the same kind.
 */
package app.permission

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenmefen.account.AccountActionListener
import com.zenmefen.checkout.CheckoutActivity
import delegate.FragmentPresenter
import kotlin.properties.ReadOnlyProperty
import registry.DefaultRegistry
import verify.VerifyPresenter

// kind 0 binds a FragmentPresenter, any other value a VerifyPresenter.
class LifecycleBinding(
    val property: ReadOnlyProperty<*, *>,
    val kind: Int,
) : DefaultLifecycleObserver {
    @Suppress("UNCHECKED_CAST")
    override fun onCreate(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                // This cast smart-casts property for the lines below. A property of the other type
                // throws ClassCastException here.
                property as FragmentPresenter
                property.value =
                    MainPresenter(
                        AccountActionListener(
                            property.host as CheckoutActivity,
                            14,
                        ),
                    )
            }
            else -> {
                property as VerifyPresenter
                property.value = DefaultRegistry()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onDestroy(owner: LifecycleOwner) {
        when (kind) {
            0 -> (property as FragmentPresenter).value = null
            else -> (property as VerifyPresenter).value = null
        }
    }
}
