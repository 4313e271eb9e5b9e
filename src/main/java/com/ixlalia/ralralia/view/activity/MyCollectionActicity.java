/*
 * Sets up a collection screen: onCreate inflates its layout and binds the views, which include a
 * vertical pager, a bookmark indicator, a pull-to-refresh layout and count labels. onCreate loads
 * no data and sets no adapter, so the pager and labels keep what the layout gives them.
 */
package com.ixlalia.ralralia.view.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.model.AdvertisingMain;
import com.ixlalia.ralralia.view.adapter.ViewPagerAdapter;
import com.ixlalia.ralralia.view.widget.BookmarkIndicator;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActicity extends BaseActivity {

    @Bind(R.id.title)
    TextView title;
    AdvertisingMain mycollecteInfo;
    @Bind(R.id.viewpager)
    VerticalViewPager viewpager;
    @Bind(R.id.bookMarkIndicator)
    BookmarkIndicator bookMarkIndicator;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    ViewPagerAdapter viewPagerAdapter;
    @Bind(R.id.rootView)
    LinearLayout rootView;
    @Bind(R.id.tv_curShakeCoin)
    TextView tvCurShakeCoin;
    @Bind(R.id.collecteNumber)
    TextView collecteNumber;
    @Bind(R.id.collecte_img)
    ImageView collecteImg;
    List<ImageView> collecteList = new ArrayList<>();
    List<AdvertisingMain> collecteInfo;
    AdvertisingMain advModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the acticity_collection layout, whose ids must match the eight looked up by the
        // view binder.
        setContentView(R.layout.acticity_collection);
        ButterKnife.bind(this);

    }


}
