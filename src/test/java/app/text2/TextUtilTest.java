/*
 * Checks matchesWrapped: a text matches when it equals the target, or equals it inside one outer
 * pair of parentheses, with spaces inside allowed. Also checks formatItems, which puts each item
 * on its own line indented by four spaces, comma-separated, before a closing brace.
 */
package app.text2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class TextUtilTest {

    @Test
    public void aStringMatchesItselfOrItselfInOneOuterPairOfParentheses() {
        assertTrue(TextUtilKt.matchesWrapped("abc", "abc"));
        assertTrue(TextUtilKt.matchesWrapped("( x )", "x"));
        // Only one outer layer is removed, so "((x))" matches "(x)", not "x".
        assertTrue(TextUtilKt.matchesWrapped("((x))", "(x)"));
    }

    @Test
    public void unwrappedOrSplitParenthesesDoNotMatch() {
        assertFalse(TextUtilKt.matchesWrapped("", "x"));
        assertFalse(TextUtilKt.matchesWrapped("x)", "x"));
        // Dropping the first and last characters would leave "a)(b", but those two parentheses do
        // not enclose the whole text, so this must not match.
        assertFalse(TextUtilKt.matchesWrapped("(a)(b)", "a)(b"));
        assertFalse(TextUtilKt.matchesWrapped("(x", "x"));
    }

    @Test
    public void itemsAreListedIndentedOnePerLine() {
        assertEquals("    \n    a,\n    b\n    },", TextUtilKt.formatItems(Arrays.asList("a", "b")));
        // An empty list gives just " }", without the leading indented line or the trailing comma.
        assertEquals(" }", TextUtilKt.formatItems(Collections.emptyList()));
    }
}
