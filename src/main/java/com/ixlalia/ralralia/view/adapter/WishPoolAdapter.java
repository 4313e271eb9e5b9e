/*
 * Binds a list of wish records to list rows in Android, each row showing title, story, price, a
 * picture, a progress bar, a countdown and a status label that depend on the record's fields.
 * getCount, getItem and getItemId all read the shared list, while getView inflates or reuses a
 * row, caches its child views in a Holder tag, and then fills them from the record at that
 * position. The constructor's third argument picks one of two display modes: mode 1 drives the row
 * from passStatus alone, and any other mode checks the audit status first and then passStatus.
 * Per-row values are copied into adapter fields during each getView call, so those fields always
 * hold whatever the last bound row left there. The picture is loaded with Glide from the REST
 * image base URL plus the record's image path, rounded and disk-cached, with one mipmap used both
 * while loading and on error.
 */
package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.util.FormartUtils;
import com.ixlalia.ralralia.control.util.GlideRoundTransform;
import com.ixlalia.ralralia.model.requestbody.WishInfo;
import com.ixlalia.ralralia.view.widget.IndicatorProgressbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Adapter fields below (counts, statuses, timeShow) are scratch state rewritten by each getView
 * call, not per-row storage, so their values are only meaningful during the call that set them.
 */
public class WishPoolAdapter extends BaseAdapter {
    private Context context;
    private List<WishInfo> list = null;
    private LayoutInflater inflater;
    /**
     * Target number of helps (allNuber) and helps already received (alreadyNumber) for the row
     * being bound; they feed the progress bar maximum and progress and the "x/" and total count
     * texts.
     */
    private int allNuber, alreadyNumber;
    private String systemTime;
    private String status;
    private String passStatus, logisticsStatus;
    /**
     * Display mode: the value 1 selects the first branch of getView; every other value, including
     * the default 0 left by the two-argument constructor, selects the audit-status branch.
     */
    private int whiceFrom;
    private int countdownTime;
    /**
     * Label for the raise period, set only when getRaiseMonth returns 1, 2 or 3; for any other
     * month count it keeps the label from the previously bound row, or null if none was set yet.
     */
    private String timeShow;

    /**
     * Leaves whiceFrom at 0, so rows from this adapter always use the audit-status branch of
     * getView.
     */
    public WishPoolAdapter(Context context, List<WishInfo> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);

    }

    public WishPoolAdapter(Context context, List<WishInfo> list, int whiceFrom) {
        this.list = list;
        this.context = context;
        this.whiceFrom = whiceFrom;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows, so getView and getItem are not reached for it by
        // the list view; getItem itself reads the list without a null check.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;

        // Standard holder pattern: the row is inflated and its views looked up once, then cached
        // in the tag. A recycled row keeps the text, colours and visibility the previous row set,
        // which is why each status branch below sets visibility on the views it relies on.
        if (convertView == null) {
            holder = new Holder();
            // Inflated with a null parent, so layout parameters from the list are not applied to
            // the row root.
            convertView = inflater.inflate(R.layout.item_help_detail, null);
            holder.wishingname = (TextView) convertView.findViewById(R.id.nickName);
            holder.nicknames = (TextView) convertView.findViewById(R.id.personName);
            // The field names and view ids are crossed here: the showAllNumber field holds the
            // view with id showHelpNumber, and the showHelpNumber field holds the view with id
            // showAllNumber, so text set through one field lands in the view whose id carries the
            // other name.
            holder.showAllNumber = (TextView) convertView.findViewById(R.id.showHelpNumber);
            holder.showHelpNumber = (TextView) convertView.findViewById(R.id.showAllNumber);
            holder.help_time = (TextView) convertView.findViewById(R.id.help_time);
            holder.jackpot_iv = (ImageView) convertView.findViewById(R.id.jackpot_iv);
            holder.failureReason = (TextView) convertView.findViewById(R.id.failureReason);
            holder.overdue_day = (TextView) convertView.findViewById(R.id.overdue_day);
            holder.overdue = (TextView) convertView.findViewById(R.id.overdue);
            holder.wish_money = (TextView) convertView.findViewById(R.id.wish_money);
            holder.storyDetail = (TextView) convertView.findViewById(R.id.storyDetail);
            holder.detail = (TextView) convertView.findViewById(R.id.detail);
            holder.auditState = (TextView) convertView.findViewById(R.id.auditState);
            holder.aging = (TextView) convertView.findViewById(R.id.aging);//自己帮助自己的时间
            holder.countdowns = (RelativeLayout) convertView.findViewById(R.id.countdown);
            holder.helpNumber = (TextView) convertView.findViewById(R.id.helpNumber);
            holder.aisesuccess = (TextView) convertView.findViewById(R.id.aisesuccess);
            holder.progressbar = (IndicatorProgressbar) convertView.findViewById(R.id.progress);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if (list != null) {
            Calendar c = Calendar.getInstance();
            systemTime = c.get(Calendar.YEAR) + "-" + c.get(Calendar.MONTH) + "-" + c.get(Calendar.DAY_OF_MONTH) + " " + c.get(c.HOUR_OF_DAY) + ":" + (c.get(c.MINUTE));
            allNuber = list.get(position).getNumberPeople();
            alreadyNumber = list.get(position).getAlreadyHelpNumber();
            passStatus = list.get(position).getPassStatus();
            // Countdown text computed from the wish end time; its leading characters are later
            // split across the overdue and overdue_day views.
            String times = FormartUtils.getCountDownDay(list.get(position).getWishingEndTime());
            int timeNumber = list.get(position).getRaiseMonth();

            // Turns the raise period in months into a Chinese label, e.g. 2 becomes "二个月"; the
            // label is shown in the aging view for wishes under review or rejected.
            if (timeNumber == 1) {
                timeShow = "一个月";
            } else if (timeNumber == 2) {
                timeShow = "二个月";
            } else if (timeNumber == 3) {
                timeShow = "三个月";
            }

            // Mode 1: progress is always shown as alreadyNumber out of allNuber, e.g. 3 of 10
            // fills the bar to 30 percent, and the nickname appears unless the wish counts as
            // fulfilled.
            if (whiceFrom == 1) {
                holder.progressbar.setMax(allNuber);
                holder.progressbar.setProgress(alreadyNumber);
                holder.storyDetail.setText(list.get(position).getStory());
                holder.nicknames.setText(list.get(position).getNickname());
                holder.nicknames.setVisibility(View.VISIBLE);
                holder.auditState.setVisibility(View.INVISIBLE);
                holder.aisesuccess.setVisibility(View.INVISIBLE);
                holder.showHelpNumber.setText(allNuber + "");
                // passStatus is compared with "SUCCESS" before the empty check, so a null
                // passStatus is not covered by the isEmpty test; an empty or "SUCCESS" value shows
                // the fulfilled state, moving the nickname into aisesuccess and hiding the
                // countdown.
                if (passStatus.equals("SUCCESS") || TextUtils.isEmpty(passStatus)) {
                    holder.aisesuccess.setVisibility(View.VISIBLE);
                    holder.aisesuccess.setText(list.get(position).getNickname());
                    holder.countdowns.setVisibility(View.GONE);
                    holder.nicknames.setVisibility(View.INVISIBLE);
                    holder.auditState.setText("愿望已实现");
                    holder.auditState.setVisibility(View.VISIBLE);
                } else {
                    holder.countdowns.setVisibility(View.VISIBLE);
                }

                // Splitting rule: with more than two characters the first goes to overdue and the
                // second to overdue_day, e.g. "123" gives "1" and "2"; with one or two characters
                // only the first is shown, e.g. "12" gives overdue_day "1" and hides overdue. Any
                // further characters are not displayed.
                if (!TextUtils.isEmpty(times)) {
                    if (times.length() > 2) {
                        holder.overdue.setVisibility(View.VISIBLE);
                        holder.overdue.setText(times.substring(0, 1));
                        holder.overdue_day.setText(times.substring(1, 2));
                    } else {
                        holder.overdue.setVisibility(View.GONE);
                        holder.overdue_day.setText(times.substring(0, 1));
                    }
                }
            } else {
                // Audit-status mode: the countdown and the pass date are only filled when the
                // record has a pass time.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String beginTime = list.get(position).getPassTime();
                Date date = null;
                if (!(TextUtils.isEmpty(beginTime))) {
                    // Unlike the mode 1 block, times is not checked for emptiness here before
                    // substring is called on it.
                    if (times.length() > 2) {
                        holder.overdue.setVisibility(View.VISIBLE);
                        holder.overdue.setText(times.substring(0, 1));
                        holder.overdue_day.setText(times.substring(1, 2));
                    } else {
                        holder.overdue.setVisibility(View.GONE);
                        holder.overdue_day.setText(times.substring(0, 1));
                    }

                    // parse reads a leading yyyy-MM-dd prefix and ignores trailing text, so a pass
                    // time that also carries a clock time is shown with only its date part after
                    // being formatted again.
                    try {
                        date = formatter.parse(beginTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    holder.help_time.setText(formatter.format(date));
                    holder.help_time.setVisibility(View.VISIBLE);
                }
                // Audit status is checked before passStatus: a wish still under review ("ING") or
                // rejected ("REJECT") shows that state whatever its passStatus is, and only an
                // audited wish falls through to the funding states.
                status = list.get(position).getStatus();

                // Under review: progress, picture and counts are hidden, and the requested number
                // of helps and the raise period label are shown instead.
                if (status.equals("ING")) {
                    holder.aisesuccess.setVisibility(View.GONE);
                    holder.countdowns.setVisibility(View.GONE);
                    holder.auditState.setText("审核中");
                    holder.auditState.setTextColor(0xff969696);
                    holder.aging.setVisibility(View.VISIBLE);
                    holder.jackpot_iv.setVisibility(View.GONE);
                    holder.aging.setText(timeShow);
                    holder.helpNumber.setVisibility(View.GONE);
                    holder.showAllNumber.setVisibility(View.GONE);
                    holder.showHelpNumber.setVisibility(View.VISIBLE);
                    holder.showHelpNumber.setText("需求次数：" + list.get(position).getNumberPeople());
                    holder.failureReason.setVisibility(View.VISIBLE);
                    holder.failureReason.setBackgroundColor(0xfff0f0f1);
                    holder.progressbar.setVisibility(View.GONE);
                    holder.storyDetail.setText(list.get(position).getStory());
                } else if (status.equals("REJECT")) {
                    holder.countdowns.setVisibility(View.GONE);
                    holder.failureReason.setVisibility(View.VISIBLE);
                    holder.failureReason.setText(list.get(position).getRejectReason());
                    holder.failureReason.setBackgroundColor(0xfff0f0f1);
                    holder.aging.setText(timeShow);
                    holder.aging.setVisibility(View.VISIBLE);
                    holder.jackpot_iv.setVisibility(View.GONE);
                    holder.auditState.setText("审核失败");
                    holder.helpNumber.setVisibility(View.GONE);
                    holder.showAllNumber.setVisibility(View.GONE);
                    holder.showHelpNumber.setText("需求次数：" + list.get(position).getNumberPeople());
                    holder.progressbar.setVisibility(View.GONE);
                    holder.storyDetail.setText(list.get(position).getStory());
                } else if (passStatus.equals("FAIL")) {
                    holder.countdowns.setVisibility(View.VISIBLE);
                    holder.overdue.setText("0");
                    holder.overdue_day.setText("0");
                    holder.auditState.setText("等待金额返还");
                    holder.progressbar.setMax(allNuber);
                    holder.aisesuccess.setText("筹集失败");
                    holder.aisesuccess.setVisibility(View.VISIBLE);
                    holder.aisesuccess.setTextColor(0xff969696);
                    holder.aisesuccess.setVisibility(View.VISIBLE);
                    holder.progressbar.setProgress(alreadyNumber);
                    holder.auditState.setTextColor(0xffff0000);
                    holder.showHelpNumber.setText(allNuber + "");
                } else if (passStatus.equals("SUCCESS")) {
                    holder.aisesuccess.setText("筹集成功");
                    holder.countdowns.setVisibility(View.GONE);
                    holder.jackpot_iv.setVisibility(View.VISIBLE);
                    holder.aisesuccess.setVisibility(View.VISIBLE);
                    holder.aisesuccess.setTextColor(0xff969696);
                    holder.aging.setVisibility(View.GONE);
                    holder.progressbar.setVisibility(View.GONE);
                    holder.failureReason.setVisibility(View.GONE);
                    holder.helpNumber.setVisibility(View.GONE);
                    holder.showHelpNumber.setVisibility(View.GONE);
                    holder.showAllNumber.setVisibility(View.GONE);
                    holder.auditState.setVisibility(View.VISIBLE);
                    logisticsStatus = list.get(position).getLogisticsStatus();//物流状态
                    holder.auditState.setText("筹集成功");
                    holder.auditState.setTextColor(0xff6f0100);
                } else if (passStatus.equals("ING")) {
                    holder.jackpot_iv.setVisibility(View.VISIBLE);
                    holder.aging.setVisibility(View.GONE);
                    holder.failureReason.setVisibility(View.GONE);
                    holder.countdowns.setVisibility(View.VISIBLE);
                    holder.progressbar.setVisibility(View.VISIBLE);
                    holder.progressbar.setMax(allNuber);
                    holder.progressbar.setProgress(alreadyNumber);
                    holder.showHelpNumber.setText(allNuber + "");

                    if (!TextUtils.isEmpty(times)) {
                        if (times.length() > 2) {
                            holder.overdue.setVisibility(View.VISIBLE);
                            holder.overdue.setText(times.substring(0, 1));
                            holder.overdue_day.setText(times.substring(1, 2));
                        } else {
                            holder.overdue.setVisibility(View.GONE);
                            holder.overdue_day.setText(times.substring(0, 1));
                        }
                    }
                    holder.auditState.setText("帮助自己");
                    holder.auditState.setTextColor(0xff969696);

                } else if (passStatus.equals("WAITGET")) {

                    // Funded and waiting for the owner to collect and pay, shown by the "领取并支付"
                    // action label.
                    holder.jackpot_iv.setVisibility(View.VISIBLE);
                    holder.failureReason.setVisibility(View.GONE);
                    holder.aisesuccess.setText("筹集成功");
                    holder.aging.setVisibility(View.GONE);
                    holder.aisesuccess.setVisibility(View.VISIBLE);
                    holder.aisesuccess.setTextColor(0xff969696);
                    holder.progressbar.setVisibility(View.GONE);
                    holder.helpNumber.setVisibility(View.GONE);
                    holder.showHelpNumber.setVisibility(View.GONE);
                    holder.showAllNumber.setVisibility(View.GONE);
                    holder.auditState.setText("领取并支付");
                    holder.auditState.setTextColor(0xff6f0100);
                } else if (passStatus.equals("ALREADY_PAY")) {
                    holder.aisesuccess.setText("筹集成功");
                    holder.aging.setVisibility(View.GONE);
                    holder.jackpot_iv.setVisibility(View.VISIBLE);
                    holder.failureReason.setVisibility(View.GONE);
                    holder.aisesuccess.setVisibility(View.VISIBLE);
                    holder.aisesuccess.setTextColor(0xff969696);
                    holder.progressbar.setVisibility(View.GONE);
                    holder.helpNumber.setVisibility(View.GONE);
                    holder.showHelpNumber.setVisibility(View.GONE);
                    holder.showAllNumber.setVisibility(View.GONE);
                    holder.auditState.setText("小伙伴抽奖");
                    holder.auditState.setTextColor(0xff6f0100);
                } else if (passStatus.equals("FAIL_REFUND")) {
                    holder.aisesuccess.setText("筹集失败");
                    holder.failureReason.setVisibility(View.GONE);
                    holder.aisesuccess.setVisibility(View.VISIBLE);
                    holder.aisesuccess.setTextColor(0xffff0000);
                    holder.progressbar.setVisibility(View.GONE);
                    holder.helpNumber.setVisibility(View.GONE);
                    holder.showHelpNumber.setVisibility(View.GONE);
                    holder.showAllNumber.setVisibility(View.GONE);
                    holder.auditState.setText("已返还");
                }
            }
            // These fields are set for every row in both modes, after the branch logic, so the
            // story text set inside some branches is overwritten here with the same value.
            holder.storyDetail.setText(list.get(position).getStory());
            // The stored price is divided by 100.0 and printed as a double, so 1250 shows as
            // "12.5元" and 1200 as "12.0元".
            holder.wish_money.setText(list.get(position).getWishingPrice() / 100.0 + "元");
            holder.wishingname.setText(list.get(position).getWishingTitle());
            // Prints the received count followed by a slash, e.g. 3 becomes "3/", next to the
            // total count set earlier as allNuber; branches that hide this view leave the text set
            // but invisible.
            holder.showAllNumber.setText(alreadyNumber + "/");
            //showImage
            Glide.with(context).load(RestService.img_url + list.get(position).getWishingImg()).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.loading_hard_1).transform(new GlideRoundTransform(context, 4))
                    .error(R.mipmap.loading_hard_1).into(holder.jackpot_iv);
        }
        // The same view is returned even when the list is null, so the row stays empty of data in
        // that case.
        return convertView;
    }


    /**
     * Caches each row's child views so they are looked up once per inflated row rather than on
     * every bind; it is stored as the row's tag.
     */
    class Holder {
        protected TextView detail;        //点击查看详情
        protected TextView storyDetail;
        protected TextView wishingname;    //愿望名字
        protected TextView nicknames;
        protected TextView failureReason; // 失败原因
        protected TextView showAllNumber;//帮助占比（个）
        protected TextView showHelpNumber;//总的帮助数
        protected TextView help_time;
        protected TextView wish_money; //愿望金额
        protected ImageView jackpot_iv;
        protected TextView overdue_day; //天
        protected TextView overdue;
        protected TextView auditState;//审核状态
        protected TextView helpNumber; //筹集了 个（人次）
        protected RelativeLayout countdowns; // 倒计时
        protected TextView aging; //自己帮助自己时的时间,多少天后过期
        protected TextView aisesuccess; //筹集成功显示的昵称，中奖
        protected IndicatorProgressbar progressbar;//进度条
    }


}
