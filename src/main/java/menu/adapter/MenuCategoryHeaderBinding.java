package menu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the category header row (adapter_menu_category) in the menu list that MenuAdapter
 * looks up: the category image and name.
 */
public final class MenuCategoryHeaderBinding {
    public final ConstraintLayout root;
    public final ImageView ivImage;
    public final TextView tvName;

    public MenuCategoryHeaderBinding(ConstraintLayout root, ImageView ivImage, TextView tvName) {
        this.root = root;
        this.ivImage = ivImage;
        this.tvName = tvName;
    }

    public View getRoot() {
        return root;
    }
}
