/*
 * A media3 extractor that recognises WebP input by its header and hands all reading, setup and
 * seeking to a SingleSampleExtractor set up for image/webp.
 */
package app.webp;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;

import java.io.IOException;

public final class WebpExtractor implements Extractor {
    private final ParsableByteArray scratch = new ParsableByteArray(4);
    private final SingleSampleExtractor imageExtractor = new SingleSampleExtractor(-1, -1, "image/webp");

    @Override
    public int read(ExtractorInput input, PositionHolder output) throws IOException {
        return imageExtractor.read(input, output);
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // reset(4) rewinds the scratch buffer before each reuse, so readUnsignedInt reads the four
        // bytes just peeked.
        scratch.reset(4);
        input.peekFully(scratch.getData(), 0, 4);
        if (scratch.readUnsignedInt() != 0x52494646) { // RIFF
            return false;
        }
        // Skips the four bytes between the two tags, since only the tags are checked.
        input.advancePeekPosition(4);

        scratch.reset(4);
        input.peekFully(scratch.getData(), 0, 4);
        return scratch.readUnsignedInt() == 0x57454250; // WEBP
    }

    @Override
    public void init(ExtractorOutput output) {
        imageExtractor.init(output);
    }

    @Override
    public void seek(long position, long timeUs) {
        imageExtractor.seek(position, timeUs);
    }

    @Override
    public void release() {
    }
}
