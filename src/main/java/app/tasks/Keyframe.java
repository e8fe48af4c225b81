/*
 * Stores one fraction and one value; Keyframes reads the value through getValue and interpolates
 * between neighbouring keyframes. The int and float kinds are made only through the static
 * factories, since their constructors are package-private, and the empty ones are ordinary
 * keyframes with value 0.
 */
package app.tasks;

/** One keyframe: a fraction from 0 to 1 and the value at it. */
public abstract class Keyframe {
    public final float fraction;

    Keyframe(float fraction) {
        this.fraction = fraction;
    }

    /**
     * Boxes the value as Integer or Float, which Keyframes.sample reads through Number.
     */
    public abstract Object getValue();

    public static Keyframe ofInt(float fraction, int value) {
        return new IntKeyframe(fraction, value);
    }

    /** A keyframe with no value given: it samples as 0. */
    public static Keyframe emptyInt(float fraction) {
        return new IntKeyframe(fraction, 0);
    }

    public static Keyframe ofFloat(float fraction, float value) {
        return new FloatKeyframe(fraction, value);
    }

    /** A keyframe with no value given: it samples as 0. */
    public static Keyframe emptyFloat(float fraction) {
        return new FloatKeyframe(fraction, 0);
    }

    public static class IntKeyframe extends Keyframe {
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

    public static class FloatKeyframe extends Keyframe {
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
