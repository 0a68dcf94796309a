/*
 * Holds fourteen views of one menu item row in final fields, each assigned once by the constructor
 * in parameter order; it finds no views itself. MenuItemViewHolder passes the root to
 * RecyclerView.ViewHolder and copies btnAdd, btnFavorite and layoutMenuItem for the adapter.
 */
package menu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.card.MaterialCardView;
import com.zenmefen.common.view.SlantedTextView;

/**
 * Views of the menu item row (adapter_menu_item) that MenuAdapter looks up: add and favourite
 * buttons, discount badge, image, calories, name, description, prices, the sold-out ribbon and the
 * top spacer. The root is the row's card.
 */
public final class MenuItemRowBinding {
    /**
     * The card keeps its own type here; getRoot hands it out only as a View.
     */
    public final MaterialCardView root;
    public final AppCompatImageButton btnAdd;
    public final AppCompatImageButton btnFavorite;
    public final AppCompatImageView ivDiscount;
    public final ImageView ivImage;
    public final LinearLayout layoutCalories;
    public final ConstraintLayout layoutMenuItem;
    public final TextView tvCalories;
    public final TextView tvDescription;
    public final TextView tvName;
    public final AppCompatTextView tvOldPrice;
    public final TextView tvPrice;
    /**
     * The sold-out ribbon is the common module's SlantedTextView, not a plain TextView.
     */
    public final SlantedTextView tvSoldOut;
    public final View viewTop;

    /**
     * Several neighbours share a type (btnAdd and btnFavorite; tvCalories, tvDescription and
     * tvName), so passing them out of order still compiles and wires the wrong view.
     */
    public MenuItemRowBinding(MaterialCardView root, AppCompatImageButton btnAdd, AppCompatImageButton btnFavorite,
            AppCompatImageView ivDiscount, ImageView ivImage, LinearLayout layoutCalories,
            ConstraintLayout layoutMenuItem, TextView tvCalories, TextView tvDescription, TextView tvName,
            AppCompatTextView tvOldPrice, TextView tvPrice, SlantedTextView tvSoldOut, View viewTop) {
        this.root = root;
        this.btnAdd = btnAdd;
        this.btnFavorite = btnFavorite;
        this.ivDiscount = ivDiscount;
        this.ivImage = ivImage;
        this.layoutCalories = layoutCalories;
        this.layoutMenuItem = layoutMenuItem;
        this.tvCalories = tvCalories;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
        this.tvOldPrice = tvOldPrice;
        this.tvPrice = tvPrice;
        this.tvSoldOut = tvSoldOut;
        this.viewTop = viewTop;
    }

    /**
     * Returns the same card as root, for callers that need only a View.
     */
    public View getRoot() {
        return root;
    }
}
