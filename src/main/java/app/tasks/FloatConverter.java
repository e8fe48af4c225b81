/*
 * A Converter implementation that declares no members of its own.
 */
package app.tasks;

public class FloatConverter implements Converter {
}
