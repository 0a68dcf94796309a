/*
 * A RecyclerView holder that keeps its root view, tags that view with itself so it can be found
 * from the view, and binds one untyped data object.
 */
package app.menu.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BindableViewHolder extends RecyclerView.ViewHolder {
   public final View rootView;

   public abstract void bind(Object data);

   public BindableViewHolder(View view) {
      super(view);
      this.rootView = view;
      view.setTag(this);
   }
}
