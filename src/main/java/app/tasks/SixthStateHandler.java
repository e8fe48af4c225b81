/*
 * A StateHandler whose only content is the ParserState passed in.
 */
package app.tasks;

public class SixthStateHandler extends StateHandler {
    public SixthStateHandler(ParserState state, Object unused) {
        super(state);
    }
}
