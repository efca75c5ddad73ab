/*
 * Holds string request extras in a Bundle. The Builder gathers key/value pairs, and it can be
 * seeded from an existing instance to derive a modified copy. build then snapshots the builder's
 * bundle into a new MediatedRequestParameters.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;

public class MediatedRequestParameters {
  public final Bundle extras;

  public MediatedRequestParameters(Builder builder) {
    // The Bundle copy constructor copies the mappings, so putExtra or removeExtra calls on the
    // builder after build do not change this instance.
    this.extras = new Bundle(Builder.extractExtras(builder));
  }

  /**
   * This returns the internal bundle itself, so changes made by a caller show up in the object.
   */
  public Bundle getExtras() {
    return this.extras;
  }

  public String toString() {
    String extrasText = String.valueOf(this.extras);
    int length = extrasText.length();
    StringBuilder builder = new StringBuilder(length + 48);
    return builder.append("MediatedRequestParameters{extraParameters=").append(extrasText).append("}").toString();
  }

  public static class Builder {
    public final Bundle extras = new Bundle();

    public Builder() {
      // A null source means the builder starts with no extras.
      this(null);
    }

    public static Bundle extractExtras(MediatedRequestParameters.Builder builder) {
      return builder.extras;
    }

    /**
     * A null key throws. A null value is allowed and stored under its key.
     */
    public Builder putExtra(String key, String value) {
      if(key == null) {
        throw new IllegalArgumentException("No key specified");
      } else {
        Bundle target = this.extras;
        target.putString(key, value);
        return this;
      }
    }

    public Builder removeExtra(String key) {
      if(key == null) {
        throw new IllegalArgumentException("No key specified.");
      } else {
        Bundle target = this.extras;
        target.remove(key);
        return this;
      }
    }

    public MediatedRequestParameters build() {
      return new MediatedRequestParameters(this);
    }

    /**
     * Each entry is read back with getString and re-added through putExtra, so the copy holds
     * string values, and a key whose value is not a string is copied with null.
     */
    public Builder(MediatedRequestParameters params) {
      if(params != null) {
        Iterator<String> keys = params.getExtras().keySet().iterator();

        while(keys.hasNext()) {
          String key = keys.next();
          String value = params.getExtras().getString(key);
          this.putExtra(key, value);
        }

      }
    }
  }
}
