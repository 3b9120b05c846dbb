/*
 * Holds the app's cloud-to-device messaging permission name as a constant.
 */
package com.jalvivan.imagetag;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.jalvivan.imagetag.permission.C2D_MESSAGE";
    }
}
