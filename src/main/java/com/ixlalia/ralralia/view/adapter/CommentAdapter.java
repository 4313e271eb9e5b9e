/*
 * Binds one comment for each row: the avatar, nickname, up and down counts, icons showing whether
 * the item is marked, the content, and a nested list of replies built inside ll_replay. Taps on
 * replies and on the up and down icons go to the IAt and IAgreeOrNot callbacks given to the
 * constructor. The adapter itself changes no counts and sends no requests.
 */
package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.model.CommentModel;
import com.ixlalia.ralralia.model.CommentModelChild;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CommentAdapter extends CommonAdapter<CommentModel>{

    private IAt iAt;
    private IAgreeOrNot iAgreeOrNot;

    public CommentAdapter(Context context, List<CommentModel> mDatas, int itemLayoutId, IAt iAt, IAgreeOrNot iAgreeOrNot) {
        super(context, mDatas, itemLayoutId);
        this.iAt = iAt;
        this.iAgreeOrNot = iAgreeOrNot;
    }

    @Override
    public void convert(ViewHolder holder, CommentModel item) {
        RoundedImageView ivAvatar = holder.getView(R.id.iv_avatar);
        TextView tvNickname = holder.getView(R.id.tv_nickname);
        TextView tvDownCount = holder.getView(R.id.tv_down_count);
        TextView tvUpCount = holder.getView(R.id.tv_up_count);
        ImageView ivDown = holder.getView(R.id.iv_down);
        ImageView ivUp = holder.getView(R.id.iv_up);
        TextView tvContent = holder.getView(R.id.tv_content);
        LinearLayout llReplay = holder.getView(R.id.ll_replay);

        // When the inherited data list is empty or the item is null, nothing is bound and the
        // views keep whatever they showed before.
        if (mDatas.size() > 0){
            if (item != null){
                // The item's avatar path is added to the end of the RestService image base URL. A
                // failed load shows person_icon instead.
                Glide.with(mContext)
                        .load(RestService.img_url + item.getHeadImg())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .error(R.mipmap.person_icon)
                        .into(ivAvatar);
                ivAvatar.setCornerRadius(100);

                tvNickname.setText(item.getNickname());
                tvDownCount.setText(""+item.getCaiNum());
                tvUpCount.setText(""+item.getZanNum());
                tvContent.setText(item.getContent());
                // Both icons are set to red or grey on every bind, so a reused row never keeps the
                // previous comment's state.
                if (item.isCai()){
                    ivDown.setImageResource(R.mipmap.icon_down_red);
                }else {
                    ivDown.setImageResource(R.mipmap.icon_down_grey);
                }
                if (item.isZan()){
                    ivUp.setImageResource(R.mipmap.icon_up_red);
                }else {
                    ivUp.setImageResource(R.mipmap.icon_up_grey);
                }

                //动态添加回复展示
                llReplay.removeAllViews();
                // Replies are ordered by sender type. OFFICIAL goes to index 0. SHOP goes to index
                // 0, or to index 1 when the first child is tagged OFFICIAL. APP replies are added
                // at the end in list order. For example, [APP a, OFFICIAL o, SHOP s] gives [a],
                // then [o, a], then [o, s, a].
                for (CommentModelChild commentModelChild : item.getSunComm()){
                    final TextView tvChild = (TextView)LayoutInflater.from(mContext).inflate(R.layout.item_comment_child, llReplay, false);
                    // An APP reply shows the sender's nickname, then a colored @ and the target
                    // nickname, then the content, all rendered from HTML.
                    if (commentModelChild.getSendType().equals("APP")){
                        tvChild.setText(Html.fromHtml(commentModelChild.getNickname() + "<font color='#CA706F'>@" + commentModelChild.getAtNickname() + ":&nbsp;</font>" + commentModelChild.getContent()));
                        llReplay.addView(tvChild);
                    }else if (commentModelChild.getSendType().equals("SHOP")){
                        tvChild.setText(Html.fromHtml("<font color='#76cde7'>商家回复:&nbsp;</font>" + commentModelChild.getContent()));
                        // The tag marks rows that are not APP replies. It is used both to place
                        // later SHOP replies and to block replying in the click handler.
                        tvChild.setTag("SHOP");
                        // The tag is checked for null and emptiness before the comparison, so an
                        // untagged APP row at index 0 falls through to insertion at index 0.
                        if (llReplay.getChildAt(0) != null && llReplay.getChildAt(0).getTag() != null && !TextUtils.isEmpty(llReplay.getChildAt(0).getTag().toString()) && llReplay.getChildAt(0).getTag().toString().equals("OFFICIAL")){
                            llReplay.addView(tvChild, 1);
                        }else {
                            llReplay.addView(tvChild, 0);
                        }
                    }else if (commentModelChild.getSendType().equals("OFFICIAL")){
                        tvChild.setText(Html.fromHtml("<font color='#f96464'>官方回复:&nbsp;</font>" + commentModelChild.getContent()));
                        tvChild.setTag("OFFICIAL");
                        llReplay.addView(tvChild, 0);
                    }

                    // A null tag means an APP reply. In that case the click passes the reply's
                    // comment id, the parent comment id, and the reply's user id and nickname to
                    // iAt. Official and merchant replies carry a tag and only show a toast saying
                    // they can't be replied to.
                    tvChild.setOnClickListener(view -> {
                        //只有app自己留言的种子才能显示回复title
                        if (tvChild.getTag() == null) {
                            iAt.onTextClick(commentModelChild.getCommentId(), item.getCommentId(), commentModelChild.getUserId(), commentModelChild.getNickname());
                        }else {
                            YqsToast.showText(mContext, "不能回复官方或商家哦~");
                        }
                    });
                }

                // The whole item is passed so the callback can read its ids and current flags. Any
                // change in counts or icons appears only when the row is bound again.
                ivDown.setOnClickListener(view -> {
                    //点击踩的功能
                    iAgreeOrNot.onRefute(item);
                });
                ivUp.setOnClickListener(view -> {
                    //点击赞的功能
                    iAgreeOrNot.onAgree(item);
                });
            }
        }
    }

    public interface IAt{
        void onTextClick(Integer commentCennCommId, Integer sunCommId, Integer commentUserId, String commentNickname);
    }

    public interface IAgreeOrNot{
        /**点赞**/
        void onAgree(CommentModel item);
        /**点踩**/
        void onRefute(CommentModel item);
    }
}
