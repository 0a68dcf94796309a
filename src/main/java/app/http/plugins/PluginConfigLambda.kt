package app.http.plugins

/* Left out of the build (README): copies the address/Koin/OkHttp-logging libraries' internals, which no served version exposes.
import app.coroutines.ObserverConfigLambda
import com.garvatro.address.model.State
*/
import com.garvatro.components.ui.model.style.view.TextLabelViewStyle
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.math.roundToInt
import org.koin.core.definition.BeanDefinition
import kotlin.reflect.KClass

class PluginConfigLambda (
    val selector: Int,
) : Function1<Any?, Any?> {
/* Left out of the build (README): copies a library plugin's internals, which no served version exposes.
    /**
     * Both arguments are ignored; this always picks selector 0.
     */
    constructor(i: Int, owner: PluginOwner) : this(0)
*/

    override fun invoke(p1: Any?): Any? {
        when (selector) {
/* Left out of the build (README): copies Koin's bean definitions, the address SDK's views and the OkHttp logging plugin's internals, which no served version exposes.
            0 -> {
                p1 as I.G_2
                return Unit
            }
            1 -> {
                return com.garvatro.address.ui.view.d(p1 as X0.B_2)
            }
            2 -> {
                return com.garvatro.address.ui.view.f(p1 as String)
            }
            3 -> {
                return TextLabelViewStyle.a(p1 as app.mapping.N_2)
            }
            4 -> {
                val b = p1 as Jh.b_2
                b.a(Ih.a_2.c, Ih.c_2(3, null))
                b.a(Ih.a_2.b, Ih.d_2(2, null, 0))
                return Unit
            }
            5 -> {
                val b = p1 as Jh.b_2
                b.a.g.g(Qh.a_2.g, Ch.a_2(3, null))
                return Unit
            }
            6 -> {
                val b = p1 as Jh.b_2
                b.b as Ih.Y

                // This selector only logs a warning and registers nothing.
                Ih.n_2.a().warn("The SaveBodyPlugin plugin is deprecated and can be safely removed. " +
                        "Request bodies are now saved in memory by default for all non-streaming responses.")
                return Unit
            }
            7 -> {
                val b = p1 as Jh.b_2
                val p = b.b as Ih.o_2
                val errorStatuses = p.a.toList()
                val extraStatuses = p.b.toList()
                val saveBody = p.c

                b.a(Jh.h_2.c, Ih.r_2(saveBody, null))
                b.a(Jh.h_2.b, Ch.a_2(errorStatuses, null, 3))
                // The same extra-status list is registered twice; the last argument (0 or 1)
                // distinguishes the two handlers.
                b.a(Ih.a_2.f, Ih.s_2(extraStatuses, null, 0))
                b.a(Ih.a_2.d, Ih.s_2(extraStatuses, null, 1))
                return Unit
            }
            8 -> {
                val b = p1 as Jh.b_2
                val p = b.b as Ih.z_2
                val preferences =  p.b.toList()
                val default = p.c
                val allCharsets = p.a

                val weighted = preferences
                    .sortedWith(Ih.D_2(1))

                // Charsets without an explicit weight
                val unweighted = allCharsets.filter { !p.b.containsKey(it) }
                    .sortedWith(Ih.D_2(0))

                val header = buildString {
                    for (entry in unweighted) {
                        // A comma goes only before a non-first entry, so the header never starts
                        // with a separator.
                        if (length > 0) append(",")
                        append(r7.y_2.w(entry))
                    }

                    // Weighted charsets always come after every unweighted one, each with its q
                    // suffix.
                    for ((charset, weight) in weighted) {
                        if (length > 0) append(",")
                        // A weight outside 0..1 throws IllegalStateException and abandons the
                        // whole header.
                        check(weight.toDouble() in 0.0..1.0)

                        // Weights are rounded to two decimals before formatting, for example 0.456
                        // becomes 45.6, then 46, then 0.46.
                        val normalizedWeight = (weight * 100).roundToInt().toDouble() / 100
                        append(r7.y_2.w(charset) + ";q=$normalizedWeight")
                    }

                    // The default charset is written only when both lists are empty.
                    if (isEmpty()) {
                        append(r7.y_2.w(default))
                    }
                }

                // Preference order is the first unweighted charset, then the first weighted one
                // after sorting, then UTF-8.
                val finalDefaultCharset =
                    unweighted.firstOrNull() ?: weighted.firstOrNull()?.first ?: Charsets.UTF_8

                b.a(Ih.a_2.e, Ih.B_2(header, finalDefaultCharset, null))
                b.a(Jh.h_2.e, Ih.C_2(default, null))
                return Unit
            }
            9 -> {
                val b = p1 as Jh.b_2
                b.b as Ih.F_2
                b.a(Jh.h_2.b, Ch.a_2(b, null, 4))
                return Unit
            }
            10 -> {
                val b = p1 as Jh.b_2
                b.a(Ih.a_2.g, Ih.J_2(b, null))
                return Unit
            }
            11 -> {
                val b = p1 as Jh.b_2
                val p = b.b as Ih.S_2

                val before = p.a
                val after = p.b
                val onError = p.c

                b.a(Jh.h_2.b, Ih.U_2(before, after, onError, null))
                return Unit
            }
            12 -> {
                return BeanDefinition.a(p1 as KClass<*>)
            }
            13 -> {
                return com.garvatro.components.address.M_2.a(p1 as X0.B_2)
            }
            14 -> {
                return com.garvatro.components.address.S_2.a(p1 as X0.B_2)
            }
            15 -> {
                return com.garvatro.components.address.V_2.a(p1 as State)
            }
            16 -> {
                return com.garvatro.components.address.k.a(p1 as X0.B_2)
            }
            17 -> {
                return com.garvatro.components.ui.view.a(p1 as Boolean)
            }
            18 -> {
                return com.garvatro.components.ui.view.c(p1 as X0.B_2)
            }
            19 -> {
                return com.garvatro.components.ui.view.a(p1 as X0.B_2)
            }
            20 -> {
                return com.garvatro.components.ui.view.f(p1 as X0.B_2)
            }
            21 -> {
                return com.garvatro.components.ui.view.a(p1 as y.G_2)
            }
            22 -> {
                val b = p1 as Jh.b_2

                val p = b.b as Kh.b_2
                val predicateHeaders = p.b
                val persistentHeaders = p.a

                b.a(Jh.h_2.d, Kh.d_2(b, predicateHeaders, persistentHeaders, null))
                b.a(Jh.h_2.e, Kh.e_2(b, predicateHeaders, persistentHeaders, null))
                return Unit
            }
            23 -> {
                val a = p1 as Kh.a_2
                return a.a.toString()
            }
            24 -> {
                return com.garvatro.components.card.J_2.a(p1 as StackTraceElement)
            }
            25 -> {
                return com.garvatro.components.ui.view.field.a(p1 as X0.B_2)
            }
            26 -> {
                return com.garvatro.components.ui.view.field.d(p1 as String)
            }
            27 -> {
                val entry = p1 as Map.Entry<*, *>

                // True only when the value equals the string "hidden"; values of any other type
                // compare false.
                return entry.value == "hidden"
            }
            28 -> {
                val b = p1 as Jh.b_2
                val p = b.b as Lh.i_2

                // When p.c is null, the logger falls back to w4.c_2(11).
                val log = p.c ?: run {
                    Lh.h_2.a
                    w4.c_2(11)
                }
                val level = p.e
                val networkInterceptors = p.a
                val appInterceptors = p.b

                // Fork mode is on only when p.d is exactly Lh.j.OkHttp.
                val shouldUseFork = p.d == Lh.j.OkHttp

                b.a(
                    Lh.D_2.e,
                    Lh.m_2(
                        shouldUseFork,
                        log,
                        networkInterceptors,
                        appInterceptors,
                        level,
                        b,
                        null
                    )
                )

                // Unlike the registration above, this one receives only the app interceptors, not
                // the network ones.
                b.a(
                    Lh.D_2.c,
                    Lh.m_2(
                        shouldUseFork,
                        log,
                        appInterceptors,
                        level,
                        b,
                        null
                    )
                )

                b.a(Lh.D_2.d, Lh.n_2(shouldUseFork, level, appInterceptors, null))
                b.a(Lh.D_2.b, Lh.o_2(shouldUseFork, level, null))

                // In fork mode the body observer below is never registered.
                if (shouldUseFork) return Unit

                // The observer is attached only when the level includes bodies.
                if (level.body) {
                    val observer = Mh.h_2.a
                    observer.k(observer.b(ObserverConfigLambda(level, 27)) as Jh.d_2, b.a)
                    return Unit
                }

                return Unit
            }
*/
            else -> {
/* Left out of the build (README): copies an obfuscated library's internals, which no served version exposes.
                // Every selector above 28 lands here, so p1 must be a Dh.f_2.
                val f = p1 as Dh.f_2
                return !(Ih.n_2.b(f.d()))
*/
                throw IllegalStateException("selector $selector is left out of the build")
            }
        }
    }
}
