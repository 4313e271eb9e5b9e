/*
 * Holds one compile-time boolean flag, APP_ENV, fixed to true.
 */
package com.ixlalia.ralralia.control.util;

public class YqsBuildConfig {
    public static final boolean APP_ENV = true;
}
