/*
 * An empty marker class whose type alone carries the event.
 */
package com.solbevio.wearable.event;

public class WearableDataSyncCompeleteEvent {

}
