/*
 * Orders Map.Entry objects by String key with Kotlin's compareValues, which sorts a null key
 * first.
 */
package app.logging2;

import java.util.Comparator;
import java.util.Map;

public final class KeyComparator implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        Map.Entry entry = (Map.Entry) t1;
        String str = (String) ((Map.Entry) t2).getKey();
        return kotlin.comparisons.ComparisonsKt.compareValues((String) entry.getKey(), str);
    }
}
