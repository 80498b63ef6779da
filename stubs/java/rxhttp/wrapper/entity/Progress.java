// Stand-in for RxHttp: download progress handed to the progress callback of asDownload.
package rxhttp.wrapper.entity;

public class Progress {
    private final int progress;
    private final long currentSize;
    private final long totalSize;

    public Progress(int progress, long currentSize, long totalSize) {
        this.progress = progress;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    /** Percent done, 0 to 100. */
    public int getProgress() {
        return progress;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    /** Total bytes, or -1 when the server does not say. */
    public long getTotalSize() {
        return totalSize;
    }
}
