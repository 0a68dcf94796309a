package app.menu

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.media2.MediaCodecWrapper

/**
 * The closed-menu row of MenuCategoryAdapter (menu_empty_item), built from its looked-up views: the
 * root (handle), the message text (holder) and the store block (store).
 */
class MenuEmptyViewHolder(views: MediaCodecWrapper) : RecyclerView.ViewHolder(views.handle as View) {
    val binding: Views = Views(views.holder as AppCompatTextView, views.store as View)

    class Views(@JvmField val holder: AppCompatTextView, @JvmField val store: View)
}
