/*
 * Base of ParserState's handlers, each keeping a fixed reference to the state given at
 * construction.
 */
package app.tasks;

/** One of ParserState's handlers, holding the record that all of them share. */
public abstract class StateHandler {
    public final ParserState state;

    protected StateHandler(ParserState state) {
        this.state = state;
    }
}
