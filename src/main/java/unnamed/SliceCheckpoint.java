/*
 * A mutable value describing a file extraction position: a status, path, offset, remaining byte
 * count and previous chunk. equals, hashCode and toString all use these five fields by value.
 */
package unnamed;

public final class SliceCheckpoint {
   public int fileExtractionStatus;
   public String filePath;
   public long fileOffset;
   public long remainingBytes;
   public int previousChunk;

   public int getFileExtractionStatus() {
      return this.fileExtractionStatus;
   }

   public String getFilePath() {
      return this.filePath;
   }

   public long getFileOffset() {
      return this.fileOffset;
   }

   public long getRemainingBytes() {
      return this.remainingBytes;
   }

   public int getPreviousChunk() {
      return this.previousChunk;
   }

   /**
    * Fields are compared in order: status, path, offset, remaining bytes, then chunk. Two null
    * paths count as equal. Any mismatch leaves the labelled block and falls through to false.
    */
   public boolean equals(Object other) {
      boolean result;
      if(other == this) {
         result = true;
      } else {
         if(other instanceof SliceCheckpoint) {
            SliceCheckpoint that = (SliceCheckpoint)other;
            int status = this.fileExtractionStatus;
            if(status == that.getFileExtractionStatus()) {
               String path = this.filePath;
               String otherPath = that.getFilePath();
               mismatch: {
                  if(path == null) {
                     if(otherPath != null) {
                        break mismatch;
                     }
                  } else if(!path.equals(otherPath)) {
                     break mismatch;
                  }

                  long value = this.fileOffset;
                  long otherValue = that.getFileOffset();
                  if(value == otherValue) {
                     value = this.remainingBytes;
                     otherValue = that.getRemainingBytes();
                     if(value == otherValue) {
                        int chunk = this.previousChunk;
                        int otherChunk = that.getPreviousChunk();
                        if(chunk == otherChunk) {
                           result = true;
                           return result;
                        }
                     }
                  }
               }
            }
         }

         result = false;
      }

      return result;
   }

   public int hashCode() {
      byte zero = 0;
      int status = this.fileExtractionStatus;
      // Each field is XORed into the running hash, which is then multiplied by 1000003. For
      // example, status 0 gives 1000003 × 1000003, which wraps as an int to -721379959.
      int statusHash = (status ^ 1000003) * 1000003;
      String path = this.filePath;
      int pathHash;
      if(path == null) {
         // A null path adds 0, matching equals, which treats two null paths as equal.
         pathHash = zero;
      } else {
         pathHash = path.hashCode();
      }

      int hash = (statusHash ^ pathHash) * 1000003;
      long offset = this.fileOffset;
      // A long is folded to an int by XORing its high and low halves. For example, offset (1 <<
      // 32) | 5 gives 1 ^ 5 = 4.
      int part = (int)(offset ^ offset >>> 32);
      hash = (hash ^ part) * 1000003;
      long remaining = this.remainingBytes;
      part = (int)(remaining >>> 32 ^ remaining);
      hash = (hash ^ part) * 1000003;
      part = this.previousChunk;
      return hash ^ part;
   }

   public String toString() {
      int status = this.fileExtractionStatus;
      String path = this.filePath;
      long offset = this.fileOffset;
      long remaining = this.remainingBytes;
      int chunk = this.previousChunk;
      int pathLength = String.valueOf(path).length();
      StringBuilder builder = new StringBuilder(pathLength + 157);
      return builder.append("SliceCheckpoint{fileExtractionStatus=").append(status).append(", filePath=").append(path).append(", fileOffset=").append(offset).append(", remainingBytes=").append(remaining).append(", previousChunk=").append(chunk).append("}").toString();
   }

   public SliceCheckpoint(int fileExtractionStatus, String filePath, long fileOffset, long remainingBytes, int previousChunk) {
      this.fileExtractionStatus = fileExtractionStatus;
      this.filePath = filePath;
      this.fileOffset = fileOffset;
      this.remainingBytes = remainingBytes;
      this.previousChunk = previousChunk;
   }

   /**
    * Leaves every number at 0 and the path null.
    */
   public SliceCheckpoint() {
   }
}
