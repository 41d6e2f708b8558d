/*
 * Obtains a single location fix from the Tencent location SDK and broadcasts it on RxBus as an
 * OnGetLocationEvent. start registers a listener that stores a successful fix in the static
 * location field and posts its longitude and latitude as strings. The listener unregisters itself
 * after the first result. stop can also be called directly to cancel a pending request.
 */
package com.melvitro.car.helper;

import android.content.Context;

import com.melvitro.car.constant.rxevent.OnGetLocationEvent;
import com.hanyousoft.hylibrary.util.RxBus;
import com.hanyousoft.hylibrary.util.ToastUtil;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

/**
 * @Package com.melvitro.car.helper
 * @ClassName: LocationHelper
 * @Description: 定位
 */

public class LocationHelper {

    private Context context;

    /**
     * Shared across instances; it holds the last successful fix and is not cleared when a later
     * fix fails.
     */
    public static TencentLocation location;

    private TencentLocationManager locationManager;

    private TencentLocationListener locationListener;

    public LocationHelper(Context context) {
        this.context = context;
        locationManager = TencentLocationManager.getInstance(context);
    }


    public void start() {
        TencentLocationRequest request = TencentLocationRequest.create();
        locationListener = new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int errorCode, String reason) {
                if (errorCode == TencentLocation.ERROR_OK) {
                    location = tencentLocation;
                    RxBus.getDefault().post(new OnGetLocationEvent(tencentLocation.getLongitude() + "", tencentLocation.getLatitude() + ""));
                } else {
                    // A failed fix still posts an event with "0" for both coordinates, so
                    // subscribers always get an answer.
                    RxBus.getDefault().post(new OnGetLocationEvent("0", "0"));
                }

                // Unregistering after the first callback makes each start a one-shot request.
                stop();
            }

            @Override
            public void onStatusUpdate(String name, int status, String desc) {

            }
        };
        int result = locationManager.requestLocationUpdates(request, locationListener);
        // A nonzero result means registration failed, so no event will be posted for this start.
        if (result != 0) {
            ToastUtil.showToast("定位注册失败");
        }
    }

    public void stop() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

}
