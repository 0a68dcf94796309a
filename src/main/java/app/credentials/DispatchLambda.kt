package app.credentials

import androidx.lifecycle.ViewModelStoreOwner
import android.os.Bundle
import android.widget.TextView
import app.core2.TypedHolder
/* Left out of the build (README): copies the left-out kinds' library classes' (imports) internals, which no served version exposes.
import app.coroutines2.DataMigrator
import app.credentials.exceptions.AuthException
import app.credentials.exceptions.UnsupportedCredentialException
import app.dispatch5.DispatchLambda as DispatchLambdaHolder
import app.dispatch6.Disposable
*/
import app.favourites.ui.ClearBasketDialogFragment
/* Left out of the build (README): copies the left-out kinds' library classes' (imports) internals, which no served version exposes.
import app.layout.measure.LayoutNode
import app.layout.measure.NodeListener
import app.model.DataStoreEntry
import app.model.ModelProvider
import app.retry.RetryController
import app.snapshot.SnapshotApplier
import app.snapshot.SnapshotRecord
import app.types.TypeCollection
import app.nestedscroll.TypeHolder
import app.nestedscroll.TypeProvider
import app.lazy.FunctionNameCollector
import app.lazy.LazyCallable
import app.collections.ArrayListView
import app.collections.MutableVector
*/
import com.zenmefen.account.account.CardDetailsFragment
import com.zenmefen.faq.FrequencyAskQuestionFragment
import com.zenmefen.history.historynew.NewOrderDetailsFragment
import com.zenmefen.history.views.OrderFragment
import java.io.File
import kotlin.jvm.internal.Lambda
/* Left out of the build (README): copies the left-out kinds' library classes' (imports) internals, which no served version exposes.
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.computeConstructorTypeParameters
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.`GivenFunctionsMemberScope$createFakeOverrides$4`
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.getName
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import kotlin.reflect.jvm.internal.impl.types.starProjectionType
import kotlin.reflect.jvm.internal.impl.utils.compact
*/

/** Several zero-argument lambdas merged into one class; [type] selects the body that runs. */
class DispatchLambda(val field: Any?, val type: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (this.type) {
            /* Left out of the build (README): copies androidx.credentials' CredentialProviderFrameworkImpl (kinds 0-1) internals, which no served version exposes.
            // The error goes to the callback and the lambda returns Unit; nothing is thrown to the
            // caller.
            0 -> {
                (field as CredentialCallback).onError(
                    AuthException(
                        "Your device doesn't support credential manager",
                        "androidx.credentials.TYPE_CLEAR_CREDENTIAL_UNSUPPORTED_EXCEPTION"
                    )
                )
                Unit
            }

            1 -> {
                (field as TypedHolder).onError(UnsupportedCredentialException("Your device doesn't support credential manager"))
                Unit
            }
            */

            2 -> field as FrequencyAskQuestionFragment
            // Type 3 and type 9 delegate to another DispatchLambda and cast its result, so that
            // lambda must produce a ViewModelStoreOwner.
            3 -> (field as DispatchLambda).invoke() as ViewModelStoreOwner
            /* Left out of the build (README): copies kotlin-reflect's TypeProjection, GivenFunctionsMemberScope, TypeSubstitutor and a retry controller's (kinds 4-7) internals, which no served version exposes.
            4 -> (field as TypeProjection).getType()
            5 -> {
                val retryController = field as RetryController
                val attempt = retryController.attempt
                val counter = retryController.counter
                // Only the attempt that matches the current count advances it, so a stale attempt
                // firing late changes nothing.
                if (attempt == counter.current()) {
                    counter.update(counter.current() + 1)
                }
                Unit
            }

            6 -> {
                val scope = field as GivenFunctionsMemberScope
                val declaredFunctions = scope.h()
                val fakeOverrides = ArrayList<DeclarationDescriptor>(3)
                val supertypes = scope.b.i().b()
                val superDescriptors = ArrayList<DeclarationDescriptor>()
                for (supertype in supertypes as Iterable<KotlinType>) {
                    superDescriptors.addAll(supertype.p().getContributedDescriptors())
                }
                val callables = ArrayList<CallableMemberDescriptor>()
                for (descriptor in superDescriptors) {
                    if (descriptor is CallableMemberDescriptor) {
                        callables.add(descriptor)
                    }
                }

                // Group the inherited callables by name, then by function/property
                val byName = LinkedHashMap<Name, MutableList<CallableMemberDescriptor>>()
                for (descriptor in callables) {
                    val name: Name = descriptor.getName()
                    var group = byName[name]
                    if (group == null) {
                        group = ArrayList()
                        byName[name] = group
                    }
                    group.add(descriptor)
                }
                for ((key, group) in byName) {
                    val byKind = LinkedHashMap<Boolean, MutableList<CallableMemberDescriptor>>()
                    for (descriptor in group) {
                        val isFunction = descriptor is FunctionDescriptor
                        var kindGroup = byKind[isFunction]
                        if (kindGroup == null) {
                            kindGroup = ArrayList()
                            byKind[isFunction] = kindGroup
                        }
                        kindGroup.add(descriptor)
                    }
                    for ((isFunction, descriptors) in byKind) {
                        // Only functions are matched against this scope's own declarations;
                        // properties are passed an empty list.
                        val fromCurrent: List<FunctionDescriptor> = if (isFunction) {
                            val sameName = ArrayList<FunctionDescriptor>()
                            for (function in declaredFunctions) {
                                if ((function as FunctionDescriptor).getName() == key) {
                                    sameName.add(function)
                                }
                            }
                            sameName
                        } else emptyList()
                        // The callback appends each created fake override to fakeOverrides.
                        OverridingUtil.e.h(
                            key,
                            descriptors,
                            fromCurrent,
                            scope.b,
                            `GivenFunctionsMemberScope$createFakeOverrides$4`(fakeOverrides, scope)
                        )
                    }
                }
                // Declared functions come first, followed by the fake overrides built from
                // supertypes.
                declaredFunctions + fakeOverrides.compact()
            }

            7 -> TypeSubstitutor.e((field as TypeSubstitutor).g())
            */

            8 -> field as ClearBasketDialogFragment
            9 -> (field as DispatchLambda).invoke() as ViewModelStoreOwner
            10 -> {
                val arguments: Bundle? = (field as CardDetailsFragment).getArguments()
                // Fragment arguments are required here; a fragment created without them fails with
                // IllegalStateException.
                if (arguments != null) {
                    return arguments
                }
                throw java.lang.IllegalStateException(
                    "Fragment " + field
                            + " has null arguments"
                )
            }

            /* Left out of the build (README): copies kotlin-reflect's descriptors/deserialization, DataStore's SingleProcessDataStore file check (kinds 11-22) internals, which no served version exposes.
            11 -> {
                val callable = field as LazyCallable
                // The value is looked up on each call, with no caching here.
                callable.source.get(callable.key)
            }

            12 -> (field as DeserializedClassDescriptor).computeConstructorTypeParameters()
            13 -> {
                val names = HashSet<Name>()
                val collector = field as FunctionNameCollector
                val classDescriptor = collector.classDescriptor
                val typeConstructor = classDescriptor.o
                val context = classDescriptor.m
                val protoBuf: ProtoBuf.Class = classDescriptor.f
                for (supertype in typeConstructor.b() as List<KotlinType>) {
                    val iterator = supertype.p().getContributedDescriptors().iterator()
                    while (iterator.hasNext()) {
                        val next: DeclarationDescriptor = iterator.next()
                        // From supertypes, only simple functions and properties contribute names.
                        if (next !is SimpleFunctionDescriptor && next !is PropertyDescriptor) {
                            continue
                        }
                        names.add(next.getName())
                    }
                }
                // Names declared in this class's own proto are added as well, even if no supertype
                // has them.
                for (function in protoBuf.q as List<ProtoBuf.Function>) {
                    names.add(context.b.getName(function.f))
                }
                for (property in protoBuf.r as List<ProtoBuf.Property>) {
                    names.add(context.b.getName(property.f))
                }
                names + names
            }

            14 -> {
                val scope = field as DeserializedMemberScope
                val n = scope.n()
                // When n() has no value, the whole lambda yields null instead of a combined set.
                if (n == null) {
                    return null
                }
                scope.m() + scope.c.e() + n
            }

            15 -> (field as TypeHolder).value
            16 -> (field as TypeProvider).provide()
            17 -> TypeCollection((field as AbstractTypeConstructor).g())
            18 -> (field as StarProjectionImpl).a.starProjectionType()
            19 -> ErrorUtils.c(
                ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND,
                (field as TypeParameterUpperBoundEraser).toString()
            )

            20 -> {
                val file = (field as DataMigrator).fileProvider.invoke() as File
                val absolutePath = file.absolutePath
                // The check and the add share one lock, so two concurrent callers for the same
                // path cannot both pass the check.
                synchronized(DataMigrator.lock) {
                    val mutableSet: MutableSet<String> = DataMigrator.activePaths
                    // A second active DataStore on the same absolute path fails here instead of
                    // sharing the file.
                    if (mutableSet.contains(absolutePath)) {
                        throw IllegalStateException(
                            "There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                                .toString()
                        )
                    }
                    mutableSet.add(absolutePath)
                }
                file
            }

            // Returns null when no supplier is set.
            21 -> (field as NewCapturedTypeConstructor).b?.invoke() as List<*>?
            22 -> "This collections cannot be empty! input types: " + (field as LinkedHashSet<*>).joinToString()
            */

            // Same rule as type 10: missing arguments throw instead of returning null.
            23 -> (field as NewOrderDetailsFragment).getArguments() ?: throw IllegalStateException(
                "Fragment " + field + " has null arguments"
            )

            /* Left out of the build (README): copies DataStore's and Compose ui's LayoutNode/snapshot observer (kinds 24-27) internals, which no served version exposes.
            24 -> {
                val entry = field as DataStoreEntry
                // The handle is disposed only once the entry is no longer active; an active entry
                // keeps it.
                if (!(entry.activeState.value as Boolean)) {
                    val handle = entry.handle
                    if (handle != null) {
                        (handle as Disposable).dispose()
                    }
                }
                Unit
            }

            25 -> {
                val holder = (field as ModelProvider).holder()
                val layoutNode = holder.root
                val childCount = ((layoutNode.children() as ArrayListView).vector as MutableVector<*>).size
                // Entries are flagged and a remeasure is requested only when the stored child
                // count no longer matches the node's actual children.
                if (holder.childCount != childCount) {
                    val entryMap = holder.entries
                    val objArr = entryMap.valueSlots
                    val jArr = entryMap.metadata
                    val length = jArr.size - 2
                    // Walk the map's control bytes and mark every occupied slot
                    if (length >= 0) {
                        var i = 0
                        while (true) {
                            var j2 = jArr[i]
                            // Each metadata long packs 8 slot bytes, and this test skips a word
                            // with no occupied slot at all.
                            if ((((j2.inv() shl 7) and j2) and -9187201950435737472L) != -9187201950435737472L) {
                                // This is 8 for every word before the last and 7 for the last one
                                // (i == length), so the final word is only partly scanned.
                                val i2 = 8 - ((i - length).inv() ushr 31)
                                var i3 = 0
                                while (i3 < i2) {
                                    // A low byte under 128 marks an occupied slot whose value is a
                                    // DataStoreEntry; the shift below moves to the next byte.
                                    if ((j2 and 0xffL) < 128L) {
                                        (objArr[(i shl 3) + i3] as DataStoreEntry).needsUpdate = true
                                    }
                                    j2 = j2 shr 8
                                    i3++
                                }
                                // Only the last word yields fewer than 8 bytes, so a short scan
                                // means the walk is finished.
                                if (i2 != 8) {
                                    break
                                }
                            }
                            if (i == length) {
                                break
                            }
                            i++
                        }
                    }
                    // A node under a lookahead root needs a lookahead remeasure; in either branch
                    // a request is skipped if one is already pending.
                    if (layoutNode.lookaheadRoot != null) {
                        if (!layoutNode.layoutDelegate.lookaheadMeasurePending) {
                            LayoutNode.requestLookaheadRemeasure(layoutNode, false, 7)
                        }
                    } else if (!layoutNode.measurePending()) {
                        LayoutNode.requestRemeasure(layoutNode, false, 7)
                    }
                }
                Unit
            }

            26 -> {
                val file = (field as DispatchLambdaHolder).invoke() as File
                // A name with no dot gives an empty extension and fails; "settings.preferences_pb"
                // passes, "settings.pb" does not.
                if (file.name.substringAfterLast('.', "") != "preferences_pb") {
                    throw java.lang.IllegalStateException(
                        ("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb").toString()
                    )
                }
                file
            }

            27 -> {
                val snapshotApplier: SnapshotApplier = field as SnapshotApplier
                val listenerRecords = snapshotApplier.listenerRecords
                val listeners = snapshotApplier.listeners
                val layoutNodeRecords = snapshotApplier.layoutNodeRecords
                // The flag is cleared before the work runs, so a change made during the callbacks
                // below can set it again.
                snapshotApplier.pending = false
                val changedListeners = HashSet<NodeListener>()
                val layoutNodes = snapshotApplier.layoutNodes
                val nodeArray = layoutNodes.content
                val nodeCount = layoutNodes.size
                // Nodes and records are parallel lists matched by index, so both must always be
                // added to and cleared together.
                for (index in 0 until nodeCount) {
                    val layoutNode: LayoutNode = nodeArray[index] as LayoutNode
                    val snapshotRecord: SnapshotRecord = layoutNodeRecords.content[index] as SnapshotRecord
                    val headNode = layoutNode.nodes.head
                    // Detached nodes are skipped, but their records are still dropped by the
                    // clears below.
                    if (headNode.attached) {
                        SnapshotApplier.visit(headNode, snapshotRecord, changedListeners)
                    }
                }
                layoutNodes.clear()
                layoutNodeRecords.clear()
                val listenerArray = listeners.content
                val listenerCount = listeners.size
                for (index in 0 until listenerCount) {
                    val nodeListener: NodeListener = listenerArray[index] as NodeListener
                    val snapshotRecord: SnapshotRecord = listenerRecords.content[index] as SnapshotRecord
                    if (nodeListener.attached) {
                        SnapshotApplier.visit(nodeListener, snapshotRecord, changedListeners)
                    }
                }
                listeners.clear()
                listenerRecords.clear()
                // Collecting into a set means each listener gets onChanged once, however many
                // records reached it; this runs after the lists are cleared, so entries queued by
                // a callback are kept.
                for (nodeListener in changedListeners) {
                    nodeListener.onChanged()
                }
                Unit
            }
            */

            28 -> (field as OrderFragment).getArguments() ?: throw IllegalStateException(
                "Fragment " + field + " has null arguments"
            )

            else -> (field as TextView).text
        }
    }
}
