/*
 * Keeps a pool of native ads for list cells: views asked for through createView wait in
 * pendingViews until publishPendingViews gives each a freshly loaded ad or, when forced, an
 * already shown one from cachedAds. Loading is driven by onPause, which starts AdLoadTask objects
 * while shouldLoadMore holds; onAdLoaded moves each result into readyAds and publishes again.
 * start begins a fill cycle that scheduleFill re-posts with a 10000 delay. Changes to readyAds,
 * loadingTasks and pendingViews happen under adLock, while initLock guards the static initialized
 * flag and the first start. Views are attached to their containers on the main thread.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quadalin.R;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.ViewBinder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

public abstract class MopubAdsLoader implements FragmentBridge, AdViewProvider {

    /**
     * Shared by all loaders; set by markInitialized under initLock and read in start.
     */
    public static boolean initialized;
    public static final Object initLock = new Object();
    /**
     * Static per-priority counters; every constructed loader resets all five entries to 0.
     */
    public static HashMap<String, Integer> priorityCounts = new HashMap<>();
    /**
     * Every live loader, added in the constructor and removed in onDestroy; both changes
     * synchronize on the set.
     */
    public static final Set<MopubAdsLoader> instances = new HashSet<>();
    /**
     * System.nanoTime of the last createView that found no ready ad; getTargetCount raises its
     * target for a short time after it.
     */
    public volatile long lastRequestTime;
    /**
     * Set by setVisible; chooses which branch getTargetCount takes.
     */
    public volatile boolean adsEnabled;
    public volatile AdCallbacks listener;
    public Context context;
    public AdapterHelper adapterHelper;
    public final Object adLock;

    /**
     * Loads in flight; onPause adds one per started AdLoadTask and removeTask drops it, so its
     * size counts toward getNeededCount.
     */
    public Set<AdLoadTask> loadingTasks;
    public final Comparator<Pair<AdPriority, NativeAd>> comparator;
    /**
     * Loaded ads not yet shown, ordered by priority; entries leave only through pollFirst in
     * getReadyAdsPair.
     */
    public final TreeSet<Pair<AdPriority, NativeAd>> readyAds;
    /**
     * Ads already rendered into a view, keyed by the pending view's cache key or a random UUID;
     * the source for reuse in pickAd and getCachedView.
     */
    public final Map<String, CachedAd> cachedAds;
    public volatile boolean fillEnabled;
    public volatile boolean started;
    /**
     * Number of ads loaded so far, capped at getMaxCount in onAdLoaded; reaching the cap makes
     * getLimit switch to getFullCount.
     */
    public volatile int loadedCount;
    public Random random;
    /**
     * True while a delayed scheduleFill run is posted, so scheduleFill queues at most one at a
     * time.
     */
    public volatile boolean fillScheduled;
    public final Object scheduleLock;
    /**
     * Views waiting for an ad, served front first; a view that can't be served goes back to the
     * front.
     */
    public final LinkedList<PendingView> pendingViews;

    public MopubAdsLoader() {
        this.adLock = new Object();
        this.loadingTasks = new HashSet<>();
        this.readyAds = new TreeSet<>(this.comparator = new Comparator<Pair<AdPriority, NativeAd>>() {
            @Override
            public int compare(Pair<AdPriority, NativeAd> first, Pair<AdPriority, NativeAd> second) {
                // On a tie the new pair compares greater, so the TreeSet places it after older
                // pairs of the same priority and pollFirst hands those out oldest first.
                int result = first.first.compareTo(second.first);
                // never report equality, so ads of the same priority are all kept in the set
                return result != 0 ? result : 1;
            }
        });
        this.cachedAds = new HashMap<>();
        this.fillEnabled = true;
        this.started = false;
        this.loadedCount = 0;
        this.random = new Random();
        this.fillScheduled = false;
        this.scheduleLock = new Object();
        this.pendingViews = new LinkedList<>();

        synchronized (instances) {
            instances.add(this);
        }
        UUID.randomUUID();

        // Runs on every construction, so creating any loader zeroes the counters that all loaders
        // share.
        priorityCounts.put("max", 0);
        priorityCounts.put("high", 0);
        priorityCounts.put("medium", 0);
        priorityCounts.put("low-medium", 0);
        priorityCounts.put("low", 0);
    }

    public static AdCallbacks getListener(MopubAdsLoader loader) {
        return loader.listener;
    }

    /**
     * Static bridges used by the Runnable built in createView to reach this loader's members.
     */
    public static void startFor(MopubAdsLoader loader) {
        loader.start();
    }

    public static Object getScheduleLock(MopubAdsLoader loader) {
        return loader.scheduleLock;
    }

    public static void scheduleFillFor(MopubAdsLoader loader) {
        loader.scheduleFill();
    }

    public static Object getAdLock(MopubAdsLoader loader) {
        return loader.adLock;
    }

    public static LinkedList getPendingViews(MopubAdsLoader loader) {
        return loader.pendingViews;
    }

    public static void triggerPublish(MopubAdsLoader loader) {
        loader.requestPublish();
    }

    public static boolean setFillScheduled(MopubAdsLoader loader, boolean scheduled) {
        loader.fillScheduled = scheduled;
        return scheduled;
    }

    /**
     * The context argument is not read; only the flag changes.
     */
    public static void markInitialized(Context context) {
        synchronized (initLock) {
            initialized = true;
        }
    }

    public static void publishView(MopubAdsLoader loader, View view, ViewGroup container, String tag) {
        loader.attachViewAndNotify(view, container, tag);
    }

    public abstract int getImpressionCount();

    public abstract AdSize getRequestConfig();

    public abstract int getFullCount();

    public abstract int getMaxCount();

    /**
     * Always 0; getTargetCount starts from this before the config can override it.
     */
    public final int getExtraCount() {
        return 0;
    }

    public final int getCachedCount() {
        return this.cachedAds.size() + this.readyAds.size();
    }

    /**
     * How many ads should be ready or loading. When enabled, extra becomes the configured
     * additional count (or 1) if no ad is ready and fewer than 3 are cached; the result is limit
     * plus extra right after a request, else extra plus 1. Example: 0 ready, 2 cached, no config
     * value, limit 5: a recent request gives 6, later it gives 2.
     */
    public final int getTargetCount() {
        boolean enabled = this.adsEnabled;
        if (enabled) {
            int extraCount = getExtraCount();
            if (this.readyAds.size() == 0 && this.cachedAds.size() < 3) {
                if (UserSession.INSTANCE.getConfig().getMopubAdditionalLoadCount() != null) extraCount = UserSession.INSTANCE.getConfig().getMopubAdditionalLoadCount();
                else extraCount = 1;
            }

            // a view was requested very recently: load up to the full limit
            if (TimeUtils.elapsedMillis(this.lastRequestTime) < 1000L) {
                return this.getLimit() + extraCount;
            }
            return extraCount + 1;
        } else if (BuildUtils.isMarshmallow()) return 0;

        else if (this.cachedAds.size() > 0) return 0;
        else return getDefaultCount();
    }

    public abstract int getDefaultCount();

    public final Pair<AdPriority, NativeAd> getReadyAdsPair() {
        synchronized (adLock) {
            // Removes and returns the first pair in comparator order, or null when none is ready.
            return this.readyAds.pollFirst();
        }
    }

    public final int getLoadingCount() {
        return this.loadingTasks.size();
    }

    public final int getLimit() {
        // Example: getMaxCount 4 with loadedCount 4 returns getFullCount; with loadedCount 3 it
        // returns 4.
        return this.isLoadLimitReached() ? this.getFullCount() : this.getMaxCount();
    }

    public final String getLogTag() {
        return "MopubAdsLoader " + getRequestConfig();
    }

    /**
     * Target minus ads ready and loads in flight, and it can go negative. Example: target 6, 1
     * ready and 2 loading gives 3.
     */
    public final int getNeededCount() {
        synchronized (adLock) {
            int readyCount = this.readyAds.size();
            return this.getTargetCount() - (readyCount + this.getLoadingCount());
        }
    }

    public final boolean shouldLoadMore() {
        // Loading continues only while more ads are needed, cached ads don't exceed impressions by
        // more than the threshold, and fillEnabled is set.
        return getNeededCount() > 0 && hasEnoughAds() && fillEnabled;
    }

    public boolean isLoadLimitReached() {
        return this.loadedCount >= this.getMaxCount();
    }

    public final boolean hasEnoughAds() {
        Config config = UserSession.INSTANCE.getConfig();
        // Threshold from config, 3 when unset. Example: 7 cached and 3 impressions with threshold
        // 3 gives 4 > 3, so this is false and loading stops.
        int hourlyPeriod = config.getMopubDifferenceBetweenShownAdsAndImpressions() != null ? config.getMopubDifferenceBetweenShownAdsAndImpressions() : 3;
        return getCachedCount() - getImpressionCount() <= hourlyPeriod;
    }

    public final void requestPublish() {
        // Serves pending views without forcing reuse of shown ads.
        publishPendingViews(false, -1);
    }

    public final void scheduleFill() {
        synchronized (scheduleLock) {
            // Loads right away, then makes sure a delayed repeat is queued.
            onPause();
            if (!fillScheduled) {
                // The delayed run clears the flag before calling scheduleFill so that call can
                // queue the next run, repeating the fill with a 10000 delay.
                MainThreadPoster.postToBackground(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (scheduleLock) {
                            fillScheduled = false;
                            scheduleFillFor(MopubAdsLoader.this);
                        }
                    }
                }, 10000L);
                fillScheduled = true;
            }
        }
    }

    /**
     * Chooses a shown ad to show again: a lone unused ad wins outright, any unused ads narrow the
     * pool, three or more reusable ones narrow it further, then one is picked at random. Example:
     * 5 cached with 2 unused, fewer than 3 of them reusable, picks either unused one.
     */
    public final CachedAd pickAd() {
        List<CachedAd> candidates = new ArrayList<>(this.cachedAds.values());
        List<CachedAd> unusedAds = new ArrayList<>();
        for (CachedAd cachedAd : candidates) {
            if (!cachedAd.used) {
                unusedAds.add(cachedAd);
            }
        }

        if (unusedAds.size() == 1) {
            return unusedAds.get(0);
        }
        // prefer ads that were not used yet
        if (!unusedAds.isEmpty()) {
            candidates = unusedAds;
        }

        List<CachedAd> reusableAds = new ArrayList<>();
        for (int i = 0; i < candidates.size(); i++) {
            CachedAd cachedAd = candidates.get(i);
            if (cachedAd.isReusable()) {
                reusableAds.add(cachedAd);
            }
        }

        // Fewer than three reusable ads do not narrow the pool, so all candidates stay.
        if (reusableAds.size() >= 3) {
            candidates = reusableAds;
        }

        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < candidates.size(); i++) {
            indices.add(i);
        }

        // Needs a non-empty list: with no cached ads nextInt(0) throws IllegalArgumentException,
        // so callers check cachedAds first.
        this.random.nextInt(candidates.size());
        int adIndex;
        if (!indices.isEmpty()) {
            adIndex = this.pickRandom(indices);
        } else {
            adIndex = -1;
        }

        if (adIndex == -1) {
            adIndex = 0;
        }

        CachedAd picked = candidates.get(adIndex);
        this.getLogTag();
        String message = "Returning used ad  adIndex:" + adIndex + " moPubShownAd cachedAdView:" + picked.adView;
        return picked;
    }

    @Override
    public void onDestroy() {
        // Drops rendered ads and unregisters from the shared instances set.
        this.cachedAds.clear();
        synchronized (instances) {
            instances.remove(this);
        }
    }

    @Override
    public void onPause() {
        // Starts new loads off the calling thread; the check outside the lock skips taking adLock
        // when nothing is needed.
        MainThreadRunner.runAsync(() -> {
            if (shouldLoadMore()) {
                synchronized (adLock) {
                    // Each new task joins loadingTasks, raising getLoadingCount and lowering
                    // getNeededCount by one, so the loop stops once ready plus loading ads reach
                    // the target.
                    while (shouldLoadMore()) {
                        AdLoadTask task = new AdLoadTask(context, this, listener, getRequestConfig());
                        MopubAdsLoader.this.loadingTasks.add(task);
                        task.load();
                    }
                }
            }

        }, false);
    }

    @Override
    public void removeTask(AdLoadTask task) { synchronized (adLock) { this.loadingTasks.remove(task); } }

    public final void addReadyAd(NativeAd ad) {
        synchronized (adLock) {
            // Every loaded ad enters with MAX priority, so ready ads are served in arrival order.
            this.readyAds.add(new Pair<>(AdPriority.MAX, ad));
        }
    }

    public final void onAdReady(NativeAd ad) {
        // Adding and publishing under one lock lets a waiting view take the new ad before another
        // thread can poll it.
        synchronized (adLock) {
            this.addReadyAd(ad);
            this.requestPublish();
        }
    }

    @Override
    public void setVisible(boolean visible) {
        this.adsEnabled = visible;
    }

    public final int getLayoutResId(AdSize adSize) {
        // Only MEDIUM and LARGE have layouts; any other size throws, so callers must pass one of
        // them.
        switch (adSize) {
            case MEDIUM:
                return R.layout.ad_cell_facebook;
            case LARGE:
                return R.layout.ad_cell_large_facebook;
            default:
                throw new RuntimeException("Invalid LayoutType");
        }
    }

    /**
     * Pairs pending views with ads, front first, until views or ads run out. A ready ad is
     * rendered, cached under its key and shown; with none ready, a cached ad is reused only when
     * forced, when hasEnoughAds fails, or when the view has waited longer than 25000 by getAge.
     */
    public final void publishPendingViews(boolean force, int position) {
        synchronized (adLock) {
            boolean forcePublish = force;
            while (this.readyAds.size() != 0 || this.cachedAds.size() != 0) {
                PendingView pendingView = this.pendingViews.poll();
                if (pendingView == null) {
                    break;
                }
                String key;
                NativeAd ad;
                View view;
                try {
                    key = pendingView.getCacheKey();
                    Pair<AdPriority, NativeAd> pair = this.getReadyAdsPair();
                    view = pendingView.getView();
                    if (pair == null) {
                        boolean waitedLong = pendingView.getAge() > 25000L;
                        if (!this.hasEnoughAds()) {
                            this.getLogTag();
                            String message = "Not enough impressions with a lot of ads, forcing publish " + this.getImpressionCount() + " "
                                    + this.getCachedCount();
                            // Stays true for later views in this same call, since forcePublish is
                            // not reset inside the loop.
                            forcePublish = true;
                        }

                        // no fresh ad: reuse an already shown one if forced or the view waited too long
                        if (this.cachedAds.size() > 0 && (forcePublish || waitedLong)) {
                            // adapterHelper is non-null here because cachedAds only gains entries
                            // right after the lazy creation below.
                            ad = this.pickAd().nativeAd;
                            view = this.adapterHelper.getAdView(null, pendingView.getContainer(), ad, new ViewBinder.Builder(getLayoutResId(getRequestConfig())).build());
                        } else {
                            ad = null;
                        }
                    } else {
                        ad = pair.second;
                        AdPriority priority = pair.first;
                        if (TextUtils.isEmpty(key)) {
                            // An empty cache key is replaced with a random UUID so the ad still
                            // gets its own entry in cachedAds.
                            key = UUID.randomUUID().toString();
                        }

                        if (this.listener != null) {
                            this.listener.onLoadStarted();
                        }

                        if (this.adapterHelper == null) {
                            this.adapterHelper = new AdapterHelper(this.context, 0, 3);
                        }

                        view = this.adapterHelper.getAdView(null, pendingView.getContainer(), ad, new ViewBinder.Builder(getLayoutResId(getRequestConfig())).build());
                        this.cachedAds.put(key, new CachedAd(view, ad, priority, System.nanoTime()));
                    }
                } catch (Throwable e) {
                    // Puts the view back before rethrowing so a failure doesn't lose it.
                    this.pendingViews.addFirst(pendingView);
                    throw e;
                }

                if (ad == null) {
                    // No ad to give: the view goes back to the front to keep its turn, and
                    // publishing waits for the next requestPublish.
                    this.pendingViews.addFirst(pendingView);
                    return;
                }

                ViewGroup container = pendingView.getContainer();
                String tag = pendingView.getTag();
                if (this.listener != null) {
                    this.listener.onRenderStarted();
                }
                // Effectively final copies for the lambda; attaching runs on the main thread
                // because it changes the view hierarchy.
                View adView = view;
                NativeAd shownAd = ad;
                String adKey = key;
                MainThreadRunner.runOnMainThread(() -> attachAd(adView, shownAd, container, tag, adKey));
            }
        }
    }

    /**
     * Returns a newly rendered view for the ad cached under key, or null; adapterHelper exists
     * whenever cachedAds has entries.
     */
    public final View getCachedView(String key, ViewGroup container) {
        CachedAd cachedAd = this.cachedAds.get(key);
        if (cachedAd == null) {
            return null;
        } else {
            View adView = this.adapterHelper.getAdView(null, container, cachedAd.nativeAd, new ViewBinder.Builder(getLayoutResId(getRequestConfig())).build());

            this.getLogTag();
            String message = "Reusing an ad from the map " + adView;
            return adView;
        }
    }

    public final Integer pickRandom(List<Integer> values) {
        return values.get(this.random.nextInt(values.size()));
    }

    public final void start() {
        // Checked again inside initLock so only one thread runs the first-start steps; a thread
        // that loses the race reports onReinitialize.
        if (!this.started) {
            synchronized (initLock) {
                if (!this.started) {
                    this.getLogTag();
                    if (this.listener != null) {
                        this.listener.onInitialize();
                    }

                    if (!initialized) {
                        markInitialized(this.context);
                    }

                    this.started = true;
                } else if (this.listener != null) {
                    this.listener.onReinitialize();
                }
            }

            // Past the outer check, started is true either way; fillScheduled keeps a second
            // caller from queuing a duplicate delayed run.
            if (this.started) {
                this.scheduleFill();
            }
        }

    }

    @Override
    public void attach(Context context) {
        this.context = context;
    }

    public void setListener(AdCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(AdLoadTask task, NativeAd ad) {
        this.removeTask(task);
        this.onAdReady(ad);
        // loadedCount stops at getMaxCount, which is what isLoadLimitReached tests.
        if (this.getMaxCount() > this.loadedCount) {
            ++this.loadedCount;
        }

        // Tops up loading now that this task no longer counts as in flight.
        this.onPause();
    }

    @Override
    public void onResume() {
        // Notifies the listener and starts the loader off the calling thread.
        MainThreadRunner.runAsync(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onReady();
                }

                MopubAdsLoader.this.start();
            }
        }, false);
    }

    /**
     * A match means the view is still waiting, so publishing is tried again and createView returns
     * it unchanged.
     */
    public final boolean isPendingView(View view, String tag) {
        String message = "check pending view " + tag;
        for (PendingView pendingView : this.pendingViews) {
            if (pendingView.getView().equals(view)) {
                this.requestPublish();
                String foundMessage = "check pending view FOUND " + tag;
                return true;
            }
        }
        String notFoundMessage = "check pending view NOT FOUND " + tag;
        return false;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, String tag, View convertView, AdSize adSize, String itemKey, boolean immediate) {
        synchronized (adLock) {
            // A recycled view still waiting for an ad is returned as is rather than registered
            // twice.
            if (convertView != null && this.isPendingView(convertView, tag)) {
                return convertView;
            }

            if (itemKey != null) {
                // The cache key is tag followed by itemKey; a hit gets a newly rendered view of
                // that shown ad, attached on the main thread.
                View cachedView = this.getCachedView(tag + itemKey, container);
                if (cachedView != null) {

                    if (this.listener != null) {
                        this.listener.onCacheHit();
                    }

                    this.getLogTag();
                    String message = "Reusing shown ad for " + itemKey + " withLayout: " + container.toString();
                    MainThreadRunner.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            publishView(MopubAdsLoader.this, cachedView, container, tag);
                        }
                    });
                    return cachedView;
                }
            }

            if (convertView == null) {
                convertView = this.inflateLayout(inflater, adSize);
            }

            View pendingView = convertView;
            // Registration starts the loader, queues the view, tries to publish and starts loads,
            // all under adLock.
            Runnable register = new Runnable() {
                @Override
                public void run() {
                    startFor(MopubAdsLoader.this);
                    synchronized (getAdLock(MopubAdsLoader.this)) {
                        getPendingViews(MopubAdsLoader.this).add(new PendingView(pendingView, container, tag, itemKey));
                        triggerPublish(MopubAdsLoader.this);
                        MopubAdsLoader.this.onPause();
                    }
                }
            };

            // With an ad ready, the view is registered on this thread so it can be filled at once;
            // otherwise the request time is noted, lifting getTargetCount, and registration runs
            // asynchronously.
            if (this.readyAds.size() > 0) {
                register.run();
                return convertView;
            }

            this.lastRequestTime = System.nanoTime();
            MainThreadRunner.runAsync(register, false);
            return convertView;
        }
    }

    public final View inflateLayout(LayoutInflater inflater, AdSize adSize) {
        // No parent is passed, so the view has no layout params until attachView adds it with
        // MATCH_PARENT ones.
        return inflater.inflate(this.getLayoutResId(adSize), null);
    }

    public final void attachAd(View view, NativeAd ad, ViewGroup container, String tag, String key) {
        // Any Exception from attaching or from the listener is caught, so the main-thread task
        // ends quietly and onAdShown is skipped if attaching failed.
        try {
            this.attachView(container, view);
            if (listener != null) {
                listener.onAdShown(tag);
            }
        } catch (Exception e) {
            String message = "grumna " + e.getLocalizedMessage();
        }
    }

    public final void attachView(ViewGroup container, View view) {
        // Example: a container whose first child is this view is left alone; one holding another
        // view is emptied, then gets this view at index 0 filling it, and is made visible.
        boolean alreadyAttached;
        if (container.getChildCount() > 0) {
            if (container.getChildAt(0).equals(view)) {
                alreadyAttached = true;
            } else {
                container.removeAllViews();
                alreadyAttached = false;
            }
        } else {
            alreadyAttached = false;
        }

        if (!alreadyAttached) {
            container.addView(view, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        System.nanoTime();
    }

    /**
     * Same steps as attachAd, but exceptions propagate to the caller.
     */
    public final void attachViewAndNotify(View view, ViewGroup container, String tag) {
        this.attachView(container, view);
        if (this.listener != null) {
            this.listener.onAdShown(tag);
        }
    }

}
