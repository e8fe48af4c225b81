/*
 * Checks KeyframeHolder's interpolation for ints and floats, that a single value starts from a 0
 * keyframe, its text form, and that a copy keeps keyframes of its own.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class KeyframeHolderTest {
    @Test
    public void samplesBetweenTheKeyframesAroundTheFraction() {
        KeyframeHolder ints = KeyframeHolder.ofInt("x", 0, 10, 40);
        ints.setFraction(0.75f);
        // 25 and 70 are what Keyframes.sample gives for 0, 10, 40 at fractions 0, 0.5 and 1: 10 +
        // 0.25 / 0.5 * 30, and 10 + 1 / 0.5 * 30 past the end; the int is compared as a boxed
        // Integer.
        assertEquals(25, ints.getValue());
        ints.setFraction(1.5f);
        assertEquals(70, ints.getValue());

        KeyframeHolder floats = KeyframeHolder.ofFloat("y", 1f, 2f);
        floats.setFraction(0.5f);
        assertEquals(1.5f, floats.getValue());

        KeyframeHolder plain = new KeyframeHolder("z");
        plain.setFloatValues(0f, 4f, 8f);
        plain.setFraction(0.25f);
        assertEquals(2f, plain.getValue());
    }

    @Test
    public void aSingleValueStartsFromAnEmptyKeyframe() {
        KeyframeHolder holder = KeyframeHolder.ofInt("x", 10);
        holder.setFraction(0.5f);
        // 10 paired with a 0 keyframe gives 5 halfway, after rounding.
        assertEquals(5, holder.getValue());
        assertEquals("x:  0  10  ", holder.toString());
    }

    @Test
    public void aCopySamplesOnItsOwn() throws Exception {
        KeyframeHolder original = KeyframeHolder.ofInt("x", 0, 100);
        KeyframeHolder.IntHolder copy = (KeyframeHolder.IntHolder) original.copy();
        KeyframeHolder.IntHolder clone = (KeyframeHolder.IntHolder) original.clone();
        assertNotSame(original.keyframes, copy.keyframes);
        assertSame(copy.keyframes, copy.intKeyframes);
        assertSame(clone.keyframes, clone.intKeyframes);

        // Changing the original's values leaves the copy on 0 to 100, so halfway they give 55 and
        // 50.
        original.setIntValues(50, 60);
        original.setFraction(0.5f);
        copy.setFraction(0.5f);
        assertEquals(55, original.getValue());
        assertEquals(50, copy.getValue());
    }
}
