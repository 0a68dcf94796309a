/*
 * On every global layout pass of the view tree, forwards the stored keyboard state holder and root
 * view to updateKeyboardOpenState, so the state is recomputed whenever layout changes.
 */
package com.garvatro.components.ui.utils.extensions;

import android.view.View;
import android.view.ViewTreeObserver;

import app.dispatch6.B0_2;

public final class KeyboardOpenStateListener
  implements ViewTreeObserver.OnGlobalLayoutListener {
  public final B0_2 keyboardState$delegate;

  public final View rootView;

  public KeyboardOpenStateListener(B0_2 keyboardState, View view) {
    keyboardState$delegate = keyboardState;
    rootView = view;
  }

  @Override// android.view.ViewTreeObserver.OnGlobalLayoutListener
  public final void onGlobalLayout() {
    ModifierExtensionsKt$rememberKeyboardOpenState$1$1$1.updateKeyboardOpenState(keyboardState$delegate, rootView);
  }
}
