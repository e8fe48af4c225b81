/*
 * Holds a named animated property as keyframes spread evenly over fractions 0 to 1 and turns a
 * fraction into a current value. Values arrive through the ofInt/ofFloat factories or the
 * set…Values methods, which build the keyframe array; setFraction then asks the keyframes for a
 * value and getValue returns it. IntHolder and FloatHolder keep a typed alias of the same
 * keyframes object plus a primitive result field. copy calls duplicate on the keyframes and
 * re-points each subclass alias at the clone's keyframes.
 */
package app.tasks;

public class KeyframeHolder implements Cloneable {
    public String propertyName;
    /**
     * Null until setIntValues, setFloatValues or a subclass constructor assigns it; setFraction,
     * copy and toString dereference it, so calling them on a holder built with only a name throws
     * NullPointerException.
     */
    public Keyframes keyframes = null;
    public Class valueType;

    public Object value;
    public static final Converter DEFAULT_CONVERTER = new FloatConverter();
    public static final Converter STEP_CONVERTER = new IntConverter();

    public Converter converter;




    /**
     * Returns an IntHolder, whose constructor builds the keyframes at once, so the result is ready
     * for setFraction.
     */
    public static KeyframeHolder ofInt(String propertyName, int... values) {
        return new IntHolder(propertyName, values);
    }
    public Object getValue() {
        return value;
    }
    /**
     * Delegates to copy, so a clone gets the result of keyframes.duplicate() instead of the
     * source's keyframes object.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }





     /**
      * Stores the boxed result of keyframes.getValue(f) in value, which getValue returns; both
      * subclasses override this pair and use a primitive field instead.
      */
     public void setFraction(float f){
        value = keyframes.getValue(f);

    }

    /**
     * Spaces the values evenly over fractions 0 to 1: for {10, 20, 40} the keyframes sit at 0, 0.5
     * and 1. A single value {7} gives an empty keyframe at 0 and 7 at 1, so there is still a start
     * and an end. An empty array takes the else branch and throws ArrayIndexOutOfBoundsException
     * at values[0].
     */
    public void setIntValues(int... values) {
        valueType = Integer.TYPE;
        int numKeyframes = values.length;
        Keyframe.IntKeyframe[] keyframes = new Keyframe.IntKeyframe[Math.max(numKeyframes, 2)];
        if (numKeyframes == 1) {
            keyframes[0] = (Keyframe.IntKeyframe) Keyframe.emptyInt(0);
            keyframes[1] = (Keyframe.IntKeyframe) Keyframe.ofInt(1, values[0]);
        } else {
            keyframes[0] = (Keyframe.IntKeyframe) Keyframe.ofInt(0, values[0]);
            for (int i = 1; i < numKeyframes; ++i) {
                // The float cast avoids integer division; without it, i=1 with 3 values would give
                // fraction 0 instead of 0.5.
                keyframes[i] = (Keyframe.IntKeyframe) Keyframe.ofInt((float) i / (numKeyframes - 1), values[i]);
            }
        }

        this.keyframes = new IntKeyframes(keyframes);
    }

    /**
     * Same even spacing and single-value rule as setIntValues, producing FloatKeyframes.
     */
    public void setFloatValues(float... values) {
        valueType = Float.TYPE;
        int numKeyframes = values.length;
        Keyframe.FloatKeyframe[] keyframes = new Keyframe.FloatKeyframe[Math.max(numKeyframes, 2)];
        if (numKeyframes == 1) {
            keyframes[0] = (Keyframe.FloatKeyframe) Keyframe.emptyFloat(0);
            keyframes[1] = (Keyframe.FloatKeyframe) Keyframe.ofFloat(1, values[0]);
        } else {
            keyframes[0] = (Keyframe.FloatKeyframe) Keyframe.ofFloat(0, values[0]);
            for (int i = 1; i < numKeyframes; ++i) {
                keyframes[i] = (Keyframe.FloatKeyframe) Keyframe.ofFloat((float) i / (numKeyframes - 1), values[i]);
            }
        }
        this.keyframes = new FloatKeyframes(keyframes);
    }


    /**
     * Int specialization: setFraction writes intValue through getIntValue and getValue returns
     * intValue boxed, so this class never writes the base value field.
     */
    static class IntHolder extends KeyframeHolder{

        public  int intValue;
        /**
         * Alias of the same object as keyframes, typed for getIntValue; each place here that
         * replaces keyframes (constructor, setIntValues, copy) re-points it, or setFraction would
         * read the old keyframes.
         */
        public IntKeyframes intKeyframes;

        /**
         * Builds keyframes with the same spacing as setIntValues, then sets the alias.
         */
        public IntHolder(String propertyName, int... values) {
            super(propertyName);
            //覆盖KF 父类的valueType
            valueType = int.class;

            int numKeyframes = values.length;
            Keyframe.IntKeyframe[] keyframes = new Keyframe.IntKeyframe[Math.max(numKeyframes, 2)];
            if (numKeyframes == 1) {
                keyframes[0] = (Keyframe.IntKeyframe) Keyframe.emptyInt(0);
                keyframes[1] = (Keyframe.IntKeyframe) Keyframe.ofInt(1, values[0]);
            } else {
                keyframes[0] = (Keyframe.IntKeyframe) Keyframe.ofInt(0, values[0]);
                for (int i = 1; i < numKeyframes; ++i) {
                    keyframes[i] = (Keyframe.IntKeyframe) Keyframe.ofInt((float) i / (numKeyframes - 1), values[i]);
                }
            }
            //覆盖KF 父类的 keyFrames
            this.keyframes = new IntKeyframes(keyframes);
            this.intKeyframes = (IntKeyframes) this.keyframes;
        }

        @Override
        public Object getValue() {
            return intValue;
        }
        @Override
        public KeyframeHolder copy() {
            // Object.clone keeps the runtime class, so the cast holds; the alias must then follow
            // the duplicated keyframes, because the shallow copy still points it at the source's
            // keyframes.
            IntHolder clone = (IntHolder) super.copy();
            clone.intKeyframes = (IntKeyframes) clone.keyframes;
            return clone;
        }

        @Override
        public void setFraction(float f) {
            intValue = intKeyframes.getIntValue(f);
        }

        @Override
        public void setIntValues(int... values) {

            valueType = int.class;
            int numKeyframes = values.length;
            Keyframe.IntKeyframe[] keyframes = new Keyframe.IntKeyframe[Math.max(numKeyframes, 2)];
            if (numKeyframes == 1) {
                keyframes[0] = (Keyframe.IntKeyframe) Keyframe.emptyInt(0);
                keyframes[1] = (Keyframe.IntKeyframe) Keyframe.ofInt(1, values[0]);
            } else {
                keyframes[0] = (Keyframe.IntKeyframe) Keyframe.ofInt(0, values[0]);
                for (int i = 1; i < numKeyframes; ++i) {
                    keyframes[i] = (Keyframe.IntKeyframe) Keyframe.ofInt((float) i / (numKeyframes - 1), values[i]);
                }
            }
            //覆盖KF 父类成员
            this.keyframes = new IntKeyframes(keyframes);
            this.intKeyframes = (IntKeyframes) this.keyframes;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Same steps as copy, calling the base copy directly.
            IntHolder clone = (IntHolder) super.copy();
            clone.intKeyframes = (IntKeyframes) clone.keyframes;
            return clone;
        }
    }

    public KeyframeHolder(String propertyName) {
        this.propertyName = propertyName;
    }
    /**
     * Object.clone copies field by field; only keyframes is replaced with keyframes.duplicate(),
     * while propertyName and converter remain shared references.
     */
    public KeyframeHolder copy() {
        try {
            final KeyframeHolder clone = (KeyframeHolder) super.clone();
            clone.propertyName = this.propertyName;
            clone.keyframes = this.keyframes.duplicate();
            clone.converter = this.converter;
            return clone;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append(propertyName).append(": ");
        Keyframes keyframes = this.keyframes;
        String s = " ";
        // Appends each keyframe value after the name, e.g. values 10 and 20 on property x give "x:
        // 10  20  ".
        for (int i = 0; i < keyframes.numKeyframes; i++) {
            s = new StringBuilder(s).append(keyframes.keyframeList.get(i).getValue()).append("  ").toString();
        }
        return builder.append(s).toString();
    }

    public static KeyframeHolder ofFloat(String propertyName, float... values) {
        return new FloatHolder(propertyName,values);
    }

    /**
     * Float counterpart of IntHolder: floatValue and floatKeyframes play the same roles, and the
     * alias is re-pointed wherever keyframes is replaced.
     */
    static class FloatHolder extends KeyframeHolder {

        public  float floatValue;
        public FloatKeyframes floatKeyframes;

        public FloatHolder(String propertyName, float... values) {
            super(propertyName);
            //覆盖KF 父类的valueType
            valueType = float.class;

            int numKeyframes = values.length;
            Keyframe.FloatKeyframe[] keyframes = new Keyframe.FloatKeyframe[Math.max(numKeyframes, 2)];
            if (numKeyframes == 1) {
                keyframes[0] = (Keyframe.FloatKeyframe) Keyframe.emptyFloat(0);
                keyframes[1] = (Keyframe.FloatKeyframe) Keyframe.ofFloat(1, values[0]);
            } else {
                keyframes[0] = (Keyframe.FloatKeyframe) Keyframe.ofFloat(0, values[0]);
                for (int i = 1; i < numKeyframes; ++i) {
                    keyframes[i] = (Keyframe.FloatKeyframe) Keyframe.ofFloat((float) i / (numKeyframes - 1), values[i]);
                }
            }
            //覆盖KF 父类的keyFrames
            this.keyframes = new FloatKeyframes(keyframes);
            this.floatKeyframes = (FloatKeyframes) this.keyframes;
        }

        @Override
        public Object getValue() {
            return floatValue;
        }

        @Override
        public KeyframeHolder copy() {
            FloatHolder clone = (FloatHolder) super.copy();
            clone.floatKeyframes = (FloatKeyframes) clone.keyframes;
            return clone;
        }
        @Override
        public void setFraction(float f) {
            floatValue = floatKeyframes.getFloatValue(f);
        }

        @Override
        public void setFloatValues(float... values) {
            valueType = float.class;
            int numKeyframes = values.length;
            Keyframe.FloatKeyframe[] keyframes = new Keyframe.FloatKeyframe[Math.max(numKeyframes, 2)];
            if (numKeyframes == 1) {
                keyframes[0] = (Keyframe.FloatKeyframe) Keyframe.emptyFloat(0);
                keyframes[1] = (Keyframe.FloatKeyframe) Keyframe.ofFloat(1, values[0]);
            } else {
                keyframes[0] = (Keyframe.FloatKeyframe) Keyframe.ofFloat(0, values[0]);
                for (int i = 1; i < numKeyframes; ++i) {
                    keyframes[i] = (Keyframe.FloatKeyframe) Keyframe.ofFloat((float) i / (numKeyframes - 1), values[i]);
                }
            }
            //覆盖KF 父类成员
            this.keyframes = new FloatKeyframes(keyframes);
            this.floatKeyframes = (FloatKeyframes) this.keyframes;
        }
        @Override
        public Object clone() throws CloneNotSupportedException {
            FloatHolder clone = (FloatHolder) super.copy();
            clone.floatKeyframes = (FloatKeyframes) clone.keyframes;
            return clone;
        }
    }
}
