package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK's listener (the SDK is not served here): receives each
 * location or error that AMapLocationClient reports, on the main thread.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
