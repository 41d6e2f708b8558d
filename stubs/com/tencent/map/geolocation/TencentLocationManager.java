// Stand-in for the Tencent location SDK (com.tencent.map.geolocation, not served by any registry): one fix from android.location.LocationManager.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {
    private static final long FIX_TIMEOUT_MS = 30000;
    private static TencentLocationManager instance;

    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<TencentLocationListener, Pending> pending = new HashMap<>();

    private TencentLocationManager(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        // a new Application (each Robolectric test makes one) gets a manager for its own service
        if (instance == null || instance.locationManager != context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE)) {
            instance = new TencentLocationManager(context);
        }
        return instance;
    }

    /**
     * Answers once on the main looper: the last known fix at once, else the next GPS or network
     * fix. Returns 0 when registered, 1 when the device has no location service.
     */
    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
        // The request argument is ignored and each call answers at most once; the Tencent SDK
        // reads the request's interval and keeps sending fixes until removeUpdates is called.
        if (locationManager == null) {
            return 1;
        }
        removeUpdates(listener);
        try {
            String provider = null;
            for (String candidate : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.getAllProviders().contains(candidate) && locationManager.isProviderEnabled(candidate)) {
                    Location last = locationManager.getLastKnownLocation(candidate);
                    if (last != null) {
                        deliver(listener, last);
                        return 0;
                    }
                    if (provider == null) {
                        provider = candidate;
                    }
                }
            }
            if (provider == null) {
                fail(listener, "no location provider is enabled");
                return 0;
            }
            // Only onLocationChanged is ever called on the listener; the Tencent SDK also reports
            // GPS, Wi-Fi and cell state changes through onStatusUpdate.
            Pending entry = new Pending(listener);
            pending.put(listener, entry);
            locationManager.requestLocationUpdates(provider, 0, 0, entry, Looper.getMainLooper());
            handler.postDelayed(entry, FIX_TIMEOUT_MS);
        } catch (SecurityException e) {
            fail(listener, "location permission denied");
        }
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Pending entry = pending.remove(listener);
        if (entry != null) {
            handler.removeCallbacks(entry);
            locationManager.removeUpdates(entry);
        }
    }

    private void deliver(final TencentLocationListener listener, final Location location) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged(new TencentLocation(location), TencentLocation.ERROR_OK, "");
            }
        });
    }

    private void fail(final TencentLocationListener listener, final String reason) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, reason);
            }
        });
    }

    /** One outstanding request: the Android listener, and the timeout when it runs. */
    private class Pending implements LocationListener, Runnable {
        private final TencentLocationListener listener;

        Pending(TencentLocationListener listener) {
            this.listener = listener;
        }

        @Override
        public void onLocationChanged(Location location) {
            removeUpdates(listener);
            listener.onLocationChanged(new TencentLocation(location), TencentLocation.ERROR_OK, "");
        }

        @Override
        public void run() {
            removeUpdates(listener);
            listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, "no location fix");
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
