/*
 * A StateHandler that keeps only the ParserState passed to its constructor.
 */
package app.tasks;

public class FirstStateHandler extends StateHandler {
    public FirstStateHandler(ParserState state, Object unused) {
        super(state);
    }
}
