package auth;

import androidx.fragment.app.D_2;
import androidx.fragment.app.g0_2;
import androidx.fragment.app.p0_2;

import com.zenmefen.utils.helper.SessionStore;

import java.util.ArrayList;

public final class AuthPagerAdapter extends p0_2 {

    public ArrayList fragments;

    public AuthPagerAdapter(g0_2 fm) {
        super(fm);
    }

    @Override
    public int c() {
        // Always two pages: sign-in at 0 and register at 1.
        return 2;
    }

    @Override
    public D_2 l(int position) {
        // fragments starts null and must be set before pages are asked for; positions past its end
        // give null.
        return (position < this.fragments.size()) ? (D_2) this.fragments.get(position) : null;
    }

    @Override
    public CharSequence e(int position) {
        CharSequence charSequence;
        if (position != 0) {
            if (position != 1) {
                // Only positions 0 and 1 have titles.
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
