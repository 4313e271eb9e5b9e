/*
 * Bottom-anchored pop-up with three linked wheel pickers for province, city and county, filled
 * from a ThreeCityModel. setData loads the provinces and cascades: choosing a province rebuilds
 * the city list through setSelectCity, which in turn rebuilds the county list for the first city
 * through setSelectdCounty. Each level re-registers the selection listener of the level below with
 * the data it just loaded. The three string lists are shared state, cleared and refilled on each
 * cascade, and onOkBtnClick reads them at the wheels' current positions. A level with no entries
 * shows the single placeholder "-", which is then also what the confirm button reports.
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
import com.ixlalia.ralralia.model.ThreeCityModel;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址选择
 */
public class ChoiceAddress_Pop extends BasePopupWindow {

    private WheelPicker wheelpicker_provice;
    private WheelPicker wheelpicker_city;
    private WheelPicker wheelpicker_country;
    private Button btn_ok;


    private List<String> provincesList = new ArrayList<>();
    private List<String> citysList = new ArrayList<>();
    private List<String> countrysList = new ArrayList<>();


    public ChoiceAddress_Pop(Context context) {
        super(context);
        initView();

    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.pop_choiceaddress, null);
        setContentView(view);
        wheelpicker_provice = (WheelPicker) ButterKnife.findById(view, R.id.wheelpicker_provice);
        wheelpicker_city = (WheelPicker) ButterKnife.findById(view, R.id.wheelpicker_city);
        wheelpicker_country = (WheelPicker) ButterKnife.findById(view, R.id.wheelpicker_country);
        btn_ok = (Button) ButterKnife.findById(view, R.id.btn_ok);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);


    }

    public void show(View view) {
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


    public void setData(ThreeCityModel threeCityModel) {
        // A null model or a null province list leaves the wheels untouched.
        if (threeCityModel == null){
            return;
        }
        final List<ThreeCityModel.Provinces> provinces = threeCityModel.getProvinces();
        if (provinces == null){
            return;
        }
        if (provincesList != null) {
            provincesList.clear();
        }
        for (ThreeCityModel.Provinces province : provinces) {
            provincesList.add(province.getName());
        }
        wheelpicker_provice.setData(provincesList);
        // Index 21 is preselected and its cities are loaded, so the model needs at least 22
        // provinces or provinces.get throws IndexOutOfBoundsException.
        wheelpicker_provice.setSelectedItemPosition(21);
        setSelectCity(provinces, 21);
        wheelpicker_provice.setOnItemSelectedListener((WheelPicker picker, Object data, int position) -> {
            wheelpicker_provice.setSelectedItemPosition(position);
            setSelectCity(provinces, position);//根据联动 选择对应的城市
        });

    }

    private void setSelectCity(List<ThreeCityModel.Provinces> provinces, int position) {
        List<ThreeCityModel.Provinces.Citys> citys = provinces.get(position).getCitys();
        if (citysList != null) {
            citysList.clear();
        }
        if (citys == null || citys.isEmpty()) {
            // The placeholder keeps the wheel non-empty and gives the confirm button something to
            // read at position 0.
            citysList.add("-");
        } else {
            for (ThreeCityModel.Provinces.Citys cityItem : citys) {
                citysList.add(cityItem.getName());
            }
        }
        wheelpicker_city.setData(citysList);
        // Fills the county wheel with the city names only until setSelectdCounty below replaces
        // them with the first city's counties.
        wheelpicker_country.setData(citysList);//初始化赋值
        setSelectdCounty(citys, 0);//根据联动 选择对应的县区
        // Registered again on each province change, so the listener captures this province's city
        // list rather than an earlier one.
        wheelpicker_city.setOnItemSelectedListener((WheelPicker picker, Object data, int index) ->
                setSelectdCounty(citys, index)//根据联动 选择对应的县区
        );

    }

    private void setSelectdCounty(List<ThreeCityModel.Provinces.Citys> citys, int position) {
        if (countrysList != null) {
            countrysList.clear();
        }
        // Keeps the city wheel's position in step with the county list being built, including the
        // reset to 0 after a province change.
        wheelpicker_city.setSelectedItemPosition(position);
        List<ThreeCityModel.Provinces.Citys.Countys> countys = null;
        if (citys != null && !citys.isEmpty()) {
            countys = citys.get(position).getCountys();
        }
        if (countys == null || countys.isEmpty()) {
            countrysList.add("-");
        } else {
            for (ThreeCityModel.Provinces.Citys.Countys countysItem : countys) {
                countrysList.add(countysItem.getName());
            }
        }
        wheelpicker_country.setData(countrysList);
        wheelpicker_country.setOnItemSelectedListener((WheelPicker picker, Object data, int position1) ->
                wheelpicker_country.setSelectedItemPosition(position1)
        );

    }

    /**
     * Must be called after setData. With empty lists, the get calls below throw
     * IndexOutOfBoundsException when the button is tapped.
     */
    public void onOkBtnClick(final OnOkBtnClickListener listener) {
        btn_ok.setOnClickListener((v) -> {
            int provicePosition = wheelpicker_provice.getSelectedItemPosition();
            int cityPosition = wheelpicker_city.getSelectedItemPosition();
            int countryPosition = wheelpicker_country.getSelectedItemPosition();
            String provice = provincesList.get(provicePosition);
            String city = citysList.get(cityPosition);
            String country = countrysList.get(countryPosition);
            Logger.d(provice + "--" + city + "--" + country);
            if (listener != null) {
                listener.onOkBtnClick(provice, city, country);
            }
        });
    }


    public static interface OnOkBtnClickListener {
        void onOkBtnClick(String provice, String city, String country);
    }
}
