package app.async

import app.checkout.FlagSource
import app.dispatch6.LazyValue
import app.dispatch6.LazyValues

/**
 * Every FlagSource member goes to source except isExpanded and isCompact, which are overridden to
 * read the flags built from config.
 */
class FlagHolder(
    private val source: FlagSource,
    config: FlagConfig,
) : FlagSource by source {

    // Both flags are computed lazily from the config; the argument selects which one.
    private val expandedFlag: LazyValue<Boolean> = LazyValues.derived(FlagComputation(config, 0))
    private val compactFlag: LazyValue<Boolean> = LazyValues.derived(FlagComputation(config, 1))

    override val isExpanded: Boolean
        get() = expandedFlag.value

    override val isCompact: Boolean
        get() = compactFlag.value
}
