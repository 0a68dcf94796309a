/*
 * Holds the one string handle, special_instruction, for text lookups such as getString.
 */
package com.zenmefen.productpagedetails;

public final class R$string {
   public static final int special_instruction = 2132017795;
}
