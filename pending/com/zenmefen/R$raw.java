/*
 * Holds integer IDs for four raw resource files, which code looks up by ID rather than by name.
 */
package com.zenmefen;

public final class R$raw {
    public static final int check_lottie = 2131951636;
    public static final int dot_loader = 2131951638;
    public static final int splash_gif = 2131951644;
    public static final int splash_video = 2131951645;
}
