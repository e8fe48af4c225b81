/*
 * A StateHandler that holds just the ParserState given to its constructor.
 */
package app.tasks;

public class ThirdStateHandler extends StateHandler {
    public ThirdStateHandler(ParserState state, Object unused) {
        super(state);
    }
}
