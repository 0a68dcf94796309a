package countries

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The country list a phone-number screen offers, as a flow over the state holding the concept's
 * allowed countries (ModuleProvider builds it for EnterNewPhoneNumberViewModel and shares it with
 * stateIn). Kind 0, the only one built, hands each list on as it is.
 */
class CountryListSource(private val source: Flow<List<*>>, private val kind: Int) : Flow<List<*>> {

    override suspend fun collect(collector: FlowCollector<List<*>>) {
        source.collect { collector.emit(it) }
    }
}
