/*
 * Resolves the method once, in the constructor, and keeps it with the environment and record for a
 * subclass's applyValue to call and store from.
 */
package app.tasks;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** A value taken from the public static method methodName(Context) of className. */
public abstract class ReflectiveField {
    protected final ReflectionEnvironment environment;
    protected final ValueRecord record;
    protected final Method method;

    /** Fails with IllegalArgumentException when the class or the method isn't there. */
    public ReflectiveField(ReflectionEnvironment environment, String className, String methodName, ValueRecord record, int index, int type) {
        this.environment = environment;
        this.record = record;
        try {
            // getMethod finds only a public method, inherited ones included, whose single
            // parameter type is exactly Context.
            method = Class.forName(className).getMethod(methodName, Context.class);
        } catch (ReflectiveOperationException e) {
            // Wrapping in an unchecked exception makes a bad class or method name fail at
            // construction rather than later.
            throw new IllegalArgumentException(e);
        }
    }

    public abstract void applyValue() throws IllegalAccessException, InvocationTargetException;
}
