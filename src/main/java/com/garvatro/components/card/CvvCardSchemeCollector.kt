/*
 * Collects the CVVViewModel card scheme flow and hands each scheme to a CvvLengthCollector bound
 * to that view model.
 */
package com.garvatro.components.card

import com.garvatro.components.card.ui.component.cvv.CVVViewModel

internal class CvvCardSchemeCollector(private val viewModel: CVVViewModel) {
    suspend operator fun invoke() {
        viewModel.cardSchemeManager.cardScheme.collect(CvvLengthCollector(viewModel))
    }
}
