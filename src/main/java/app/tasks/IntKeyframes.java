/*
 * Samples IntKeyframe values by linear interpolation and rounds them, so 0 and 10 at fractions 0
 * and 1 give 2.5 at 0.25, rounded to 3; duplicate copies the array, not the keyframes.
 */
package app.tasks;

public class IntKeyframes extends Keyframes {
    public IntKeyframes(Keyframe.IntKeyframe[] keyframes) {
        super(keyframes);
    }

    /** The interpolated value, rounded to the nearest int. */
    public int getIntValue(float fraction) {
        return Math.round(sample(fraction));
    }

    @Override
    public Object getValue(float fraction) {
        return getIntValue(fraction);
    }

    @Override
    public Keyframes duplicate() {
        return new IntKeyframes(keyframeList.toArray(new Keyframe.IntKeyframe[0]));
    }
}
