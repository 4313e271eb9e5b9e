/*
 * Lists open game rooms as a horizontal row of fqUser head images. onCreate binds the RecyclerView
 * and requests page 1 with a limit of 10. A successful reply appends its content to mGameList and
 * then sets a new layout manager and adapter on the view. The adapter receives the same list
 * object the activity fills, and each row's ViewHolder binds its image view when it is
 * constructed.
 */
package com.ixlalia.ralralia.game.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.ImageLoader;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.GameTiggerWaitListInfo;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class GameEntryActivity extends BaseActivity {

    @Bind(R.id.rv_headImg)
    RecyclerView mRvHeadImg;

    /**
     * Shared with GameWaitAdapter by reference, and entries accumulate across calls instead of
     * replacing earlier pages.
     */
    private List<GameTiggerWaitListInfo.YqsTigersChicken> mGameList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gameentry);
        ButterKnife.bind(this);
        getGameWaitList(1, 10);
    }

    /**
     * 获取游戏等待列表
     *
     * @param curPage
     * @param limit
     */
    public void getGameWaitList(int curPage, int limit) {
        RestService.api().waitListShow(curPage, limit, "", "other").enqueue(new YqsCallback<ApiModel<GameTiggerWaitListInfo>>(this) {
            @Override
            protected void onResponse(ApiModel<GameTiggerWaitListInfo> result) {
                if (TextUtils.equals(result.getCode(), "SUCCESS")) {
                    GameTiggerWaitListInfo waitListInfo = result.getResult();
                    // Expects a non-null result and content on SUCCESS, because addAll needs a
                    // list.
                    List<GameTiggerWaitListInfo.YqsTigersChicken> chickenList = waitListInfo.getContent();
                    mGameList.addAll(chickenList);
                    // The adapter and layout manager are rebuilt on every successful reply, so the
                    // row is redrawn from the whole accumulated list.
                    GameWaitAdapter adapter = new GameWaitAdapter(GameEntryActivity.this, mGameList);
                    LinearLayoutManager llm = new LinearLayoutManager(GameEntryActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    mRvHeadImg.setLayoutManager(llm);
                    mRvHeadImg.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                        }

                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                        }
                    });
                    mRvHeadImg.setAdapter(adapter);
                } else {
                    YqsToast.showText(getApplicationContext(), result.getMessage());
                }
            }
        });
    }

    /**
     * 游戏列表待加入适配器
     */
    public class GameWaitAdapter extends RecyclerView.Adapter<ViewHolder> {

        private Context mContext;
        /**
         * Same list instance as the activity's field of this name, which it shadows inside the
         * adapter.
         */
        private List<GameTiggerWaitListInfo.YqsTigersChicken> mGameList;

        /**
         * 当前游戏列表适配器的构造方法
         *
         * @param context
         * @param gameList
         */
        public GameWaitAdapter(Context context, List<GameTiggerWaitListInfo.YqsTigersChicken> gameList) {
            mContext = context;
            mGameList = gameList;
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the layout params set on the item's root in XML are
            // not applied.
            View view = View.inflate(mContext , R.layout.item_gameentry_headimg , null);
            ViewHolder viewHolder = new ViewHolder(view);
            int adapterPosition = viewHolder.getAdapterPosition();
            Logger.d("h----adapterPosition==" + adapterPosition);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // position indexes mGameList directly, each room must carry an fqUser, and
            // ImageLoader.loadHeadImg puts that user's head image into the row's view.
            String headImg = mGameList.get(position).getFqUser().getHeadImg();
            ImageLoader.loadHeadImg(mContext, headImg, holder.mIvHeadImg);
        }

        @Override
        public int getItemCount() {
            // Reads the shared list live, so rooms appended later are counted once the adapter is
            // notified or replaced.
            return mGameList.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_headImg)
        ImageView mIvHeadImg;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds mIvHeadImg within this row's view and not the activity, so each holder gets
            // its own image view.
            ButterKnife.bind(this, itemView);
        }
    }

}
