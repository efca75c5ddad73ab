package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Data source that passes through {@code chunkSize} bytes of the upstream at a time. Between
 * those runs it reads a length byte and a zero-padded block of that many 16-byte units, which
 * goes to the listener instead of the caller.
 */
public final class ChunkedDataSource implements DataSourceFactoryProvider {
    /**
     * Block sizes are counted in units of this many bytes (1 << 4 = 16), so a length byte of 255
     * gives a 4080-byte block.
     */
    private static final int SINGLE_BYTE_LIMIT = 1 << 4;
    public final DataSourceFactoryProvider upstream;
    public final int chunkSize;
    public final ChunkListener listener;
    public final byte[] headerBuffer;
    /**
     * Bytes left in the current pass-through run. It starts at chunkSize, so the first run comes
     * before any block header.
     */
    public int remaining;

    public ChunkedDataSource(DataSourceFactoryProvider upstream
            , int chunkSize
            , ChunkListener listener)
    {
        // A zero size would make every read consume a block header and pass nothing through.
        Assertions.checkArgument(chunkSize > 0);
        this.upstream = upstream;
        this.chunkSize = chunkSize;
        this.listener = listener;

        headerBuffer = new byte[1];
        remaining = chunkSize;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        upstream.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Always throws, so reads go to the upstream as it stands.
        throw new UnsupportedOperationException();
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        // At the end of a run, one block is consumed before the next run starts. If the upstream
        // ends before or inside that block, the caller sees end of input.
        if (remaining == 0) {
            if (readChunk()) {
                remaining = chunkSize;
            } else {
                return -1;
            }
        }

        // Capping the request at remaining keeps a run from reaching into the next header. For
        // example, with remaining 30 and readLength 64, at most 30 bytes are read.
        int bytesRead = upstream.read(buffer, offset, Math.min(remaining, readLength));
        // End of input leaves remaining unchanged, so the next call asks the upstream again.
        if (bytesRead != -1) {
            remaining -= bytesRead;
        }
        return bytesRead;
    }

    @Override
    public void close() throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    /**
     * Reads one length-prefixed block from the upstream.
     * @return false if the upstream ended before the block was read completely
     * @throws IOException from the upstream source
     */
    public final boolean readChunk() throws IOException {
        //read chunk length byte(single-byte)
        if (upstream.read(headerBuffer, 0, 1) == -1) return false;

        //the length byte counts units of 16 bytes
        int chunkLength = (headerBuffer[0] & 0xFF) * SINGLE_BYTE_LIMIT;

        // A length byte of 0 means no block bytes follow, and the next run starts at once.
        if (chunkLength == 0) return true;

        byte[] chunk = new byte[chunkLength];
        int offset = 0;
        int bytesRead;
        // The upstream may return fewer bytes than asked, so the loop reads until the block is
        // full. This local remaining hides the field.
        for (int remaining = chunkLength;
                remaining > 0;
                remaining -= bytesRead)
        {
            bytesRead = upstream.read(chunk, offset, remaining);
            // A block cut short is dropped and never reaches the listener.
            if (bytesRead == -1) {
                return false;
            }
            offset += bytesRead;
        }

        // byte chunks may be padded with zeros at the end,
        // hence we trim those off
        while (chunkLength > 0 && chunk[chunkLength - 1] == 0) {
            chunkLength--;
        }

        // A block of only zeros is not reported. For example, a length byte of 2 means 32 bytes;
        // if the last 5 are zero, the listener gets a length of 27.
        if (chunkLength > 0) {
            // The chunk wraps the whole array together with the trimmed length.
            listener.onChunk(new ByteChunk(chunk, chunkLength));
        }

        return true;
    }

    /**
     * Called from inside read, on the thread that reads.
     */
    public interface ChunkListener {
        void onChunk(ByteChunk chunk);
    }
}
