package app.colorspace

/**
 * Kind 0 clamps the input to the owner's range before mapping it;
 * any other kind maps the input and then clamps the result.
 */
class RangeMapper (private val owner: CustomerCarTypeToken, private val kind: Int):Function1<Number, Any?> {
    /**
     * The input is widened to Double first, so any Number subtype is accepted.
     */
    override fun invoke(value: Number):Any? {
        when (kind) {
            0 -> return owner.valueMapper.transform(value.toDouble().coerceIn(owner.minValue, owner.maxValue))
            else -> return owner.inverseMapper.transform(value.toDouble()).coerceIn(owner.minValue, owner.maxValue)
        }
    }

}
