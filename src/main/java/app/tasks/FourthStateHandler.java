/*
 * A StateHandler that holds just the ParserState given to its constructor.
 */
package app.tasks;

public class FourthStateHandler extends StateHandler {
    public FourthStateHandler(ParserState state, Object unused) {
        super(state);
    }
}
