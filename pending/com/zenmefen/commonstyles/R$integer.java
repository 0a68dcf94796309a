/*
 * Holds one integer resource identifier, read with Resources.getInteger.
 */
package com.zenmefen.commonstyles;

public final class R$integer {
        public static final int rotation_degree = 2131427399;
    }
