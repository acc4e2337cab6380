/*
 * Lets a partner adapter report whether PartnerAdQueue may skip its retry delay.
 */
package com.inmobi.mediation;

public interface RetryAllowable {
    boolean isRetryAllowed();
}
