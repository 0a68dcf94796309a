package layouts;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout fragment_menu_item_detail includes four times (bound-view slots 9 to 12 of the app's
 * data binder mapper). The mapper binds each include found and keeps no reference to it, so only the include's
 * root is held: none of its children is read anywhere.
 */
public final class IncludedLayoutBinding implements ViewBinding {
    private final View rootView;

    private IncludedLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IncludedLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludedLayoutBinding(rootView);
    }
}
