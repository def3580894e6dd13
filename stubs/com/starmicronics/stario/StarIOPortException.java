// Stand-in for com.starmicronics.stario.StarIOPortException of the Star Micronics StarIO SDK:
// the SDK's error for a port that cannot be searched, opened or written.
package com.starmicronics.stario;

public class StarIOPortException extends Exception {
    public StarIOPortException(String message) {
        super(message);
    }

    public StarIOPortException(String message, Throwable cause) {
        super(message, cause);
    }
}
