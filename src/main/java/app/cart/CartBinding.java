/*
 * Keeps the fifteen views of one menu item card in public final fields, so a caller reaches each
 * one without looking it up again. The constructor only stores the references it is given, and
 * getRoot hands the card view back as the root.
 */
package app.cart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.zenmefen.common.view.SlantedTextView;

/**
 * Views of one menu item card (item_menu_item_new) as app.menu.MenuItemAdapter looks them up, in id order.
 */
public final class CartBinding implements ViewBinding {
    /**
     * This is also the root: getRoot returns this same reference, so the card view and the
     * binding's root are one object.
     */
    public final CardView cardView;
    public final AppCompatButton addButton;
    public final ConstraintLayout contentLayout;
    public final MaterialCardView caloriesCard;
    public final ImageView listPriceIcon;
    public final FrameLayout favoriteContainer;
    public final RelativeLayout favoriteButton;
    public final AppCompatImageView favoriteIcon;
    public final AppCompatImageView imageItem;
    public final AppCompatTextView caloriesText;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView nameText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView listPriceText;
    /**
     * A SlantedTextView from com.zenmefen.common.view, held as its own type so its own methods can
     * be called without a cast.
     */
    public final SlantedTextView soldOutLabel;

    /**
     * The arguments follow the field order exactly. None is checked for null, so a null passed
     * here stays in its final field for the binding's lifetime.
     */
    public CartBinding(CardView cardView, AppCompatButton addButton, ConstraintLayout contentLayout,
            MaterialCardView caloriesCard, ImageView listPriceIcon, FrameLayout favoriteContainer,
            RelativeLayout favoriteButton, AppCompatImageView favoriteIcon, AppCompatImageView imageItem,
            AppCompatTextView caloriesText, AppCompatTextView descriptionText, AppCompatTextView nameText,
            AppCompatTextView priceText, AppCompatTextView listPriceText, SlantedTextView soldOutLabel) {
        this.cardView = cardView;
        this.addButton = addButton;
        this.contentLayout = contentLayout;
        this.caloriesCard = caloriesCard;
        this.listPriceIcon = listPriceIcon;
        this.favoriteContainer = favoriteContainer;
        this.favoriteButton = favoriteButton;
        this.favoriteIcon = favoriteIcon;
        this.imageItem = imageItem;
        this.caloriesText = caloriesText;
        this.descriptionText = descriptionText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.listPriceText = listPriceText;
        this.soldOutLabel = soldOutLabel;
    }

    /**
     * Meets the ViewBinding contract with the card view, so code written against ViewBinding gets
     * the whole card.
     */
    @Override
    public View getRoot() {
        return cardView;
    }
}
