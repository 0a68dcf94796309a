package app.menu

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Views of one category row of MenuCategoryAdapter (list_category_item): its item list and title. */
class CategoryRowBinding(@JvmField val root: LinearLayout, @JvmField val recyclerView: RecyclerView, @JvmField val title: TextView)

/** A category row of MenuCategoryAdapter; its item list shows the category's MenuItemAdapter. */
class CategoryViewHolder(val binding: CategoryRowBinding) : RecyclerView.ViewHolder(binding.root)
