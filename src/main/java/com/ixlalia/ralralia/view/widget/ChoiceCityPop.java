/*
 * Shows a bottom-anchored province and city picker and reports the chosen pair to a
 * caller-supplied listener. Callers build it, call setData with a LocationModel, then show, and
 * register onOkBtnClick before the button is pressed. setData fills provinceList from the model
 * and hooks the province wheel so that each selection rebuilds cityList through
 * selectProvinceItem. The OK handler reads both wheels' current positions as indexes into these
 * two lists, so the lists and the wheel contents must stay in step.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;

import com.aigestudio.wheelpicker.WheelPicker;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.model.LocationModel;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class ChoiceCityPop extends BasePopupWindow {
    /**
     * Province names in model order; position i here matches provinces.get(i) used by
     * selectProvinceItem.
     */
    private List<String> provinceList = new ArrayList<>();
    /**
     * Reused across province changes: cleared and refilled on each selection instead of being
     * replaced.
     */
    private List<String> cityList = new ArrayList<>();
    private WheelPicker wheelpicker_provice;
    private WheelPicker wheelpicker_city;
    private Button btn_ok;

    public ChoiceCityPop(Context context) {
        super(context);
        init();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.pop_choicecity, null);
        wheelpicker_provice = ButterKnife.findById(view, R.id.wheelpicker_provice);
        wheelpicker_city = ButterKnife.findById(view, R.id.wheelpicker_city);
        btn_ok = ButterKnife.findById(view, R.id.btn_ok);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setData(LocationModel model) {
        if (model != null) {
            final List<LocationModel.Provinces> provinces = model.getProvinces();
            // Clearing first lets setData be called again without appending a second copy of the
            // names.
            if (provinceList != null && !provinceList.isEmpty()) {
                provinceList.clear();
            }
            for (LocationModel.Provinces provinces1 : provinces) {
                provinceList.add(provinces1.getName());
            }
            if (provinceList != null && !provinceList.isEmpty()) {
                wheelpicker_provice.setData(provinceList);
                // Index 21 is preselected and the same index is passed to selectProvinceItem, so
                // the city wheel matches the initial province; this requires the model to hold at
                // least 22 provinces.
                wheelpicker_provice.setSelectedItemPosition(21);
                selectProvinceItem(provinces, 21);
                // The lambda captures the same provinces list, so a wheel position maps straight
                // to a model entry.
                wheelpicker_provice.setOnItemSelectedListener((picker, data, position) -> selectProvinceItem(provinces, position));
            }
        }
    }

    public void selectProvinceItem(List<LocationModel.Provinces> provinces, int position) {
        LocationModel.Provinces provinces1 = provinces.get(position);
        String name = provinces1.getName();
        provinces1.getCode();
        List<LocationModel.Provinces.Citys> citys = provinces1.getCitys();

        if (cityList != null && !cityList.isEmpty()) {
            cityList.clear();
        }
        if (citys != null && !citys.isEmpty()) {
            for (LocationModel.Provinces.Citys citys1 : citys) {
                // Municipalities list only themselves as the city
                if (name.contains("北京") || name.contains("重庆") || name.contains("天津") || name.contains("上海")) {
                    // A municipality with, say, three city entries still yields the single item
                    // [name], because later iterations see it already present.
                    if (!cityList.contains(name)) {
                        cityList.add(name);
                    }
                } else {
                    cityList.add(citys1.getName());
                }
            }
        } else {
            // A province with a null or empty city list gets its own name as the only city, so the
            // city wheel is never left empty.
            cityList.add(name);
        }
        if (cityList != null && !cityList.isEmpty()) {
            wheelpicker_city.setData(cityList);
        }
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void onOkBtnClick(OkBtnClickListener okBtnClickListener) {
        btn_ok.setOnClickListener(v -> {
            // Both positions are read at click time and index provinceList and cityList, which
            // hold what the wheels last received.
            int currentProvicePosition = wheelpicker_provice.getCurrentItemPosition();
            int currentCityPosition = wheelpicker_city.getCurrentItemPosition();
            String province = provinceList.get(currentProvicePosition);
            String city = cityList.get(currentCityPosition);
            okBtnClickListener.onclick(new CityModel(province, city));
            Logger.d(province + "---" + city);
        });
    }

    public interface OkBtnClickListener {
        void onclick(CityModel model);
    }

    /**
     * Non-static inner class, so instances exist only alongside a ChoiceCityPop; the OK handler
     * creates them.
     */
    public class CityModel {
        private String province;
        private String city;

        public CityModel() {
        }

        public CityModel(String province, String city) {
            this.province = province;
            this.city = city;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
