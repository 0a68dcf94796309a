/*
 * Wraps a MediaCodecWrapper reference in a final field so it travels as one holder.
 */
package ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.media2.MediaCodecWrapper;

public final class ContentHolder {
    public final MediaCodecWrapper binding;

    public ContentHolder(ConstraintLayout rootView, MediaCodecWrapper binding) {
        this.binding = binding;
    }
}
