/*
 * Stand-in for the mobad ad SDK's ad provider (com.ixtavio.mobad.ad), which the tree does not hold. Ad servers are not
 * reached: nothing asks it for ads.
 */
package com.ixtavio.mobad.ad;

public interface AdProvider {
}
