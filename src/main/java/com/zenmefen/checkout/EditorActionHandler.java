/*
 * Editor-action listener whose mode, fixed at construction, decides its behaviour: it either drops
 * focus and hides the keyboard for an EditText, or re-submits a SearchView's current query.
 */
package com.zenmefen.checkout;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import androidx.appcompat.widget.SearchView;

import com.zenmefen.base.BaseActivity;

// Mode 0 handles an EditText; any other mode submits a SearchView.
public final class EditorActionHandler implements OnEditorActionListener {
  public final int mode;
  /**
   * Cast to EditText or SearchView in onEditorAction according to mode. A mismatched pair throws
   * ClassCastException on the first action.
   */
  public final View view;

  public EditorActionHandler(View view, int mode) {
    this.mode = mode;
    this.view = view;
  }

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    switch (mode) {
      case 0:
        {
          EditText editText = (EditText) view;
          // Either a Done action or an Enter key counts. event can be null when the action comes
          // from the IME, hence the null check.
          if (actionId == EditorInfo.IME_ACTION_DONE
              || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            editText.clearFocus();
            BaseActivity.hideKeyboardFrom(editText.getContext(), editText);
            return true;
          }
          return false;
        }
      default:
        {
          SearchView searchView = (SearchView) view;
          // Passing true submits the text already typed to the SearchView's query listener. This
          // branch returns true whatever actionId is.
          searchView.setQuery(searchView.getQuery(), true);
          return true;
        }
    }
  }
}
