/*
 * Wraps an array of keyframes and interpolates linearly between the pair around a fraction;
 * subclasses choose the value type in getValue and duplicate.
 */
package app.tasks;

import java.util.Arrays;
import java.util.List;

/** A set of keyframes in fraction order, sampled by linear interpolation. */
public abstract class Keyframes {
    public final int numKeyframes;
    public final List<Keyframe> keyframeList;

    Keyframes(Keyframe[] keyframes) {
        numKeyframes = keyframes.length;
        // Arrays.asList keeps the caller's array behind the list, so changes to that array show
        // through here.
        keyframeList = Arrays.asList(keyframes);
    }

    public abstract Object getValue(float fraction);

    /** A new set of the same kind holding the same keyframes. */
    public abstract Keyframes duplicate();

    /**
     * Interpolates between the two keyframes around fraction; outside 0..1, between the first or
     * the last pair.
     */
    float sample(float fraction) {
        int next = 1;
        // Stops at the first keyframe at or past fraction, capped at the last, so at least two
        // keyframes are needed.
        while (next < numKeyframes - 1 && fraction > keyframeList.get(next).fraction) {
            next++;
        }
        Keyframe from = keyframeList.get(next - 1);
        Keyframe to = keyframeList.get(next);
        float start = ((Number) from.getValue()).floatValue();
        float end = ((Number) to.getValue()).floatValue();
        // With 10 at 0.5 and 40 at 1, fraction 0.75 gives 10 + 0.25 / 0.5 * 30 = 25, and 1.5 runs
        // on to 70.
        return start + (fraction - from.fraction) / (to.fraction - from.fraction) * (end - start);
    }
}
