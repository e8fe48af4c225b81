package app.tasks;

/** Turns sampled values from one type into another. */
public interface Converter {
}
