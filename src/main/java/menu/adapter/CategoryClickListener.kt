package menu.adapter

import android.view.View
import com.ixravel.solosdk.api.models.objects.MenuCategory

/**
 * A tap on a category of the strip: the adapter's listener gets (position, category). Kind 0 is set on a full bind,
 * 1 on the image-visibility partial bind; both report the tap the same way.
 */
class CategoryClickListener(
    private val adapter: MenuCategoryAdapter,
    private val position: Int,
    private val category: MenuCategory,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.listener.invoke(position, category)
    }
}
