/*
 * A StateHandler that keeps only the ParserState passed to its constructor.
 */
package app.tasks;

public class EighthStateHandler extends StateHandler {
    public EighthStateHandler(ParserState state, Object unused) {
        super(state);
    }
}
