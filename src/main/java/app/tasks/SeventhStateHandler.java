/*
 * A StateHandler that holds just the ParserState given to its constructor.
 */
package app.tasks;

public class SeventhStateHandler extends StateHandler {
    public SeventhStateHandler(ParserState state, Object unused) {
        super(state);
    }
}
