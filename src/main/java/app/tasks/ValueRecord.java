/*
 * A mutable holder of one long, read and written through a shared reference.
 */
package app.tasks;

public class ValueRecord {
    public long longValue;
}
