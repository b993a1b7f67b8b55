package com.sylevo.cp365.util;

/**
 * Posted on EventBus by MGBluetoothUtil. Types: 100 discovery started, 101 discovery finished,
 * 1000 a printer connected or a device was found or paired, 1001 a printer disconnected.
 */
public class MGBluetoothPrinterEvent {
    public static final int DISCOVERY_STARTED = 100;
    public static final int DISCOVERY_FINISHED = 101;
    public static final int DEVICES_CHANGED = 1000;
    public static final int DISCONNECTED = 1001;

    private final int eventType;

    public MGBluetoothPrinterEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
