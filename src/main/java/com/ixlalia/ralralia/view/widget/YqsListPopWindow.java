/*
 * Shows a focusable popup menu of icon-and-text rows in a ListView, placed near the top right of
 * the window. The base constructor calls initView, which builds the 140dp-wide list before this
 * class's field initializers run. setImgsAndTexts turns parallel arrays into models kept in mDatas
 * and gives the list a fresh adapter. Row clicks reach callers through setOnItemListener, which
 * attaches the listener to the list itself.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ixlalia.ralralia.control.util.Density;
import com.ixlalia.ralralia.model.ListPopwindowModel;
import com.ixlalia.ralralia.view.adapter.ListPopWindowAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉菜单
 */

public class YqsListPopWindow extends Yqs_PopWindow {

    /**
     * Assigned inside initView during the superclass constructor, so it must keep no field
     * initializer, or that initializer would run after super() and overwrite the built list.
     */
    private ListView mListView;

    /**
     * The same list is reused on every call: setImgsAndTexts clears and refills it before a new
     * adapter wraps it.
     */
    private List<ListPopwindowModel> mDatas = new ArrayList<>();

    public YqsListPopWindow(Context context) {
        super(context);
    }

    /**
     * Fills the menu right after construction; arrays of unequal length make construction throw.
     */
    public YqsListPopWindow(Context context, int[] imgs, String[] texts) {
        super(context);
        setImgsAndTexts(imgs,texts);
    }

    @Override
    protected void initView(Context context) {
        // Width is fixed at 140dp converted to pixels, while the height follows the rows.
        setWidth(Density.dp2px(context, 140));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        mListView = new ListView(context);
        mListView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mListView.setDivider(null);
        setContentView(mListView);
    }

    /**
     * A null adapter, or a list not yet built, is ignored without error.
     */
    private void setAdapter(ListAdapter adapter) {
        if (mListView == null || adapter == null) {
            return;
        }
        mListView.setAdapter(adapter);
    }

    /**
     * 注意图标和文字要一一对应
     * @param imgs
     * @param texts
     */
    public void setImgsAndTexts(int[] imgs,String[] texts){
        // Lengths are checked before mDatas is touched, so 3 icons with 2 texts throws and the
        // rows already shown are kept.
        if(imgs.length != texts.length){
            throw new IndexOutOfBoundsException();
        }
        if(mDatas != null && !mDatas.isEmpty()){
            mDatas.clear();
        }
        for(int i = 0;i < imgs.length;i++){
            ListPopwindowModel model = new ListPopwindowModel(imgs[i], texts[i]);
            mDatas.add(model);
        }
        setDatas(mDatas);
    }

    private void setDatas(List<ListPopwindowModel> datas){
        ListPopWindowAdapter adapter = new ListPopWindowAdapter(popContext,datas);
        setAdapter(adapter);
    }

    public void setOnItemListener(AdapterView.OnItemClickListener listener){
        if(mListView != null){
            mListView.setOnItemClickListener(listener);
        }
    }

    /**
     * Places the popup against target's window at the top-right corner, 10dp in from the right
     * edge and 40dp down from the top.
     */
    public void showTopRight(View target){
        showAtLocation(target, Gravity.TOP | Gravity.RIGHT, Density.dp2px(popContext,10), Density.dp2px(popContext,40));
    }

}
