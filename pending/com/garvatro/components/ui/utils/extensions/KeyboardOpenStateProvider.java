/*
 * A no-argument function that passes its stored view and KeyboardOpenStateListener to
 * removeLayoutListener and returns that call's result, letting the removal run later.
 */
package com.garvatro.components.ui.utils.extensions;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class KeyboardOpenStateProvider
  implements Function0 {
  public final View view;

  public final KeyboardOpenStateListener listener;

  public KeyboardOpenStateProvider(View view, KeyboardOpenStateListener listener) {
    this.view = view;
    this.listener = listener;
  }

  @Override
  public final Object invoke() {
    return ModifierExtensionsKt$rememberKeyboardOpenState$1$1$1.removeLayoutListener(view, listener);
  }
}
