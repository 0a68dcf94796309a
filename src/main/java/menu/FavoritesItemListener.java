package menu;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * The onboarding pager's adapter: one page per fragment in {@link #items}, which the activity fills
 * before it sets the adapter; the proceed button reads the page count from it.
 */
public final class FavoritesItemListener extends FragmentStateAdapter {

    public ArrayList<Fragment> items = new ArrayList<>();

    public FavoritesItemListener(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
