/*
 * Wraps one Context for ReflectiveField and its subclasses to read.
 */
package app.tasks;

import android.content.Context;

public class ReflectionEnvironment {
    public final Context context;

    public ReflectionEnvironment(Context context) {
        this.context = context;
    }
}
