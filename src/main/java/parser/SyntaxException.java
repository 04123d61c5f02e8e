package parser;

/** An expression that the calculator cannot evaluate. */
public class SyntaxException extends Exception {
    public SyntaxException(String message, Throwable cause) {
        super(message, cause);
    }
}
