/*
 * Places native ads into list cells: createView reuses a recently placed view for the same ad unit
 * and id or queues the cell as a PendingView, and onPause starts FacebookNativeAdLoader requests
 * while ready plus loading ads stay below getTargetCount. Loaded ads return through onAdLoaded
 * into the priority-ordered readyAds set, and fillViews pairs pending views with ready ads, or
 * with a reused placed ad when none is ready, recording each in placedAds and binding it on the
 * main thread. The four collections are shared across threads and mostly touched under lock;
 * initialize starts a cycle that calls onPause every 10 seconds.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.NativeAd;
import com.quadalin.R;
import com.quadalin.shared.ads.TemplateView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

abstract public class NativeAdLoader implements FragmentBridge, NativeAdEventListener {
    public Context context;
    /**
     * Guards readyAds, placedAds, pendingViews and loadingAds; several methods that hold it call
     * others that take it again, which works because Java monitors are reentrant.
     */
    public final Object lock = new Object();
    /**
     * Loaders whose requests are still in flight; onPause adds one per request and removeLoading
     * drops it, and their number counts against getAvailableSlots.
     */
    public Set<FacebookNativeAdLoader> loadingAds = new HashSet<FacebookNativeAdLoader>();
    /**
     * Per-priority tally of ads loaded by MEDIUM-size loaders, shared by all instances; every
     * constructor resets all five keys to zero.
     */
    public static HashMap<String, Integer> priorityCounts = new HashMap<String, Integer>();
    /**
     * Replaced by a fresh random UUID whenever any loader is constructed, so it reflects the most
     * recently built instance.
     */
    public static UUID sessionId = null;

    /**
     * Orders pairs by AdPriority's natural enum order and never returns 0, so readyAds keeps every
     * pair, even two with equal priority.
     */
    public final Comparator<Pair<AdPriority, NativeAd>> pairComparator =
            new Comparator<Pair<AdPriority, NativeAd>>() {
                @Override
                public int compare(Pair<AdPriority, NativeAd> lhs, Pair<AdPriority, NativeAd> rhs) {
                    final int priority = lhs.first.compareTo(rhs.first);
                    if (priority != 0) {
                        return priority;
                    }

                    // Ads of equal priority are never treated as equal
                    return 1;
                }
            };

    /**
     * Loaded ads not yet placed. Because compare(new, existing) yields 1 on a tie, a new pair
     * sorts after pairs of equal priority already present, so pollFirst returns the oldest pair of
     * the first-ordered priority.
     */
    public final TreeSet<Pair<AdPriority, NativeAd>> readyAds =
            new TreeSet<Pair<AdPriority, NativeAd>>(pairComparator);

    /**
     * Placed ads keyed by the pending view's cache key, or by a random UUID when that key is
     * empty; getPlacedView looks entries up and expires them.
     */
    public final Map<String, PlacedAd> placedAds = new HashMap<String, PlacedAd>();
    /**
     * When false, hasCapacity reports no room and onPause starts no new requests, though queued
     * views can still receive ready ads.
     */
    public volatile boolean enabled = true;
    public volatile AdCallbacks listener;
    public static final Set<NativeAdLoader> instances = new HashSet<NativeAdLoader>();
    public static final Object initLock = new Object();
    public static boolean sdkInitialized;
    /**
     * Checked twice in initialize; volatile so the unlocked first check sees a write made under
     * initLock.
     */
    public volatile boolean isInitialized = false;

    /**
     * Counts loaded ads but stops at getLimit; once it reaches the limit, getPreferredCount drops
     * from the limit to the base target.
     */
    public volatile int loadedCount = 0;

    /**
     * System.nanoTime() of the last time createView had to queue a view because no ready ad
     * existed.
     */
    public volatile long lastLoadTime;
    /**
     * Set by recordRequestTime and starts at -1 until the first request is recorded.
     */
    public volatile long lastRequestNanos = -1;

    public Random random = new Random();

    /**
     * Set through setVisible; selects which branch of getTargetCount applies.
     */
    public volatile boolean isReady;
    /**
     * True while a delayed rerun of scheduleReload is posted; read and written only under
     * scheduleLock, so at most one such post is outstanding.
     */
    public volatile boolean reloadScheduled = false;
    public final Object scheduleLock = new Object();

    /**
     * Registers the instance in the static set, draws a new session id and zeroes the shared
     * priority tally; onAdLoaded unboxes these counts, so the keys it uses must be among the five
     * seeded here.
     */
    public NativeAdLoader() {
        instances.add(this);
        sessionId = UUID.randomUUID();
        priorityCounts.put("max", 0);
        priorityCounts.put("high", 0);
        priorityCounts.put("medium", 0);
        priorityCounts.put("low-medium", 0);
        priorityCounts.put("low", 0);
    }

    /**
     * Subclass hooks: the ad size used for layouts and loader requests, the cap on counted loads,
     * the amount to prefetch before anything is placed, and the target used once the cap is
     * reached.
     */
    public abstract AdSize getAdType();
    public abstract int getLimit();
    public abstract int getPrefetchCount();
    public abstract int getBaseTarget();

    public final int getLoadingCount() {
        return loadingAds.size();
    }

    /**
     * Number of ads to hold ready or loading. Example while isReady with limit 5, base 2,
     * loadedCount 3 (reserve is always 0): if elapsedMillis(lastRequestNanos) is under 15000 and
     * two views are pending, it returns min(2, 1) = 1; with none pending it returns 0 + 1 = 1
     * unless elapsedMillis(lastLoadTime) is under 1000, which gives 5; outside the 15000 window it
     * returns 5 + 0 = 5.
     */
    public final int getTargetCount() {
        if (isReady) {
            // Build up ready pool if we haven't responded to events recently
            final boolean includesPending =
                    TimeUtils.elapsedMillis(lastRequestNanos) < 15 * 1000;
            final int reserve = getReserveCount();
            final int count;
            if (!includesPending) {
                count = getPreferredCount();
            } else {
                final int pendingCount = pendingViews.size();
                if (pendingCount > 0) {
                    return Math.min(pendingCount, 1);
                }
                if (!(TimeUtils.elapsedMillis(lastLoadTime) < 1000)) {
                    return reserve + 1;
                }
                count = getPreferredCount();
            }
            return count + reserve;
        }

        // When not ready: zero where BuildUtils.isMarshmallow() holds, otherwise the prefetch
        // count until the first ad has been placed, then zero.
        if (BuildUtils.isMarshmallow()) {
            return 0;
        }

        // Wait until the first ad is placed to continue loading
        return placedAds.size() > 0 ? 0 : getPrefetchCount();
    }

    /**
     * Example: limit 5 and base 2 give 5 while loadedCount is below 5, then 2.
     */
    public final int getPreferredCount() {
        return hasReachedLimit() ? getBaseTarget() : getLimit();
    }

    /**
     * Always 0, so it adds nothing to any result of getTargetCount.
     */
    public final int getReserveCount() {
        return 0;
    }

    public final String getClassName() {
        return this.getClass().getSimpleName();
    }

    /**
     * Destroys every placed ad and empties placedAds; ready ads, loaders in flight and pending
     * views are left as they are.
     */
    @Override
    public void onDestroy() {
        synchronized (lock) {
            for (PlacedAd pc : placedAds.values()) {
                pc.ad.destroy();
            }
            placedAds.clear();
        }
    }

    @Override
    public void onStop() {}

    public boolean hasReachedLimit() {
        return this.loadedCount >= getLimit();
    }

    /**
     * Called after each enqueue and each new pending view; it does not force, so a pending view
     * whose getAge is not above 10000 waits for a freshly loaded ad rather than a reused one.
     */
    public final void loadAds() {
        fillViews(false, null, -1);
    }

    /**
     * Starts loads through onPause now and posts a background task that, 10 seconds later, clears
     * the flag and calls this again, so once initialize first calls it the loader keeps topping
     * itself up every 10 seconds. The flag keeps repeated calls from stacking extra posts.
     */
    public final void scheduleReload() {
        synchronized (scheduleLock) {
            onPause();

            if (!reloadScheduled) {
                MainThreadPoster.postToBackground(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (scheduleLock) {
                            reloadScheduled = false;
                            scheduleReload();
                        }
                    }
                }, 10000L);
                reloadScheduled = true;
            }
        }
    }

    /**
     * Views handed out by createView that still wait for an ad, in arrival order; fillViews takes
     * from the head and puts a view back at the head when it cannot fill it.
     */
    public final LinkedList<PendingView> pendingViews = new LinkedList<PendingView>();

    /**
     * Chooses a placed ad to reuse when no ready ad is available; placedAds must not be empty,
     * since nextInt and get both throw on an empty list.
     */
    public final PlacedAd pickBestAd() {
        List<PlacedAd> ads;
        ads = new ArrayList<PlacedAd>(this.placedAds.values());

        // Find unseen ads
        List<PlacedAd> unseenAds = new ArrayList<PlacedAd>();
        for (PlacedAd ad : ads) {
            if (!ad.used) {
                unseenAds.add(ad);
            }
        }

        // Return if only one unseen ad remains
        if (unseenAds.size() == 1) {
            // A single unseen ad is returned even when it is not ready.
            return unseenAds.get(0);
        }

        // Return unseen ads if we found them, otherwise we've seen them all
        ads = !unseenAds.isEmpty() ? unseenAds : ads;

        // Filter out non-ready ads
        List<PlacedAd> readyAds = new ArrayList<PlacedAd>();
        for (int i = 0; i < ads.size(); i++) {
            PlacedAd ad = ads.get(i);
            if (ad.isReady()) {
                readyAds.add(ad);
            }
        }

        // Only use ready ads if there are at least three of them
        ads = readyAds.size() >= 3 ? readyAds : ads;

        // Split up ads by priority
        List<Integer> highPriority = new ArrayList<Integer>();
        List<Integer> mediumPriority = new ArrayList<Integer>();
        List<Integer> lowPriority = new ArrayList<Integer>();

        // Buckets hold indexes into ads; priorities outside HIGH, MEDIUM and LOW, such as MAX,
        // land in no bucket.
        for (int i = 0; i < ads.size(); i++) {
            PlacedAd ad = ads.get(i);
            switch (ad.priority) {
                case HIGH:
                    highPriority.add(i);
                    break;
                case MEDIUM:
                    mediumPriority.add(i);
                    break;
                case LOW:
                    lowPriority.add(i);
                    break;
            }
        }

        random.nextInt(ads.size());

        // Falls back to the first ad when no priority matched
        int chosenPosition = -1;

        // Takes a random index from the first non-empty bucket in the order HIGH, MEDIUM, LOW.
        // Example: priorities [MAX, LOW, MEDIUM] put only index 2 in the medium bucket, so
        // ads.get(2) is returned; an all-MAX list leaves -1 and falls back to index 0.
        if (!highPriority.isEmpty()) {
            chosenPosition = pickRandom(highPriority);
        } else if (!mediumPriority.isEmpty()) {
            chosenPosition = pickRandom(mediumPriority);
        } else if (!lowPriority.isEmpty()) {
            chosenPosition = pickRandom(lowPriority);
        }
        chosenPosition = chosenPosition == -1 ? 0 : chosenPosition;

        return ads.get(chosenPosition);
    }

    /**
     * True only when getTargetCount exceeds ready plus loading ads and the loader is enabled;
     * onPause loops on it.
     */
    public final boolean hasCapacity() {
        return getAvailableSlots() > 0 && enabled;
    }

    /**
     * Sets the static flag shared by every subclass instance, under the same lock initialize uses.
     */
    public static void markSdkInitialized(Context context) {

        synchronized (initLock) {
            sdkInitialized = true;
        }
    }

    /**
     * Double-checked: the unlocked read skips the lock once initialized, and the second read under
     * the static initLock, which serializes initialization across all instances, lets one thread
     * per instance run setup and notify onInitialize; a thread that lost the race gets
     * onReinitialize. Every thread that passed the first check then calls scheduleReload, whose
     * flag prevents duplicate posts.
     */
    public final void initialize() {
        if (!isInitialized) {
            synchronized (initLock) {
                if (!isInitialized) {
                    getClassName();
                    if (listener != null) {
                        listener.onInitialize();
                    }

                    // Shared by all derived classes
                    if (!NativeAdLoader.sdkInitialized) {
                        markSdkInitialized(context);
                    }
                    isInitialized = true;
                } else {
                    if (listener != null) {
                        listener.onReinitialize();
                    }
                }
            }

            if (isInitialized) {
                scheduleReload();
            }
        }
    }

    /**
     * Target minus ready and loading ads; it can be negative, e.g. a target of 1 with 2 ready and
     * 1 loading gives -2.
     */
    public final int getAvailableSlots() {
        synchronized (lock) {
            final int readySlots = readyAds.size();
            final int emptySlots = getTargetCount() - (readySlots + getLoadingCount());
            return emptySlots;
        }
    }

    /**
     * Takes the first-ordered ready ad; unless it is HIGH, asks findBetterAd for a ready placed ad
     * that orders strictly before it (or any ready placed ad when the set was empty), and when one
     * is found puts the polled pair back and returns the placed ad for reuse.
     */
    public final Pair<AdPriority, NativeAd> pollReadyAd() {

        synchronized (lock) {
            final Pair<AdPriority, NativeAd> queuedAd = readyAds.pollFirst();

            if (queuedAd == null || queuedAd.first != AdPriority.HIGH) {
                final Pair<AdPriority, NativeAd> alternative = findBetterAd(queuedAd);
                if (alternative != null) {
                    if (queuedAd != null) {
                        readyAds.add(queuedAd);
                    }
                    return alternative;
                }
            }

            return queuedAd;
        }
    }

    /**
     * The context stored here is the one passed to every FacebookNativeAdLoader created in
     * onPause.
     */
    @Override
    public void attach(Context context) {
        this.context = context;
    }

    /**
     * Starts loads through MainThreadRunner.runAsync: it keeps creating loaders at MAX priority
     * while hasCapacity holds. Each new loader joins loadingAds, lowering getAvailableSlots by
     * one, so the loop ends once ready plus loading ads reach the target; the outer check avoids
     * taking the lock when there is no room.
     */
    @Override
    public void onPause() {
        MainThreadRunner.runAsync(new Runnable() {
            @Override
            public void run() {
                if (hasCapacity()) {
                    synchronized (lock) {
                        // Load ads (filling queue) while there are slots
                        while (hasCapacity()) {
                            FacebookNativeAdLoader l = new FacebookNativeAdLoader(context, NativeAdLoader.this, listener, getAdType());
                            l.load(AdPriority.MAX);
                            loadingAds.add(l);
                        }
                    }
                }
            }
        }, false);
    }

    public void setListener(AdCallbacks listener) {
        this.listener = listener;
    }

    /**
     * Taken under lock; because the comparator never ties, the same NativeAd enqueued twice is
     * held twice.
     */
    public final void enqueueAd(NativeAd ad, AdPriority priority) {
        synchronized (lock) {
            readyAds.add(new Pair<AdPriority, NativeAd>(priority, ad));
        }
    }

    /**
     * Notifies onReady and then initializes, which starts the reload cycle the first time.
     */
    @Override
    public void onResume() {
        MainThreadRunner.runAsync(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onReady();
                }
                initialize();
            }
        }, false);
    }

    /**
     * Returns the view for a list cell. A view already waiting in pendingViews comes back
     * unchanged; otherwise a fresh placed view stored under ad_unit_id + id is shown on the main
     * thread and returned, and failing that the given or a newly inflated view is queued as
     * pending. Queuing runs at once when ready ads exist, so fillViews can bind one right away,
     * and through runAsync otherwise, after stamping lastLoadTime for getTargetCount.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, final String ad_unit_id,
                           View convertView, AdSize adType, final String id, final boolean checkCache) {
        synchronized (lock) {

            // If this view is still part of the pending queue, don't waste it
            if (convertView == null || !isPendingView(convertView)) {
                if (id != null) {
                    // We've seen this content before, reuse the old view
                    View placedView = getPlacedView(ad_unit_id + id);
                    if (placedView != null) {
                        if (listener != null) {
                            listener.onCacheHit();
                        }
                        {
                            final View finalPlacedView = placedView;
                            MainThreadRunner.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    showPlacedView(finalPlacedView, parent, ad_unit_id);
                                }
                            });

                        }

                        return placedView;
                    }
                }

                if (convertView == null) {
                    // Inflate a new ad view
                    convertView = inflateLayout(inflater, adType);
                }
                final View finalView = convertView;

                // Initializes first so the reload cycle is running, then queues the view, fills
                // pending views and requests more ads, all under the lock.
                final Runnable putPendingView = new Runnable() {
                    @Override
                    public void run() {
                        initialize();

                        synchronized (lock) {
                            pendingViews.add(new PendingView(finalView, parent, ad_unit_id, id));

                            // Fill pending views with ready ads
                            loadAds();

                            // Keep loading ads to refill the ready queue
                            onPause();
                        }
                    }
                };

                synchronized (lock) {
                    if (readyAds.size() > 0) {
                        putPendingView.run();
                    } else {
                        // Remember when the view started waiting for an ad
                        lastLoadTime = System.nanoTime();
                        MainThreadRunner.runAsync(putPendingView, false);
                    }
                }
            }

            return convertView;
        }
    }

    /**
     * Linear search by equals; a match also triggers loadAds, so a reused cell that is still
     * waiting gets another chance to be filled. createView calls it under lock.
     */
    public final boolean isPendingView(View view) {
        Iterator<PendingView> iterator = pendingViews.iterator();
        while (iterator.hasNext()) {
            PendingView pendingView = iterator.next();
            if (pendingView.getView().equals(view)) {
                loadAds();
                return true;
            }
        }
        return false;
    }

    /**
     * Inflates without a root, so the layout's root layout parameters are not applied; showView
     * supplies MATCH_PARENT parameters when attaching.
     */
    public final View inflateLayout(LayoutInflater inflater, AdSize adType) {
        int layoutResId = getLayoutResId(adType);
        View view = inflater.inflate(layoutResId, null);
        return view;
    }

    /**
     * Touches views, so it must run on the main thread, which is why fillViews posts it; the
     * inflated layout must contain a TemplateView with id templateView.
     */
    public final void bindAd(View view, NativeAd ad, ViewGroup parent, String id) {
        TemplateView templateView = (TemplateView) view.findViewById(R.id.templateView);
        templateView.bindNativeAd(ad);
        showView(parent, view);

        if (listener != null) {
            listener.onAdShown(id);
        }
    }

    /**
     * Leaves the container alone when its first child is already this view; otherwise clears it,
     * detaches the view from any previous parent (Android refuses to add a view that already has
     * one), adds it first filling the container, and makes the container visible.
     */
    public final void showView(ViewGroup adContainer, View adView) {
        boolean bShow = false;

        if (adContainer.getChildCount() > 0) {
            if (adContainer.getChildAt(0).equals(adView)) {
                bShow = true;
            } else {
                adContainer.removeAllViews();
            }
        }

        if (!bShow) {
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }

            adContainer.addView(adView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            adContainer.setVisibility(View.VISIBLE);
        }
    }

    public final void showPlacedView(View view, ViewGroup parent, String id) {
        showView(parent, view);
        if (listener != null) {
            listener.onAdShown(id);
        }
    }

    /**
     * Only MEDIUM and LARGE have layouts; any other size throws RuntimeException, which surfaces
     * from createView through inflateLayout.
     */
    public final int getLayoutResId(AdSize adType) {
        int layoutResId;
        switch (adType) {
            case MEDIUM:
                layoutResId = R.layout.ad_cell_facebook;
                break;
            case LARGE:
                layoutResId = R.layout.ad_cell_large_facebook;
                break;
            default:
                throw new RuntimeException("Invalid LayoutType");
        }
        return layoutResId;
    }

    /**
     * Pairs pending views with ads until the queue empties or no ad is found. Each turn takes the
     * head view; a ready ad is recorded in placedAds and notifies onLoadStarted, while with no
     * ready ad a forced call, or a view whose getAge exceeds 10000, reuses pickBestAd's choice if
     * anything was placed. A view left without an ad goes back to the head and the method returns,
     * so arrival order is kept. Binding is posted to the main thread.
     */
    public final void fillViews(final boolean force, final AdPriority overridePriority, final int maxPrice) {

        synchronized (lock) {
            // Stops at once when no ad is ready and none was placed, leaving every pending view
            // queued.
            while (readyAds.size() != 0 || placedAds.size() != 0) {
                final PendingView pending = pendingViews.poll();
                if (pending == null) {
                    break;
                }

                NativeAd ad = null;
                final View view;
                try {
                    // Grab the key for content-based retrieval
                    final String key = pending.getCacheKey();
                    final Pair<AdPriority, NativeAd> pair = pollReadyAd();
                    view = pending.getView();
                    if (pair == null) {

                        // If this is old, place it anyway (no ad loaded yet)
                        final boolean isOld = pending.getAge() > 10000;
                        if (force || isOld) {
                            // Use local ad if we have expired
                            if (placedAds.size() > 0) {
                                // Get the best substitute ad
                                ad = pickBestAd().ad;
                            }
                        }
                    } else {
                        ad = pair.second;

                        // Reuse the same priority - it doesn't change
                        final AdPriority priority = pair.first;

                        // If the key is null or empty, create a new key
                        final String finalKey =
                                !TextUtils.isEmpty(key) ? key : UUID.randomUUID().toString();

                        // Signal started
                        if (listener != null) {
                            listener.onLoadStarted();
                        }

                        // Remember the placed ad under its key
                        placedAds.put(finalKey, new PlacedAd(view, ad, priority, System.nanoTime()));

                    }
                } catch (Throwable t) {
                    // Put the pending view back before propagating the failure
                    pendingViews.addFirst(pending);
                    throw t;
                }

                if (ad == null) {
                    pendingViews.addFirst(pending);
                    return;
                }

                final ViewGroup group = pending.getContainer();
                final String slotId = pending.getTag();

                // Signal render started
                if (listener != null) {
                    listener.onRenderStarted();
                }

                final NativeAd finalAd = ad;

                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        bindAd(
                                view,
                                finalAd,
                                group,
                                slotId);
                    }
                });
            }
        }
    }

    /**
     * Returns the first ready placed ad, in HashMap iteration order, whose priority orders
     * strictly before p; equal priority never qualifies, since the comparator returns 1 for ties.
     * With p null, any ready placed ad is returned.
     */
    public final Pair<AdPriority, NativeAd> findBetterAd(Pair<AdPriority, NativeAd> p) {
        for (PlacedAd c : placedAds.values()) {
            if (c.isReady()) {
                Pair<AdPriority, NativeAd> np =
                        new Pair<AdPriority, NativeAd>(c.priority, c.ad);

                if (p == null ||
                        pairComparator.compare(np, p) < 0) {
                    return np;
                }
            }
        }
        return null;
    }

    /**
     * A placed view is reused only while elapsedMillis of its placement is below 120000. Past that
     * it is never returned; if also past getExpiryMillis its ad is destroyed, removed and reported
     * through onAdExpired, otherwise the entry stays for pickBestAd and findBetterAd. Example:
     * with an expiry of 300000, an age of 200000 keeps the entry and 400000 drops it.
     */
    public final View getPlacedView(String key) {
        final View c;
        final PlacedAd pc = placedAds.get(key);
        if (pc != null) {
            final long age = TimeUtils.elapsedMillis(pc.placedAt);
            if (pc.view != null) {
                if (age < 2 * 60 * 1000) {
                    c = pc.view;
                } else {
                    final long expiresAt = pc.getExpiryMillis();
                    if (age > expiresAt) {
                        // Expire ad, recycle
                        pc.ad.destroy();
                        placedAds.remove(key);
                        if (listener != null) {
                            listener.onAdExpired();
                        }
                        c = null;
                    } else {
                        c = null;

                    }
                }
            } else {
                c = null;
            }
        } else {
            c = null;
        }
        return c;
    }

    /**
     * Returns a random element; callers pass only non-empty lists, since nextInt(0) throws.
     */
    public final Integer pickRandom(List<Integer> list) {
        return list.get(random.nextInt(list.size()));
    }

    @Override
    public void markAdUsed(NativeAd ad) {
        for (PlacedAd pc : placedAds.values()) {
            if (pc.ad == ad) {
                pc.setUsed(true);
                break;
            }
        }
    }

    @Override
    public void removeLoading(FacebookNativeAdLoader l) {
        synchronized (lock) {
            loadingAds.remove(l);
        }
    }

    @Override
    public void onAdLoaded(final FacebookNativeAdLoader l, final NativeAd ad, final AdPriority priority) {
        removeLoading(l);

        if (getAdType() == AdSize.MEDIUM) {
            String priorityKey = priority.getKey();
            int count = priorityCounts.get(priorityKey);
            priorityCounts.put(priorityKey, count + 1);
        }
        addReadyAd(ad, priority);
        if (getLimit() > loadedCount) {
            ++loadedCount;
        }
        onPause();
    }

    @Override
    public void recordRequestTime(AdPriority priority) {
        lastRequestNanos = System.nanoTime();
    }

    @Override
    public void setVisible(boolean isReady) {
        this.isReady = isReady;
    }

    /**
     * Holding the lock across both steps means no other lock holder runs between queuing the ad
     * and filling pending views.
     */
    public final void addReadyAd(NativeAd ad, AdPriority priority) {
        synchronized (lock) {
            enqueueAd(ad, priority);
            loadAds();
        }
    }
}
