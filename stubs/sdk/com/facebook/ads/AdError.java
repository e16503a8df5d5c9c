/*
 * Stand-in for the ad SDK, which is not served: no network; every load succeeds.
 */
package com.facebook.ads;

public class AdError {
}
