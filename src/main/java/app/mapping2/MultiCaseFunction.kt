package app.mapping2

import app.maps.remote.CartHelper
import android.content.Context as AppContext
/* Left out with the cases below (README):
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.model.PayRequestPayload
import com.garvatro.components.interfaces.model.contact.Country
import com.garvatro.components.interfaces.model.paymentsession.StoredCardInstrument
import com.garvatro.components.kmp.rememberme.preview.PreviewConstants
import com.garvatro.components.kmp.rememberme.shared.model.ClickTarget
import com.garvatro.components.kmp.rememberme.shared.model.RememberMeConfig
import com.garvatro.components.merchantstoredcards.mapper.StoredCardInstrumentMapper
*/
import com.zenmefen.database.entities.AllergenDb
import com.zenmefen.database.entities.FacilityEntity
import com.ixravel.solosdk.api.models.objects.ModifierItem
import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow
/* Left out with the library-copy cases below (README):
import descriptorbuilder.DescriptorBuilder
import jsonnodes.DescriptorBuilderAction
import jsonnodes.JsonNodeValue
import keyformat.KeyFormatter
*/
import kotlin.reflect.KClass
/* Left out with the unreached cases below (README):
import labels.LabelValue
*/
/* Left out with the library-copy cases below (README):
import listeners.ListenerEvent
import listeners.ListenerRegistry
*/
import io.reactivex.Observable
/* Left out with the library-copy cases below (README):
import maps.MapWrapper
*/
import org.jetbrains.compose.resources.ResourceItem
/* Left out with the library-copy cases below (README):
import org.jetbrains.compose.resources.vector.xmldom.Element
*/
/* Left out with the cases below (README):
import requests.RequestContext
*/
/* Left out with the library-copy cases below (README):
import serializerchecks.SerializerChecks
import serializerimpl.ClassSerializer
import serializerutil.SerializerUtils
*/

/**
 * Single function object that performs one of several unrelated mappings, chosen by [selector].
 */
class MultiCaseFunction(val selector: Int) : (Any?) -> Any? {

    /**
     * Ignores context and always selects case 2.
     */
    constructor(context: AppContext) : this(2)

    /**
     * Each case casts p1 without a check, so a wrong type throws ClassCastException. Every case
     * but 11 also fails on a null p1. Any selector not listed below, including negatives, reaches
     * the else branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            /* Left out of the build (README): no project code constructs MultiCaseFunction with these kinds; they call R8's synthetic accessors of the payment SDK's compiled lambdas, which no served version exposes.
            0 -> return com.garvatro.components.core.ui.b(p1 as PayRequestPayload.RememberMe)
            1 -> return com.garvatro.components.core.ui.m(p1 as CheckoutError)
            */
            /* Left out of the build (README): unreached case; its names (labels.LabelValue.label()/value()) match no project or served class.
            // Example: label "size" and value 3 give "'size' 3".
            2 -> return (p1 as LabelValue).let { "'${it.label()}' ${it.value()}" }
            */
            /* Left out of the build (README): no project code constructs MultiCaseFunction with these kinds; they call R8's synthetic accessors of the payment SDK's compiled lambdas, which no served version exposes.
            3 -> return com.garvatro.components.core.utils.extension.b(p1 as StackTraceElement)
            */
            4 -> return (p1 as Int).toString()
            5 -> return Observable.fromIterable(p1 as List<String>)
            6 -> return (p1 as ModifierItem).id
            /* Left out of the build (README): no project code constructs MultiCaseFunction with these kinds; they call R8's synthetic accessors of the payment SDK's compiled lambdas, which no served version exposes.
            7 -> return Country.b(p1 as CharArray)
            */
            /* Left out of the build (README): copies kotlinx.serialization's and Compose's internals, which no served version exposes.
            8 -> {
                val c = p1 as KClass<Any>
                // CartHelper's serializer wins. A ClassSerializer is built only when
                // SerializerChecks allows it; otherwise the result is null.
                return CartHelper.serializerFor(c) ?: if (SerializerChecks.supportsClassSerializer(
                        c
                    )
                ) {
                    ClassSerializer(c)
                } else
                    null
            }
            */
            /* Left out of the build (README): copies kotlinx.serialization's and Compose's internals, which no served version exposes.
            9 -> {
                val c = p1 as KClass<Any>
                val r = CartHelper.serializerFor(c) ?: if (SerializerChecks.supportsClassSerializer(
                        c
                    )
                ) {
                    ClassSerializer(c)
                } else
                    null
                // Returns null when no serializer is found, and never wraps null.
                return if (r == null)
                    null
                else
                    SerializerUtils.toNullable(r)
            }
            */
            /* Left out of the build (README): copies Compose runtime-saveable's SaveableStateHolderImpl internals (its Saver's restore), which no served version exposes.
            10 -> return MapWrapper(p1 as Map<Any, Any>)
            */
            // Identity: the input is returned unchanged.
            11 -> return p1
            /* Left out of the build (README): no project code constructs MultiCaseFunction with these kinds; they call R8's synthetic accessors of the payment SDK's compiled lambdas, which no served version exposes.
            12 -> return com.garvatro.components.kmp.rememberme.preview.h(p1 as String)
            13 -> return PreviewConstants.b(p1 as ClickTarget)
            14 -> return PreviewConstants.a(p1 as String)
            */
            /* Left out of the build (README): copies kotlinx.serialization's and Compose's internals, which no served version exposes.
            15 -> {
                // The registry is read under its lock. The size is read once before the loop, and
                // listeners run in list order on the calling thread. If one throws, the rest are
                // skipped and the exception propagates.
                synchronized(ListenerRegistry.lock) {
                    val listeners = ListenerRegistry.listeners
                    for (index in 0 until listeners.size) {
                        listeners[index](p1)
                    }
                }
                return Unit
            }
            */
            /* Left out of the build (README): copies kotlinx.serialization's and Compose's internals, which no served version exposes.
            16 -> {
                // Only checks the type; a ListenerEvent has no further effect.
                p1 as ListenerEvent
                return Unit
            }
            */
            /* Left out of the build (README): no project code constructs MultiCaseFunction with these kinds; they call R8's synthetic accessors of the payment SDK's compiled lambdas, which no served version exposes.
            17 -> return RememberMeConfig.a(p1 as String)
            */
            /* Left out of the build (README): copies kotlinx.serialization's and Compose's internals, which no served version exposes.
            18 -> return org.jetbrains.compose.resources.a(p1 as ResourceItem)
            */
            /* Left out of the build (README): copies kotlinx.serialization's and Compose's internals, which no served version exposes.
            19 -> return org.jetbrains.compose.resources.vector.a(p1 as Element)
            */
            /* Left out of the build (README): copies kotlinx.serialization's and Compose's internals, which no served version exposes.
            20 -> {
                val descriptorBuilder = p1 as DescriptorBuilder
                // Each element name is paired with the action built on the next line; keep each
                // pair together when reordering.
                descriptorBuilder.addElement(
                    "JsonPrimitive",
                    DescriptorBuilderAction(org.jetbrains.compose.resources.a_2(16))
                )
                descriptorBuilder.addElement(
                    "JsonNull",
                    DescriptorBuilderAction(org.jetbrains.compose.resources.a_2(17))
                )
                descriptorBuilder.addElement(
                    "JsonLiteral",
                    DescriptorBuilderAction(org.jetbrains.compose.resources.a_2(18))
                )
                descriptorBuilder.addElement(
                    "JsonObject",
                    DescriptorBuilderAction(org.jetbrains.compose.resources.a_2(19))
                )
                descriptorBuilder.addElement(
                    "JsonArray",
                    DescriptorBuilderAction(org.jetbrains.compose.resources.a_2(20))
                )
                return Unit
            }
            */
            /* Left out of the build (README): copies kotlinx.serialization's and Compose's internals, which no served version exposes.
            21 -> return (p1 as Map.Entry<String, JsonNodeValue>).let { (key, value) ->
                buildString {
                    // The key is written by KeyFormatter, followed by a colon and the value with
                    // no spaces.
                    KeyFormatter.appendKey(key, this)
                    append(':').append(value)
                }
            }
            */
            /* Left out of the build (README): no project code constructs MultiCaseFunction with these kinds; they call R8's synthetic accessors of the payment SDK's compiled lambdas, which no served version exposes.
            22 -> return com.garvatro.components.merchantstoredcards.a(p1 as RequestContext)
            23 -> return StoredCardInstrumentMapper.b(p1 as StoredCardInstrument)
            24 -> return com.garvatro.components.paymentmethods.core.savedcard.i(p1 as Boolean)
            */
            // The statement is closed in finally, even when a column lookup or step throws.
            25 -> return (p1 as SQLiteConnection).let { connection ->
                connection.prepare("SELECT * FROM allergens").let { statement ->
                    try {
                        buildList {
                            // Column indexes are resolved once, before iterating rows.
                            val _columnIndexOfItemAllergenId =
                                getColumnIndexOrThrow(statement, "item_allergen_id")
                            val _columnIndexOfApplicationId =
                                getColumnIndexOrThrow(statement, "application_id")
                            val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
                            val _columnIndexOfMenuItemId =
                                getColumnIndexOrThrow(statement, "menu_item_id")
                            val _columnIndexOfData = getColumnIndexOrThrow(statement, "data")
                            // An empty table yields an empty list.
                            while (statement.step()) {
                                val _item: AllergenDb
                                _item = AllergenDb()
                                // item_allergen_id is read without an isNull check; the other
                                // columns map SQL NULL to null.
                                _item.itemAllergenId = statement.getText(_columnIndexOfItemAllergenId)
                                if (statement.isNull(_columnIndexOfApplicationId)) {
                                    _item.applicationId = null
                                } else {
                                    _item.applicationId =
                                        statement.getText(_columnIndexOfApplicationId)
                                }
                                if (statement.isNull(_columnIndexOfId)) {
                                    _item.id = null
                                } else {
                                    _item.id = statement.getText(_columnIndexOfId)
                                }
                                if (statement.isNull(_columnIndexOfMenuItemId)) {
                                    _item.menuItemId = null
                                } else {
                                    _item.menuItemId = statement.getText(_columnIndexOfMenuItemId)
                                }
                                if (statement.isNull(_columnIndexOfData)) {
                                    _item.data = null
                                } else {
                                    _item.data = statement.getText(_columnIndexOfData)
                                }
                                add(_item)
                            }
                        }
                    } finally {
                        statement.close()
                    }
                }
            }
            // A single step runs the delete; its result is discarded and Unit is returned. An
            // empty table is not an error.
            26 -> return (p1 as SQLiteConnection).let { connection ->
                connection.prepare("DELETE FROM allergens").let { statement ->
                    try {
                        statement.step().let { Unit }
                    } finally {
                        statement.close()
                    }
                }
            }
            27 -> return (p1 as SQLiteConnection).let { connection ->
                connection.prepare("SELECT * FROM facilities").let { statement ->
                    try {
                        buildList {
                            val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
                            val _columnIndexOfApplicationId =
                                getColumnIndexOrThrow(statement, "application_id")
                            val _columnIndexOfData = getColumnIndexOrThrow(statement, "data")
                            while (statement.step()) {
                                val _item: FacilityEntity
                                _item = FacilityEntity()
                                // id is read without an isNull check; application_id and data map
                                // SQL NULL to null.
                                _item.id = statement.getText(_columnIndexOfId)
                                if (statement.isNull(_columnIndexOfApplicationId)) {
                                    _item.applicationId = null
                                } else {
                                    _item.applicationId =
                                        statement.getText(_columnIndexOfApplicationId)
                                }
                                if (statement.isNull(_columnIndexOfData)) {
                                    _item.data = null
                                } else {
                                    _item.data = statement.getText(_columnIndexOfData)
                                }
                                add(_item)
                            }
                        }
                    } finally {
                        statement.close()
                    }
                }
            }
            28 -> return (p1 as SQLiteConnection).let { connection ->
                connection.prepare("DELETE FROM facilities").let { statement ->
                    try {
                        statement.step().let { Unit }
                    } finally {
                        statement.close()
                    }
                }
            }
            29 -> return (p1 as SQLiteConnection).let { connection ->
                connection.prepare("DELETE FROM ingredients").let { statement ->
                    try {
                        statement.step().let { Unit }
                    } finally {
                        statement.close()
                    }
                }
            }
            // A case left out of the build (such as 2, which the context constructor selects)
            // fails here instead of running another case's statement.
            else -> throw IllegalArgumentException("MultiCaseFunction has no case $selector in this build")

        }
    }
}
