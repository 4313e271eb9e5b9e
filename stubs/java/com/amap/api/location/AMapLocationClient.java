package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Stand-in for the AMap location SDK's client (the SDK and its positioning service are not served
 * here). It reports the location given by a setting instead of a fix:
 * <ul>
 * <li>the system property {@code amap.location}, or else</li>
 * <li>the first line of the file {@code amap_location.txt} in the app's files directory
 * (Context.getFilesDir()),</li>
 * </ul>
 * in the form {@code province,city,district,adCode[,latitude,longitude]}, e.g.
 * {@code 广东省,深圳市,南山区,440305,22.53,113.93}; the country is 中国. With no setting it reports
 * {@link AMapLocation#ERROR_CODE_NO_LOCATION}, with an unreadable one
 * {@link AMapLocation#ERROR_CODE_BAD_SETTING}. Reports are posted to the main looper after
 * startLocation(): once with the once option, else every interval until stopLocation().
 */
public class AMapLocationClient {
    public static final String SETTING_PROPERTY = "amap.location";
    public static final String SETTING_FILE = "amap_location.txt";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = readSetting();
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation readSetting() {
        String setting = System.getProperty(SETTING_PROPERTY);
        if (TextUtils.isEmpty(setting)) {
            try {
                setting = readFirstLine(new File(context.getFilesDir(), SETTING_FILE));
            } catch (IOException e) {
                return AMapLocation.error(AMapLocation.ERROR_CODE_BAD_SETTING,
                        "location setting file unreadable: " + e.getMessage());
            }
        }
        if (TextUtils.isEmpty(setting)) {
            return AMapLocation.error(AMapLocation.ERROR_CODE_NO_LOCATION,
                    "no location: set " + SETTING_PROPERTY + " or " + SETTING_FILE);
        }
        String[] parts = setting.trim().split("\\s*,\\s*");
        if (parts.length != 4 && parts.length != 6) {
            return AMapLocation.error(AMapLocation.ERROR_CODE_BAD_SETTING,
                    "location setting must be province,city,district,adCode[,latitude,longitude]");
        }
        AMapLocation location = new AMapLocation("lbs");
        if (parts.length == 6) {
            try {
                location.setLatitude(Double.parseDouble(parts[4]));
                location.setLongitude(Double.parseDouble(parts[5]));
            } catch (NumberFormatException e) {
                return AMapLocation.error(AMapLocation.ERROR_CODE_BAD_SETTING,
                        "location setting has a bad latitude/longitude");
            }
        }
        location.setTime(System.currentTimeMillis());
        location.setLocationType(AMapLocation.LOCATION_TYPE_SETTING);
        location.setAdCode(parts[3]);
        if (option.isNeedAddress()) {
            location.setCountry("中国");
            location.setProvince(parts[0]);
            location.setCity(parts[1]);
            location.setDistrict(parts[2]);
            location.setAddress(parts[0] + parts[1] + parts[2]);
        }
        return location;
    }

    private static String readFirstLine(File file) throws IOException {
        if (!file.isFile()) {
            return null;
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
        try {
            return reader.readLine();
        } finally {
            reader.close();
        }
    }
}
