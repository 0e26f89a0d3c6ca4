/*
 * Keeps one shared OpenNavigation callback in a static field. It stays null until some code
 * assigns it.
 */
package com.prirolia.zonabanda.model;

public class Interfaces {

    public static OpenNavigation openNavigation;
}
