/*
 * Throws written bytes away and only counts them, giving the size of an output without storing it.
 */
package app.encoding;

import java.io.OutputStream;

final class CountingOutputStream extends OutputStream {
    private long count;

    CountingOutputStream() {
        count = 0L;
    }

    long getCount() {
        return count;
    }

    @Override
    public void write(int b) {
        count += 1;
    }

    @Override
    public void write(byte[] b) {
        count += b.length;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        // Rejects ranges outside the array, including when off + len overflows to a negative
        // number.
        if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
            throw new IndexOutOfBoundsException();
        }
        count += len;
    }
}
