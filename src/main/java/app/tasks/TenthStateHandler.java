/*
 * A StateHandler that keeps only the ParserState passed to its constructor.
 */
package app.tasks;

public class TenthStateHandler extends StateHandler {
    public TenthStateHandler(ParserState state, Object unused) {
        super(state);
    }
}
