/*
 * A StateHandler whose only content is the ParserState passed in.
 */
package app.tasks;

public class FifthStateHandler extends StateHandler {
    public FifthStateHandler(ParserState state, Object unused) {
        super(state);
    }
}
