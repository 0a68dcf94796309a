/*
 * Keeps a rating row's label, ScaleRatingBar and separator as final fields, set once, on a base
 * binding that observes no fields.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.willy.ratingbar.ScaleRatingBar;

public abstract class RatingItemBindingBase extends ViewDataBinding {
        @NonNull
    public final AppCompatTextView ratingName;
        @NonNull
    public final ScaleRatingBar ratingStar;
        /**
         * The separator is typed as a plain View, so any view from the layout can fill it.
         */
        @NonNull
    public final View separator;

    public RatingItemBindingBase(DataBindingComponent _bindingComponent, View _root
        , AppCompatTextView ratingName0
        , ScaleRatingBar ratingStar1
        , View separator2
    ) {
        // Zero observed fields, so the runtime registers no listeners for this binding.
        super(_bindingComponent, _root, 0);
    


        // Arguments are copied without checks, so the @NonNull fields hold null if a caller passes
        // null.
        this.ratingName = ratingName0;
        this.ratingStar = ratingStar1;
        this.separator = separator2;
    }
}
