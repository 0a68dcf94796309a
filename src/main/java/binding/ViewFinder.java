package binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import butterknife.internal.Utils;

/**
 * The view lookups that the kept ButterKnife *_ViewBinding classes and the bindings call: ButterKnife's
 * butterknife.internal.Utils and view binding's ViewBindings under the names those callers use. The id comes first
 * in the calls that find by id and the view first in the typed ones, as the callers pass them.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View findRequiredView(int id, View source, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static View findView(int id, View source, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static View findViewByName(int id, View source, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findViewOfType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findOptionalViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findOptionalViewAsType(source, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
