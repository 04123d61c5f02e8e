package adapter;

/** One row of the geometric tolerance list: its symbol and its name. */
public class ListItem {
    public final int imageRes;
    public final int textRes;

    public ListItem(int imageRes, int textRes) {
        this.imageRes = imageRes;
        this.textRes = textRes;
    }
}
