/*
 * Loads one Facebook native ad, stepping down through priorities until one loads. load builds a
 * NativeAd whose placement id comes from the current user's ad-unit config, chosen by adType and
 * priority, then records the request time and starts loading. On success onAdLoaded2 stores the ad
 * under lock and notifies the adCache listener and then loadCallback. On error onLoadError, run
 * through MainThreadRunner.runAsync, calls load again with the next lower priority. After LOW
 * fails it reports the error code and removes this loader from the adCache listener.
 */
package unnamed;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.List;
import java.util.Map;

public class FacebookNativeAdLoader {
   public final Context context;
   public final NativeAdEventListener adCache;
   public final AdCallbacks loadCallback;
   public final Object lock = new Object();
   public AdSize adType;
   public NativeAd loadedAd = null;
   public NativeAd cachedAd;

   public FacebookNativeAdLoader(Context context, NativeAdEventListener adCache, AdCallbacks loadCallback, AdSize adType) {
      this.context = context;
      this.adCache = adCache;
      this.loadCallback = loadCallback;
      this.adType = adType;
   }

   /**
    * MAX through LOW map to list indexes 0 to 4 in the placement config. Any other priority
    * returns cachedAd, the last ad built by createLowAd, which is null if none has been built yet.
    */
   public final NativeAd createAdForPriority(AdPriority priority) {
      switch(priority) {
      case MAX:
         return this.createMaxAd();
      case HIGH:
         return this.createHighAd();
      case MEDIUM:
         return this.createMediumAd();
      case LOW_MEDIUM:
         return this.createLowMediumAd();
      case LOW:
         return this.createLowAd();
      default:
         return this.cachedAd;
      }
   }

   /**
    * LARGE reads the "leaderboard" list and MEDIUM reads "giveawayList". Any other adType keeps
    * the empty placement id. The four methods below differ only in the index they pass.
    */
   public final NativeAd createMaxAd() {
      String placementId = "";
      switch(this.adType) {
      case LARGE:
         placementId = this.getPlacementId("leaderboard", 0);
         break;
      case MEDIUM:
         placementId = this.getPlacementId("giveawayList", 0);
      }

      return new NativeAd(this.context, placementId);
   }

   public final NativeAd createHighAd() {
      String placementId = "";
      switch(this.adType) {
      case LARGE:
         placementId = this.getPlacementId("leaderboard", 1);
         break;
      case MEDIUM:
         placementId = this.getPlacementId("giveawayList", 1);
      }

      return new NativeAd(this.context, placementId);
   }

   public final NativeAd createMediumAd() {
      String placementId = "";
      switch(this.adType) {
      case LARGE:
         placementId = this.getPlacementId("leaderboard", 2);
         break;
      case MEDIUM:
         placementId = this.getPlacementId("giveawayList", 2);
      }

      return new NativeAd(this.context, placementId);
   }

   public final NativeAd createLowMediumAd() {
      String placementId = "";
      switch(this.adType) {
      case LARGE:
         placementId = this.getPlacementId("leaderboard", 3);
         break;
      case MEDIUM:
         placementId = this.getPlacementId("giveawayList", 3);
      }

      return new NativeAd(this.context, placementId);
   }

   public final NativeAd createLowAd() {
      String placementId = "";
      switch(this.adType) {
      case LARGE:
         placementId = this.getPlacementId("leaderboard", 4);
         break;
      case MEDIUM:
         placementId = this.getPlacementId("giveawayList", 4);
      }

      NativeAd ad = new NativeAd(this.context, placementId);
      // Only the LOW ad is kept in cachedAd, which createAdForPriority's default branch returns.
      this.cachedAd = ad;
      return this.cachedAd;
   }

   /**
    * Returns "" when there is no user, no config or no list for the key. For example, with
    * leaderboard = [a, b, c, d, e], the key "leaderboard" and index 2 give "c". List.get throws
    * IndexOutOfBoundsException when the list is too short, so a list needs five ids to serve LOW.
    */
   public final String getPlacementId(String key, int index) {
      User user = UserSession.getUser();
      if(user == null) {
         return "";
      } else {
         Map<String, List<String>> adUnitsConfig = user.getAdUnitsConfig();
         if(adUnitsConfig == null) {
            return "";
         } else {
            List<String> placementIds = adUnitsConfig.get(key);
            return placementIds == null ? "" : placementIds.get(index);
         }
      }
   }

   public final void onAdLoaded2(AdPriority priority, NativeAd ad) {
      Object monitor = this.lock;
      // The ad is stored and the listener called inside the same lock, so the loadedAd read at the
      // next steps is the ad just set and not one written by another thread.
      synchronized(monitor) {
         this.loadedAd = ad;
         NativeAdEventListener listener = this.adCache;
         NativeAd current = this.loadedAd;
         listener.onAdLoaded(this, current, priority);
      }

      // The load callback runs after the lock is released, so it does not hold the monitor.
      AdCallbacks callbacks = this.loadCallback;
      if(callbacks != null) {
         callbacks.onAdLoaded();
      }
   }

   // On failure, retries with the next lower priority until LOW has failed too.
   public final void onLoadError(int errorCode, AdPriority priority) {
      MainThreadRunner.runAsync(() -> {
         switch(priority) {
         case LOW:
            String.format("Failed to load ad errorCode=%d", Integer.valueOf(errorCode));
            AdCallbacks callbacks2 = this.loadCallback;
            if (callbacks2 != null) {
               callbacks2.onAdFailed(errorCode);
            }
            NativeAdEventListener listener = this.adCache;
            if (listener != null) {
               listener.removeLoading(this);
            }
            break;
         case HIGH:
            load(AdPriority.MEDIUM);
            break;
         case MAX:
            load(AdPriority.HIGH);
            break;
         case MEDIUM:
            load(AdPriority.LOW_MEDIUM);
            break;
         // LOW_MEDIUM, and any other value not listed, falls back to LOW. So a chain started at
         // MAX that keeps failing tries HIGH, MEDIUM, LOW_MEDIUM and LOW, then reports the
         // failure.
         default:
            load(AdPriority.LOW);
            break;
         }
      },false);
   }

   /**
    * Each call builds a fresh NativeAd and a fresh listener that captures this priority. An error
    * therefore resumes the fallback chain from the level that failed.
    */
   public FacebookNativeAdLoader load(AdPriority priority) {
      NativeAd nativeAd = this.createAdForPriority(priority);
      NativeAdListener adListener = new NativeAdListener() {
         public void onAdLoaded(Ad ad) {
            FacebookNativeAdLoader.this.onAdLoaded2(priority, nativeAd);
         }

         public void onAdClicked(Ad ad) {
         }

         public void onLoggingImpression(Ad ad) {
            // This reads the loadedAd field, the ad most recently stored by onAdLoaded2, and not
            // the Ad argument.
            FacebookNativeAdLoader.this.adCache.markAdUsed(loadedAd);
         }

         public void onMediaDownloaded(Ad ad) {
         }

         public void onError(Ad ad, AdError adError) {
            FacebookNativeAdLoader.this.onLoadError(adError.getErrorCode(), priority);
         }
      };
      NativeAdEventListener listener = this.adCache;
      // The request time is recorded before loadAd starts, so it is logged even if loading fails
      // at once.
      listener.recordRequestTime(priority);
      nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(adListener).build());
      return this;
   }
}
