package ordertype.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zenmefen.ordertype.R;
import androidx.databinding.ViewDataBinding;

/**
 * Layout binding with eight mapped views and no data-bound values. executeBindings only clears
 * dirtyBits.
 */
public final class ElvetroItemLayoutImpl extends ElvetroItemLayoutBase {

    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyBits;

    static {
        // Slots 1 to 8 follow the constructor's view order: chooseElvetro is slot 1 and editItem
        // is slot 8.
        viewIds.put(R.id.chooseElvetro, 1);
        viewIds.put(R.id.elvetroEllipse, 2);
        viewIds.put(R.id.elvetroBrand, 3);
        viewIds.put(R.id.selectedIdentifier, 4);
        viewIds.put(R.id.elvetroPlateNumber, 5);
        viewIds.put(R.id.elvetroAdded, 6);
        viewIds.put(R.id.deleteItem, 7);
        viewIds.put(R.id.editItem, 8);
    }

    /** The id table under the name the module mapper reads. */
    public static final SparseIntArray viewsWithIds = viewIds;

    public ElvetroItemLayoutImpl(DataBindingComponent component,
                                  View root,
                                  ConstraintLayout chooseElvetro,
                                  AppCompatTextView elvetroEllipse,
                                  ImageView elvetroBrand,
                                  ImageView selectedIdentifier,
                                  AppCompatTextView elvetroPlateNumber,
                                  ImageButton elvetroAdded,
                                  ImageButton deleteItem,
                                  ImageView editItem) {
        // Arguments pass straight through. elvetroAdded and deleteItem are both ImageButton, so
        // swapping them compiles but binds the wrong view.
        super(component,
                root,
                chooseElvetro,
                elvetroEllipse,
                elvetroBrand,
                selectedIdentifier,
                elvetroPlateNumber,
                elvetroAdded,
                deleteItem,
                editItem);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyBits = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit used. invalidateAll sets it and executeBindings clears it.
            dirtyBits = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing in this layout is observed.
        return false;
    }

  /** The runtime's view lookup, open to the module mapper that builds this binding. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /** Ties this binding to its root view; called by the module mapper. */
  @Override
  public void setRootTag(View view) {
    super.setRootTag(view);
  }
}
