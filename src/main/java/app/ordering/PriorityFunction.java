package app.ordering;

/**
 * The priority MultiKeyComparator kind 25 sorts by: items with larger values come first.
 */
public interface PriorityFunction {
    int priorityOf(Object item);
}
