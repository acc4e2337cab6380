package com.inmobi.plugin;

/**
 * Listener for the bid result.
 */
public abstract class IMAudienceBidderWrapperListener {

    // Whether a callback has already fired.
    protected boolean hasCallbackFired = false;

    /**
     * Clears the fired-callback flag.
     */
    public void resetState() {
        // This class only clears the flag and never sets it, so subclasses decide when a callback
        // counts as fired.
        hasCallbackFired = false;
    }

    /**
     * When you temporarily have a result from auction but waiting for others, you can use this one to provide a
     * temporary value in the meantime.
     *
     * @param buyer    The buyer who wins this auction.
     * @param bidPrice The bid price that the buyer has set.
     */
    public void onTemporaryBid(String buyer, String bidPrice) {
        // Do nothing.
    }

    /**
     * When the auction has concluded.
     *
     * @param buyerName The buyer who wins this auction.
     * @param bidPrice  The bid price that the buyer has set.
     */
    public void onBidReceived(String buyerName, Double bidPrice) {
        // Do nothing.
    }

    /**
     * When auction has failed (e.g., no bid is even placed at all).
     *
     * @param error A reason why this auction has failed.
     */
    public void onBidFailed(Error error) {
        // Do nothing.
    }

    /**
     * Like the other callbacks this is a no-op by default, so subclasses override only the
     * callbacks they need.
     */
    public void addLocalExtras() {
        // Do nothing.
    }

    /**
     * This call clears all IMAudience bid parameter from the Ad Request object.
     */
    public void clearIMKeyword() {
        // Do nothing.
    }

}
