/*
 * Single-method callback that receives an int total through onComplete.
 */
package app.sync;

public interface CompletionListener {
    void onComplete(int totalFiles);
}
