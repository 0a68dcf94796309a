/*
 * Dispatches a two-argument callback on the home menu fragment according to actionType. Type 0
 * shows a menu item within its category through the menu presenter. Any other value treats the
 * second argument as a result bundle whose action_type and action_value pick an item, category or
 * URL to open. HomeDelayedTask registers type 1 as the listener for the "fragmentResult" key.
 */
package app.home

import android.net.Uri
import android.os.Bundle
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import app.util3.AppUtils

class HomeActionCallback(
    private val fragment: HomeMenuFragment,
    private val actionType: Int
) : Function2<Any?, Any?, Unit> {

    /**
     * Arguments arrive untyped; the casts below throw if the caller passes null or another type
     * for the chosen actionType.
     */
    override operator fun invoke(arg1: Any?, arg2: Any?) {

        when (actionType) {

            0 -> {

                val category =
                    arg1 as MenuCategory

                val item =
                    arg2 as MenuItem

                fragment.menuPresenter
                    .showItem(
                        category,
                        item
                    )

                Unit
            }

            else -> {

                val userInfo =
                    arg2 as Bundle

                // The stored result is cleared before any branch runs, including when action_type
                // matches none of them.
                AppUtils.clearFragmentResult(
                    fragment
                )

                // An unknown or missing action_type matches no branch, so the result is dropped
                // with no effect.
                when (
                    userInfo.getString(
                        "action_type"
                    )
                ) {

                    "product" -> {
                        // product and item take the same path; a missing action_value becomes an
                        // empty id.
                        fragment.selectItemById(
                            userInfo.getString(
                                "action_value"
                            )
                                ?: ""
                        )
                    }

                    "url" -> {
                        // Unlike the other branches, a missing action_value does nothing here.
                        userInfo.getString(
                            "action_value"
                        )?.let {
                            fragment.openUri(
                                Uri.parse(
                                    it
                                )
                            )
                        }
                    }

                    "item" -> {
                        fragment.selectItemById(
                            userInfo.getString(
                                "action_value"
                            ) ?: ""
                        )
                    }

                    "category" -> {
                        fragment.selectCategoryById(
                            userInfo.getString(
                                "action_value"
                            ) ?: ""
                        )
                    }
                }

                Unit
            }
        }
    }
}
