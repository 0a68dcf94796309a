/*
 * Screen whose onCreate runs the base activity's setup and then only sets its content view from a
 * layout resource.
 */
package com.zenmefen.subscription.seemeal;

import android.os.Bundle;

import com.zenmefen.base.BaseActivity;

public class SeeMealActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(2131558482);
    }
}
