package barcode;

/**
 * One barcode read from a frame: its text and its format (ML Kit's FORMAT_* value).
 */
public class BarcodeResult {

    private final String rawValue;
    private final int format;

    public BarcodeResult(String rawValue, int format) {
        this.rawValue = rawValue;
        this.format = format;
    }

    public String getRawValue() {
        return rawValue;
    }

    public int getFormat() {
        return format;
    }
}
