// Small stand-in for the me.jessyan progressmanager class of the same name (library not available from Maven Central), written from this app's calls.
package me.jessyan.progressmanager;

import me.jessyan.progressmanager.body.ProgressInfo;

/** Told how far a response body has been read, or that reading it failed. */
public interface ProgressListener {

    void onProgress(ProgressInfo progressInfo);

    void onError(long id, Exception e);
}
