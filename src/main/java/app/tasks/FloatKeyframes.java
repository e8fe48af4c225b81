/*
 * Samples FloatKeyframe values by linear interpolation, boxed to Float by getValue; duplicate puts
 * the same keyframe objects into a fresh array.
 */
package app.tasks;

public class FloatKeyframes extends Keyframes {
    public FloatKeyframes(Keyframe.FloatKeyframe[] keyframes) {
        super(keyframes);
    }

    public float getFloatValue(float fraction) {
        return sample(fraction);
    }

    @Override
    public Object getValue(float fraction) {
        return getFloatValue(fraction);
    }

    @Override
    public Keyframes duplicate() {
        return new FloatKeyframes(keyframeList.toArray(new Keyframe.FloatKeyframe[0]));
    }
}
