/*
 * Holds custom permission name strings as constants. Inside this package its simple name hides
 * android.Manifest, so platform permissions are written fully qualified.
 */
package com.prirolia.salsambo;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.salsamboatlanta.permission.C2D_MESSAGE";

public static final String MAPS_RECEIVE="com.salsamboatlanta.permission.MAPS_RECEIVE";
    }
}
