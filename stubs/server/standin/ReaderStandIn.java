/*
 * Stand-in for the laundry room's Bluetooth LE reader that sits on each machine. Built on
 * Robolectric's Bluetooth shadows: it advertises under the reader's 18-character name (9 characters,
 * the reader serial, the machine number) to every LE scan the app runs, takes the app's GATT
 * connection (service FFE0, characteristic FFE1), reads the frames the app writes (BLEProtocol
 * framing) and answers them by notification, from the machine's data in the stand-in server's file:
 * VI (the machine's type; a busy or out-of-order machine refuses), GP (price, super cycle and top-off
 * rates), GI (type, state, minutes left), GV (location, room, machine, name) and SE (start: the
 * price asked must be the reader's; the machine then runs its cycle on the server's clock).
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prirozo.ble.BLEProtocol;
import com.prirozo.ble.request.ReqCmd;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public final class ReaderStandIn {
    private static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private static final UUID CHARACTERISTIC = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    /** A reader's answer to a busy machine, and to one out of order. */
    public static final byte BUSY = 0x02, OUT_OF_ORDER = 0x06, PRICE_MISMATCH = 0x03;

    /** The readers in range of the device. */
    private static final List<ReaderStandIn> inRange = new ArrayList<>();

    private final StandInServer server;
    private final JsonObject location;
    private final JsonObject room;
    private final JsonObject machine;
    public final BluetoothDevice device;
    public final String name;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    /** The machine that the last start ran: this one, or the other of its stacked unit. */
    private JsonObject started;
    /** True while the app's GATT connection is up. */
    private boolean linked;
    /** The commands the app sent, in order. */
    public final List<String> commands = new ArrayList<>();

    private ReaderStandIn(StandInServer server, JsonObject location, JsonObject room, JsonObject machine) {
        this.server = server;
        this.location = location;
        this.room = room;
        this.machine = machine;
        this.started = machine;
        String number = ("000" + StandInServer.str(machine, "number"));
        name = ("RD" + StandInServer.str(location, "code") + "0000000").substring(0, 9)
                + (StandInServer.str(machine, "serial") + "------").substring(0, 6) + number.substring(number.length() - 3);
        int id = Math.abs(name.hashCode());
        String address = String.format("A0:B1:%02X:%02X:%02X:%02X", (id >> 24) & 0x7F, (id >> 16) & 0xFF, (id >> 8) & 0xFF, id & 0xFF);
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::connected);
    }

    /** Puts the reader of the location's machine in range; null when the data file has no such machine. */
    public static ReaderStandIn inRange(StandInServer server, String code, String number) {
        JsonObject location = server.location(code);
        for (JsonElement r : StandInServer.rooms(location)) {
            for (JsonElement m : StandInServer.machines(r.getAsJsonObject())) {
                if (StandInServer.str(m.getAsJsonObject(), "number").replaceFirst("^0+(?=.)", "").equals(number.replaceFirst("^0+(?=.)", ""))) {
                    ReaderStandIn reader = new ReaderStandIn(server, location, r.getAsJsonObject(), m.getAsJsonObject());
                    inRange.add(reader);
                    return reader;
                }
            }
        }
        return null;
    }

    /** Out of range: all readers (a fresh device). */
    public static void clear() {
        inRange.clear();
    }

    /** Each reader in range advertises to the LE scans running now. */
    public static void advertise() {
        if (inRange.isEmpty()) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
            for (ReaderStandIn reader : new ArrayList<>(inRange)) {
                scan.onLeScan(reader.device, -60, reader.name.getBytes(StandardCharsets.US_ASCII));
            }
        }
    }

    // ---- the GATT side ----

    private void connected(BluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        System.out.println("[reader " + name + "] connected");
        BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
        // The reader hears each write before the app hears it was written.
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                // Later, as the Bluetooth stack tells: a reconnection (gatt.connect()), a disconnection once
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    linked = true;
                    new Handler(Looper.getMainLooper()).post(() -> app.onConnectionStateChange(g, status, newState));
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED && linked) {
                    linked = false;
                    new Handler(Looper.getMainLooper()).post(() -> app.onConnectionStateChange(g, status, newState));
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                written(g, c, app);
                app.onCharacteristicWrite(g, c, status);
            }
        });
        linked = true;
        new Handler(Looper.getMainLooper()).post(() ->
                app.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED));
    }

    private void written(BluetoothGatt gatt, BluetoothGattCharacteristic c, BluetoothGattCallback app) {
        byte[] chunk = c.getValue();
        received.write(chunk, 0, chunk.length);
        byte[] frame = received.toByteArray();
        if (!BLEProtocol.verifyResponse(frame)) {
            return;
        }
        received.reset();
        byte[] unwrapped = BLEProtocol.unwrap(frame);
        String command = BLEProtocol.parseCommandCode(unwrapped);
        commands.add(command);
        System.out.println("[reader " + name + "] " + command);
        byte[] answer = answer(command, Arrays.copyOfRange(unwrapped, 2, unwrapped.length));
        if (answer == null) {
            return;
        }
        byte[] reply = BLEProtocol.wrap(new ReqCmd() {
            @Override
            public String getCommandName() {
                return command;
            }

            @Override
            public byte[] getData() {
                return answer;
            }
        });
        // Notifications of 20 bytes at most, as the reader sends them
        new Handler(Looper.getMainLooper()).post(() -> {
            for (int i = 0; i < reply.length; i += 20) {
                c.setValue(Arrays.copyOfRange(reply, i, Math.min(reply.length, i + 20)));
                app.onCharacteristicChanged(gatt, c);
            }
        });
    }

    // ---- the reader's answers: status byte, then data ----

    private int cents(String key) {
        return machine.has(key) ? Math.round(Float.parseFloat(StandInServer.str(machine, key)) * 100) : 0;
    }

    private int number(String key, int otherwise) {
        return machine.has(key) ? machine.get(key).getAsInt() : otherwise;
    }

    /** The machine of this room that the key's number names. */
    private JsonObject pocket(String key) {
        for (com.google.gson.JsonElement each : room.getAsJsonArray("machines")) {
            if (StandInServer.str(each.getAsJsonObject(), "number").equals(StandInServer.str(machine, key))) {
                return each.getAsJsonObject();
            }
        }
        return machine;
    }

    private boolean washer() {
        return "washer".equals(StandInServer.str(machine, "type"));
    }

    /** The machine that a start can take: a stacked unit's upper one while its lower one runs (each is busy on its own). */
    private JsonObject free() {
        return machine.has("stack") && server.secondsLeft(machine) > 0 ? pocket("stack") : machine;
    }

    /** The reader's refusal, or 0 when the machine takes a start. */
    private byte refusal() {
        return refusal(free());
    }

    private byte refusal(JsonObject machine) {
        if ("out_of_order".equals(StandInServer.str(machine, "state"))) {
            return OUT_OF_ORDER;
        }
        return server.secondsLeft(machine) > 0 ? BUSY : 0;
    }

    /** The price of a start: the plain cycle, the super cycle (plus its extra), top-offs, or the cycle with pulses. */
    int price(int choice, int count) {
        switch (choice) {
            case 1:
                return cents("price") + cents("super_cycle_price");
            case 2:
                return cents("top_off_price") * count;
            case 3:
                return cents("price") + cents("pulse_price") * count;
            default:
                return cents("price");
        }
    }

    private byte[] answer(String command, byte[] data) {
        switch (command) {
            case "VI": {
                // A running machine that takes top-offs talks on (for more time)
                byte refusal = refusal() == BUSY && machine.has("top_off_price") ? 0 : refusal();
                if (refusal != 0) {
                    return new byte[]{refusal};
                }
                // status, three reserved bytes, the machine type (1 washer, 0 dryer, 7 stacked dryers), two reserved, features none
                return new byte[]{0, 0, 0, 0, (byte) (machine.has("stack") ? 7 : washer() ? 1 : 0), 0, 0, 0};
            }
            case "GP": {
                int flags = 0;
                if (machine.has("super_cycle_price")) {
                    flags |= 0x01 | 0x20; // super cycle enabled and supported
                }
                if (machine.has("top_off_price")) {
                    flags |= 0x10;
                }
                if (machine.has("pulse_price")) {
                    flags |= 0x40; // pulses bought with the start
                }
                int pulse = cents("pulse_price");
                int price = cents("price");
                int topOff = cents("top_off_price");
                int extra = cents("super_cycle_price");
                return new byte[]{0, (byte) (price >> 8), (byte) price, (byte) flags,
                        (byte) (topOff >> 8), (byte) topOff, (byte) number("top_off_minutes", 0),
                        (byte) (pulse >> 8), (byte) pulse, (byte) number("pulse_minutes", 0), (byte) number("cycle_minutes", 30),
                        (byte) (extra >> 8), (byte) extra};
            }
            case "GI": {
                int mode = data.length > 0 ? data[0] : 1;
                int value = mode == 1 ? (washer() ? 1 : 0)
                        : mode == 2 ? (server.secondsLeft(free()) > 0 ? 1 : 0)
                        : (int) ((server.secondsLeft(started) + 59) / 60);
                return new byte[]{0, (byte) mode, (byte) value};
            }
            case "GV": {
                ByteArrayOutputStream tags = new ByteArrayOutputStream();
                tags.write(0);
                tags.write(5);
                tag(tags, 1, StandInServer.str(location, "code"));
                tag(tags, 2, StandInServer.str(room, "room_id"));
                tag(tags, 3, StandInServer.str(machine, "serial"));
                tag(tags, 4, StandInServer.str(machine, "number"));
                tag(tags, 11, name);
                return tags.toByteArray();
            }
            case "SE": {
                int asked = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
                int choice = data.length > 2 ? data[2] : 0;
                int count = data.length > 3 ? data[3] : 0;
                // A stacked unit runs the machine chosen: 1 the upper one (its "stack" number), 2 this lower one
                JsonObject chosen = data.length > 4 && data[4] == 1 ? pocket("stack") : machine;
                byte refusal = choice == 2 ? (machine.has("top_off_price") ? 0 : OUT_OF_ORDER) : refusal(chosen);
                if (refusal != 0) {
                    return new byte[]{refusal};
                }
                int price = price(choice, count);
                if (asked != price) {
                    return new byte[]{PRICE_MISMATCH, (byte) (price >> 8), (byte) price};
                }
                long minutes = choice == 2 ? (server.secondsLeft(machine) + 59) / 60 + (long) number("top_off_minutes", 0) * count
                        : number("cycle_minutes", 30) + (choice == 3 ? (long) number("pulse_minutes", 0) * count : 0);
                started = chosen;
                server.runCycle(started, minutes);
                System.out.println("[reader " + name + "] started for " + minutes + " min at " + price + " cents");
                return new byte[]{0, (byte) (price >> 8), (byte) price};
            }
            default:
                return null;
        }
    }

    private static void tag(ByteArrayOutputStream out, int tag, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.US_ASCII);
        out.write(tag);
        out.write(bytes.length);
        out.write(bytes, 0, bytes.length);
    }
}
