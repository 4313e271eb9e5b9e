package com.ixlalia.ralralia.control.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.model.AdvertisingMain;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.activity.ShakeMoneyActivity;
import com.ixlalia.ralralia.view.activity.ShakeMoneyInfoActivity;

import java.util.List;

/**
 * 摇奖页的广告翻页:每页一张广告图(imgPath),点击打开该广告的详情
 */
public class ShakeMoneyPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<AdvertisingMain> advList;

    public ShakeMoneyPagerAdapter(Context context, List<AdvertisingMain> advList) {
        this.context = context;
        this.advList = advList;
    }

    @Override
    public int getCount() {
        return advList == null ? 0 : advList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final AdvertisingMain advModel = advList.get(position);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(context)
                .load(RestService.img_url + advModel.getImgPath())
                .placeholder(R.mipmap.loading_hard_1)
                .error(R.mipmap.loading_hard_1)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShakeMoneyInfoActivity.class)
                        .putExtra(ShakeMoneyActivity.ADVID, advModel.getAdvId());
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).startActivityAnim(intent);
                } else {
                    context.startActivity(intent);
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        Glide.clear(view);
        container.removeView(view);
    }

    /**
     * 列表内容变化后刷新全部页
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
