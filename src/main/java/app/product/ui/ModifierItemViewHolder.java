/*
 * Row holder for a single modifier item that implements TwoStringCallback to receive its title and
 * subtitle. bindModifierItem hands the item to itemRenderer and then picks the radio drawable from
 * the selected flag. accept writes the title as an HTML-parsed spannable and the subtitle as plain
 * text. When the language is neither English nor French, it first scans the title for an Arabic
 * code point. The view and renderer fields are not set by the constructor, so they must be
 * assigned before the first bind.
 */
package app.product.ui;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;
import com.zenmefen.productpagedetails.R;
import com.zenmefen.utils.helper.ConceptsState;
import com.zenmefen.utils.helper.DynamicHolder;
import com.zenmefen.utils.helper.TwoStringCallback;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.HashMap;

public final class ModifierItemViewHolder extends ModifierViewHolder implements TwoStringCallback {
    public ImageView radioIcon;
    public TextView titleView;
    public MaterialTextView subtitleView;
    public ConceptsState itemRenderer;

    public ModifierItemViewHolder(View view) {
        super(view);
    }
    @Override
    public final void bindModifierItem(int i, ModifierGroup group, int i2, ModifierItem item) {
        ImageView icon = this.radioIcon;

        // Rendering runs before the icon update and must find itemRenderer assigned, or it throws.
        this.itemRenderer.render(item);
        if (item.getAttributes().isSelected()) {
            icon.setImageResource(R.drawable.modifier_radio_item_selected);
        } else {
            icon.setImageResource(R.drawable.modifier_item_radio_unselected);
        }
    }
    @Override
    public final void accept(String title, String subtitle) {
        // English or French skips the Arabic scan and parses the title directly.
        boolean englishOrFrench = DynamicHolder.getInstance().isEnglish() || DynamicHolder.getInstance().isFrench();
        TextView titleTextView = this.titleView;
        if (englishOrFrench) {
            titleTextView.setText(Html.fromHtml(title), TextView.BufferType.SPANNABLE);
        } else {
            HashMap quantities = ModifierItemHolder.quantities;
            boolean containsArabic = false;
            // Code points 0x0600..0x06E0 lie in the Arabic block
            for (int index = 0; index < title.length(); ) {
                int codePoint = title.codePointAt(index);
                if (codePoint >=  1536 && codePoint <= 1760) {
                    containsArabic = true;
                    break;
                }
                // Steps by whole code points, so a character above U+FFFF, stored as two chars, is
                // read once rather than as two halves.
                index += Character.charCount(codePoint);
            }

            if (containsArabic) {
                titleTextView.setText(Html.fromHtml(title), TextView.BufferType.SPANNABLE);
            } else {
                titleTextView.setText(Html.fromHtml(title), TextView.BufferType.SPANNABLE);
            }
        }
        // Unlike the title, the subtitle is set without HTML parsing.
        this.subtitleView.setText(subtitle);
    }

}
