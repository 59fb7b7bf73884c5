/*
 * Checked exception that carries a render failure message together with its cause.
 */
package render.core;

public class RenderException extends Exception {

    public RenderException(String message, Throwable cause) {
        super(message, cause);
    }

}
