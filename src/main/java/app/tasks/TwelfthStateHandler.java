/*
 * A StateHandler whose only content is the ParserState passed in.
 */
package app.tasks;

public class TwelfthStateHandler extends StateHandler {
    public TwelfthStateHandler(ParserState state, Object unused) {
        super(state);
    }
}
