/*
 * Sized to the number of ChangeType constants and indexed by ordinal. For example, Remove (ordinal
 * 1) holds case 4 and Update (ordinal 3) holds case 2. Each store is caught on its own, so a
 * NoSuchFieldError for one constant leaves its slot at 0, matching no case, while the others still
 * get their numbers.
 */
package changetype;

// Maps each change type to the case index used by switch statements over it.
public abstract class ChangeTypeMapping {
    public static final int[] $SwitchMap$changetype$ChangeType = new int[ChangeType.values().length];

    static {
        // Case numbers run Add 1, Update 2, UpdateAll 3, Remove 4, RemoveAll 5.
        try {
            $SwitchMap$changetype$ChangeType[ChangeType.Add.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$changetype$ChangeType[ChangeType.Update.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$changetype$ChangeType[ChangeType.UpdateAll.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$changetype$ChangeType[ChangeType.Remove.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$changetype$ChangeType[ChangeType.RemoveAll.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
