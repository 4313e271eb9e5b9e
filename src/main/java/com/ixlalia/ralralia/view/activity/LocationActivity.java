/*
 * Lets the user choose an area code and name, either from a one-shot location fix or by tapping a
 * province and then a city, and saves the choice in preferences. onCreate binds the views, starts
 * the location client and loads the bundled administrative-division JSON into the province list.
 * The location callback matches the located province and city against the same JSON. A location
 * match, a province without cities or a city tap writes "areacode" and "areaname" and shows the OK
 * button. areaCode and areaName are shared by all three paths, so the last to run wins, and
 * onClick passes them to the next screen named by an intent extra.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.util.Preferences;
import com.ixlalia.ralralia.model.LocationModel;
import com.ixlalia.ralralia.view.adapter.CityAdapter;
import com.ixlalia.ralralia.view.adapter.ProvinceAdapter;
import com.ixlalia.ralralia.view.widget.CircularProgress;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.orhanobut.logger.Logger;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 定位界面
 */
public class LocationActivity extends BaseActivity {

    @Bind(R.id.province_lv)
    ListView province_lv;
    @Bind(R.id.city_lv)
    ListView city_lv;
    @Bind(R.id.progressBar)
    CircularProgress progressBar;
    @Bind(R.id.tv_location)
    TextView tv_location;
    @Bind(R.id.bt_ok)
    Button bt_ok;

    /**
     * Raw JSON text read from the raw resource, kept only as the input to the province list parse.
     */
    private String administrative_division;
    private LocationModel locationModel;
    private List<Map<String, String>> countyDatas;
    CityAdapter cityAdapter;
    private List<LocationModel.Provinces> provinces;
    /**
     * Created once in initChoiceAddress and afterwards only cleared and refilled in place before
     * each notifyDataSetChanged, so cityAdapter keeps working on this same list object.
     */
    private List<LocationModel.Provinces.Citys> citys;
    private ProvinceAdapter adapter;
    private String msg;
    private String areaCode;
    private String areaName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        setSystemBar(LocationActivity.this, getResources().getColor(R.color.default_systembar_color));
        // Binding must come before initAmap and initChoiceAddress, because the location callback
        // and the list handlers write to these views.
        ButterKnife.bind(this);
        //启动高德地图
        initAmap();
        //从raw资源加载地址json
        initChoiceAddress();
    }

    public AMapLocationClient mLocationClient;
    /**
     * Created with the field and configured in initAmap before it is handed to the client.
     */
    public AMapLocationClientOption mLocationOption = new AMapLocationClientOption();


    private void initAmap() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // A single high-accuracy fix with address lookup, so province, city and district names are
        // present for the matching in seachAddressCode.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption);
        // 开始定位
        mLocationClient.startLocation();
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                locationListener(aMapLocation);
            }
        });
    }

    /*
    定位回调
    */
    final void locationListener(AMapLocation aMapLocation) {
        // A fix counts only if it is non-null, has error code 0 and a non-empty provider and
        // country; anything else shows the failure text and hides the spinner.
        if (null != aMapLocation && aMapLocation.getErrorCode() == 0 && !TextUtils.isEmpty(aMapLocation.getProvider()) && !TextUtils.isEmpty(aMapLocation.getCountry())) {
            //获取定位成功后回调信息
            int locationType = aMapLocation.getLocationType();//定位结果来源
            double latitude = aMapLocation.getLatitude();//获取纬度
            double longitude = aMapLocation.getLongitude();//获取经度
            float accuracy = aMapLocation.getAccuracy();//获取精度信息
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(aMapLocation.getTime());
            df.format(date);//定位时间
            String address = aMapLocation.getAddress();//地址
            String country = aMapLocation.getCountry();//国家信息
            String province = aMapLocation.getProvince();//省信息
            String city = aMapLocation.getCity();//城市信息
            String district = aMapLocation.getDistrict();//城区信息
            // Only these three names drive the code lookup that follows; the other fields read
            // here do not reach the saved result.
            Logger.d("省信息=" + province + "城市信息=" + city + "城区信息=" + district);
            //通过定位到的省、市、区信息 解析出省、市、区对应的编号
            seachAddressCode(province, city, district);
            String street = aMapLocation.getStreet();//街道信息
            String streetNum = aMapLocation.getStreetNum();//街道门牌号信息
            String cityCode = aMapLocation.getCityCode();//城市编码
            String adCode = aMapLocation.getAdCode();//地区编码
        } else {
            //定位失败
            if (aMapLocation != null) {
                Logger.e("ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
            }
            autoLocationError();
        }
    }

    /*
    通过定位到的省、市、区信息 解析出省、市、区对应的编号
    @param province 省
    @param city 市
    @param district 区
     */
    private void seachAddressCode(String province, String city, String district) {
        try {
            // Reads and parses the JSON anew here, independently of the locationModel built by
            // initChoiceAddress.
            String jsonstr = getAddressjson(this);
            LocationModel city_list = null;
            try {
                // On a syntax error city_list stays null, the failure text is shown, and the null
                // check below skips all matching and saving.
                city_list = new Gson().fromJson(jsonstr, LocationModel.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                Logger.d("解析地址json失败");
                autoLocationError();
            }
            if (city_list != null) {
                List<LocationModel.Provinces> cities = city_list.getProvinces();
                boolean matched = false;
                outer:
                for (LocationModel.Provinces p : cities) {
                    // Matching is substring containment: the stored name must contain the whole
                    // located name, so a located name longer than the stored one does not match. A
                    // null name throws here and ends in the outer catch.
                    if (p.getName().contains(province)) {
                        Logger.d("城市=" + province + "code=" + p.getCode());
                        List<LocationModel.Provinces.Citys> citys = p.getCitys();
                        // 直辖市按城区匹配
                        if (province.contains("北京") || province.contains("重庆") || province.contains("天津") || province.contains("上海")) {
                            city = district;
                        }
                        for (LocationModel.Provinces.Citys c : citys) {
                            if (c.getName().contains(city)) {
                                areaCode = c.getCode();
                                areaName = c.getName();
                                matched = true;
                                tv_location.setText("定位成功--" + c.getName());
                                progressBar.setVisibility(View.GONE);
                                Logger.d("区=" + c.getName() + "code=" + c.getCode());
                                // Leaves both loops with matched set and the first matching city's
                                // code and name kept.
                                break outer;
                            }
                        }
                        // 只查找第一个匹配的省份
                        break;
                    }
                }
                // Without a match nothing is saved and the OK button keeps its current visibility;
                // the user must pick from the lists.
                if (!matched) {
                    autoLocationError();
                    return;
                }
                // Runs only after a match. The stored values are then the matched areaCode and
                // areaName, and OK is shown.
                Preferences.singleton(LocationActivity.this).edit().putString("areacode", areaCode).commit();
                Preferences.singleton(LocationActivity.this).edit().putString("areaname", areaName).commit();
                bt_ok.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            autoLocationError();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mLocationClient is always created in onCreate, so it is non-null here.
        mLocationClient.stopLocation();//停止定位
        mLocationClient.onDestroy();//销毁定位客户端
    }

    /**
     * 从raw资源中读取地址json串
     *
     * @return 地址json串
     */
    public static String getAddressjson(Context mContext) {
        // Stays empty if reading fails; the stack trace is printed and the callers' parse and null
        // checks handle the result.
        String result = "";
        InputStream is = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            is = mContext.getResources().openRawResource(R.raw.cityjson);
            isr = new InputStreamReader(is, "UTF-8");
            br = new BufferedReader(isr);
            StringBuffer sb = new StringBuffer();
            String line = br.readLine();
            while (line != null) {
                // readLine drops line breaks, so the lines are joined with no separator, which
                // leaves JSON intact when its breaks fall between tokens.
                sb.append(line);
                line = br.readLine();
            }
            result = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The three closes share one try; if opening failed, is is still null and the
            // resulting exception is caught and printed here.
            try {
                is.close();
                isr.close();
                br.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;

    }

    private void initChoiceAddress() {
        // administrative_division 为地址json串
        administrative_division = getAddressjson(this);
        // 解析JSON数据
        try {
            // On a syntax error locationModel stays null and the screen is left with empty lists
            // and no click handlers.
            locationModel = new Gson().fromJson(administrative_division, LocationModel.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            // 解析结果 为null
            Logger.d("解析地址json失败");
        }
        if (locationModel != null) {
            provinces = locationModel.getProvinces();
            // Adapters, citys and the province click handler exist only when at least one province
            // was parsed, so onProvinceItem can never run with citys still null.
            if (provinces != null && !provinces.isEmpty()) {
                adapter = new ProvinceAdapter(this, provinces, R.layout.item_location);
                province_lv.setAdapter(adapter);
                citys = new ArrayList<>();
                cityAdapter = new CityAdapter(baseContext, citys, R.layout.item_location);
                city_lv.setAdapter(cityAdapter);

                // Single choice mode keeps the tapped province marked as checked.
                province_lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                // 省份每一项的点击事件
                province_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        onProvinceItem(adapterView, view, position, id);
                    }
                });
            }
        }
    }

    private String mProvince;
    private String mCity;

    // 点击省份是在这执行的
    final void onProvinceItem(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes provinces, the same list handed to ProvinceAdapter.
        areaCode = provinces.get(position).getCode();
        areaName = provinces.get(position).getName();
        mProvince = areaName;
        //文本框例加入省份即可
        tv_location.setTextColor(getResources().getColor(R.color.favorite));
        tv_location.setText(mProvince);
        // 清空城市列表
        citys.clear();
        // A province with a null city list is a final choice: its own code and name are saved and
        // OK is shown. A non-null but empty list takes the else branch instead, leaving an empty
        // city list, OK hidden and nothing saved.
        if (provinces.get(position).getCitys() == null) { // 如果该地区没有下级地区，Adapter的Count = 0，即刷新后没内容
            cityAdapter.notifyDataSetChanged();
            //保存该区域地址的code
            Preferences.singleton(baseContext).edit().putString("areacode", areaCode).commit();
            Preferences.singleton(baseContext).edit().putString("areaname", areaName).commit();
            //重新设置文本框，显示选中的内容
            tv_location.setTextColor(getResources().getColor(R.color.favorite));
            tv_location.setText(mProvince);
            //显示确定按钮
            bt_ok.setVisibility(View.VISIBLE);
        } else {
            // OK is hidden until a city is tapped; areaCode and areaName now hold the province's
            // values but are not saved.
            bt_ok.setVisibility(View.GONE);
            citys.addAll(provinces.get(position).getCitys());
            cityAdapter.notifyDataSetChanged();
            // 城市每一项的点击事件
            city_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    onCityItem(adapterView, view, position, id);
                }
            });
        }
    }

    // 点击城市的事件
    final void onCityItem(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes citys, the current province's cities.
        areaCode = citys.get(position).getCode();
        areaName = citys.get(position).getName();
        mCity = areaName;
        //保存该区域地址的code
        Preferences.singleton(baseContext).edit().putString("areacode", areaCode).commit();
        Preferences.singleton(baseContext).edit().putString("areaname", areaName).commit();
        //重新设置文本框的文本，显示选中的内容
        tv_location.setTextColor(getResources().getColor(R.color.favorite));
        // mProvince comes from the last province tap, so tapping 浙江省 then 杭州市 shows "浙江省-杭州市".
        tv_location.setText(mProvince + "-" + mCity);
        //显示确定按钮
        bt_ok.setVisibility(View.VISIBLE);
    }

    /**
     * 定位失败
     */
    private void autoLocationError() {
        // Only the text and spinner change; areaCode, areaName and the OK button keep their state.
        tv_location.setText("定位失败，请手动选择所在地区");
        tv_location.setTextColor(Color.RED);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * 确定选择，跳转至相应的界面
     *
     * @param view
     */
    public void onClick(View view) {
        // The "SHOPENTER" extra picks the next screen: "SHOPAGENT" opens JoinAgentActivity and
        // "SHOPENTER" opens ShopEnterActivity, each given the current areaName and areaCode, which
        // may be null if no choice was made.
        msg = getIntent().getStringExtra("SHOPENTER");
        if (!TextUtils.isEmpty(msg)) {
            if (msg.equals("SHOPAGENT")) {
                Intent intent = new Intent(baseContext, JoinAgentActivity.class);
                intent.putExtra("areaName", areaName);
                intent.putExtra("areaCode", areaCode);
                startActivityAnim(intent);
                finishAnim();
            }
            if (msg.equals("SHOPENTER")) {
                Intent intent = new Intent(baseContext, ShopEnterActivity.class);
                intent.putExtra("areaName", areaName);
                intent.putExtra("areaCode", areaCode);
                startActivityAnim(intent);
                finishAnim();
            }
        }
        // Runs on every path, so with an absent or other extra value the screen just closes
        // without passing a selection.
        finishAnim();
    }
}
