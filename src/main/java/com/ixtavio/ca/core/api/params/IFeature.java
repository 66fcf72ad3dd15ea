/*
 * Empty marker interface that places no methods on implementers.
 */
package com.ixtavio.ca.core.api.params;

public interface IFeature {
}
