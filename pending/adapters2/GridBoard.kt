package adapters2

import android.util.Log
/* Left out of the build (README): copies the QR code generator's QrCodeMatrix internals, which no served version exposes.
import grid.CellType
*/
import java.lang.reflect.ParameterizedType
import java.util.Collections
/* Left out of the build (README): copies Moshi's AdapterMethodsFactory internals, which no served version exposes.
import support.AnnotationSets
*/

/**
 * Square grid stored row-major in cells, so a cell sits at row * side + column. Example: with side
 * 4, column 1 and row 2 is index 9.
 */
class GridBoard {
    @JvmField
    var side = 0
    @JvmField
    val cells: ArrayList<Any?>

    /* Left out of the build (README): copies the QR code generator's QrCodeMatrix internals, which no served version exposes.
    constructor(gridSide: Int) {
        side = gridSide
        // Fills all side² slots with Background, so every in-range index is readable.
        val estimatedSize = side * side
        val newCells = ArrayList<Any?>(estimatedSize)
        for (i in 0 until estimatedSize) {
            newCells.add(CellType.Background)
        }
        cells = newCells
    }
    */

    /**
     * side stays 0 here, so cellAt and setCell throw for every index until side changes.
     */
    constructor(cells: ArrayList<Any?>) {
        this.cells = cells
    }

    // The Boolean only tells this constructor apart from the one taking the side length.
    constructor(flag: Int, marker: Boolean) {
        cells = ArrayList()
        // Any flag other than 0 or 1 leaves side at its default of 0; flag 1 gives side 128 with
        // an empty list.
        when (flag) {
            0 -> {
                side = 0
            }
            1 -> {
                side = 128
            }
        }
    }

    /* Left out of the build (README): copies Moshi's AdapterMethodsFactory internals, which no served version exposes.
    fun addCell(cell: AdapterFactory) {
        // Inserts at the old side value and then raises side by one. ArrayList.add throws if that
        // index is beyond cells.size.
        val listIndex = side++
        cells.add(listIndex, cell)
    }
    */

    /* Left out of the build (README): copies the QR code generator's QrCodeMatrix internals, which no served version exposes.
    @Throws(IndexOutOfBoundsException::class)
    fun cellAt(column: Int, row: Int): CellType? {
        if (!(column in 0 until side) || !(row in 0 until side)) {
            // When both indices are out of range, the message names the column.
            val outOfBoundIndex = if (!(column in 0 until side)) column else if (!(row in 0 until side)) row else null
            val maxIndex = side - 1
            if (outOfBoundIndex != null) throw IndexOutOfBoundsException("Index $outOfBoundIndex is out of 0..$maxIndex matrix bound")
        }
        return cells[row * side + column] as CellType?
    }
    */

    /**
     * The copy is taken under the lock, so later changes to cells don't show in the returned list.
     */
    @Synchronized
    fun cellsSnapshot(): List<Any?> {
        return Collections.unmodifiableList(ArrayList(cells))
    }

    fun isNotFull(): Boolean {
        // True only when cells holds fewer entries than side.
        return cells.size < side
    }

    /* Left out of the build (README): copies the QR code generator's QrCodeMatrix internals, which no served version exposes.
    @Throws(IndexOutOfBoundsException::class)
    fun setCell(i: Int, j: Int, type: CellType) {
        if (!(i in 0 until side) || !(j in 0 until side)) {
            val outOfBoundIndex = if (!(i in 0 until side)) i else if (!(j in 0 until side)) j else null
            val maxIndex = side - 1
            if (outOfBoundIndex != null) throw IndexOutOfBoundsException("Index $outOfBoundIndex is out of 0..$maxIndex matrix bound")
        }
        // i is the column and j the row, matching the layout in cellAt.
        cells.set(j * side + i, type)
    }
    */

    @Synchronized
    fun replaceCells(assignments: List<Any?>): Boolean {
        // Earlier contents are discarded even when assignments is empty; addAll then returns
        // false.
        cells.clear()
        // side acts as the cap. Example: side 128 and 130 assignments keeps the first 128 and logs
        // 2 ignored.
        if (assignments.size > side) {
            Log.w("FirebaseCrashlytics", "Ignored ${assignments.size - side} entries when adding rollout assignments. Maximum allowable: $side", null)
            return cells.addAll(assignments.subList(0, side))
        }
        return cells.addAll(assignments)
    }

    /* Left out of the build (README): copies Moshi's AdapterMethodsFactory internals, which no served version exposes.
    fun buildJsonAdapters(hole: Any) {
        val toAdapters = ArrayList<OrderController>()
        val fromAdapters = ArrayList<OrderController>()
        var type: Class<*> = hole.javaClass
        // Walks up the class chain to Object, so annotated methods declared in superclasses are
        // registered too.
        while (type != Any::class.java) {
            for (method in type.declaredMethods) {
                if (method.isAnnotationPresent(LoaderCollector::class.java)) {
                    // Lets private and package-private annotated methods be invoked.
                    method.isAccessible = true
                    val parameterizedType = method.genericReturnType
                    val parameterType = method.genericParameterTypes
                    val parameterAnnotations = method.parameterAnnotations
                    // The delegating toJson form needs at least two parameters with CheckoutEvent
                    // first and a void return; parameters from index 2 on must all be
                    // CustomerCarTypeToken types.
                    var delegating = parameterType.size >= 2 && parameterType[0] == CheckoutEvent::class.java && parameterizedType == Void.TYPE
                    if (delegating) {
                        // Ensure remaining parameter types are just delegates.
                        for (i in 2 until parameterType.size) {
                            val delegateType = parameterType[i]
                            if (delegateType !is ParameterizedType || delegateType.rawType !== CustomerCarTypeToken::class.java) {
                                delegating = false
                                break
                            }
                        }
                    }
                    val toJson = if (delegating) {
                        val annotationSet = AnnotationSets.annotationSet(parameterAnnotations[1])
                        // In the delegating form the value is the second parameter, so its own
                        // annotations are used.
                        StreamMethodAdapter(parameterType[1], annotationSet, hole, method, parameterType.size, 2, true, 0)
                    } else {
                        // Try a well-known function that returns type R.
                        if (parameterType.size != 1 || parameterizedType == Void.TYPE) {
                            var builder = "Unexpected signature for $method.\n"
                            builder += "@ToJson method signatures may have one of the following structures:\n"
                            builder += "    <any access modifier> void toJson(JsonWriter writer, T value) throws <any>;\n"
                            builder += "    <any access modifier> void toJson(JsonWriter writer, T value, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n"
                            builder += "    <any access modifier> R toJson(T value) throws <any>;\n"
                            throw IllegalArgumentException(builder)
                        }
                        val returnType = parameterizedType

                        var annotation = AnnotationSets.NO_ANNOTATIONS
                        val declaredAnnotations = AnnotationSets.annotationSet(
                            method.annotations
                        )
                        val annotationSet = AnnotationSets.annotationSet(parameterAnnotations[0])
                        // Any annotation simply named Nullable counts, whatever its package.
                        val nullable = parameterAnnotations[0].any { it.annotationClass.simpleName == "Nullable" }
                        CartShowTask(
                            parameterType[0],
                            annotationSet,
                            hole,
                            method,
                            parameterType.size,
                            nullable,
                            parameterType,
                            returnType,
                            annotationSet,
                            declaredAnnotations,
                            0,
                        )
                    }
                    // Two toJson methods for the same type and annotations are rejected rather
                    // than one silently winning.
                    val conflict = SessionManager2.findConflict(toAdapters, toJson.type, toJson.annotations)
                    if (conflict != null) {
                        throw IllegalArgumentException(
                            "Conflicting @ToJson methods:\n" + "    ${conflict.method}\n" + "    ${toJson.method}",
                        )
                    }
                    toAdapters.add(toJson)
                }
                if (method.isAnnotationPresent(FrameLambda::class.java)) {
                    method.isAccessible = true
                    val returnType = method.genericReturnType
                    val annotationSet = AnnotationSets.NO_ANNOTATIONS
                    val declaredAnnotations = AnnotationSets.annotationSet(method.annotations)
                    val parameterType = method.genericParameterTypes
                    val parameterAnnotations = method.parameterAnnotations
                    // The delegating fromJson form needs MenuPresenter as the first parameter and
                    // a non-void return, with delegates from index 1 on.
                    var delegating = parameterType.size >= 1 && parameterType[0] == MenuPresenter::class.java && returnType != Void.TYPE
                    if (delegating) {
                        // Ensure remaining parameter types are just delegates.
                        for (i in 1 until parameterType.size) {
                            val delegateType = parameterType[i]
                            if (delegateType !is ParameterizedType || delegateType.rawType !== CustomerCarTypeToken::class.java) {
                                delegating = false
                                break
                            }
                        }
                    }
                    val fromJson = if (delegating) {
                        StreamMethodAdapter(returnType, declaredAnnotations, hole, method, parameterType.size, 1, true, 1)
                    } else {
                        // Try a well-known function that returns type R.
                        if (parameterType.size != 1 || returnType == Void.TYPE) {
                            var builder = "Unexpected signature for $method.\n"
                            builder += "@FromJson method signatures may have one of the following structures:\n"
                            builder += "    <any access modifier> R fromJson(JsonReader jsonReader) throws <any>;\n"
                            builder += "    <any access modifier> R fromJson(JsonReader jsonReader, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n"
                            builder += "    <any access modifier> R fromJson(T value) throws <any>;\n"
                            throw IllegalArgumentException(builder)
                        }
                        val annotationSet = AnnotationSets.annotationSet(parameterAnnotations[0])
                        val nullable = parameterAnnotations[0].any { it.annotationClass.simpleName == "Nullable" }
                        CartShowTask(returnType,
                            declaredAnnotations,
                            hole,
                            method,
                            parameterType.size,
                            nullable,
                            parameterType,
                            returnType,
                            annotationSet,
                            declaredAnnotations,
                            1,)
                    }
                    // Conflicts are checked only among fromJson adapters, so a type may have one
                    // of each direction.
                    val conflict = SessionManager2.findConflict(fromAdapters, fromJson.type, fromJson.annotations)
                    if (conflict != null) {
                        throw IllegalArgumentException("Conflicting @FromJson methods:\n    ${conflict.method}\n    ${fromJson.method}")
                    }
                    fromAdapters.add(fromJson)
                }
            }
            type = type.superclass
        }
        // A class with no annotated methods anywhere in its chain is rejected.
        if (toAdapters.isEmpty() && fromAdapters.isEmpty()) {
            throw IllegalArgumentException("Expected at least one @ToJson or @FromJson method on ${hole.javaClass.name}")
        }
        // Added through addCell, which inserts at index side and then raises side by one.
        addCell(SessionManager2(toAdapters, fromAdapters))
    }
    */
}
