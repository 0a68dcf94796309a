/*
 * Abstract base that holds no views; it only forwards the local field count to ViewDataBinding.
 */
package ordertype.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CarBaseBinding extends ViewDataBinding {

  public CarBaseBinding(Object component, View root, int localFieldCount
      ) {
    super(component, root, localFieldCount );
  }
}
