package com.evvolin.torvitro;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Google Play services' fused location, which the host answers under Robolectric: the last location is
 * the device's place (none until Host's place step gives one), and location updates bring it once it is known.
 */
@Implements(LocationServices.class)
public class DevicePlace {
    /** Where the device is; null while it has no fix. */
    private static Location place;
    /** The app's callbacks asking for location updates. */
    private static final List<LocationCallback> asking = new ArrayList<>();

    /** A fresh device: no fix yet, nobody asking. */
    static void reset() {
        place = null;
        asking.clear();
    }

    /** The device is at that place: the callbacks asking for updates hear of it. */
    static void moveTo(double latitude, double longitude) {
        place = new Location("fused");
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        place.setTime(System.currentTimeMillis());
        asking.forEach(DevicePlace::tell);
    }

    private static void tell(LocationCallback callback) {
        Location at = place;
        new Handler(Looper.getMainLooper()).post(() -> callback.onLocationResult(LocationResult.create(Collections.singletonList(at))));
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return client();
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return client();
    }

    private static FusedLocationProviderClient client() {
        return (FusedLocationProviderClient) Proxy.newProxyInstance(DevicePlace.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getLastLocation":
                            return Tasks.forResult(place);
                        case "requestLocationUpdates":
                            for (Object arg : args) {
                                if (arg instanceof LocationCallback) {
                                    asking.add((LocationCallback) arg);
                                    if (place != null) {
                                        tell((LocationCallback) arg);
                                    }
                                }
                            }
                            return Tasks.forResult(null);
                        case "removeLocationUpdates":
                            asking.remove(args[0]);
                            return Tasks.forResult(null);
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        default:
                            return method.getReturnType() == Task.class ? Tasks.forResult(null) : null;
                    }
                });
    }
}
