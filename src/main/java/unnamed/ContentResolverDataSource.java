/*
 * Streams bytes from a content URI: a opens an asset file descriptor through the ContentResolver,
 * skips to the requested position and works out how many bytes may be read; read then serves data
 * from a FileInputStream while counting bytesRemaining down; close releases the stream and the
 * descriptor. Calls go a, then read as often as needed, then close. Each IOException leaves as
 * ContentResolverDataSourceException, so callers handle one type.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;

/** Reads data through an asset file descriptor opened by a {@link ContentResolver}. */
public final class ContentResolverDataSource extends ux1 {

  public static class ContentResolverDataSourceException extends IOException {

    public ContentResolverDataSourceException(IOException cause) {
      super(cause);
    }
  }

  public final ContentResolver contentResolver;

  public Uri uri;
  public AssetFileDescriptor assetFileDescriptor;
  public FileInputStream fileInputStream;

  /**
   * -1 means the length is unknown; otherwise it counts down, and read returns -1 once it reaches
   * 0.
   */
  public long bytesRemaining;
  public boolean opened;

  public ContentResolverDataSource(Context context) {
    super(false);
    contentResolver = context.getContentResolver();
  }

  // Opens the source; returns the number of readable bytes, or -1 if unknown.
  @Override
  public long a(by dataSpec) throws ContentResolverDataSourceException {
    try {
      Uri uri = dataSpec.a;
      this.uri = uri;

      b(dataSpec);

      AssetFileDescriptor assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
      this.assetFileDescriptor = assetFileDescriptor;
      if (assetFileDescriptor == null) {
        throw new FileNotFoundException("Could not open file descriptor for: " + uri);
      }
      FileInputStream fileInputStream =
          new FileInputStream(assetFileDescriptor.getFileDescriptor());
      this.fileInputStream = fileInputStream;

      long assetStartOffset = assetFileDescriptor.getStartOffset();
      // The descriptor may start partway into a larger file, so the skip covers its start offset
      // plus the requested position and the offset is then subtracted again; e.g. offset 100 and
      // position 50 skip 150, and a short skip of 120 gives 20, which fails the check below.
      long skipped = fileInputStream.skip(assetStartOffset + dataSpec.f) - assetStartOffset;
      if (skipped != dataSpec.f) {
        // The skip must be satisfied in full.
        throw new EOFException();
      }

      if (dataSpec.g != -1L) {
        bytesRemaining = dataSpec.g;
      } else {
        long assetFileDescriptorLength = assetFileDescriptor.getLength();
        if (assetFileDescriptorLength == AssetFileDescriptor.UNKNOWN_LENGTH) {
          // If FileInputStream.getChannel().size() returns 0 then the remaining length cannot be
          // determined.
          FileChannel channel = fileInputStream.getChannel();
          long channelSize = channel.size();
          // A channel of size 2000 at position 150 leaves 1850 bytes; size 0 is taken as unknown.
          bytesRemaining = channelSize == 0 ? -1L : channelSize - channel.position();
        } else {
          // E.g. a descriptor length of 1000 with 50 skipped leaves 950.
          bytesRemaining = assetFileDescriptorLength - skipped;
        }
      }
    } catch (IOException e) {
      throw new ContentResolverDataSourceException(e);
    }

    // Set only after every step above succeeded, so close calls a() only for a source whose open
    // completed.
    opened = true;
    c(dataSpec);

    return bytesRemaining;
  }

  @Override
  public void close() throws ContentResolverDataSourceException {
    uri = null;
    try {
      if (fileInputStream != null) {
        fileInputStream.close();
      }
    } catch (IOException e) {
      throw new ContentResolverDataSourceException(e);
    } finally {
      fileInputStream = null;
      try {
        if (assetFileDescriptor != null) {
          assetFileDescriptor.close();
        }
      } catch (IOException e) {
        throw new ContentResolverDataSourceException(e);
      } finally {
        assetFileDescriptor = null;
        if (opened) {
          opened = false;
          a();
        }
      }
    }
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws ContentResolverDataSourceException {
    if (readLength == 0) {
      return 0;
    } else if (bytesRemaining == 0) {
      return -1;
    }

    int bytesRead;
    try {
      // With a known length the request is capped by it, e.g. 10 left and 4096 asked gives 10; the
      // int cast is exact because the minimum never exceeds readLength.
      int bytesToRead =
          bytesRemaining == -1L
              ? readLength
              : (int) Math.min(bytesRemaining, readLength);
      y02.a(fileInputStream);
      bytesRead = fileInputStream.read(buffer, offset, bytesToRead);
    } catch (IOException e) {
      throw new ContentResolverDataSourceException(e);
    }

    if (bytesRead == -1) {
      // An unknown length ends quietly at end of stream, while a known one that runs short is an
      // error.
      if (bytesRemaining != -1L) {
        // End of stream reached having not read sufficient data.
        throw new ContentResolverDataSourceException(new EOFException());
      }
      return -1;
    }

    if (bytesRemaining != -1L) {
      bytesRemaining -= bytesRead;
    }
    a(bytesRead);
    return bytesRead;
  }

  // Returns the URI of the opened source.
  @Override
  public Uri u() {
    return uri;
  }

}
