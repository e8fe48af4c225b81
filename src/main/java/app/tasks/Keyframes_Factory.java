package app.tasks;

/** One keyframe: a fraction from 0 to 1 and the value at it. */
public abstract class Keyframes_Factory {
    public final float fraction;

    Keyframes_Factory(float fraction) {
        this.fraction = fraction;
    }

    public abstract Object getValue();

    public static Keyframes_Factory ofInt(float fraction, int value) {
        return new IntKeyframe(fraction, value);
    }

    /** A keyframe with no value given: it samples as 0. */
    public static Keyframes_Factory emptyInt(float fraction) {
        return new IntKeyframe(fraction, 0);
    }

    public static Keyframes_Factory ofFloat(float fraction, float value) {
        return new FloatKeyframe(fraction, value);
    }

    /** A keyframe with no value given: it samples as 0. */
    public static Keyframes_Factory emptyFloat(float fraction) {
        return new FloatKeyframe(fraction, 0);
    }

    public static class IntKeyframe extends Keyframes_Factory {
        public final int value;

        IntKeyframe(float fraction, int value) {
            super(fraction);
            this.value = value;
        }

        @Override
        public Object getValue() {
            return value;
        }
    }

    public static class FloatKeyframe extends Keyframes_Factory {
        public final float value;

        FloatKeyframe(float fraction, float value) {
            super(fraction);
            this.value = value;
        }

        @Override
        public Object getValue() {
            return value;
        }
    }
}
