/*
 * A StateHandler that keeps only the ParserState passed to its constructor.
 */
package app.tasks;

public class SecondStateHandler extends StateHandler {
    public SecondStateHandler(ParserState state, Object unused) {
        super(state);
    }
}
