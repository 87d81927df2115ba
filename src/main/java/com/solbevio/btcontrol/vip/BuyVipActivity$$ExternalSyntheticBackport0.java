/*
 * Declares an empty final class holding no state or behaviour.
 */
package com.solbevio.btcontrol.vip;

public final class BuyVipActivity$$ExternalSyntheticBackport0 {
}
