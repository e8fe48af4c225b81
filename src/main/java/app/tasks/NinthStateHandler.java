/*
 * A StateHandler whose only content is the ParserState passed in.
 */
package app.tasks;

public class NinthStateHandler extends StateHandler {
    public NinthStateHandler(ParserState state, Object unused) {
        super(state);
    }
}
