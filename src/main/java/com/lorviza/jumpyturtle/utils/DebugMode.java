package com.lorviza.jumpyturtle.utils;

/**
 * Switch for debug-only features such as the debug layer
 */

public class DebugMode {

    /**
     * Only read when a UILayer is built. Changing it later has no effect on an existing UI.
     */
    public static boolean isDebugMode = false;
}
