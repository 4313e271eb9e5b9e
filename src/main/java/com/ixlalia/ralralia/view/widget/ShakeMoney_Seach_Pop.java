/*
 * Search popup that pairs a text box and a search button with a grid of data types loaded from the
 * server. initView builds the views, wires the button's selected state to typing, and starts an
 * asynchronous request whose callback fills typeModelList and attaches a DataTypeAdapter to the
 * grid. Callers then register handlers through setOnItemClick and setOnSeachListener and read the
 * trimmed query with getSeachText. Because the grid's adapter is set only when the response
 * arrives, it stays empty until then.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.adapter.TextWatcherAdapter;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.YqsDataTypeModel;
import com.ixlalia.ralralia.view.adapter.DataTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 搜索框Pop
 */

public class ShakeMoney_Seach_Pop extends Yqs_PopWindow {
    private EditText et_seach;
    private TextView tv_seach;
    private View rootView;
    private GridView gridView;
    /**
     * Backs the grid's adapter; after a successful load, index 0 is the synthetic "全部" entry and
     * the server's types follow in their returned order.
     */
    public List<YqsDataTypeModel> typeModelList = new ArrayList<>();

    public ShakeMoney_Seach_Pop(Context context) {
        super(context);
    }

    @Override
    protected void initView(final Context context) {
        rootView = View.inflate(context, R.layout.pop_search, null);
        et_seach = ButterKnife.findById(rootView, R.id.et_seach);
        // The watcher reads tv_seach only when it fires, so it relies on tv_seach being assigned
        // below before any text changes.
        et_seach.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters the edit inserted, so typing selects the
                // button and a pure deletion (count 0) deselects it, even if text remains.
                tv_seach.setSelected(count > 0);
            }
        });
        tv_seach = ButterKnife.findById(rootView, R.id.tv_seach);
        gridView = (GridView) rootView.findViewById(R.id.gridView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.pop_search_rightop);
        RestService.api().dataTypeList().enqueue(new Callback<ApiModel<List<YqsDataTypeModel>>>() {
            @Override
            public void onResponse(Response<ApiModel<List<YqsDataTypeModel>>> response, Retrofit retrofit) {
                // A missing response or body ends the callback silently, with no toast and the
                // grid left as it was.
                if (response == null || response.body() == null) {
                    return;
                }
                ApiModel<List<YqsDataTypeModel>> datas = response.body();
                if (datas == null || !datas.getCode().equals("SUCCESS")) {
                    YqsToast.showText(context, "暂未查询到相关的商品信息");
                    return;
                }
                // Clearing before the result check means a successful but empty reply leaves the
                // list empty while the grid keeps whatever adapter it had.
                if (!typeModelList.isEmpty())
                    typeModelList.clear();
                if (datas.getResult() == null || datas.getResult().isEmpty()) {
                    return;
                }
                typeModelList.addAll(datas.getResult());
                // The prepended entry only has a type name; for example, three server types give a
                // four-item list whose position 0 is "全部", so item-click positions are offset by
                // one from the server list.
                YqsDataTypeModel dataTypeModel = new YqsDataTypeModel();
                dataTypeModel.setTypeName("全部");
                typeModelList.add(0, dataTypeModel);
                DataTypeAdapter dataTypeAdapter = new DataTypeAdapter(context, typeModelList, R.layout.item_datatype);
                gridView.setAdapter(dataTypeAdapter);
            }

            @Override
            public void onFailure(Throwable t) {
                YqsToast.showText(context, "暂未查询到相关的商品信息");
            }
        });

        setContentView(rootView);
    }

    /**
     * The null check protects callers that register before initView has run; a listener passed
     * while gridView is null is dropped.
     */
    public void setOnItemClick(AdapterView.OnItemClickListener listener) {
        if (gridView != null)
            gridView.setOnItemClickListener(listener);
    }

    /**
     * Unlike setOnItemClick, there is no null check, so this must be called after initView has
     * assigned tv_seach.
     */
    public void setOnSeachListener(View.OnClickListener clickListener) {
        tv_seach.setOnClickListener(clickListener);
    }

    public String getSeachText() {
        return et_seach.getText().toString().trim();
    }
}
