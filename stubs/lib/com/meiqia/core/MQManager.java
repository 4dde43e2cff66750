// Stand-in for the customer-service chat SDK (not available here): debug mode only changes the
// SDK's own logging, of which the stand-in has none.
package com.meiqia.core;

public class MQManager {

    public static void setDebugMode(boolean enable) {
    }
}
