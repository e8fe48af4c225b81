package app.tasks;

public final class StringBuilders {
    /** A StringBuilder that starts with text. */
    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
