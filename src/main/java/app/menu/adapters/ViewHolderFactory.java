/*
 * Creates one BindableViewHolder for a given parent; used as the list-adapter's holder factory.
 */
package app.menu.adapters;

import android.view.ViewGroup;

public interface ViewHolderFactory {
   BindableViewHolder createViewHolder(ViewGroup parent);
}
