package com.sylevo.cp365.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Finds Bluetooth receipt printers and keeps the connection to one of them. The connected printer
 * is shared by every instance, so a printer connected on MGPrintOrderActivity prints from the
 * order screen. Progress is posted on EventBus as MGBluetoothPrinterEvent.
 */
public class MGBluetoothUtil {
    /**
     * Serial port profile, the service thermal receipt printers offer.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private static MGBluetoothPrinter currentPrinter;

    private final Context context;
    private final BluetoothAdapter adapter;
    /**
     * Devices seen by the last discovery that are not paired yet; paired ones come from the
     * adapter.
     */
    private final List<BluetoothDevice> foundDevices = new ArrayList<BluetoothDevice>();
    private boolean receiverRegistered;
    /**
     * Finished broadcasts still due from scans cancelled by startDiscovery; they are not posted.
     */
    private int cancelledScans;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device.getBondState() != BluetoothDevice.BOND_BONDED && !foundDevices.contains(device)) {
                    foundDevices.add(device);
                    post(MGBluetoothPrinterEvent.DEVICES_CHANGED);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                if (cancelledScans > 0) {
                    cancelledScans--;
                    return;
                }
                post(MGBluetoothPrinterEvent.DISCOVERY_FINISHED);
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // A newly paired device moves from the found list to the paired list.
                if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                    foundDevices.remove(device);
                }
                post(MGBluetoothPrinterEvent.DEVICES_CHANGED);
            }
        }
    };

    public MGBluetoothUtil(Context context) {
        this.context = context;
        this.adapter = BluetoothAdapter.getDefaultAdapter();
    }

    private static void post(int eventType) {
        EventBus.getDefault().post(new MGBluetoothPrinterEvent(eventType));
    }

    /**
     * Starts a new scan and posts 100; 101 follows when the scan ends, or at once when the adapter
     * is off and no scan can start.
     */
    public void startDiscovery() {
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            context.registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
        if (adapter.isDiscovering()) {
            if (adapter.cancelDiscovery()) {
                cancelledScans++;
            }
        }
        foundDevices.clear();
        post(MGBluetoothPrinterEvent.DISCOVERY_STARTED);
        if (!adapter.startDiscovery()) {
            post(MGBluetoothPrinterEvent.DISCOVERY_FINISHED);
        }
    }

    public List<BluetoothDevice> getPairedDevices() {
        return new ArrayList<BluetoothDevice>(adapter.getBondedDevices());
    }

    public List<BluetoothDevice> getFoundDevices() {
        return foundDevices;
    }

    public boolean isConnectedDevice(BluetoothDevice device) {
        return currentPrinter != null && currentPrinter.isConnected() && currentPrinter.device.equals(device);
    }

    /**
     * The current printer while it is connected, else null.
     */
    public MGBluetoothPrinter getConnectedPrinter() {
        if (currentPrinter != null && currentPrinter.isConnected()) {
            return currentPrinter;
        }
        return null;
    }

    /**
     * The printer of the last successful connection, connected or not; null before any.
     */
    public MGBluetoothPrinter getCurrentPrinter() {
        return currentPrinter;
    }

    public MGBluetoothPrinter getPrinter() {
        return currentPrinter;
    }

    /**
     * The socket of the current printer, or null when no printer was connected.
     */
    public BluetoothSocket getConnection() {
        return currentPrinter == null ? null : currentPrinter.socket;
    }

    /**
     * Stops a running scan and the scan receiver. The printer connection stays open.
     */
    public void release() {
        if (adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
        if (receiverRegistered) {
            context.unregisterReceiver(receiver);
            receiverRegistered = false;
            cancelledScans = 0;
        }
    }

    public void close() {
        release();
    }

    /**
     * Creating one connects to a paired device and makes it the current printer (event 1000). For
     * a device that is not paired yet it starts pairing instead and stays unconnected; once
     * paired, the device shows in the paired list and can be connected.
     */
    public class MGBluetoothPrinter {
        private final BluetoothDevice device;
        private BluetoothSocket socket;
        private OutputStream out;

        public MGBluetoothPrinter(BluetoothDevice device) {
            this.device = device;
            if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                device.createBond();
                return;
            }
            // A running scan slows the connection down.
            adapter.cancelDiscovery();
            try {
                socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                socket.connect();
                out = socket.getOutputStream();
            } catch (IOException e) {
                e.printStackTrace();
                closeSocket();
                return;
            }
            if (currentPrinter != null) {
                currentPrinter.disconnect();
            }
            currentPrinter = this;
            post(MGBluetoothPrinterEvent.DEVICES_CHANGED);
        }

        public boolean isConnected() {
            return socket != null && socket.isConnected();
        }

        public void disconnect() {
            closeSocket();
            if (currentPrinter == this) {
                currentPrinter = null;
            }
            post(MGBluetoothPrinterEvent.DISCONNECTED);
        }

        private void closeSocket() {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                socket = null;
                out = null;
            }
        }

        /**
         * ESC @: clears the printer's styles back to its defaults.
         */
        public void reset() throws IOException {
            write(new byte[]{0x1B, 0x40});
        }

        /**
         * Centred, double width and height (ESC a 1, GS ! 0x11).
         */
        public void setHeaderStyle() throws IOException {
            write(new byte[]{0x1B, 0x61, 0x01, 0x1D, 0x21, 0x11});
        }

        /**
         * Left aligned, normal size (ESC a 0, GS ! 0).
         */
        public void setBodyStyle() throws IOException {
            write(new byte[]{0x1B, 0x61, 0x00, 0x1D, 0x21, 0x00});
        }

        /**
         * Chinese receipt printers read GBK text; "\n" ends a line.
         */
        public void printText(String text) throws IOException {
            write(text.getBytes("GBK"));
        }

        private void write(byte[] bytes) throws IOException {
            if (out == null) {
                throw new IOException("printer not connected");
            }
            out.write(bytes);
            out.flush();
        }
    }
}
