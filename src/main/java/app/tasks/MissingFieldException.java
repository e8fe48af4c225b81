/*
 * Unchecked exception for a message lacking required fields, with fixed text;
 * asInvalidProtocolException wraps that same text in an InvalidProtocolException.
 */
package app.tasks;

public final class MissingFieldException extends RuntimeException{

    public final InvalidProtocolException asInvalidProtocolException(){
         return new InvalidProtocolException(getMessage());
    }
    public MissingFieldException(MessageListNano message) {
        super("Message was missing required fields.  (Lite runtime could not " +
                "determine which fields were missing).");
    }
}
