/*
 * Reflective setter that invokes a static method with the environment's context and stores its
 * Long result in the record's longValue.
 */
package app.tasks;

import java.lang.reflect.InvocationTargetException;

public final class LongReflectSetter extends ReflectiveField{
    @Override
    public final void applyValue() throws IllegalAccessException, InvocationTargetException {
        //调用失败时该值保持为 -1
        record.longValue = -1L;
        record.longValue = (Long) method.invoke(null, environment.context);
    }
    public LongReflectSetter(ReflectionEnvironment environment, String className, String methodName, ValueRecord record, int index, int type) {
        // The type argument is ignored; the superclass always receives 12.
        super(environment, className, methodName, record, index, 12);
    }
}
