package com.ixtavio.ca.core.api.params;

/**
 * Gives the SDK the user's age class, used to filter ads.
 */
public abstract class ClassifyByAgeProvider {
    public abstract String getClassifyByAge();
}
