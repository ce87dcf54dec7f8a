/*
 * Wraps an upstream data source and copies each chunk it returns into a sink, so callers get the
 * upstream data unchanged. The method a opens the upstream and then the sink, filling in an unset
 * length first. read forwards to the upstream, mirrors positive reads into the sink and counts
 * down bytesRemaining. close always closes the upstream, and closes the sink only if a opened it.
 */
package app.datasource;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * A {@link androidx.media3.datasource.DataSource} that transparently writes through to a {@link DataSink}.
 */
public final class CacheDataSource implements androidx.media3.datasource.DataSource {

    private final androidx.media3.datasource.DataSource upstream;
    private final DataSink sink;

    private boolean opened;
    /**
     * Bytes still expected from the upstream, or -1 when unknown; it starts at 0, so read returns
     * -1 until a has run.
     */
    private long bytesRemaining;

    /**
     * @param upstream The upstream {@link androidx.media3.datasource.DataSource} from which data should be
     *     read.
     * @param sink The {@link DataSink} to which data should be written.
     */
    public CacheDataSource( androidx.media3.datasource.DataSource upstream,  DataSink sink) {
        this.upstream = util.Checks.checkNotNull(upstream);
        this.sink = util.Checks.checkNotNull(sink);
    }

    @Override
    public long a(FashionPreviewViewModel dataSpec) throws IOException {
        bytesRemaining = upstream.a(dataSpec);
        // A zero result skips opening the sink, so opened stays false and close will not touch the
        // sink.
        if (bytesRemaining == 0) {
            return 0;
        }
        // An unset length (-1) is replaced by the length reported by the upstream source.
        if (dataSpec.length == -1L && bytesRemaining != -1L) {
            dataSpec = dataSpec.subrange(0, bytesRemaining);
        }
        // Set before sink.open so that close also closes the sink if sink.open throws.
        opened = true;
        sink.open(dataSpec);
        return bytesRemaining;
    }

    @Override
    public void b( CacheTransferListener transferListener) {
        util.Checks.checkNotNull(transferListener);
        upstream.b(transferListener);
    }

    @Override
    public void close() throws IOException {
        // The finally block closes the sink even if closing the upstream throws; clearing opened
        // first keeps a second close from closing the sink again.
        try {
            upstream.close();
        } finally {
            if (opened) {
                opened = false;
                sink.close();
            }
        }
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Nullable
    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (bytesRemaining == 0) {
            return -1;
        } else {
            int bytesRead = upstream.read(buffer, offset, readLength);
            // A read of 0 or -1 writes nothing to the sink and leaves the count alone.
            if (bytesRead > 0) {
                sink.write(buffer, offset, bytesRead);
                // -1 is left as it is; otherwise 100 remaining and a 40-byte read leave 60.
                if (bytesRemaining != -1L) {
                    bytesRemaining -= bytesRead;
                }
            }
            return bytesRead;
        }
    }
}
