@file:Suppress("UNCHECKED_CAST")

package app.checkout.callbacks

/* Left out with the library-copy cases below (README):
import A.L0_2
import A.q_2
import A.x_2
import C.I0_2
import C.O_2
import C.b1_2
import C.k
import H.s_2
*/
/* Left out with the cases below (README):
import H.u_2
*/
/* Left out with the library-copy cases below (README):
import J0.v_2
import J0.z_2
import M.T_2
import M.a0_2
import M.i0_2
import M.q0_2
import P.d_2
import P.f_2
import P0.o_2
import Q0.p0_2
import S8.a_2
*/
import kotlinx.coroutines.CoroutineScope
/* Left out with the library-copy cases below (README):
import Tj.K_2
import Tj.r0_2
import W4.r_2
import X.Y
import X.b0_2
import app.mapping.G_2
import app.mapping.P_2
*/
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
/* Left out with the library-copy cases below (README):
import androidx.lifecycle.Transformations
import androidx.lifecycle.compose.LifecycleEffectKt
*/
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.viewModelScope
/* Left out with the cases below (README):
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.S_2
*/
import android.content.Context
import android.os.Build
import android.util.Pair
import app.cart.ui.CartItemAction as CartActionCallback
/* Left out with the cases below (README):
import com.garvatro.address.ui.edit.AddressEditViewModel
import com.garvatro.address.ui.state.StatePickerViewModel
import com.garvatro.components.interfaces.model.contact.Country
import com.garvatro.components.kmp.rememberme.shared.model.customization.DesignTokens
import com.garvatro.components.kmp.rememberme.utils.ResourceProvider
import com.garvatro.components.kmp.rememberme.view.dialog.InfoDialogViewKt
import com.garvatro.components.rememberme.authentication.AuthenticationViewKt
import com.garvatro.components.rememberme.data.AuthInfoRepository
import com.garvatro.components.rememberme.data.ChallengeRepository
import com.garvatro.components.rememberme.di.DiComponent
import com.garvatro.components.rememberme.footer.SaveCardCtaLabelViewKt
import com.garvatro.components.rememberme.model.WalletScreenViewState
import com.garvatro.components.rememberme.otp.OTPViewKt
import com.garvatro.components.rememberme.savecard.SaveCardNavHostViewKt
import com.garvatro.components.rememberme.wallet.MergedWalletViewKt
import com.garvatro.components.rememberme.wallet.WalletScreenViewModel
import com.garvatro.components.ui.model.CountryPickerType
import com.garvatro.components.ui.view.InputFieldViewKt
*/
import com.google.gson.Gson
import com.zenmefen.authentication.viewmodel.LoginViewModel
import com.zenmefen.database.converters.StringListConverter
import com.zenmefen.database.entities.MenuCategoryEntity
import com.zenmefen.database.entities.TranslatedEntity
import com.zenmefen.menu.viewmodel.MenuViewModel
import com.zenmefen.model.auth.ResendResponse
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.CartPreferences
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.ViewEvent
import com.ixravel.solosdk.api.models.objects.Customer
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierItem
import com.ixravel.solosdk.api.models.objects.Store
import com.ixravel.solosdk.api.models.objects.VisibilityConfig
import app.database.dao.MenuCategoryEntityDaoImpl as MenuCategoryDaoImpl
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
/* Left out with the library-copy cases below (README):
import app.dispatch6.N_2
*/
/* Left out with the cases below (README):
import app.dispatch6.h0_2
*/
/* Left out with the library-copy cases below (README):
import f1.E_2
*/
import kotlin.jvm.internal.Ref
/* Left out with the library-copy cases below (README):
import l1.l_2
import l1.n_2
*/
import app.menu.util.OrderItemUtils as MenuItemHelpers
import translations.TranslationUtils as TranslationHelpers
/* Left out with the library-copy cases below (README):
import x0.t_2
*/

// One Function1 for many callbacks: [kind] selects the behaviour and the captures are read per kind.
class CompositeLambda(
    @JvmField val capture1: Any?,
    @JvmField val capture2: Any?,
    @JvmField val capture3: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Builds kind 1 with capture1 = scrollingLogic, capture2 = job and capture3 = scrollScope, the
     * order branch 1 reads them in.
     */
    /* Left out of the build (README): copies Compose's internals, which no served version exposes.
    constructor(scrollingLogic: k, source: b1_2, job: r0_2, scrollScope: I0_2) : this(scrollingLogic, job, scrollScope, 1)
    */

    /* Left out of the build (README): no project code constructs CompositeLambda with these kinds; they call R8's synthetic accessors of the payment SDK's compiled lambdas, which no served version exposes.
    /**
     * Stores onCloseDlg as capture2 and resourceProvider as capture3. Branch 27 swaps them back in
     * its call, so changing this order means changing that call as well.
     */
    constructor(designTokens: DesignTokens, onCloseDlg: Function0<*>, resourceProvider: ResourceProvider) :
        this(designTokens, onCloseDlg, resourceProvider, 27)
    */

    /**
     * Builds kind 4 with the captures in the order branch 4 reads them.
     */
    /* Left out of the build (README): copies Compose's internals, which no served version exposes.
    constructor(state: h0_2<*>, modifiers: ArrayList<*>, moreModifiers: List<*>, flag: Boolean) :
        this(state, modifiers, moreModifiers, 4)
    */

    /**
     * p1 and the captures are cast per branch, so a kind built with the wrong captures throws
     * ClassCastException. Any kind outside 0 to 27 reaches the query branch at the end.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            /* Left out of the build (README): no project code constructs CompositeLambda with these kinds; they call R8's synthetic accessors of the payment SDK's compiled lambdas, which no served version exposes.
            0 -> SaveCardCtaLabelViewKt.c(capture1 as a1.h_2, capture2 as Function0<Unit>, capture3 as Function0<Unit>, p1 as Int)
            */
            /* Left out of the build (README): copies Compose's and AndroidX Lifecycle's internals, which no served version exposes.
            1 -> {
                val scrollingLogic = capture1 as k
                val job = capture2 as r0_2
                val scrollScope = capture3 as I0_2
                val delta = p1 as Float
                // When q is false, the delta is negated before scrolling. The consumed amount is
                // multiplied by the same sign afterwards, so it is reported in the caller's
                // direction.
                val sign = if (scrollingLogic.q) 1.0f else -1.0f
                val scaled = sign * delta
                val orientation = scrollingLogic.p
                val offset = orientation.e(orientation.h(scaled))
                val scrollable = scrollScope.a
                val consumed = orientation.g(orientation.e(scrollable.c(scrollable.k, offset, 1))) * sign
                // Compared by magnitude so either direction works. A delta of -10f with consumed
                // -4f cancels job, while consumed -10f does not.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    job.c(K_2.a("Scroll animation cancelled because scroll was not consumed ($consumed < $delta)", null))
                }
                Unit
            }
            */

            /* Left out of the build (README): copies Compose's and AndroidX Lifecycle's internals, which no served version exposes.
            2 -> {
                val tracker = capture1 as K0.f_2
                val yTracker = tracker.b
                val xTracker = tracker.a
                val node = capture2 as z_2
                val owner = capture3 as O_2
                K0.g_2.a(tracker, p1 as v_2, 0L)
                val layoutNode = node as J0.O_2
                val maxVelocity = o_2.g(layoutNode).z.e()
                val maximum = X6.i_2.b(maxVelocity, maxVelocity)
                // Written as !(x > 0) so that NaN components fail along with zero and negative
                // ones.
                if (!(n1.q_2.b(maximum) > 0.0f) || !(n1.q_2.c(maximum) > 0.0f)) {
                    M0.a_2.b("maximumVelocity should be a positive value. You specified=" + n1.q_2.g(maximum))
                }
                val velocity = X6.i_2.b(xTracker.b(n1.q_2.b(maximum)), yTracker.b(n1.q_2.c(maximum)))
                // The trackers are emptied only after velocity has been read above, so the next
                // gesture starts with no samples. Moving this earlier would read the cleared
                // samples.
                xTracker.d.fill(null)
                xTracker.e = 0
                yTracker.d.fill(null)
                yTracker.e = 0
                tracker.c = 0L
                val channel = owner.u
                // With no channel the computed velocity is dropped, but the trackers have already
                // been reset.
                if (channel != null) {
                    // NaN components are sent as zero
                    val fixed = X6.i_2.b(
                        if (n1.q_2.b(velocity).isNaN()) 0.0f else n1.q_2.b(velocity),
                        if (!n1.q_2.c(velocity).isNaN()) n1.q_2.c(velocity) else 0.0f,
                    )
                    channel.b(C.v_2(fixed))
                }
                Unit
            }
            */

            /* Left out of the build (README): no project code constructs CompositeLambda with these kinds; they call R8's synthetic accessors of the payment SDK's compiled lambdas, which no served version exposes.
            3 -> com.garvatro.address.ui.navigation.a_2.a(
                capture1 as StatePickerViewModel,
                capture2 as CountryPickerType,
                capture3 as AddressEditViewModel,
                p1 as Country,
            )
            */

            /* Left out of the build (README): copies Compose's and AndroidX Lifecycle's internals, which no served version exposes.
            4 -> {
                val state = capture1 as h0_2<*>
                val modifiers = capture2 as ArrayList<*>
                val moreModifiers = capture3 as List<*>
                val scope = p1 as N0.a0_2
                // a is true only while both lists are applied. Modifiers run in list order, all of
                // modifiers before any of moreModifiers.
                scope.a = true
                for (i in 0 until modifiers.size) {
                    (modifiers[i] as s_2).b(scope)
                }
                for (i in 0 until moreModifiers.size) {
                    (moreModifiers[i] as s_2).b(scope)
                }
                scope.a = false
                state.value
                Unit
            }
            */

            /* Left out of the build (README): no project code constructs CompositeLambda with these kinds; they call R8's synthetic accessors of the payment SDK's compiled lambdas, which no served version exposes.
            5 -> InputFieldViewKt.f(capture1 as Int?, capture2 as Function0<Unit>, capture3 as Function1<Any?, Any?>, p1 as String)
            */
            /* Left out of the build (README): copies Compose's and AndroidX Lifecycle's internals, which no served version exposes.
            6 -> {
                val onValueChange = capture1 as Function1<Any?, Any?>
                val valueState = capture2 as h0_2<Any?>
                val textState = capture3 as h0_2<Any?>
                val value = p1 as f1.x_2
                valueState.value = value
                // Compared before textState is overwritten on the next line. A change that keeps
                // the text and moves only the selection or composition updates both states but
                // does not call onValueChange.
                val unchanged = (textState.value as String?) == value.a.b
                val text = value.a
                textState.value = text.b
                if (!unchanged) {
                    onValueChange.invoke(text.b)
                }
                Unit
            }
            */

            /* Left out of the build (README): copies Compose's and AndroidX Lifecycle's internals, which no served version exposes.
            7 -> {
                val state = capture1 as a0_2
                val composition = (capture2 as f1.x_2).b
                val offsetMapping = capture3 as f1.r_2
                val drawScope = p1 as z0.d_2
                val layoutResult = state.d()
                if (layoutResult != null) {
                    val canvas = drawScope.k0().f()
                    val selectionRange = (state.A.value as P_2).a
                    val deletionRange = (state.B.value as P_2).a
                    val textLayout = layoutResult.a
                    val layoutInput = textLayout.a
                    val paragraph = textLayout.b
                    val paint = state.y
                    val highlightColor = state.z
                    // Only one range is highlighted per draw, with selection first, then deletion,
                    // then composition. Each range is mapped through offsetMapping first, and one
                    // that maps to zero length is not drawn.
                    if (!P_2.c(selectionRange)) {
                        paint.h(highlightColor)
                        val start = offsetMapping.originalToTransformed(P_2.f(selectionRange))
                        val end = offsetMapping.originalToTransformed(P_2.e(selectionRange))
                        if (start != end) {
                            canvas.q(textLayout.h(start, end), paint)
                        }
                    } else if (!P_2.c(deletionRange)) {
                        val textColor = layoutInput.b.b()
                        var color: t_2? = t_2(textColor)
                        if (textColor == 16L) {
                            color = null
                        }
                        val baseColor = if (color != null) color.a else t_2.b
                        // Deletion preview uses the text colour at 20% alpha
                        paint.h(t_2.b(t_2.d(baseColor) * 0.2f, baseColor))
                        val start = offsetMapping.originalToTransformed(P_2.f(deletionRange))
                        val end = offsetMapping.originalToTransformed(P_2.e(deletionRange))
                        if (start != end) {
                            canvas.q(textLayout.h(start, end), paint)
                        }
                    } else if (!P_2.c(composition)) {
                        paint.h(highlightColor)
                        val start = offsetMapping.originalToTransformed(P_2.f(composition))
                        val end = offsetMapping.originalToTransformed(P_2.e(composition))
                        if (start != end) {
                            canvas.q(textLayout.h(start, end), paint)
                        }
                    }
                    val size = textLayout.c
                    // size packs width in the high 32 bits and height in the low 32 bits. For
                    // example, (300L shl 32) or 40L means width 300 and height 40. Clipping
                    // applies when that box is narrower than paragraph.d, shorter than
                    // paragraph.e, or paragraph.c is set. It never applies when layoutInput.f is
                    // 3.
                    val clip = ((size shr 32).toInt() < paragraph.d || paragraph.c || (size and 0xffffffffL).toInt() < paragraph.e) &&
                        layoutInput.f != 3
                    if (clip) {
                        // Packs the same width and height again as float bit patterns, width high
                        // and height low, for a clip rectangle starting at 0L.
                        val width = (size shr 32).toInt().toFloat().toRawBits().toLong()
                        val clipRect = com.bumptech.glide.f_2.a(
                            0L,
                            ((size and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (width shl 32),
                        )
                        // canvas.n() here and canvas.h() in the finally below must stay on the
                        // same clip flag. The finally restores the canvas even if drawing the
                        // paragraph throws.
                        canvas.n()
                        x0.r_2.a(canvas, clipRect)
                    }
                    val spanStyle = layoutInput.b.a
                    val decoration = spanStyle.m
                    val brushStyle = spanStyle.a
                    val textDecoration = decoration ?: l_2.b
                    val shadow = spanStyle.n ?: x0.Q_2.d
                    val drawStyle = spanStyle.p ?: z0.g_2.a
                    try {
                        val brush = brushStyle.c()
                        if (brush != null) {
                            // n_2.a gets full opacity 1.0f here and t_2.b below. Any other
                            // brushStyle supplies its own alpha or colour.
                            a1.o_2.j(paragraph, canvas, brush, if (brushStyle !== n_2.a) brushStyle.a() else 1.0f, shadow, textDecoration, drawStyle)
                        } else {
                            a1.o_2.i(paragraph, canvas, if (brushStyle !== n_2.a) brushStyle.b() else t_2.b, shadow, textDecoration, drawStyle)
                        }
                    } finally {
                        if (clip) {
                            canvas.h()
                        }
                    }
                }
                Unit
            }
            */

            /* Left out of the build (README): copies Compose's and AndroidX Lifecycle's internals, which no served version exposes.
            8 -> {
                val previousMatched = capture1 as Ref.BooleanRef
                val target = capture2 as a1.f_2
                val style = capture3 as G_2?
                val range = p1 as a1.f_2
                val result: a1.f_2
                // Only the range right after target can change. It is replaced when its item is a
                // G_2 with the same start and end as target. The replacement is style, or the
                // default G_2 below when style is null.
                if (previousMatched.element) {
                    val item = range.a
                    val end = range.c
                    val start = range.b
                    result = if (item is G_2 && start == target.b && end == target.c) {
                        val replacement = style
                            ?: G_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                        a1.f_2(start, end, replacement)
                    } else {
                        range
                    }
                } else {
                    result = range
                }
                // This is set only after result is chosen, so on the next call it tells whether
                // the range just before equalled target. Ranges must be passed in list order with
                // a fresh BooleanRef. A reused ref left true would touch the first range of the
                // next pass.
                previousMatched.element = target == range
                result
            }
            */

            /* Left out of the build (README): copies Compose's and AndroidX Lifecycle's internals, which no served version exposes.
            9 -> {
                val processor = capture1 as f1.h_2
                val onValueChange = capture2 as Function1<Any?, Any?>
                val sessionRef = capture3 as Ref.ObjectRef<*>
                val commands = p1 as List<*>
                val session = sessionRef.element as E_2?
                val newValue = processor.a(commands)
                // When present, the session receives newValue before onValueChange runs. With no
                // session, only the callback sees it.
                if (session != null) {
                    session.a(null, newValue)
                }
                onValueChange.invoke(newValue)
                Unit
            }
            */

            /* Left out of the build (README): copies Compose's and AndroidX Lifecycle's internals, which no served version exposes.
            10 -> {
                val command = capture1 as T_2
                val inputState = capture2 as q0_2
                val consumed = capture3 as Ref.BooleanRef
                val selection = p1 as X.N_2
                when (command) {
                    T_2.COPY -> inputState.b.d(false)
                    T_2.PASTE -> inputState.b.o()
                    T_2.CUT -> inputState.b.f()
                    T_2.LEFT_CHAR -> {
                        // On empty text nothing moves. A collapsed selection steps one character
                        // with i(). An expanded one collapses to its start or end edge, chosen by
                        // f(), instead of moving.
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            if (P_2.c(selection.f)) {
                                selection.i()
                            } else if (selection.f()) {
                                val start = P_2.f(selection.f)
                                selection.q(start, start)
                            } else {
                                val end = P_2.e(selection.f)
                                selection.q(end, end)
                            }
                        }
                    }

                    T_2.RIGHT_CHAR -> {
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            // Same as LEFT_CHAR with the edges swapped: m() handles a collapsed
                            // selection, and f() picks end before start.
                            if (P_2.c(selection.f)) {
                                selection.m()
                            } else if (selection.f()) {
                                val end = P_2.e(selection.f)
                                selection.q(end, end)
                            } else {
                                val start = P_2.f(selection.f)
                                selection.q(start, start)
                            }
                        }
                    }

                    T_2.LEFT_WORD -> {
                        val cache = selection.e
                        cache.a = null
                        val text = selection.g.b
                        if (text.length > 0) {
                            // f() picks e() here and d() in RIGHT_WORD below. A null offset leaves
                            // the selection where it is.
                            if (selection.f()) {
                                cache.a = null
                                if (text.length > 0) {
                                    val offset = selection.e()
                                    if (offset != null) {
                                        selection.q(offset, offset)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (text.length > 0) {
                                    val offset = selection.d()
                                    if (offset != null) {
                                        selection.q(offset, offset)
                                    }
                                }
                            }
                        }
                    }

                    T_2.RIGHT_WORD -> {
                        val cache = selection.e
                        cache.a = null
                        val text = selection.g.b
                        if (text.length > 0) {
                            if (selection.f()) {
                                cache.a = null
                                if (text.length > 0) {
                                    val offset = selection.d()
                                    if (offset != null) {
                                        selection.q(offset, offset)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (text.length > 0) {
                                    val offset = selection.e()
                                    if (offset != null) {
                                        selection.q(offset, offset)
                                    }
                                }
                            }
                        }
                    }

                    T_2.PREV_PARAGRAPH -> selection.l()
                    T_2.NEXT_PARAGRAPH -> selection.j()
                    T_2.UP -> {
                        if (selection.g.b.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                // Skipped on empty text or when layout c is null. g with -1 or 1
                                // gives the target offset for UP and DOWN.
                                val offset = selection.g(layout, -1)
                                selection.q(offset, offset)
                            }
                        }
                    }

                    T_2.DOWN -> {
                        if (selection.g.b.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val offset = selection.g(layout, 1)
                                selection.q(offset, offset)
                            }
                        }
                    }

                    T_2.PAGE_UP -> {
                        if (selection.g.b.length > 0) {
                            val layoutResult = selection.i
                            if (layoutResult != null) {
                                // PAGE_UP and PAGE_DOWN use i and h the same way UP and DOWN use c
                                // and g.
                                val offset = selection.h(layoutResult, -1)
                                selection.q(offset, offset)
                            }
                        }
                    }

                    T_2.PAGE_DOWN -> {
                        if (selection.g.b.length > 0) {
                            val layoutResult = selection.i
                            if (layoutResult != null) {
                                val offset = selection.h(layoutResult, 1)
                                selection.q(offset, offset)
                            }
                        }
                    }

                    T_2.LINE_START -> selection.o()
                    T_2.LINE_END -> selection.n()
                    T_2.LINE_LEFT -> {
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            if (selection.f()) {
                                selection.o()
                            } else {
                                selection.n()
                            }
                        }
                    }

                    T_2.LINE_RIGHT -> {
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            if (selection.f()) {
                                selection.n()
                            } else {
                                selection.o()
                            }
                        }
                    }

                    T_2.HOME -> {
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            selection.q(0, 0)
                        }
                    }

                    T_2.END -> {
                        selection.e.a = null
                        val text = selection.g
                        if (text.b.length > 0) {
                            val length = text.b.length
                            selection.q(length, length)
                        }
                    }

                    T_2.DELETE_PREV_CHAR -> {
                        // a returns null when there is nothing to apply, and only a non-null list
                        // is sent to inputState.a.
                        val commands = selection.a(M.k(5))
                        if (commands != null) {
                            inputState.a(commands)
                        }
                    }

                    T_2.DELETE_NEXT_CHAR -> {
                        val commands = selection.a(M.k(6))
                        if (commands != null) {
                            inputState.a(commands)
                        }
                    }

                    T_2.DELETE_PREV_WORD -> {
                        val commands = selection.a(M.k(7))
                        if (commands != null) {
                            inputState.a(commands)
                        }
                    }

                    T_2.DELETE_NEXT_WORD -> {
                        val commands = selection.a(M.k(8))
                        if (commands != null) {
                            inputState.a(commands)
                        }
                    }

                    T_2.DELETE_FROM_LINE_START -> {
                        val commands = selection.a(M.k(9))
                        if (commands != null) {
                            inputState.a(commands)
                        }
                    }

                    T_2.DELETE_TO_LINE_END -> {
                        val commands = selection.a(M.k(10))
                        if (commands != null) {
                            inputState.a(commands)
                        }
                    }

                    T_2.NEW_LINE -> {
                        if (!inputState.e) {
                            inputState.a(listOf(f1.a_2("\n", 1)))
                        } else {
                            // Single-line fields run the IME action instead of inserting a line break
                            val keyboardActions = inputState.a.x
                            val imeAction = inputState.l
                            // consumed takes whatever O returns for the IME action.
                            consumed.element = keyboardActions.b.r.O(imeAction)
                        }
                    }

                    T_2.TAB -> {
                        if (!inputState.e) {
                            inputState.a(listOf(f1.a_2("\t", 1)))
                        } else {
                            // Single-line fields insert no tab and report the key as not consumed.
                            consumed.element = false
                        }
                    }

                    T_2.SELECT_ALL -> {
                        selection.e.a = null
                        val text = selection.g
                        if (text.b.length > 0) {
                            selection.q(0, text.b.length)
                        }
                    }

                    T_2.SELECT_LEFT_CHAR -> {
                        // Each SELECT_ variant runs the same move as its plain command and then
                        // calls p().
                        selection.i()
                        selection.p()
                    }

                    T_2.SELECT_RIGHT_CHAR -> {
                        selection.m()
                        selection.p()
                    }

                    T_2.SELECT_LEFT_WORD -> {
                        val cache = selection.e
                        cache.a = null
                        val text = selection.g.b
                        if (text.length > 0) {
                            if (selection.f()) {
                                cache.a = null
                                if (text.length > 0) {
                                    val offset = selection.e()
                                    if (offset != null) {
                                        selection.q(offset, offset)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (text.length > 0) {
                                    val offset = selection.d()
                                    if (offset != null) {
                                        selection.q(offset, offset)
                                    }
                                }
                            }
                        }
                        selection.p()
                    }

                    T_2.SELECT_RIGHT_WORD -> {
                        val cache = selection.e
                        cache.a = null
                        val text = selection.g.b
                        if (text.length > 0) {
                            if (selection.f()) {
                                cache.a = null
                                if (text.length > 0) {
                                    val offset = selection.d()
                                    if (offset != null) {
                                        selection.q(offset, offset)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (text.length > 0) {
                                    val offset = selection.e()
                                    if (offset != null) {
                                        selection.q(offset, offset)
                                    }
                                }
                            }
                        }
                        selection.p()
                    }

                    T_2.SELECT_PREV_PARAGRAPH -> {
                        selection.l()
                        selection.p()
                    }

                    T_2.SELECT_NEXT_PARAGRAPH -> {
                        selection.j()
                        selection.p()
                    }

                    T_2.SELECT_LINE_START -> {
                        selection.o()
                        selection.p()
                    }

                    T_2.SELECT_LINE_END -> {
                        selection.n()
                        selection.p()
                    }

                    T_2.SELECT_LINE_LEFT -> {
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            if (selection.f()) {
                                selection.o()
                            } else {
                                selection.n()
                            }
                        }
                        selection.p()
                    }

                    T_2.SELECT_LINE_RIGHT -> {
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            if (selection.f()) {
                                selection.n()
                            } else {
                                selection.o()
                            }
                        }
                        selection.p()
                    }

                    T_2.SELECT_UP -> {
                        if (selection.g.b.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val offset = selection.g(layout, -1)
                                selection.q(offset, offset)
                            }
                        }
                        selection.p()
                    }

                    T_2.SELECT_DOWN -> {
                        if (selection.g.b.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val offset = selection.g(layout, 1)
                                selection.q(offset, offset)
                            }
                        }
                        selection.p()
                    }

                    T_2.SELECT_PAGE_UP -> {
                        if (selection.g.b.length > 0) {
                            val layoutResult = selection.i
                            if (layoutResult != null) {
                                val offset = selection.h(layoutResult, -1)
                                selection.q(offset, offset)
                            }
                        }
                        selection.p()
                    }

                    T_2.SELECT_PAGE_DOWN -> {
                        if (selection.g.b.length > 0) {
                            val layoutResult = selection.i
                            if (layoutResult != null) {
                                val offset = selection.h(layoutResult, 1)
                                selection.q(offset, offset)
                            }
                        }
                        selection.p()
                    }

                    T_2.SELECT_HOME -> {
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            selection.q(0, 0)
                        }
                        selection.p()
                    }

                    T_2.SELECT_END -> {
                        selection.e.a = null
                        val text = selection.g
                        if (text.b.length > 0) {
                            val length = text.b.length
                            selection.q(length, length)
                        }
                        selection.p()
                    }

                    T_2.DESELECT -> {
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            // The low 32 bits of the packed f are used as the collapse point. On
                            // empty text the selection is left unchanged.
                            val end = (selection.f and 0xffffffffL).toInt()
                            selection.q(end, end)
                        }
                    }

                    T_2.UNDO -> {
                        val history = inputState.h
                        // h.a gets the current value before the pop below reads undoManager.a.
                        // Both use the same inputState.h, so the pop sees the stack as h.a left
                        // it.
                        if (history != null) {
                            history.a(f1.x_2.a(selection.h, selection.g, selection.f, 4))
                        }
                        val undoManager = inputState.h
                        if (undoManager != null) {
                            val current = undoManager.a
                            var restored: f1.x_2? = null
                            if (current != null) {
                                // An entry is popped only when it has a previous one. The bottom
                                // entry always stays, and an undo with a single entry does
                                // nothing.
                                val previous = current.b as A4.c_2?
                                if (previous != null) {
                                    undoManager.a = previous
                                    // c drops by the popped text's length here and rises by the
                                    // same amount on redo. For example, undoing an entry whose
                                    // text is "abc" lowers c by 3.
                                    undoManager.c -= (current.c as f1.x_2).a.b.length
                                    val undone = current.c as f1.x_2
                                    val redoStack = undoManager.b
                                    undoManager.b = A4.c_2(17, redoStack, undone)
                                    restored = previous.c as f1.x_2
                                }
                            }
                            if (restored != null) {
                                inputState.k.invoke(restored)
                            }
                        }
                    }

                    T_2.REDO -> {
                        val undoManager = inputState.h
                        if (undoManager != null) {
                            val next = undoManager.b
                            var restored: f1.x_2? = null
                            if (next != null) {
                                // Redo pops b and pushes the entry onto a, the reverse of undo.
                                undoManager.b = next.b as A4.c_2?
                                val redone = next.c as f1.x_2
                                val undoStack = undoManager.a
                                undoManager.a = A4.c_2(17, undoStack, redone)
                                val storedLength = undoManager.c
                                undoManager.c = redone.a.b.length + storedLength
                                restored = next.c as f1.x_2
                            }
                            if (restored != null) {
                                inputState.k.invoke(restored)
                            }
                        }
                    }

                    // These commands change nothing and leave consumed as it was.
                    T_2.CHARACTER_PALETTE, T_2.CENTER -> {}
                }
                Unit
            }
            */

            /* Left out of the build (README): copies Compose's and AndroidX Lifecycle's internals, which no served version exposes.
            11 -> {
                val menuData = capture1 as P.c_2
                val context = capture2 as Context?
                val menuSession = capture3 as P.g_2
                val builder = p1 as B.e_2
                val components = menuData.a
                val count = components.size
                for (i in 0 until count) {
                    val component = components[i] as P.b_2
                    if (component is d_2) {
                        val label = F.I_2(component, 1)
                        // A c of 0 means this item has no icon.
                        val icon = if (component.c == 0) {
                            null
                        } else {
                            m0.c_2(F.B0_2(component, 3), true, -1930700965)
                        }
                        B.e_2.b(builder, label, icon, q_2(17, component, menuSession), 6)
                    } else if (component is P.h_2) {
                        // Classification items need API 28 and a context. Without either, they add
                        // nothing to the menu.
                        if (Build.VERSION.SDK_INT >= 28) {
                            if (context != null) {
                                val actionIndex = component.c
                                val classification = component.b
                                // A negative index means the classification itself is the item.
                                // Otherwise actionIndex selects from actions and must be in range,
                                // or the lookup throws.
                                if (actionIndex < 0) {
                                    val label = F.I_2(classification, 2)
                                    val drawable = classification.icon
                                    val icon = if (drawable != null) {
                                        m0.c_2(F.B0_2(drawable, 4), true, -1123224187)
                                    } else {
                                        null
                                    }
                                    B.e_2.b(builder, label, icon, q_2(19, context, classification), 6)
                                } else {
                                    val action = classification.actions[actionIndex]
                                    val isPrimary = actionIndex == 0
                                    val label = F.I_2(action, 3)
                                    // The first action always gets an icon. Later actions get one
                                    // only when shouldShowIcon() is true.
                                    val icon = if (!isPrimary && !action.shouldShowIcon()) {
                                        null
                                    } else {
                                        m0.c_2(F.B0_2(action, 5), true, -1261173016)
                                    }
                                    B.e_2.b(builder, label, icon, L0_2(action, 21), 6)
                                }
                            }
                        }
                    } else if (component is f_2) {
                        builder.a.add(B.b_2.a)
                    }
                }
                Unit
            }
            */

            /* Left out of the build (README): unreached case; its names (C.j(viewModel, response, customer, phone, null, 3): a suspend lambda over LoginViewModel, ResendResponse, Customer and phone) match no project or served class.
            12 -> {
                val viewModel = capture1 as LoginViewModel
                val customer = capture2 as Customer
                val phone = capture3 as String
                val response = p1 as ResendResponse
                AppHelper.launch(viewModel.viewModelScope, viewModel.dispatchers.io, C.j(viewModel, response, customer, phone, null, 3), 2)
                Unit
            }
            */

            /* Left out of the build (README): copies Compose's and AndroidX Lifecycle's internals, which no served version exposes.
            13 -> {
                val observer = capture1 as r_2
                val adjustment = capture2 as a_2
                val consumed = capture3 as Ref.BooleanRef
                val change = p1 as v_2
                val position = change.c
                val manager = observer.d as Y
                var started = false
                // Needs non-empty text and a non-null d() on manager.d. Only then is the change
                // consumed and the flag set; otherwise the event is left unconsumed.
                if (manager.j() && manager.m().a.b.length != 0) {
                    val state = manager.d
                    if (state != null && state.d() != null) {
                        observer.l(manager.m(), position, false, adjustment)
                        started = true
                    }
                }
                if (started) {
                    change.a()
                    consumed.element = true
                }
                Unit
            }
            */

            /* Left out of the build (README): copies Compose's and AndroidX Lifecycle's internals, which no served version exposes.
            14 -> {
                val manager = capture1 as Y
                val scope = capture2 as CoroutineScope
                val context = capture3 as Context
                val builder = p1 as O.a_2
                val items = builder.a
                val separator = f_2.b
                // Items are added in a fixed order between two separators: Cut, Copy, Paste,
                // Select all, then Autofill on API 26 and up. Each action is built even when its
                // item is left out.
                items.g(separator)

                val cutItem = i0_2.Cut
                // Cut needs a non-empty selection and l true, while Copy needs only a non-empty
                // selection.
                val canCut = !P_2.c(manager.m().b) && (manager.l.value as Boolean)
                val cutAction = q_2(scope, X.P_2(manager, null, 1))
                val cutResources = context.resources
                val onCut = x_2(27, cutAction, null)
                if (canCut) {
                    items.g(d_2(cutItem.key, cutItem.resolveString(cutResources), cutItem.drawableId, onCut))
                }

                val copyItem = i0_2.Copy
                val collapsed = P_2.c(manager.m().b)
                val copyAction = q_2(scope, X.P_2(manager, null, 2))
                val copyResources = context.resources
                val onCopy = x_2(27, copyAction, null)
                if (!collapsed) {
                    items.g(d_2(copyItem.key, copyItem.resolveString(copyResources), copyItem.drawableId, onCopy))
                }

                val pasteItem = i0_2.Paste
                var canPaste = false
                if (manager.l.value as Boolean) {
                    val clip = manager.w.value as p0_2?
                    if (clip != null) {
                        // The wildcard matches any text subtype, such as text/plain or text/html,
                        // but not image/png.
                        canPaste = clip.a.description.hasMimeType("text/*")
                        (the MIME pattern string above opens a nested comment in this left-out case; closed here) */
                    }
                }
                val pasteAction = q_2(scope, X.P_2(manager, null, 3))
                val pasteResources = context.resources
                val onPaste = x_2(27, pasteAction, null)
                if (canPaste) {
                    items.g(d_2(pasteItem.key, pasteItem.resolveString(pasteResources), pasteItem.drawableId, onPaste))
                }

                val selectAllItem = i0_2.SelectAll
                // Select all is left out when P_2.d of the selection equals the text length, for
                // example when it gives 5 for a 5-character text.
                val canSelectAll = P_2.d(manager.m().b) != manager.m().a.b.length
                val selectAllAction = b0_2(manager, 0)
                val selectAllFollowUp = b0_2(manager, 1)
                val selectAllResources = context.resources
                val onSelectAll = x_2(27, selectAllFollowUp, selectAllAction)
                if (canSelectAll) {
                    items.g(d_2(selectAllItem.key, selectAllItem.resolveString(selectAllResources), selectAllItem.drawableId, onSelectAll))
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val autofillItem = i0_2.Autofill
                    // Autofill is offered only when l is true and the selection is collapsed.
                    val canAutofill = (manager.l.value as Boolean) && P_2.c(manager.m().b)
                    val autofillAction = b0_2(manager, 2)
                    val autofillResources = context.resources
                    val onAutofill = x_2(27, autofillAction, null)
                    if (canAutofill) {
                        items.g(d_2(autofillItem.key, autofillItem.resolveString(autofillResources), autofillItem.drawableId, onAutofill))
                    }
                }
                items.g(separator)
                Unit
            }
            */

            /* Left out of the build (README): copies Compose's and AndroidX Lifecycle's internals, which no served version exposes.
            15 -> Transformations.e(capture1 as Function1<*, *>, capture2 as Ref.ObjectRef<Any>, capture3 as MediatorLiveData<*>, p1)
            */
            /* Left out of the build (README): copies Compose's and AndroidX Lifecycle's internals, which no served version exposes.
            16 -> LifecycleEffectKt.c(capture1 as LifecycleOwner, capture2 as Lifecycle.Event, capture3 as h0_2<*>, p1 as N_2)
            */
            /* Left out of the build (README): copies Compose's and AndroidX Lifecycle's internals, which no served version exposes.
            17 -> LifecycleEffectKt.e(capture1 as LifecycleOwner, capture2 as LifecycleStartStopEffectScope, capture3 as Function1<*, *>, p1 as N_2)
            */
            /* Left out of the build (README): copies Compose's and AndroidX Lifecycle's internals, which no served version exposes.
            18 -> LifecycleEffectKt.s(capture1 as LifecycleOwner, capture2 as LifecycleResumePauseEffectScope, capture3 as Function1<*, *>, p1 as N_2)
            */
            /* Left out of the build (README): no project code constructs CompositeLambda with these kinds; they call R8's synthetic accessors of the payment SDK's compiled lambdas, which no served version exposes.
            19 -> AuthenticationViewKt.d(capture1 as DiComponent, capture2 as AuthInfoRepository, capture3 as h0_2<*>, p1 as CreationExtras?)
            20 -> OTPViewKt.k(capture1 as ChallengeRepository, capture2 as DiComponent, capture3 as AuthInfoRepository, p1 as CreationExtras)
            21 -> SaveCardNavHostViewKt.o(capture1 as DiComponent, capture2 as Function0<Unit>, capture3 as S_2, p1 as Country)
            22 -> MergedWalletViewKt.d(capture1 as DiComponent, capture2 as Function0<Unit>, capture3 as Function0<Unit>, p1 as CreationExtras)
            23 -> WalletScreenViewModel.withErrorMessage(capture1 as String, capture2 as WalletScreenViewModel, capture3 as String, p1 as WalletScreenViewState)
            */
            24 -> {
                val it: MenuItem = capture1 as MenuItem
                val cartPref: CartPreferences = capture2 as CartPreferences
                val cartAction: CartActionCallback = capture3 as CartActionCallback
                val uniqueValues: Pair<*, *> = p1 as Pair<*, *>
                // Add the current item into items to be submitted into the cart
                if (!(uniqueValues.first as Boolean))
                    (uniqueValues.second as ArrayList<MenuItem>).add(it)
                // Declared non-null, so a null notes value throws NullPointerException here.
                val originalItemNotes: String = it.attributes.notes
                // Handle Custom notes case
                // For special instructions we don't add the same instruction more than once
                // so we set the notes into first item only
                if (originalItemNotes.length > 0 && (uniqueValues.second as ArrayList<*>).size == 1)
                    ((uniqueValues.second as ArrayList<*>)[0] as MenuItem).attributes.notes = it.attributes.notes
                val items = uniqueValues.second as List<MenuItem>
                // Override if exist
                cartPref.overrideAllItems(items)
                val json = Gson().toJson(uniqueValues.second)
                AppHelper.putString(cartPref.getmPrefs(), "CartMenuItems", json)
                cartAction.invoke()
                Unit
            }

            25 -> {
                val viewModel = capture1 as MenuViewModel
                val errorMessage = viewModel.errorMessage
                val loadingState = viewModel.loadingState
                val category: MenuCategory = capture2 as MenuCategory
                val menuItem: MenuItem = capture3 as MenuItem
                val it: MenuItem = p1 as MenuItem
                val visibleGroups = ArrayList<ModifierGroup>()
                // Skip modifier groups whose initial visibility is "hidden"
                for (modifierGroup in it.modifierGroups) {
                    val visibilityConfig: VisibilityConfig? = modifierGroup.attributes.visibilityConfig
                    // A group is dropped only when its initialValue is "hidden" in any case, such
                    // as "Hidden". Groups without a config or without an initial value are kept.
                    if (visibilityConfig?.initialValue != null) {
                        if (!visibilityConfig.initialValue.equals("hidden", ignoreCase = true)) {
                            visibleGroups.add(modifierGroup)
                        }
                        continue
                    }
                    visibleGroups.add(modifierGroup)
                }

                var minimumNotReached = false
                for (modifierGroup in visibleGroups) {
                    var selectedCount = 0
                    for (modifierItem in modifierGroup.modifierItems) {
                        if (modifierItem.attributes.isSelected) {
                            selectedCount = MenuItemHelpers.addQuantity(modifierItem, selectedCount)
                        }
                    }
                    // Only selected items count, each through addToSelectedCount. The first group
                    // below its minimum posts the error and stops the check. For example, minimum
                    // 2 with one selected gives "Minimum number of extras (2) not reached for
                    // Sauces" from the default template.
                    if (selectedCount >= modifierGroup.attributes.minimum) {
                        continue
                    }
                    loadingState.postValue(ViewEvent(false))
                    val template = TranslationHelpers.translatedText(
                        "modifier_minimum_limit",
                        "Minimum number of extras (x) not reached for (y)",
                        "getTranslations(...)",
                    ).replace("(x)", modifierGroup.attributes.minimum.toString())
                    val name: String = modifierGroup.attributes.name
                    errorMessage.postValue(ViewEvent(template.replace("(y)", name)))
                    minimumNotReached = true
                    break
                }

                if (!minimumNotReached) {
                    // For combos, check the modifier groups of the selected components of the chosen combo option
                    var comboMinimumNotReached = false
                    if (it.isCombo) {
                        val options = MenuItemHelpers.sizesIterator(it)
                        var selectedIndex = 0
                        var index = 0
                        while (options.hasNext()) {
                            if ((options.next() as ModifierItem).attributes.isSelected) {
                                // The last selected option wins. With none selected the index
                                // stays 0 and combo[0] is checked. The index counts comboOptions
                                // in order and is used directly on combo.
                                selectedIndex = index
                            }
                            index++
                        }
                        if (it.isCombo) {
                            val components = it.combo[selectedIndex].components.iterator()
                            while (components.hasNext()) {
                                val component = components.next()
                                // The break at 1050 leaves only the group loop. These flag checks
                                // carry it out of the item and component loops.
                                if (comboMinimumNotReached) break
                                val componentItems = component.items.iterator()
                                while (componentItems.hasNext()) {
                                    val componentItem = componentItems.next()
                                    if (comboMinimumNotReached) break
                                    if (componentItem.selected) {
                                        // Combo component groups are not filtered by visibility,
                                        // and only the selected items of each component are
                                        // checked.
                                        val modifierGroups: Collection<ModifierGroup> = componentItem.modifierGroups
                                        if (!modifierGroups.isEmpty()) {
                                            for (modifierGroup in componentItem.modifierGroups) {
                                                var selectedCount = 0
                                                for (modifierItem in modifierGroup.modifierItems) {
                                                    if (modifierItem.attributes.isSelected) {
                                                        selectedCount = MenuItemHelpers.addQuantity(modifierItem, selectedCount)
                                                    }
                                                }
                                                if (selectedCount < modifierGroup.attributes.minimum) {
                                                    loadingState.postValue(ViewEvent(false))
                                                    val template = TranslationHelpers.translatedText(
                                                        "modifier_minimum_limit",
                                                        "Minimum number of extras (x) not reached for (y)",
                                                        "getTranslations(...)",
                                                    ).replace("(x)", modifierGroup.attributes.minimum.toString())
                                                    val name: String = modifierGroup.attributes.name
                                                    errorMessage.postValue(ViewEvent(template.replace("(y)", name)))
                                                    comboMinimumNotReached = true
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    minimumNotReached = comboMinimumNotReached
                }

                if (!minimumNotReached) {
                    val store: Store? = SessionStore.getInstance().getSelectedStore()
                    // disabledStores is keyed by store id. With no selected store, the item is
                    // always added.
                    if (store != null && it.disabledStores.containsKey(store.id)) {
                        loadingState.postValue(ViewEvent(false))
                        val message = SessionStore.getInstance().getTranslations("location_available")
                        val name: String = store.attributes.name
                        viewModel.storeUnavailableMessage.postValue(ViewEvent(message.replace("(x)", name)))
                    } else {
                        SessionStore.getInstance().addCartItem(it)
                        loadingState.postValue(ViewEvent(false))
                        viewModel.itemAdded.postValue(ViewEvent(it))
                    }
                } else {
                    // loadingState is set false on every path. After a failed minimum it is posted
                    // twice: once with the error, and once here.
                    loadingState.postValue(ViewEvent(false))
                    viewModel.itemOptionsRequired.postValue(ViewEvent(Triple(category.id, menuItem.id, it)))
                }
                Unit
            }

            /* Left out of the build (README): copies Compose's and AndroidX Lifecycle's internals, which no served version exposes.
            26 -> {
                val holder = capture1 as n0.d_2
                val key = capture2
                val entry = capture3 as n0.i_2
                val states = holder.b
                // require throws IllegalArgumentException when states already holds the key. The
                // key is removed from holder.a before it is stored in states.
                require(!states.a(key)) { "Key $key was used multiple times " }
                holder.a.remove(key)
                states.m(key, entry)
                l3.j(holder, key, entry, 1)
            }
            */

            /* Left out of the build (README): no project code constructs CompositeLambda with these kinds; they call R8's synthetic accessors of the payment SDK's compiled lambdas, which no served version exposes.
            // The captures go in as capture1, capture3, capture2. The 27 constructor stores
            // onCloseDlg second and resourceProvider third, so this call puts the ResourceProvider
            // ahead of the Function0 for InfoDialogViewKt.b.
            27 -> InfoDialogViewKt.b(capture1 as DesignTokens, capture3 as ResourceProvider, capture2 as Function0<Unit>, p1 as u_2)
            */
            else -> {
                val sql = capture1 as String
                val args = capture2 as Array<String?>?
                val dao = capture3 as MenuCategoryDaoImpl
                val stringListConverter: StringListConverter = dao.stringListConverter
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare(sql)
                try {
                    // Bind positions start at 1 and follow array order. Null entries go through f
                    // and the rest through s. With args null, only position 1 goes through f.
                    if (args == null) {
                        statement.bindNull(1)
                    } else {
                        var argIndex = 1
                        for (arg in args) {
                            if (arg == null) {
                                statement.bindNull(argIndex)
                            } else {
                                statement.bindText(argIndex, arg)
                            }
                            argIndex++
                        }
                    }
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val applicationIdIndex = getColumnIndexOrThrow(statement, "application_id")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val imageUriIndex = getColumnIndexOrThrow(statement, "image_uri")
                    val displayOrderIndex = getColumnIndexOrThrow(statement, "display_order")
                    val enabledIndex = getColumnIndexOrThrow(statement, "enabled")
                    val excludedLocationsIndex = getColumnIndexOrThrow(statement, "excluded_locations")
                    val excludedAppsIndex = getColumnIndexOrThrow(statement, "excluded_apps")
                    val customFieldsIndex = getColumnIndexOrThrow(statement, "custom_fields")
                    val result = ArrayList<MenuCategoryEntity>()
                    // Each row becomes one entity, and no rows gives an empty list.
                    while (statement.step()) {
                        // id and application_id are read without a null check. The other columns
                        // map SQL NULL to null.
                        val id = statement.getText(idIndex)
                        val applicationId = statement.getText(applicationIdIndex)
                        val nameJson = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                        val name: TranslatedEntity? = if (nameJson == null) null else dao.translatedConverter.toTranslated(nameJson)
                        val imageUri = if (statement.isNull(imageUriIndex)) null else statement.getText(imageUriIndex)
                        // The 64-bit value is narrowed with toInt, so out-of-range values wrap:
                        // 4294967297 becomes 1.
                        val displayOrder: Int? = if (statement.isNull(displayOrderIndex)) null else statement.getLong(displayOrderIndex).toInt()
                        val enabled: Int? = if (statement.isNull(enabledIndex)) null else statement.getLong(enabledIndex).toInt()
                        val excludedLocationsJson = if (statement.isNull(excludedLocationsIndex)) null else statement.getText(excludedLocationsIndex)
                        val excludedLocations = if (excludedLocationsJson == null) null else stringListConverter.toStringList(excludedLocationsJson)
                        val excludedAppsJson = if (statement.isNull(excludedAppsIndex)) null else statement.getText(excludedAppsIndex)
                        val excludedApps = if (excludedAppsJson == null) null else stringListConverter.toStringList(excludedAppsJson)
                        val customFieldsJson = if (statement.isNull(customFieldsIndex)) null else statement.getText(customFieldsIndex)
                        val customFields = if (customFieldsJson == null) null else dao.customFieldsConverter.toCustomFieldsMap(customFieldsJson)
                        result.add(
                            MenuCategoryEntity(id, applicationId, name, imageUri, displayOrder, enabled, excludedLocations, excludedApps, customFields),
                        )
                    }
                    result
                } finally {
                    // Closed in finally, so a binding or converter failure still releases the
                    // statement.
                    statement.close()
                }
            }
        }
    }
}
