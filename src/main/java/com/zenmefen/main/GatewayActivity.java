/*
 * Forwards straight to MainActivity with home set to true and a forceLocation flag, then finishes
 * so the gateway does not stay in the back stack. forceLocation is true for any nonzero value in
 * the application attributes.
 */
package com.zenmefen.main;

import com.zenmefen.R;
import android.content.Intent;
import android.os.Bundle;

import com.zenmefen.base.BaseActivity;
import com.zenmefen.utils.helper.SessionStore;

public class GatewayActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gateway);

        boolean forceLocation = SessionStore.getInstance().getApplication().getAttributes().getForceLocation() != 0;
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("home", true);
        intent.putExtra("forceLocation", forceLocation);
        startActivity(intent);
        finish();
    }
}
