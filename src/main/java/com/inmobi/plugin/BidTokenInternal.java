package com.inmobi.plugin;

import android.content.Context;

import com.amazon.device.ads.DTBAdResponse;
import com.inmobi.ads.InMobiAudienceBidder;
import com.inmobi.sdk.SdkInitializationListener;

import java.util.Timer;

/**
 * Base for bid token flows. Subclasses supply the listener that receives failures and carry the
 * flow on in onInitSuccess once the SDK is ready.
 */
public abstract class BidTokenInternal {

    protected DTBAdResponse dtbAdResponse = null;

    protected static final String NO_FILL = "No ad filled with IMAudienceBidder.";

    protected static final String NULL_CONTEXT = "Context has been de-referenced and became null.";

    protected abstract IMAudienceBidderWrapperListener getBidderListener();

    /**
     * Updates the bid once, without a repeat interval.
     */
    public void updateBid() {
        updateBid(0);
    }

    /**
     * Updates the bid.
     * @param intervalInMs interval between bid updates in milliseconds.
     */
    public abstract void updateBid(long intervalInMs);

    /**
     * Set the bid response from Amazon.
     * @param bid the Amazon bid response
     */
    public void setDTBAdResponse(DTBAdResponse bid) {
        dtbAdResponse = bid;
    }

    /**
     * Start the SDK initialization process.
     *
     * @param context the context to initialize SDK
     * @param buyerId the buyer id
     * @param useSDKAuction flag to use SDK auction
     * @param bidTimer the configured timer
     */
    protected final void initSDK(Context context, String buyerId, boolean useSDKAuction, Timer bidTimer) {
        // The outcome arrives only through the listener. On success the auction flag and timer
        // pass on unchanged; on failure the flow stops with one onBidFailed call.
        InMobiAudienceBidder.initializeWithPlacement(
                context,
                buyerId,
                new SdkInitializationListener() {
                    @Override
                    public final void onInitializationComplete(Error error) {
                        if (error == null) {
                            onInitSuccess(useSDKAuction, bidTimer);
                        } else {
                            // else notify the publisher of the errors
                            // We shouldn't proceed to ad load if SDK could not be initialized.
                            emitError(error.getMessage() != null ?
                                    error.getMessage() :
                                    "SDK could not be initialized; an unexpected error was encountered.");
                        }
                    }
                }
        );
    }

    protected abstract void onInitSuccess(boolean useSDKAuction, Timer bidTimer);

    /**
     * Each failure is wrapped in a new Error. getBidderListener must not return null here, or this
     * throws NullPointerException.
     */
    protected void emitError(String errorMessage) {
        Error error = new Error(errorMessage);
        getBidderListener().onBidFailed(error);
    }
}
