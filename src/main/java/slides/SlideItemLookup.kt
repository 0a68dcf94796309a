package slides

import com.zenmefen.menu.viewmodel.MenuViewModel

/**
 * The menu screen's lookup of a slide's linked item, launched off the main thread; the last
 * argument is the unused continuation slot the caller passes as null.
 */
class SlideItemLookup(
    private val viewModel: MenuViewModel,
    private val itemId: String,
    continuation: Any?,
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.loadSlideItem(itemId)
}
