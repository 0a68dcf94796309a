/*
 * Supplies a fixed set of three FAQ entries, each built from a numeric id, a title and a link, as
 * a read-only StateFlow.
 */
package com.zenmefen.faq

import faq.FrequencyAskUiModel as FrequencyAskUIModel
import com.zenmefen.utils.base.mvvm.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FrequencyAskQuestionViewModel : BaseViewModel() {

    /**
     * No reference to the mutable flow is kept, so this list is the only value collectors ever
     * receive.
     */
    val faqs: StateFlow<List<FrequencyAskUIModel>> = MutableStateFlow(
        listOf(
            FrequencyAskUIModel(
                1L,
                "FAQ 1",
                "https://www.google.com"
            ),
            FrequencyAskUIModel(
                2L,
                "FAQ 2 ",
                "https://www.google.com"
            ),
            FrequencyAskUIModel(
                3L,
                "FAQ 3",
                "https://www.google.com"
            )
        )
    ).asStateFlow()

}
