/*
 * Posts an auction request on its own thread, then passes the parsed JSON reply to the manager's
 * ad or reports failure. The latch lets the thread that started this one wait a bounded time for
 * the post to return. The latch is released before the reply is parsed, so a slow parse cannot
 * send that waiter down its timeout path.
 */
package com.inmobi.mediation;

import com.aerserv.sdk.AerServEvent;

import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

final class AuctionRequestThread extends Thread {
    final MediationAdManager manager;
    private final com.inmobi.media.ao request;
    private final CountDownLatch latch;

    AuctionRequestThread(MediationAdManager adManager, com.inmobi.media.ao response, CountDownLatch countDownLatch) {
        this.manager = adManager;
        this.request = response;
        this.latch = countDownLatch;
    }

    @Override
    public void run() {
        ApiResponse response = new UaRequest().postAdRequest(this.manager.context, this.request, this.manager.debugMode);
        // This countdown runs even when the post failed, so the waiter sees a timeout only when
        // postAdRequest itself is slow.
        this.latch.countDown();
        if (response.isSuccess() && response.payload != null) {
            try {
                JSONObject inMobiReponse = new JSONObject(response.payload);
                if (this.manager.inMobiAd != null) {
                    this.manager.inMobiAd.a(inMobiReponse);
                }
                return;
            } catch (JSONException e) {
                String str = MediationAdManager.logTag;
            } catch (Exception e2) {
                String str = MediationAdManager.logTag;
            }
        }
        // This is reached when the post failed, returned no payload, or parsing threw. The failure
        // event is followed by onProviderFinished, which cleans the manager up.
        AerServEventBus.fireEvent(this.manager.requestId, AerServEvent.AD_FAILED, "No ad available for this request.");
        this.manager.createListener().onProviderFinished();
    }
}
