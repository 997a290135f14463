// Small stand-in for the me.jessyan progressmanager class of the same name (library not available from Maven Central), written from this app's calls.
package me.jessyan.progressmanager.body;

/** One progress report for a response body; id is the same for every report of one body. */
public class ProgressInfo {

    private final long id;
    private final long currentbytes;
    private final long contentLength;
    private final boolean finish;

    public ProgressInfo(long id, long currentbytes, long contentLength, boolean finish) {
        this.id = id;
        this.currentbytes = currentbytes;
        this.contentLength = contentLength;
        this.finish = finish;
    }

    public long getId() {
        return id;
    }

    /** Bytes read so far. */
    public long getCurrentbytes() {
        return currentbytes;
    }

    /** Body length, -1 when the server did not say. */
    public long getContentLength() {
        return contentLength;
    }

    /** Whole percent read, -1 when the length is unknown. */
    public int getPercent() {
        if (contentLength <= 0) {
            return -1;
        }
        return (int) (currentbytes * 100 / contentLength);
    }

    /** True for the report made when the body has been read to its end. */
    public boolean isFinish() {
        return finish;
    }
}
