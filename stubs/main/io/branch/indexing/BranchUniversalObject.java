// Stand-in for the Branch SDK: a shared piece of content; generateShortUrl builds its link on the
// device as <app package>://open?<parameters>, which Branch.initSession reads back when it opens the app.
package io.branch.indexing;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import io.branch.referral.Branch;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

import java.util.LinkedHashMap;
import java.util.Map;

public class BranchUniversalObject {
    public enum CONTENT_INDEX_MODE {
        PUBLIC
    }

    private String canonicalIdentifier;
    private String title;
    private String description;
    private String imageUrl;
    private CONTENT_INDEX_MODE indexMode;
    private CONTENT_INDEX_MODE localIndexMode;
    private ContentMetadata metadata = new ContentMetadata();

    public BranchUniversalObject setCanonicalIdentifier(String canonicalIdentifier) {
        this.canonicalIdentifier = canonicalIdentifier;
        return this;
    }

    public BranchUniversalObject setTitle(String title) {
        this.title = title;
        return this;
    }

    public BranchUniversalObject setContentDescription(String description) {
        this.description = description;
        return this;
    }

    public BranchUniversalObject setContentImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    /** Search indexing is a Branch server feature; the mode is kept but indexes nothing. */
    public BranchUniversalObject setContentIndexingMode(CONTENT_INDEX_MODE indexMode) {
        this.indexMode = indexMode;
        return this;
    }

    public BranchUniversalObject setLocalIndexMode(CONTENT_INDEX_MODE localIndexMode) {
        this.localIndexMode = localIndexMode;
        return this;
    }

    public BranchUniversalObject setContentMetadata(ContentMetadata metadata) {
        this.metadata = metadata;
        return this;
    }

    public void generateShortUrl(Context context, LinkProperties linkProperties,
                                 Branch.BranchLinkCreateListener callback) {
        // one value per key, as in the link's data: later entries replace earlier ones
        Map<String, String> data = new LinkedHashMap<>();
        data.put("$canonical_identifier", canonicalIdentifier);
        data.put("$og_title", title);
        data.put("$og_description", description);
        data.put("$og_image_url", imageUrl);
        data.putAll(metadata.customMetadata);
        data.put("~channel", linkProperties.channel);
        data.put("~feature", linkProperties.feature);
        data.put("~campaign", linkProperties.campaign);
        data.put("~stage", linkProperties.stage);
        data.putAll(linkProperties.controlParams);
        Uri.Builder link = new Uri.Builder().scheme(context.getPackageName()).authority("open");
        for (Map.Entry<String, String> e : data.entrySet()) {
            if (e.getValue() != null) {
                link.appendQueryParameter(e.getKey(), e.getValue());
            }
        }
        String url = link.build().toString();
        // The error is always null, whereas Branch passes an error here when its server can't
        // create the link.
        new Handler(Looper.getMainLooper()).post(() -> callback.onLinkCreate(url, null));
    }
}
