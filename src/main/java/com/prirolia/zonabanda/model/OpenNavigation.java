/*
 * Single-method callback that takes no arguments and returns nothing; Interfaces holds one shared
 * instance.
 */
package com.prirolia.zonabanda.model;

public interface OpenNavigation {

    void openNavigation();
}
