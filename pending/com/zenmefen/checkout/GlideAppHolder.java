package com.zenmefen.checkout;

/**
 * Shared holder, reached through INSTANCE.
 */
public final class GlideAppHolder extends com.bumptech.glide.e_2 {
  public static final GlideAppHolder INSTANCE = new GlideAppHolder();
}
