/*
 * Two-page pager for the auth screen. Pages come from a fragment list that must be assigned before
 * the pager asks for items. Titles are translated text: page 0 is sign in, page 1 is register with
 * "REGISTER" as the fallback, and any other position gets null.
 */
package auth;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenmefen.utils.helper.SessionStore;

import java.util.ArrayList;

public final class AuthPagerAdapter extends FragmentPagerAdapter {

    /**
     * Not set by the constructor; if it is still null when getItem runs, a NullPointerException is
     * thrown.
     */
    public ArrayList fragments;

    public AuthPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Fixed at 2 whatever the list holds, so a shorter list makes getItem return null for the
        // missing page.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // For example, with one fragment in the list, position 1 returns null.
        return (position < this.fragments.size()) ? (Fragment) this.fragments.get(position) : null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence charSequence;
        if (position != 0) {
            if (position != 1) {
                charSequence = null;
            } else {
                charSequence = SessionStore.getInstance().translateOrDefault("register", "REGISTER");
            }
        } else {
            charSequence = SessionStore.getInstance().translate("sign_in");
        }
        return charSequence;
    }
}
