/*
 * Holds the JPush message permission name as a string constant.
 */
package com.valtabex.qq.driverplatform;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.valtabex.qq.driverplatform.permission.JPUSH_MESSAGE";
    }
}
