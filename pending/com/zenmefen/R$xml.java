/*
 * Holds the integer ID of one XML resource, imagepicker_file_paths.
 */
package com.zenmefen;

public final class R$xml {
    public static final int imagepicker_file_paths = 2132213763;
}
