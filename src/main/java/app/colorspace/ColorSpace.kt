/*
 * Base for named color spaces: the constructor checks the name and id, equality and hashing
 * combine name, id and packed model, and each subclass supplies RGB and RGBA packing, luminance
 * and per-component bounds.
 */
package app.colorspace

/**
 * A named color space with an id between -1 and 63 and a packed color model.
 */
abstract class ColorSpace constructor(
        val name: String,
        id: Int,
        model: Long
) {

    val id: Int

    /**
     * The packed color model of this color space.
     */
    val model: Long

    /**
     * Runs before any subclass code, so an empty name or an id outside -1..63 (for example 64)
     * throws IllegalArgumentException and no such instance is ever created.
     */
    init {
        require(!name.isEmpty()) { "The name of a color space cannot be null and must contain at least 1 character" }
        require(id in -1..63) { "The id must be between -1 and 63" }
        this.id = id;
        this.model = model
    }

    open val isHdr: Boolean
        get() {
            return false;
        }

    /**
     * Only instances of the exact same runtime class can be equal, and the packed model is
     * compared through ColorModelUtils.areEqual rather than with ==.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass!= other.javaClass) return false
        val that = other as ColorSpace
        if (id != that.id) return false
        if (name != that.name) return false
        return ColorModelUtils.areEqual(model, that.model)
    }

    override fun hashCode(): Int {
        var result: Int = name.hashCode()
        result = 31 * result + java.lang.Long.hashCode(model)
        result = 31 * result + id
        return result
    }

    final override fun toString(): String {
        return "$name (id=$id, model=${ColorModelUtils.toDisplayString(model)})"
    }

    abstract fun packRgb(r:Float,g:Float,b:Float):Long;
    abstract fun computeLuminance(r: Float, g: Float, b: Float): Float
    abstract fun packRgba(r:Float,g:Float,b:Float,a:Float,to: ColorSpace):Long;
    abstract fun getComponentMin(index:Int):Float;
    abstract fun getComponentMax(index:Int):Float;


}
