/*
 * Screen that shows a title and body text taken from the launching Intent's extras. Views are
 * bound once in onCreate. Each onResume shows a loading dialog, then either fills the toolbar and
 * text and dismisses the dialog, or shows an error alert when "title" or "content" is missing.
 */
package com.zenmefen.cmspage;

import payment.ui.ConfirmDialogClickListener;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmefen.R;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.common.toolbar.TitleToolbar;
import com.zenmefen.utils.helper.SessionStore;

import company.tap.gosellapi.internal.activities.ClickActionListener;

public class CmsPageActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;
    @BindView(R.id.toolbar)
    TitleToolbar toolbar;
    @BindView(R.id.tvContent)
    TextView tvContent;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cms_page);
        // Binding must follow setContentView so the toolbar and tvContent fields find their views.
        // onResume depends on both being set.
        ButterKnife.bind(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent in onResume would keep returning the first Intent and show
        // stale extras.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        showLoadingDialog();
        toolbar.setNavButtonAction(
                new ClickActionListener(
                        this,
                        6));

        final BaseBundle bundle = getIntent().getExtras();
        // A key that is present with a null value still passes this check. A null title then
        // leaves the previous toolbar title as it was.
        if (bundle != null && bundle.containsKey("title") && bundle.containsKey("content")) {
            String title = bundle.getString("title");
            if (title != null) {
                toolbar.setTitle(title);
            }
            tvContent.setText(bundle.getString("content"));
            dismissDialogs();
        } else {
            showAlertDialog("",
                    SessionStore.getInstance().translate("an_error_occurred"),
                    SessionStore.getInstance().translate("ok"),
                    new ConfirmDialogClickListener(
                            this,
                            6));
            return;
        }
    }


}
