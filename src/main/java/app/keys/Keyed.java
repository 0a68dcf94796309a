package app.keys;

/** What StringIntKey implements: a key of a name and an index (StringIntKey declares no member of it). */
public interface Keyed {
}
