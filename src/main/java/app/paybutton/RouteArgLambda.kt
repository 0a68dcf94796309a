package app.paybutton
/* Left out of the build (README): copies Navigation's RouteBuilder argument appender (mode 0) and Compose's layout-modifier measure block (mode 1) internals, which no served version exposes; no project code constructs this class.

import androidx.navigation.NavType
import androidx.navigation.f_2
import constraints.NavArgsHolder
import holder.CallbackHolder
import kotlinx.serialization.KSerializer
import lambdas.PlacementBlock
import layout.MeasureScope
import layout.Measurable
import routing.IframeBinding
import app.util.GeneralUtils

// mode 0 appends a route argument to the route pattern, mode 1 measures and places a single child
class RouteArgLambda(val builder: Any?, val mode: Int) : Function3<Any?, Any?, Any?, Any?>
{

        override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any?
        {
            when (mode)
            {
                0 ->
                {
                    val index1 = (arg1 as Number).toInt()
                    val name = arg2 as String
                    val type = arg3 as NavType<*>
                    val builder2 = builder as IframeBinding
                    val clazz = builder2.serializer as KSerializer<*>
                    // optional and collection arguments go into the query, the rest into the path
                    val argumentKind = if (type !is f_2 && !clazz.descriptor.j(index1))
                    {
                        ArgKind.PATH
                    }
                    else
                    {
                        ArgKind.QUERY
                    }
                    when (argumentKind)
                    {
                        ArgKind.PATH ->
                        {
                            val placeholder = GeneralUtils.concatWithChar('}', "{", name)
                            val path = builder2.path as String
                            // With path "users" and name "id", the path becomes "users/{id}".
                            builder2.path = "$path/$placeholder"
                        }

                        ArgKind.QUERY ->
                        {
                            // Query arguments use the same brace placeholder, keyed by the
                            // argument name.
                            builder2.addQueryParam(name, "{$name}")
                        }

                        else -> Unit
                    }
                    return Unit
                }

                else ->
                {
                    val measureScope1 = arg1 as MeasureScope
                    val measurable = arg2 as Measurable
                    val result = arg3 as NavArgsHolder

                    // The child is measured with the holder's constraints, and the layout takes
                    // exactly the child's size.
                    val placeable = measurable.measure(result.value)
                    val width = placeable.width
                    val height = placeable.height
                    val block = PlacementBlock(29, placeable, builder as CallbackHolder)
                    return measureScope1.layout(width, height, kotlin.collections.g_2.a, block)
                }
            }
        }
    }
*/
