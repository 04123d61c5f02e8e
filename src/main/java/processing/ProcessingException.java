package processing;

/**
 * A camera frame that could not be processed.
 */
public class ProcessingException extends Exception {

    public ProcessingException(String message) {
        super(message);
    }
}
