/*
 * Stand-in for the mobad ad SDK's default ad provider (com.ixtavio.mobad.service.provider), which the tree does not hold. Ad servers are not
 * reached: it provides no ad.
 */
package com.ixtavio.mobad.service.provider;

import com.ixtavio.mobad.ad.AdProvider;

public class DefaultAdProvider implements AdProvider {
}
