package app.measurement.store

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import binding.ProductPageBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

/*
 * DispatchTask's names (kind 7, the product page of MenuItemFragment) for the views of
 * ProductPageBinding, by what each one does there: the notes field, the favourite toggle and its card,
 * the size section (title row, inline size cards, the size list, its label, image and divider,
 * the check icon next to its title), the modifier groups' list and shimmer, the minus button,
 * the footer bar and its add button.
 */
internal val ProductPageBinding.searchField: EditText get() = etItemNotes
internal val ProductPageBinding.headerLayout: RelativeLayout get() = favoriteContainer
internal val ProductPageBinding.contentFrame: FrameLayout get() = favoriteCard
internal val ProductPageBinding.detailLayout: ConstraintLayout get() = sizesLayoutTextContainer
internal val ProductPageBinding.infoLayout: LinearLayout get() = sizesContainer
internal val ProductPageBinding.relatedList: RecyclerView get() = sizesRecyclerView
internal val ProductPageBinding.subtitleText: MaterialTextView get() = sizesLabel
internal val ProductPageBinding.productImage: ImageView get() = checkBox
internal val ProductPageBinding.badgeImage: ShapeableImageView get() = sizesImage
internal val ProductPageBinding.bottomDivider: View get() = viewSizesSeparator
internal val ProductPageBinding.reviewList: RecyclerView get() = modifierGroupsRecyclerView
internal val ProductPageBinding.shimmerLoader: ShimmerFrameLayout get() = modifierItemShimmerLayout
internal val ProductPageBinding.closeButton: AppCompatImageButton get() = minus
internal val ProductPageBinding.rootLayout: ConstraintLayout get() = footer
internal val ProductPageBinding.actionButton: AppCompatButton get() = add
