/*
 * A StateHandler that holds just the ParserState given to its constructor.
 */
package app.tasks;

public class EleventhStateHandler extends StateHandler {
    public EleventhStateHandler(ParserState state, Object unused) {
        super(state);
    }
}
