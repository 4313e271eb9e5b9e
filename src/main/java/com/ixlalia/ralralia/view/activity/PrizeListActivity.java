/*
 * Shows a ranking screen with five tabs; each tab swaps a different ranking fragment into
 * show_fragment and relabels the number and showtitle texts. onCreate collects the tab TextViews
 * into textViews, and their list positions are the indices that onClick stores in lastIndex, so
 * the order in which they are added must match those numbers. onCreate ends by simulating a click
 * on the first tab, which opens the rich ranking by default. onClick begins and commits one
 * fragment transaction per tap, and getIntentMessage fills the three summary texts from values
 * passed in by its caller.
 */
package com.ixlalia.ralralia.view.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.util.Density;
import com.ixlalia.ralralia.model.RankingListInfo;
import com.ixlalia.ralralia.view.fragment.GoodLuckFragment;
import com.ixlalia.ralralia.view.fragment.InviteFriendsFragment;
import com.ixlalia.ralralia.view.fragment.MakeMoneyFragment;
import com.ixlalia.ralralia.view.fragment.RichFragment;
import com.ixlalia.ralralia.view.fragment.ShakeFragment;
import com.ixlalia.ralralia.view.widget.PrizeListPop;

import java.util.ArrayList;
import java.util.List;

/**
 * 大奖排行
 */

public class PrizeListActivity extends BaseActivity{

    @Bind(R.id.jackpot_back)
    ImageView jackpotBack;
    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.mingcis)
    TextView mingciId;
    @Bind(R.id.counts)
    TextView countId;
    @Bind(R.id.bodys)
    TextView bodyId;


    private List<RankingListInfo> list;
    private String mingci;
    private int count;
    private String body;
    @Bind(R.id.rich)
    TextView rich;
    @Bind(R.id.add_money)
    TextView addMoney;
    @Bind(R.id.good_luck)
    TextView goodLuck;
    @Bind(R.id.shacke)
    TextView shacke;
    @Bind(R.id.friends)
    TextView friends;
    @Bind(R.id.number)
    TextView number;
    @Bind(R.id.showtitle)
    TextView showtitle;

    /**
     * Tab views in index order: rich 0, addMoney 1, goodLuck 2, shacke 3, friends 4.
     */
    private List<TextView> textViews=new ArrayList<>();
    /**
     * Index of the tab that setDefaultFragment clicks first.
     */
    private  int curIndex=0;
    /**
     * Index of the tab selected before the current tap. It starts at 1, so the default click on
     * rich re-enables and deselects addMoney, then sets lastIndex to 0.
     */
    private int lastIndex=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize_list);
        // Must run after setContentView so that the bound views exist, and before the title and
        // the list use them.
        ButterKnife.bind(this);
        title.setText("榜单");

        textViews.add(rich);
        textViews.add(addMoney);
        textViews.add(goodLuck);
        textViews.add(shacke);
        textViews.add(friends);
        jackpotBack.setImageResource(R.mipmap.back_white);
        // Runs last because it reads from textViews, which must already be filled.
        setDefaultFragment();
    }

    /**
     * 设置默认的Fragment
     */
    private void setDefaultFragment() {
        // performClick goes through the view's click handling, so the tab is selected and its
        // fragment is loaded just as a user tap would do it.
        textViews.get(curIndex).performClick();

    }

    /**
     * Handles each click routed to this activity. A transaction is begun before the switch and
     * committed after it for every id, so for back and more it commits with no operations.
     */
    public void onClick(View v){
        FragmentManager fm =getSupportFragmentManager();
       FragmentTransaction transaction=fm.beginTransaction();
        switch (v.getId()){
            case R.id.jackpot_back:
                finish();
                break;
            case R.id.more:
                PrizeListPop morePop=new PrizeListPop(baseContext);
                // Anchors the pop-up at the top right of the window, offset 10dp from the right
                // and 40dp from the top, with both offsets converted to pixels.
                morePop.showAtLocation(v, Gravity.TOP|Gravity.RIGHT,Density.dp2px(baseContext,10),Density.dp2px(baseContext,40));
                break;
            case R.id.rich:
                //显示土豪榜

                rich.setSelected(true);
                // The selected tab is made unclickable so that tapping it again cannot replace the
                // fragment; the previously selected tab is then re-enabled and deselected.
                rich.setClickable(false);
                textViews.get(lastIndex).setClickable(true);
                textViews.get(lastIndex).setSelected(false);
                lastIndex=0;
                number.setText("总摇币");
                showtitle.setText("总摇币");
                // replace removes whatever fragment show_fragment holds and adds a fresh instance
                // on each tap.
                transaction.replace(R.id.show_fragment, new RichFragment());
                break;
            // Each tab branch repeats the rich pattern with its own index, labels and fragment;
            // the index written to lastIndex must equal the view's position in textViews.
            case R.id.add_money:
                addMoney.setSelected(true);
                addMoney.setClickable(false);
                textViews.get(lastIndex).setClickable(true);
                textViews.get(lastIndex).setSelected(false);
                lastIndex = 1;
                number.setText("交易获得摇币");
                showtitle.setText("交易获得摇币");
                transaction.replace(R.id.show_fragment, new MakeMoneyFragment());
                break;
            case R.id.good_luck:
                //显示运气榜

                    goodLuck.setSelected(true);
                    goodLuck.setClickable(false);
                    textViews.get(lastIndex).setClickable(true);
                    textViews.get(lastIndex).setSelected(false);
                    lastIndex = 2;
                number.setText("获得奖品数");
                showtitle.setText("获得奖品数");
                transaction.replace(R.id.show_fragment, new GoodLuckFragment());
                break;
            case R.id.shacke:
                //显示摇一摇榜单
                shacke.setSelected(true);
                shacke.setClickable(false);
                textViews.get(lastIndex).setClickable(true);
                textViews.get(lastIndex).setSelected(false);
                lastIndex = 3;
                number.setText("摇奖次数");
                showtitle.setText("摇奖次数");
                transaction.replace(R.id.show_fragment, new ShakeFragment());
                break;
            case R.id.friends:
                //显示好友榜单
                friends.setSelected(true);
                friends.setClickable(false);
                textViews.get(lastIndex).setClickable(true);
                textViews.get(lastIndex).setSelected(false);
                lastIndex = 4;
                number.setText("摇币量");
                showtitle.setText("摇币量");
                transaction.replace(R.id.show_fragment, new InviteFriendsFragment());
                break;
        }
        // A single commit covers whichever replace the switch queued.
        transaction.commit();
    }






    /**
     * 获取传递过来的信息
     */
    public void getIntentMessage(String bodys,String mingcis,int countes){
        // A null or empty body shows a placeholder text instead of a blank.
        if(TextUtils.isEmpty(bodys)){
            bodyId.setText("空");
        }else{
            bodyId.setText(bodys);
        }

        // Both branches give the same text for 0. Any other count is shown in decimal, so 12
        // becomes "12" and -3 becomes "-3".
        if(countes==0){
            countId.setText("0");
        }else{
            countId.setText(""+countes);
        }

        // A null or empty rank clears the text.
        if(TextUtils.isEmpty(mingcis)){
            mingciId.setText("");
        }else{
            mingciId.setText(mingcis);
        }
    }
}
