/*
 * Fills a list of game-room records, one row per YqsTigersChicken entry, showing two players'
 * avatars and names, a bet or result line, the room number or score, and an action button. getView
 * reuses row views through a Holder kept as the view tag and picks its layout by whichFrom: 1 for
 * rooms waiting, in progress or still being created, 2 for matches in progress or ended with a
 * score. Within each layout it also checks whether the viewer's UserId owns the room. Names and
 * image paths pass through shared instance fields before they are bound. The button text set
 * during binding later decides, in the click handler, whether to share through ThirdPartyShare or
 * to open the create, wait or play screen of the game named by gameWhich.
 */
package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.util.FormartUtils;
import com.ixlalia.ralralia.control.util.GlideRoundTransform;
import com.ixlalia.ralralia.control.util.ThirdPartyShare;
import com.ixlalia.ralralia.game.view.activity.BZLHJ_CreateGame_Activity;
import com.ixlalia.ralralia.game.view.activity.BZLHJ_GameingActivity;
import com.ixlalia.ralralia.game.view.activity.BZLHJ_WaitFightActivity;
import com.ixlalia.ralralia.game.view.activity.PNN_StartGame_Acitivty;
import com.ixlalia.ralralia.game.view.activity.PNN_WaitGame_Acitivty;
import com.ixlalia.ralralia.game.view.activity.PNN_creat_Activity;
import com.ixlalia.ralralia.model.GameTiggerWaitListInfo;
import com.ixlalia.ralralia.model.ShareModel;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.activity.GameThreeCreatGame;
import com.ixlalia.ralralia.view.activity.GameThreeRoonOngoing;
import com.ixlalia.ralralia.view.activity.GameThreeStartChange;
import com.umeng.socialize.media.UMImage;

import java.util.List;

/*
猛兽来了的，记录
*/
public class GameRecordAdapter extends BaseAdapter {

    /**
     * Intent extra key under which the PNN screens receive the row's paiBirdId, cast to long.
     */
    public static final String PAIBIRDID = "PAIBIRDID" ;

    private Context context;

    /**
     * Rows to show. It may be null, in which case getCount reports zero and no row is bound.
     */
    private List<GameTiggerWaitListInfo.YqsTigersChicken> waitListInfos;

    private LayoutInflater inflater;

    /**
     * Per-row scratch values, rewritten while binding each row and read in that row's branches.
     * headImg and personName are set only when the row has an Fq user, and changeImg and otherName
     * only when it has a Tz user. A row without one of these users therefore shows the values left
     * by the last row that had it. gameWhich is set only by the second constructor and picks the
     * screen family, "PNN", "TZZ" or "BZLHJ", when the button is clicked.
     */
    private String moenyType,gameWhich,headImg,personName,otherName,changeImg,gameType;

    /**
     * whichFrom selects layout 1 or 2, and any other value leaves only the room number filled.
     * UserId is compared with each row's room owner id and winner id.
     */
    private int whichFrom,UserId;

    /**
     * Holds the timer returned by FormartUtils.setEndTime for the most recently bound in-progress
     * row. Each such bind replaces the reference.
     */
    private CountDownTimer countDownTimer;

    /**
     * The context cast to BaseActivity. It starts screens through startActivityAnim and hosts
     * sharing, so the second constructor throws ClassCastException for any other context.
     */
    private BaseActivity baseActivity;

    /**
     * Leaves whichFrom at 0, and leaves UserId, gameWhich and baseActivity unset. getView then
     * fills only the room number and attaches the click listener.
     */
    public GameRecordAdapter(Context context, List<GameTiggerWaitListInfo.YqsTigersChicken> waitListInfos )
    {
        this.context=context;
        this.waitListInfos=waitListInfos;
        inflater = LayoutInflater.from(context);
    }

    /*
    游戏记录
     */
    public GameRecordAdapter(Context context, List<GameTiggerWaitListInfo.YqsTigersChicken> waitListInfos, int whichFrom, int UserId, String gameWhich) {
        this.context=context;
        this.waitListInfos=waitListInfos;
        this.whichFrom=whichFrom;
        this.UserId=UserId;
        this.gameWhich=gameWhich;
        baseActivity= (BaseActivity)context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // A null list counts as empty rather than throwing.
        return waitListInfos==null?0:waitListInfos.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the row model at position. Unlike getCount it does not check for a null list.
        return waitListInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Inflation and findViewById run only for a new view. Recycled views bring back their
        // Holder through the tag.
        if (convertView == null) {
            holder = new Holder();
            // With a null parent, the layout_ attributes on the item's root are not applied when
            // it is inflated.
            convertView = inflater.inflate(R.layout.item_gameone_record, null);
            holder.betBiNumber= (TextView) convertView.findViewById(R.id.moneyNumber);
            holder.changeHeadImg= (ImageView) convertView.findViewById(R.id.change_icon);
            holder.changeNickname= (TextView) convertView.findViewById(R.id.change_personName);
            holder.HeadImg= (ImageView) convertView.findViewById(R.id.defensive_icon);
            holder.NickName = (TextView) convertView.findViewById(R.id.defensive_personName);
            holder.roomNum= (TextView) convertView.findViewById(R.id.roomNumber);
            holder.share= (TextView) convertView.findViewById(R.id.inviteFriends);
            holder.defensive_icon_circle= (ImageView) convertView.findViewById(R.id.defensive_icon_circle);
            holder.change_icon_circle= (ImageView) convertView.findViewById(R.id.change_icon_circle);
            holder.countTimeNumber= (TextView) convertView.findViewById(R.id.countTimeNumber);
            convertView.setTag(holder);
        } else {
            holder= (Holder) convertView.getTag();
        }

        // When this check fails, the view is returned without any binding, so a recycled view
        // keeps its previous contents.
        if(waitListInfos!=null&&!waitListInfos.isEmpty()){

            // This model is read inside the click listener, so each listener acts on the row it
            // was bound with.
            final GameTiggerWaitListInfo.YqsTigersChicken yqsTigersChicken=waitListInfos.get(position);

            // Id of the room owner. Comparing it with UserId decides whether the owner or the
            // challenger arrangement is used.
            int roomId=yqsTigersChicken.getRoomUserId();
            // Status values matched below are "WAIT", "ING", "CREATE_ING" and "END". The value
            // must be non-null because equals is called on it.
            final String gameStatus=yqsTigersChicken.getGameStaus();
            // Currency code, matched as "YB" or "SHAKE_B". With any other code, the bet line keeps
            // whatever was set before it.
            moenyType=yqsTigersChicken.getBetBiType();
            final String roomNumber=yqsTigersChicken.getRoomNum();
            // Raw bet amount. SHAKE_B amounts are divided by 10000 when shown.
            final int betBiNumber=yqsTigersChicken.getBetBiNumber();

            // The Fq user fills the owner's side and the Tz user fills the opposing side.
            if (yqsTigersChicken.getFqUser() != null) {
                headImg = yqsTigersChicken.getFqUser().getHeadImg();
                personName=yqsTigersChicken.getFqUser().getNickname();
            }

            if (yqsTigersChicken.getTzUser() != null) {
                changeImg = yqsTigersChicken.getTzUser().getHeadImg();
                otherName=yqsTigersChicken.getTzUser().getNickname();
            }

            // In layout 1 the owner sees the Fq user in the left slot (HeadImg, NickName). Anyone
            // else sees the Tz user there and the Fq user in the right slot.
            if(whichFrom==1){
                if(UserId==roomId){

                    // Loads a rounded avatar with GlideRoundTransform. The wait placeholder also
                    // serves as the error image when the load fails.
                    Glide.with(context)
                            .load(RestService.img_url+headImg)
                            .crossFade()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.game_record_wait_change)
                            .transform(new GlideRoundTransform(context,500))
                            .error(R.mipmap.game_record_wait_change)
                            .into(holder.HeadImg);

                    // Waiting for a challenger: the right slot shows the placeholder and a prompt.
                    // The button reads "邀请好友", which the click handler treats as a share.
                    if(gameStatus.equals("WAIT")){
                        holder.NickName.setText(personName);
                        holder.changeNickname.setTextColor(Color.parseColor("#E14038"));
                        holder.changeNickname.setText("等待挑战者...");
                        holder.changeHeadImg.setImageResource(R.mipmap.game_record_wait_change);
                        holder.change_icon_circle.setVisibility(View.INVISIBLE);
                        holder.change_icon_circle.setImageResource(R.mipmap.challenger_icon_img);
                        holder.defensive_icon_circle.setImageResource(R.mipmap.defense_icon_img);
                        holder.defensive_icon_circle.setVisibility(View.VISIBLE);
                        holder.share.setVisibility(View.VISIBLE);
                        holder.share.setText("邀请好友");
                        holder.countTimeNumber.setVisibility(View.INVISIBLE);

                    }else if(gameStatus.equals("ING")){
                        holder.changeNickname.setText(otherName);
                        holder.NickName.setText(personName);
                        // In this branch and the non-owner "ING" branch, this text is replaced
                        // further down by the bet amount whenever the currency is YB or SHAKE_B.
                        holder.betBiNumber.setText("挑战未完成");
                        holder.changeNickname.setTextColor(Color.parseColor("#555555"));
                        holder.betBiNumber.setTextColor(Color.parseColor("#E14038"));
                        holder.changeHeadImg.setVisibility(View.VISIBLE);
                        holder.defensive_icon_circle.setImageResource(R.mipmap.defense_icon_img);
                        holder.defensive_icon_circle.setVisibility(View.VISIBLE);
                        holder.change_icon_circle.setVisibility(View.VISIBLE);
                        holder.change_icon_circle.setImageResource(R.mipmap.challenger_icon_img);
                        // For the owner, "挑战中" makes the click handler open the waiting or ongoing
                        // screen of the game.
                        holder.share.setText("挑战中");
                        holder.share.setVisibility(View.VISIBLE);
                        holder.countTimeNumber.setVisibility(View.VISIBLE);

                        // Starts a countdown toward the row's dare time inside countTimeNumber.
                        // The returned timer replaces the one held in countDownTimer.
                        countDownTimer= FormartUtils.setEndTime(waitListInfos.get(position).getDareTime(),holder.countTimeNumber);

                        // When FormartUtils reports the dare time as "已过期", the button is hidden.
                        if(FormartUtils.getCountDownDay(waitListInfos.get(position).getDareTime()).equals("已过期")){
                            holder.share.setVisibility(View.INVISIBLE);
                        }

                        Glide.with(context)
                                .load(RestService.img_url+changeImg)
                                .crossFade()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.game_record_wait_change)
                                .transform(new GlideRoundTransform(context,500))
                                .error(R.mipmap.game_record_wait_change)
                                .into(holder.changeHeadImg);

                    }else if (gameStatus.equals("CREATE_ING")){

                        // Creation not finished: the button text "继续创建" makes the click handler
                        // reopen the create screen for gameWhich.
                        holder.changeNickname.setTextColor(Color.parseColor("#E14038"));
                        holder.changeNickname.setText("未完成创建");
                        holder.NickName.setText(personName);
                        holder.share.setText("继续创建");
                        holder.countTimeNumber.setVisibility(View.INVISIBLE);
                        holder.share.setVisibility(View.VISIBLE);
                        holder.changeHeadImg.setVisibility(View.VISIBLE);
                        holder.changeHeadImg.setImageResource(R.mipmap.game_record_wait_change);
                        holder.change_icon_circle.setVisibility(View.INVISIBLE);
                        holder.defensive_icon_circle.setImageResource(R.mipmap.defense_icon_img);
                        holder.defensive_icon_circle.setVisibility(View.VISIBLE);

                        // The avatar is loaded only if a Tz user exists. In that case changeImg
                        // was set from this row, and otherwise the placeholder set above stays.
                        if (yqsTigersChicken.getTzUser() != null) {
                            Glide.with(context)
                                    .load(RestService.img_url+changeImg)
                                    .crossFade()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.mipmap.game_record_wait_change)
                                    .transform(new GlideRoundTransform(context,500))
                                    .error(R.mipmap.game_record_wait_change)
                                    .into(holder.changeHeadImg);
                        }
                    }
                }else {
                    // A non-owner row is bound here only for "ING". Other statuses leave the
                    // recycled view's earlier texts and images in place.
                    if(gameStatus.equals("ING")){

                        holder.changeHeadImg.setVisibility(View.VISIBLE);
                        holder.HeadImg.setVisibility(View.VISIBLE);
                        holder.changeNickname.setText(personName);
                        holder.NickName.setText(otherName);
                        holder.betBiNumber.setVisibility(View.VISIBLE);
                        holder.betBiNumber.setText("挑战未完成");
                        holder.betBiNumber.setTextColor(Color.parseColor("#E14038"));
                        holder.changeNickname.setTextColor(Color.parseColor("#555555"));
                        // "继续挑战" sends the click to the game's ongoing screen. For PNN, the target
                        // also depends on whether the viewer owns the room.
                        holder.share.setText("继续挑战");
                        holder.share.setVisibility(View.VISIBLE);
                        holder.change_icon_circle.setVisibility(View.VISIBLE);
                        holder.defensive_icon_circle.setVisibility(View.VISIBLE);
                        // The badges are swapped compared with the owner layout, matching the
                        // swapped avatars loaded below.
                        holder.change_icon_circle.setImageResource(R.mipmap.defense_icon_img);
                        holder.defensive_icon_circle.setImageResource(R.mipmap.challenger_icon_img);
                        holder.countTimeNumber.setVisibility(View.VISIBLE);

                        countDownTimer= FormartUtils.setEndTime(waitListInfos.get(position).getDareTime(),holder.countTimeNumber);
                        if(FormartUtils.getCountDownDay(waitListInfos.get(position).getDareTime()).equals("已过期")){
                            holder.share.setVisibility(View.INVISIBLE);
                        }

                        // The Tz avatar goes to the left slot and the Fq avatar to the right,
                        // mirroring the owner layout.
                        Glide.with(context)
                                .load(RestService.img_url+changeImg)
                                .crossFade()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.game_record_wait_change)
                                .transform(new GlideRoundTransform(context,500))
                                .error(R.mipmap.game_record_wait_change)
                                .into(holder.HeadImg);

                        Glide.with(context)
                                .load(RestService.img_url+headImg)
                                .crossFade()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.game_record_wait_change)
                                .transform(new GlideRoundTransform(context,500))
                                .error(R.mipmap.game_record_wait_change)
                                .into(holder.changeHeadImg);
                    }
                }

                // Overwrites any status text in betBiNumber. SHAKE_B is shown in units of ten
                // thousand using integer division, so 25000 becomes "押注：2万摇币" and the remainder is
                // dropped.
                if(moenyType.equals("YB")){
                    holder.betBiNumber.setText("押注："+betBiNumber+"元宝");
                }else if(moenyType.equals("SHAKE_B")){
                    holder.betBiNumber.setText("押注："+betBiNumber/10000+"万摇币");
                }
            }

            /*
            房间号
             */
            holder.roomNum.setText("房号："+roomNumber);

            // In layout 2 the room-number field shows the score instead. The owner sees the score
            // string as given, and others see its two parts swapped.
            if(whichFrom==2){

                // A winId of -1 marks a draw in the "END" handling below.
                int winId=yqsTigersChicken.getWinningUserId();
                String sorce=yqsTigersChicken.getGameScore();
                if (UserId == roomId) { //拥有者

                    // The owner sees the Fq avatar and name on the left and the Tz user on the
                    // right.
                    holder.share.setVisibility(View.VISIBLE);

                        holder.roomNum.setText(sorce);
                        holder.change_icon_circle.setVisibility(View.VISIBLE);
                        holder.change_icon_circle.setImageResource(R.mipmap.challenger_icon_img);
                        holder.defensive_icon_circle.setVisibility(View.VISIBLE);
                        holder.defensive_icon_circle.setImageResource(R.mipmap.defense_icon_img);

                        Glide.with(context)
                                .load(RestService.img_url+headImg)
                                .crossFade()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.game_record_wait_change)
                                .transform(new GlideRoundTransform(context,500))
                                .error(R.mipmap.game_record_wait_change)
                                .into(holder.HeadImg);

                        holder.NickName.setText(personName);
                        holder.changeNickname.setText(otherName);

                        // This load sets no diskCacheStrategy, so Glide's default disk caching
                        // applies to it.
                        Glide.with(context)
                                .load(RestService.img_url+changeImg)
                                .crossFade()
                                .placeholder(R.mipmap.game_record_wait_change)
                                .transform(new GlideRoundTransform(context,500))
                                .error(R.mipmap.game_record_wait_change)
                                .into(holder.changeHeadImg);
                }else {

                        // Takes the characters at index 0 and index 2, so the score needs at least
                        // three characters. For "3:1", roomSorce is "3" and changeSorce is "1",
                        // and the row shows "1:3". A shorter string throws
                        // StringIndexOutOfBoundsException.
                        String roomSorce=sorce.substring(0,1);
                        String changeSorce=sorce.substring(2,3);

                        holder.roomNum.setText(changeSorce+":"+roomSorce);
                        holder.share.setVisibility(View.VISIBLE);
                        holder.change_icon_circle.setVisibility(View.VISIBLE);
                        holder.change_icon_circle.setImageResource(R.mipmap.defense_icon_img);
                        holder.defensive_icon_circle.setVisibility(View.VISIBLE);
                        holder.defensive_icon_circle.setImageResource(R.mipmap.challenger_icon_img);
                        // The non-owner sees the Tz user on the left and the Fq user on the right,
                        // with the badges swapped to match.
                        holder.NickName.setText(otherName);

                        Glide.with(context)
                                .load(RestService.img_url+changeImg)
                                .crossFade()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.game_record_wait_change)
                                .transform(new GlideRoundTransform(context,500))
                                .error(R.mipmap.game_record_wait_change)
                                .into(holder.HeadImg);

                        holder.changeNickname.setText(personName);

                        Glide.with(context)
                                .load(RestService.img_url+headImg)
                                .crossFade()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.game_record_wait_change)
                                .transform(new GlideRoundTransform(context,500))
                                .error(R.mipmap.game_record_wait_change)
                                .into(holder.changeHeadImg);


                        holder.defensive_icon_circle.setVisibility(View.VISIBLE);
                        holder.defensive_icon_circle.setImageResource(R.mipmap.challenger_icon_img);
                }

                // Status then overrides the score layout. While "ING", the score field reverts to
                // the bare room number and the bet line shows the fixed in-progress text. Only the
                // owner's button gets "挑战中".
                if(gameStatus.equals("ING")){
                    holder.roomNum.setText(roomNumber);
                    if (UserId == roomId) {
                        holder.share.setText("挑战中");
                    }
                    holder.betBiNumber.setText("正在比试");
                }else if(gameStatus.equals("END")) {
                    // A draw hides the button and shows a fixed message, whatever the currency.
                    if(winId==-1){
                        holder.betBiNumber.setText("实力相当，不分伯仲");
                        holder.share.setVisibility(View.INVISIBLE);
                    }else if(moenyType.equals("SHAKE_B")) {
                        if(winId==UserId){
                            holder.betBiNumber.setText("赢:"+betBiNumber/10000+"万摇币");
                            holder.share.setText("分享");
                            holder.share.setVisibility(View.VISIBLE);
                        }else {
                            holder.share.setVisibility(View.INVISIBLE);
                            holder.betBiNumber.setText("输:"+betBiNumber/10000+"万摇币");
                            holder.betBiNumber.setTextColor(Color.parseColor("#E14038"));
                        }
                    }else if(moenyType.equals("YB")){
                        if(winId==UserId){
                            holder.share.setVisibility(View.VISIBLE);
                            holder.share.setText("分享");
                            holder.betBiNumber.setText("赢:"+betBiNumber+"元宝");
                        }else {
                            holder.share.setVisibility(View.INVISIBLE);
                            holder.betBiNumber.setText("输:"+betBiNumber+"元宝");
                            holder.betBiNumber.setTextColor(Color.parseColor("#E14038"));
                        }
                    }
                }
            }

            // The listener needs a final reference. Because a new listener is set on every bind, a
            // recycled view never acts on an earlier row.
            final Holder holder1=holder;
            holder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button's current label picks the action, so the labels set in getView
                    // and the strings compared here must match exactly.
                    String shareShow= holder1.share.getText().toString();

                    if(shareShow.equals("邀请好友")||shareShow.equals("分享")){

                        ShareModel shareModel=new ShareModel();
                        shareModel.setUmImage(new UMImage(baseActivity, R.mipmap.icon));
                        // The title uses the literal amount 100 followed by the row's room number.
                        shareModel.setTitle("成功击败对手获得："+100+"元宝"+yqsTigersChicken.getRoomNum());
                        shareModel.setText("更多好玩免费的奖品尽在摇钱树app，等您来挖掘，元宝可兑换话费哦！\n");

                        // ThirdPartyShare runs the share with baseActivity as its host activity.
                        ThirdPartyShare partyShare=new ThirdPartyShare(baseActivity);
                        partyShare.basicShares(shareModel);

                    }else if(shareShow.equals("继续创建")) {
                        // Each gameWhich value has its own screen and extra. PNN passes paiBirdId
                        // under PAIBIRDID, TZZ passes castDiceId as a string under "GameSend", and
                        // BZLHJ passes tigersChickenId as a long.
                        if (gameWhich.equals("PNN")) {

                            baseActivity.startActivityAnim(new Intent(baseActivity, PNN_creat_Activity.class)
                                    .putExtra(PAIBIRDID,(long)yqsTigersChicken.getPaiBirdId()));
                        }

                        if(gameWhich.equals("TZZ")){
                            baseActivity.startActivityAnim(new Intent(baseActivity, GameThreeCreatGame.class)
                                    .putExtra("GameSend", yqsTigersChicken.getCastDiceId() + ""));
                        }

                        if(gameWhich.equals("BZLHJ")){
                            baseActivity.startActivityAnim(new Intent(baseActivity, BZLHJ_CreateGame_Activity.class)
                                    .putExtra("tigersChickenId", (long) yqsTigersChicken.getTigersChickenId()));
                        }
                    }else if(shareShow.equals("继续挑战")){
                        if (gameWhich.equals("PNN")) {

                            // For PNN the room owner goes to the wait screen and anyone else to
                            // the start screen, both keyed by paiBirdId.
                            if(UserId==yqsTigersChicken.getRoomUserId()){
                                baseActivity.startActivityAnim(new Intent(baseActivity, PNN_WaitGame_Acitivty.class)
                                        .putExtra(PAIBIRDID, (long)yqsTigersChicken.getPaiBirdId()));
                            }else {
                                baseActivity.startActivityAnim(new Intent(baseActivity, PNN_StartGame_Acitivty.class)
                                        .putExtra(PAIBIRDID, (long)yqsTigersChicken.getPaiBirdId()));
                            }


                        }

                        if(gameWhich.equals("TZZ")){
                            baseActivity.startActivityAnim(new Intent(baseActivity, GameThreeRoonOngoing.class)
                                    .putExtra("GameSend", yqsTigersChicken.getCastDiceId() + ""));
                        }

                        if(gameWhich.equals("BZLHJ")){
                            baseActivity.startActivityAnim(new Intent(baseActivity, BZLHJ_GameingActivity.class)
                                    .putExtra("tigersChickenId", (long) yqsTigersChicken.getTigersChickenId()));
                        }
                    }else if(shareShow.equals("挑战中")){
                        // Reached from owner rows labelled "挑战中".
                        if (gameWhich.equals("PNN")) {
                            baseActivity.startActivityAnim(new Intent(baseActivity, PNN_WaitGame_Acitivty.class)
                                    .putExtra(PAIBIRDID, (long)yqsTigersChicken.getPaiBirdId()));
                        }

                        // The TZZ screen also receives the extra "changing" set to 1.
                        if(gameWhich.equals("TZZ")){
                            baseActivity.startActivityAnim(new Intent(baseActivity, GameThreeStartChange.class)
                                    .putExtra("GameSend", yqsTigersChicken.getCastDiceId() + "")
                                    .putExtra("changing",1));
                        }

                        if(gameWhich.equals("BZLHJ")){
                            baseActivity.startActivityAnim(new Intent(baseActivity, BZLHJ_WaitFightActivity.class)
                                    .putExtra("tigersChickenId", (long) yqsTigersChicken.getTigersChickenId()));
                        }
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Caches a row's child views so findViewById runs only once per inflated view. The instance
     * travels with the view as its tag and is reused whenever ListView recycles that view.
     */
    class Holder {

        private ImageView HeadImg,changeHeadImg,defensive_icon_circle,change_icon_circle;

        private TextView NickName,share,betBiNumber,roomNum,changeNickname,countTimeNumber;
    }

}
