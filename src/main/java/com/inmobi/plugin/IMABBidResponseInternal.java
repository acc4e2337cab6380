/*
 * Holds one bid result (placement, buyer, price and two keyword strings), set once by the
 * protected constructor and only read back afterwards.
 */
package com.inmobi.plugin;

public class IMABBidResponseInternal {
    private final String bidKeyword;
    private final String buyer;
    private final String granularBidKeyword;
    private final String placement;
    private final Double price;

    /**
     * Arguments run placement, buyer, price, then both keywords, unlike the field order; nothing
     * is checked for null.
     */
    protected IMABBidResponseInternal(String placement, String buyer, Double price, String bidKeyword, String granularBidKeyword) {
        this.bidKeyword = bidKeyword;
        this.buyer = buyer;
        this.granularBidKeyword = granularBidKeyword;
        this.placement = placement;
        this.price = price;
    }

    public String getBuyer() {
        return buyer;
    }

    public String getBidKeyword() {
        return bidKeyword;
    }

    public String getGranularBidKeyword() {
        return granularBidKeyword;
    }

    public String getPlacement() {
        return placement;
    }

    /**
     * Boxed Double, so it is null when null was passed in.
     */
    public Double getPrice() {
        return price;
    }
}
