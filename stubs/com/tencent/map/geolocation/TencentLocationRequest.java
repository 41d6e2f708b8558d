// Stand-in for the Tencent location SDK (com.tencent.map.geolocation, not served by any registry): a request with the default settings.
package com.tencent.map.geolocation;

public class TencentLocationRequest {

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }
}
