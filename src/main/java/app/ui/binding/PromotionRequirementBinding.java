/*
 * Declares the abstract binding for one promotion requirement row, holding its rule icon, met icon
 * and label views plus the current requirement, with bindRequirement left to the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmefen.model.PromotionRequirement;

/**
 * DataBinding bridge for promotion requirement list items.
 */
public abstract class PromotionRequirementBinding extends ViewDataBinding {
  public final AppCompatImageView ruleIcon;
  public final AppCompatImageView metIcon;
  public final TextView labelText;

  public PromotionRequirement requirement;

  public PromotionRequirementBinding(DataBindingComponent comp, View root,
      AppCompatImageView ruleIcon, AppCompatImageView metIcon, TextView labelText) {
    // Zero local field observers: the requirement is rebound only through bindRequirement.
    super(comp, root, 0);
    this.ruleIcon = ruleIcon;
    this.metIcon = metIcon;
    this.labelText = labelText;
  }

  public abstract void bindRequirement(PromotionRequirement requirement);
}
