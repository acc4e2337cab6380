/*
 * Declares one method that returns a dynamic price as a BigDecimal.
 */
package com.inmobi.mediation;

import java.math.BigDecimal;

public interface DynamicPriceProvider {
    BigDecimal getDynamicPrice();
}
