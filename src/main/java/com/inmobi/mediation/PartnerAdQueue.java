/*
 * Keeps a static FIFO of partner ad requests and works through it on one background thread.
 * Callers add requests with enqueue and start the worker with startQueueThread. Requests are keyed
 * by the adapter's hashCode, so each adapter is queued at most once. removeFromQueue and
 * removeRequest drop a request and its key together. The worker only looks at the head and waits
 * until retryDelayMs has passed since that request's last attempt. It then either cleans up the
 * adapter and drops the request, or, when bypassDelay is set, reloads the ad through AdValidator
 * and moves the request to the tail. All access to the queue and the key set is synchronized on
 * queuedAdKeys.
 */
package com.inmobi.mediation;

import android.content.Context;

import com.inmobi.media.Logger;
import com.inmobi.media.SdkContext;
import com.inmobi.media.TimeoutConfig;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public class PartnerAdQueue {
    private final static String _tag = PartnerAdQueue.class.getSimpleName();
    /**
     * The default of 1,200,000 ms is 20 minutes. It sets the initial wait, the idle wait on an
     * empty queue and the minimum gap between attempts on one request.
     */
    private static long retryDelayMs = 1200000L;
    /**
     * When true, the worker reloads queued ads instead of cleaning them up. The worker reads it on
     * each pass, so a change applies from the next request it examines.
     */
    private static boolean bypassDelay = false;
    /**
     * Holds requests in FIFO order and is guarded, like the key set, by the lock on queuedAdKeys.
     */
    private final static Queue<QueuedAdRequest> pendingAdQueue = new LinkedList<>();
    /**
     * Holds the adapter hashCode strings of queued requests; it rejects a second enqueue of the
     * same adapter and answers isQueued.
     */
    private final static Set<String> queuedAdKeys = new HashSet<>();
    /**
     * Never reset to false, so startQueueThread creates the worker at most once.
     */
    private static AtomicBoolean threadStarted = new AtomicBoolean();

    public static void setRetryDelay(long retryDelayMs) {
        PartnerAdQueue.retryDelayMs = retryDelayMs;
    }

    public static void setBypassDelay(boolean bypassDelay) {
        PartnerAdQueue.bypassDelay = bypassDelay;
    }

    /**
     * Checks the key set rather than the queue, under the same lock that enqueue and the worker
     * use.
     */
    public static boolean isQueued(PartnerAdapter adapter) {
        String key = Integer.toString(adapter.hashCode());
        synchronized (queuedAdKeys) {
            boolean contains = queuedAdKeys.contains(key);
            return contains;
        }
    }

    /**
     * A second call for an adapter that is already queued is ignored, even if the placement or
     * flags differ. A new request's last attempt time is now, so its first attempt waits a full
     * retry delay.
     */
    public static void enqueue(PartnerAdapter adapter, Context context, AdPlacement adPlacement, String placementId, boolean allowCache, boolean showOnLoad) {
        try {
            String key = Integer.toString(adapter.hashCode());
            synchronized (queuedAdKeys) {
                if (!queuedAdKeys.contains(key)) {
                    pendingAdQueue.add(new QueuedAdRequest(adapter, context, adPlacement, placementId, allowCache, showOnLoad));
                    queuedAdKeys.add(key);
                }
            }
        } catch (IllegalStateException e) {
            Logger.log((byte) 2, _tag, "Failed to add adapter: ", e);
        }
    }

    /**
     * Drops every request whose placement id and ad configuration id both match, together with its
     * adapter key. The iterator's remove keeps the LinkedList walk valid while deleting.
     */
    public static void removeFromQueue(String placementId, long adConfigId) {
        synchronized (queuedAdKeys) {
            Iterator<QueuedAdRequest> iterator = pendingAdQueue.iterator();
            while (iterator.hasNext()) {
                QueuedAdRequest adRequest = iterator.next();
                if (adRequest.placementId.equals(placementId) && adConfigId == adRequest.adConfig.id) {
                    iterator.remove();
                    queuedAdKeys.remove(Integer.toString(adRequest.adapter.hashCode()));
                }
            }
        }
    }

    public static void startQueueThread() {
        // compareAndSet lets only the first caller create the thread, so concurrent callers cannot
        // start two workers.
        if (threadStarted.compareAndSet(false, true)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The worker waits one full retry delay before its first look at the
                        // queue, which is 20 minutes with the default.
                        Thread.sleep(retryDelayMs);
                    } catch (Exception e) {
                        // an interrupted initial wait just starts processing earlier
                    }
                    while (true) {
                        try {
                            QueuedAdRequest request;
                            synchronized (queuedAdKeys) {
                                // peek leaves the head in place. The head changes only through
                                // removeRequest, removeFromQueue, the move to the tail after a
                                // reload, or the rotation in the exception handler.
                                request = pendingAdQueue.peek();
                            }
                            if (null == request) {
                                Thread.sleep(retryDelayMs);
                            } else {
                                long timeSinceLastAdLoad;
                                PartnerAdapter adapter = request.adapter;
                                // Example: with the default delay and a last attempt 300,000 ms
                                // ago, the check below sleeps 900,000 ms and then examines the
                                // head again.
                                timeSinceLastAdLoad = System.currentTimeMillis() - request.lastAttemptTime;

                                // Without bypass the request is never reloaded. Once it is due, or
                                // at once if the adapter implements RetryAllowable and allows a
                                // retry, its ad is discarded and the request removed.
                                if (!bypassDelay) {
                                    if (timeSinceLastAdLoad < retryDelayMs && !(adapter instanceof RetryAllowable && ((RetryAllowable) adapter).isRetryAllowed())) {
                                        Thread.sleep(retryDelayMs - timeSinceLastAdLoad);
                                    } else if (AdValidator.acquire(adapter, "refresh")) {
                                        // drop the stale partner ad and take the adapter out of the queue
                                        try {
                                            // Runs only when AdValidator.acquire returned true for
                                            // this adapter.
                                            adapter.cleanup();
                                            adapter.CASAdManuallyLoadedFlag(false);
                                        } catch (Exception e) {
                                            Logger.log((byte) 2, _tag, "Exception cleaning up mediated : " + request.adConfig + " ", e);
                                        } finally {
                                            // finally releases the adapter and removes the request
                                            // even if cleanup throws, so a failing adapter does
                                            // not stay at the head.
                                            AdValidator.release(adapter);
                                            removeRequest(request);
                                        }
                                    } else {
                                        // acquire returned false, so the request stays at the head
                                        // and is checked again after the configured load timeout
                                        // plus retry interval.
                                        TimeoutConfig timeouts = getTimeouts();
                                        Thread.sleep(timeouts.getLoadTimeout() + timeouts.getRetryInterval());
                                    }
                                } else {
                                    // With bypass set, RetryAllowable is not consulted and only
                                    // the elapsed time decides.
                                    if (timeSinceLastAdLoad < retryDelayMs) {
                                        Thread.sleep(retryDelayMs - timeSinceLastAdLoad);
                                    } else {
                                        // attemptCount starts at 0 and rises with each counted
                                        // failure. A request is dropped at the first check after
                                        // its fourth counted failure, when the count is 4.
                                        if (request.attemptCount > 3) {
                                            // max attempt reached
                                            removeRequest(request);
                                        } else {
                                            AdPlacement adConfig = request.adConfig;
                                            String uid = UUID.randomUUID().toString();
                                            String pid = request.placementId;
                                            String accid = adConfig.accountId;
                                            String namespace = adConfig.namespace;
                                            // If the adapter reports no ad for the given cache
                                            // setting, the request is dropped without a load.
                                            if (!adapter.hasAd(request.allowCache)) {
                                                removeRequest(request);
                                            } else {
                                                Context context = request.contextRef.get();
                                                // The flag changes only when it was false, so these
                                                // two events fire once per false-to-true change, not
                                                // on every pass.
                                                if (adapter.CASAdManuallyLoadedFlag(true)) {
                                                    //fire queue refresh
                                                    TrackingUtils.fireEvent(accid, namespace, uid, "12", pid);
                                                    TrackingUtils.fireEvent(accid, namespace, uid, "34", pid);
                                                }
                                                // The boolean result chooses between moving the
                                                // request to the tail and counting a failed attempt.
                                                // The listener handles the load's outcome
                                                // separately.
                                                boolean refresh = AdValidator.loadAd(adapter,
                                                        _tag, adConfig, context, adConfig.config, request.allowCache,
                                                        request.showOnLoad, new TaskListener<Void>() {
                                                            @Override
                                                            public void onResult(final TaskResult<Void> taskResult) {
                                                                // onLoadComplete is called first for every outcome.
                                                                AdValidator.onLoadComplete(adapter);
                                                                // Status 2 is checked before success and counts as a
                                                                // failed attempt with its own event.
                                                                if (taskResult.status == 2) {
                                                                    TrackingUtils.fireEvent(accid, namespace, uid, "35", pid);
                                                                    request.incrementAttempts();
                                                                } else {
                                                                    if (taskResult.isSuccess()) {
                                                                        // A success fires an event only when the adapter
                                                                        // then reports an ad. A success never changes
                                                                        // attemptCount.
                                                                        if (adapter.hasAd(request.allowCache)) {
                                                                            adapter.CASAdManuallyLoadedFlag(true);
                                                                            TrackingUtils.fireEvent(accid, namespace, uid, "34", pid);
                                                                        }
                                                                    } else {
                                                                        // The failure event depends on whether the adapter
                                                                        // marked a connection error. Both kinds count as an
                                                                        // attempt.
                                                                        if (adapter.hasPartnerAdLoadFailedDueToConnectionError()) {
                                                                            //fire queue error case
                                                                            TrackingUtils.fireEvent(accid, namespace, uid, "35", pid);
                                                                        } else {
                                                                            //fire queue error case
                                                                            TrackingUtils.fireEvent(accid, namespace, uid, "14", pid);
                                                                        }
                                                                        request.incrementAttempts();
                                                                    }
                                                                }
                                                            }
                                                        }, adConfig.timeout);
                                                if (refresh) {
                                                    //fire queue ad fire
                                                    TrackingUtils.fireEvent(accid, namespace, uid, "12", pid);
                                                    TrackingUtils.fireEvent(accid, namespace, uid, "37", pid);
                                                    // Resetting the attempt time makes this request wait
                                                    // a full retry delay before its next turn.
                                                    request.lastAttemptTime = System.currentTimeMillis();
                                                    synchronized (queuedAdKeys) {
                                                        // remove returns false if another call already
                                                        // dropped the request, so a removed request is not
                                                        // put back.
                                                        if (pendingAdQueue.remove(request)) { // move to the end of the queue
                                                            pendingAdQueue.add(request);
                                                            // While a request is queued its key is already in
                                                            // the set, so this add leaves the set unchanged.
                                                            queuedAdKeys.add(keyOf(request));
                                                        }
                                                    }
                                                } else {
                                                    // A false result from loadAd counts as an attempt,
                                                    // and the head is retried after the load timeout
                                                    // plus retry interval.
                                                    request.incrementAttempts();
                                                    TimeoutConfig timeouts = getTimeouts();
                                                    Thread.sleep(timeouts.getLoadTimeout() + timeouts.getRetryInterval());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // keep the queue thread running
                            Logger.log((byte) 2, _tag, "Exception processing queued request: ", e);
                            // After any exception the head is rotated to the tail, so one failing
                            // request cannot block the rest. The worker then pauses for one retry
                            // delay.
                            synchronized (queuedAdKeys) {
                                QueuedAdRequest head = pendingAdQueue.poll();
                                if (head != null) {
                                    pendingAdQueue.add(head);
                                }
                            }
                            try {
                                Thread.sleep(retryDelayMs);
                            } catch (InterruptedException ignored) {
                                // an interrupted wait just resumes processing earlier
                            }
                        }
                    }
                }
            }).start();
        }
    }

    private static String keyOf(QueuedAdRequest request) {
        // Keys are the decimal string of the adapter's hashCode, the same form built in isQueued,
        // enqueue and removeFromQueue.
        return Integer.toString(request.adapter.hashCode());
    }

    /**
     * Removes the request and its key under one lock, so the queue and the key set stay in step.
     */
    private static void removeRequest(QueuedAdRequest request) {
        synchronized (queuedAdKeys) {
            pendingAdQueue.remove(request);
            queuedAdKeys.remove(keyOf(request));
        }
    }

    /**
     * Falls back to a new default TimeoutConfig when no SDK context is available. Otherwise it
     * initializes the SDK and reads the configured timeouts.
     */
    private static TimeoutConfig getTimeouts() {
        Context context = SdkContext.getContext();
        TimeoutConfig timeouts = new TimeoutConfig();
        if (context != null) {
            SdkInitializer.initialize();
            timeouts = SdkInitializer.getTimeouts(context);
        }
        return timeouts;
    }

    static final class QueuedAdRequest {
        /**
         * Holds the Context weakly so the queue does not keep it alive. get() may return null by
         * the time of a reload.
         */
        final WeakReference<Context> contextRef;
        final AdPlacement adConfig;
        final String placementId;
        PartnerAdapter adapter;
        int attemptCount;
        /**
         * Set at construction and after each reload that loadAd reports as started; the worker
         * measures its delay from this value.
         */
        long lastAttemptTime;
        boolean allowCache;
        boolean showOnLoad;

        public QueuedAdRequest(PartnerAdapter adapter, Context context, AdPlacement adConfig, String placementId, boolean allowCache, boolean showOnLoad) {
            this.adapter = adapter;
            this.contextRef = new WeakReference<>(context);
            this.adConfig = adConfig;
            this.placementId = placementId;
            this.attemptCount = 0;
            this.lastAttemptTime = System.currentTimeMillis();
            this.allowCache = allowCache;
            this.showOnLoad = showOnLoad;
        }

        /**
         * Called from the worker and from the load listener. Each call moves the request closer to
         * the limit checked before a reload.
         */
        public final void incrementAttempts() {
            this.attemptCount++;
        }

        @Override
        public String toString() {
            return adConfig.id + " " + this.adConfig.namespace + " " + adapter.hashCode();
        }
    }
}
