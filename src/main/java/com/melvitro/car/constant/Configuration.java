/*
 * Shared app settings; MY_MAC_NAME is non-final and can be reassigned process-wide.
 */
package com.melvitro.car.constant;

public class Configuration {

    public static String MY_MAC_NAME = "";

    public static final int PAGE_SIZE = 10;

    public static final String AGENT_NAME = "njcw";
}
