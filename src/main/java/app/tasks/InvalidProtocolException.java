/*
 * An IOException subtype that passes its message straight to IOException.
 */
package app.tasks;

import java.io.IOException;

public class InvalidProtocolException extends IOException {
    public InvalidProtocolException(String message) {
        super(message);
    }
}
