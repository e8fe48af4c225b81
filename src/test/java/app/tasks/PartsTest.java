/*
 * Checks small pieces in isolation: LongReflectSetter's stored value and its -1 after a failing
 * call, MissingFieldException's fixed message, ParserState's twelve handlers in order all holding
 * that state, and WeakThrowableRef's equality by referent identity.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;

import java.lang.reflect.InvocationTargetException;

public class PartsTest {
    /**
     * A ContextWrapper with no base is enough, since valueFor only compares it by identity.
     */
    private static final Context CONTEXT = new ContextWrapper(null);

    /**
     * Public and static so getMethod can find it; 42 only for CONTEXT proves the environment's
     * context was the argument.
     */
    public static Long valueFor(Context context) {
        return context == CONTEXT ? 42L : 0L;
    }

    /**
     * Throws inside the call, so Method.invoke wraps it in InvocationTargetException.
     */
    public static Long failing(Context context) {
        throw new IllegalStateException("no value");
    }

    @Test
    public void longReflectSetterStoresTheMethodsValue() throws Exception {
        ReflectionEnvironment environment = new ReflectionEnvironment(CONTEXT);
        ValueRecord record = new ValueRecord();
        new LongReflectSetter(environment, PartsTest.class.getName(), "valueFor", record, 0, 0).applyValue();
        assertEquals(42L, record.longValue);

        LongReflectSetter failing = new LongReflectSetter(environment, PartsTest.class.getName(), "failing", record, 0, 0);
        assertThrows(InvocationTargetException.class, failing::applyValue);
        // The failed call overwrites the earlier 42 with -1.
        assertEquals(-1L, record.longValue);
        // A method that is not there fails in the ReflectiveField constructor, as
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> new LongReflectSetter(environment, PartsTest.class.getName(), "absent", record, 0, 0));
    }

    @Test
    public void missingFieldExceptionCarriesItsFixedMessage() {
        InvalidProtocolException e = new MissingFieldException(null).asInvalidProtocolException();
        // The text, including its two spaces, must match exactly.
        assertEquals("Message was missing required fields.  (Lite runtime could not determine which "
                + "fields were missing).", e.getMessage());
    }

    @Test
    public void parserStateHasTwelveHandlersInOrderSharingIt() {
        ParserState state = new ParserState();
        Class<?>[] order = {FirstStateHandler.class, SecondStateHandler.class, ThirdStateHandler.class,
                FourthStateHandler.class, FifthStateHandler.class, SixthStateHandler.class,
                SeventhStateHandler.class, EighthStateHandler.class, NinthStateHandler.class,
                TenthStateHandler.class, EleventhStateHandler.class, TwelfthStateHandler.class};
        assertEquals(order.length, state.handlers.length);
        for (int i = 0; i < order.length; i++) {
            assertSame(order[i], state.handlers[i].getClass());
            // Every handler points at this same state object.
            assertSame(state, state.handlers[i].state);
        }
    }

    @Test
    public void weakThrowableRefIsEqualByReferentIdentity() {
        Throwable referent = new Throwable();
        WeakThrowableRef ref = new WeakThrowableRef(referent, null);
        assertEquals(ref, new WeakThrowableRef(referent, null));
        // A different Throwable is never equal, since identity decides, not content.
        assertNotEquals(ref, new WeakThrowableRef(new Throwable(), null));
        ref.clear();
        // The hash survives clear, so it is taken from the referent at construction.
        assertEquals(System.identityHashCode(referent), ref.hashCode());
        // A null referent is rejected at construction.
        assertThrows(NullPointerException.class, () -> new WeakThrowableRef(null, null));
    }
}
