package loyalty;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The loyalty history screen's shimmer placeholder as ListScreenBinding holds it (written from its caller,
 * app.loyalty.ui.HistoryScreenFactory): the shimmer layout and the amount and value labels it is built with.
 */
public final class ContentBinding {
    public final ShimmerFrameLayout rootView;
    public final View[] amountLabels;
    public final View[] valueLabels;

    public ContentBinding(ShimmerFrameLayout rootView, View amountLabel1, View amountLabel2, View amountLabel3,
            View amountLabel4, View amountLabel5, View amountLabel6, View valueLabel1, View valueLabel2,
            View valueLabel3, View valueLabel4, View valueLabel5, View valueLabel6) {
        this.rootView = rootView;
        this.amountLabels = new View[]{amountLabel1, amountLabel2, amountLabel3, amountLabel4, amountLabel5, amountLabel6};
        this.valueLabels = new View[]{valueLabel1, valueLabel2, valueLabel3, valueLabel4, valueLabel5, valueLabel6};
    }
}
