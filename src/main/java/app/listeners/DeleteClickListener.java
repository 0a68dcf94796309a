package app.listeners;

import android.view.View;

/**
 * The edit-profile screen's delete-account button (kind 0). It is built with nothing of the screen
 * (EditProfileActivity passes only the kind), so it reaches no presenter or dialog: it takes the
 * tap and does nothing else, like the other merged click lambdas built from a kind alone
 * (OverlayClickListener, PointsLayoutClickListener). Account deletion runs from the profile
 * page's dialog (ProfileClickListener 5).
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final int kind;

    public DeleteClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
