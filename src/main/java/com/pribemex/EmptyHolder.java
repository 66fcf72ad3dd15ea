/*
 * Declares a public class with no fields or methods.
 */
package com.pribemex;

public class EmptyHolder {
}
