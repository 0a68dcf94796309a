/*
 * Holds one eagerly created shared GlideAppHolder instance, an AlrajiSheetEvent subtype.
 */
package com.zenmefen.checkout;

public final class GlideAppHolder extends AlrajiSheetEvent {
  public static final GlideAppHolder INSTANCE = new GlideAppHolder();
}
