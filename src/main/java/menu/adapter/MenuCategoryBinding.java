package menu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the menu category tile (adapter_menu_category) that MenuCategoryAdapter looks up: the
 * image, the selection indicator and the name. The root is the tile layout itself.
 */
public final class MenuCategoryBinding {
    public final ConstraintLayout root;
    public final ImageView ivImage;
    public final ImageView ivIndicator;
    public final ConstraintLayout layoutMenuCategory;
    public final TextView tvName;

    public MenuCategoryBinding(ConstraintLayout root, ImageView ivImage, ImageView ivIndicator,
            ConstraintLayout layoutMenuCategory, TextView tvName) {
        this.root = root;
        this.ivImage = ivImage;
        this.ivIndicator = ivIndicator;
        this.layoutMenuCategory = layoutMenuCategory;
        this.tvName = tvName;
    }

    public View getRoot() {
        return root;
    }
}
