package app.datasource;

/**
 * Receives each stage of one transfer: initializing, start, byte counts and end. Every call
 * carries the source, the spec being read and the isNetwork flag.
 */
public interface CacheTransferListener {

    /**
     * Called when a transfer is being initialized.
     */
    public void onTransferInitializing(
            androidx.media3.datasource.DataSource source, FashionPreviewViewModel dataSpec, boolean isNetwork);

    /**
     * Called when a transfer starts.
     */
    public void onTransferStart(androidx.media3.datasource.DataSource source, FashionPreviewViewModel dataSpec, boolean isNetwork);

    /**
     * Called when bytes have been transferred.
     */
    public void onBytesTransferred(
            androidx.media3.datasource.DataSource source,
            FashionPreviewViewModel dataSpec,
            boolean isNetwork,
            int bytesTransferred);

    /**
     * Called when a transfer ends.
     */
    public void onTransferEnd(androidx.media3.datasource.DataSource source, FashionPreviewViewModel dataSpec, boolean isNetwork);
}
