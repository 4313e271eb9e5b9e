/*
 * Screen where the user publishes a wish: an item name, its value, the number of helps needed, a
 * duration of one to three months, and a story. On each start it resets the duration to one month
 * and attaches text watchers that show value divided by count as the cost of one help. It also
 * asks the server whether the user may publish, and that reply sets the button label. onClick
 * reads that label to either open the top-up screen or validate the form. Validation leads to
 * publicRelease, whose reply is shown in a popup before the form is cleared.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.adapter.TextWatcherAdapter;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.Density;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.requestbody.ReleaseInfo;
import com.ixlalia.ralralia.view.widget.ReleaseDesirePop;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;

public class ReleaseDesireActivity extends BaseActivity {
    @Bind(R.id.more)
    ImageView More;
    @Bind(R.id.itemName)
    EditText itemName;
    @Bind(R.id.itemPrize)
    EditText itemPrize;
    @Bind(R.id.needNumber)
    EditText needNumber;
    @Bind(R.id.perPrize)
    TextView perPrize;
    @Bind(R.id.aMonth)
    TextView aMonth;
    @Bind(R.id.towMouth)
    TextView towMouth;
    @Bind(R.id.thirdMouth)
    TextView thirdMouth;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.writeStory)
    EditText writeStory;
    @Bind(R.id.balance_tips)
    TextView balanceTips;
    @Bind(R.id.release)
    TextView makerelease;

    /**
     * Last item value parsed by init or a watcher.
     */
    private Double prize;
    /**
     * Last help count parsed by init or a watcher; publicRelease sends this field rather than
     * rereading needNumber.
     */
    private int number;
    /**
     * Duration in months, 1 to 3, set by init and by the three month buttons in onClick.
     */
    private int dayTime;
    /**
     * Code from the isRelease reply; it stays null until that reply arrives, and publishing only
     * proceeds when it equals YES.
     */
    private String isReleaseBack;
    private long balance;
    private int mouthNumber = 0;
    private int[] mouth = {R.id.aMonth, R.id.towMouth, R.id.thirdMouth};
    private String[] mouthText = {"一个月", "两个月", "三个月"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because the binder looks up every
        // id in it and throws on a missing one.
        setContentView(R.layout.activity_release_desire);
        ButterKnife.bind(this);
        // The more icon in the shared title bar has no use on this screen.
        More.setVisibility(View.GONE);
        title.setText("发布愿望");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only on creation, so the duration goes back to one month
        // whenever the screen returns to the foreground.
        init();
        getMeaage();
    }

    /** The value typed, or 0 when it is not a number, such as ".". */
    private double prizeValue() {
        try {
            return Double.parseDouble(itemPrize.getText() + "");
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public void init() {
        aMonth.setSelected(true);
        towMouth.setSelected(false);
        thirdMouth.setSelected(false);
        dayTime = 1;
        // When either field is empty the cost shows 0; otherwise init only parses the fields, and
        // perPrize keeps its current text until a watcher fires.
        if (TextUtils.isEmpty(itemPrize.getText()) || TextUtils.isEmpty(needNumber.getText())) {
            Spanned spanned = Html.fromHtml("<html><body>帮助一次需要<font color=\"#ff0000\">0" + "元</body></html>");
            perPrize.setText(spanned);
        } else {
            // A value that is not a number, such as ".", counts as 0; the count field takes digits
            // only.
            prize = prizeValue();
            number = Integer.parseInt(needNumber.getText() + "");
        }
        // Recomputes the cost on every edit of the value; it shows 0 unless both value and count
        // hold text.
        itemPrize.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (TextUtils.isEmpty(s)) {
                    Spanned spanned = Html.fromHtml("<html><body>帮助一次需要<font color=\"#ff0000\">0" + "元</body></html>");
                    perPrize.setText(spanned);
                } else if (!TextUtils.isEmpty(needNumber.getText())) {
                    Logger.e(itemPrize + "运行");
                    prize = prizeValue();
                    number = Integer.parseInt(needNumber.getText() + "");
                    // Cost per help, rounded up to the cent: a value of 10 and a count of 3 give
                    // 1000 / 3 = 333.33, ceil gives 334, and dividing by 100 gives 3.34.
                    double perMoney = Math.ceil(prize * 100.0 / number) / 100;
                    Logger.e(perMoney + "perMoney");
                    Spanned spanned = Html.fromHtml("<html><body>帮助一次需要<font color=\"#ff0000\">" + perMoney + "" + "元</body></html>");
                    perPrize.setText(spanned);
                } else {
                    Spanned spanned = Html.fromHtml("<html><body>帮助一次需要<font color=\"#ff0000\">0" + "元</body></html>");
                    perPrize.setText(spanned);
                }
            }
        });
        // Mirror of the value watcher, triggered by edits to the count, so a change to either
        // field recomputes the cost the same way.
        needNumber.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (TextUtils.isEmpty(s)) {
                    Spanned spanned = Html.fromHtml("<html><body>帮助一次需要<font color=\"#ff0000\">0" + "元</body></html>");
                    perPrize.setText(spanned);
                } else if (!TextUtils.isEmpty(itemPrize.getText())) {
                    prize = prizeValue();
                    number = Integer.parseInt(needNumber.getText() + "");
                    double perMoney = Math.ceil(prize * 100.0 / number) / 100;
                    Spanned spanned = Html.fromHtml("<html><body>帮助一次需要<font color=\"#ff0000\">" + perMoney + "" + "元</body></html>");
                    perPrize.setText(spanned);
                } else {
                    Spanned spanned = Html.fromHtml("<html><body>帮助一次需要<font color=\"#ff0000\">0" + "元</body></html>");
                    perPrize.setText(spanned);
                }
            }
        });
    }

    /**
     * Checks the fields in this order and toasts only the first problem found; publicRelease runs
     * only when every check passes. The count test short-circuits, so valueOf only sees non-empty
     * text and rejects counts of 0 or below.
     */
    public void isEmpty() {
        if (TextUtils.isEmpty(itemName.getText())) {
            YqsToast.showText(baseContext, "物品名称不能为空");
        } else if (TextUtils.isEmpty(itemPrize.getText())) {
            YqsToast.showText(baseContext, "物品价值不能为空");
        } else if (TextUtils.isEmpty(needNumber.getText()) || Integer.valueOf(needNumber.getText() + "") <= 0) {
            YqsToast.showText(baseContext, "需求帮助次数不能为空并且大于0");
        } else if (TextUtils.isEmpty(dayTime + "")) {
            YqsToast.showText(baseContext, "时效不能为空");
        } else if (TextUtils.isEmpty(writeStory.getText())) {
            YqsToast.showText(baseContext, "故事不能为空");
        } else {
            publicRelease();
        }
    }

    /**
     * Does nothing until the isRelease reply has arrived with YES. The value is sent as the typed
     * text, while the count is the number last parsed by init or a watcher.
     */
    public void publicRelease() {
        if (!TextUtils.isEmpty(isReleaseBack)) {
            if (isReleaseBack.equals("YES")) {
                RestService.api().release(itemName.getText() + "", writeStory.getText() + "", itemPrize.getText() + "", number, dayTime).enqueue(release);
            }
        }
    }

    /**
     * Asynchronous; the answer is handled by the isRelease callback below.
     */
    public void getMeaage() {
        RestService.api().isRelease().enqueue(isRelease);
    }

    /**
     * Stores the server code and sets the button label. The YES label is the exact text onClick
     * compares against, so changing one requires changing the other.
     */
    private YqsCallback<ApiModel> isRelease = new YqsCallback<ApiModel>(this) {
        @Override
        protected void onResponse(ApiModel result) {
            isReleaseBack = result.getCode();
            if (isReleaseBack.equals("YES")) {
                makerelease.setText("申请发布");
                balanceTips.setText("温馨提示:每提交一次交10元宝！");
            } else {
                makerelease.setText("元宝数量不足！请充值");
                balanceTips.setText("温馨提示：你的余额不足10元宝不能进行发布！");
            }
        }
    };
    /**
     * Shows the server code and message in a popup centred in itemPrize's window, whether or not
     * the code is SUCCESS, and then clears the form.
     */
    private YqsCallback release = new YqsCallback<ApiModel<ReleaseInfo>>(this) {
        @Override
        protected void onResponse(ApiModel<ReleaseInfo> result) {
            if (!result.getCode().equals("SUCCESS")) {
                ReleaseDesirePop releaseDesirePop = new ReleaseDesirePop(baseContext, result.getCode(), result.getMessage());
                releaseDesirePop.setFocusable(false);
                releaseDesirePop.showAtLocation(itemPrize, Gravity.CENTER, Density.dp2px(baseContext, 0), Density.dp2px(baseContext, 0));
                EmptySet();
            } else {
                ReleaseDesirePop releaseDesirePop = new ReleaseDesirePop(baseContext, result.getCode(), result.getMessage());
                releaseDesirePop.setFocusable(false);
                releaseDesirePop.showAtLocation(itemPrize, Gravity.CENTER, Density.dp2px(baseContext, 0), Density.dp2px(baseContext, 0));
                EmptySet();
            }
        }
    };

    /**
     * Handles the back, month and release taps. Each month case selects its own button and
     * deselects the other two, so exactly one month is marked, and it sets dayTime to match.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jackpot_back:
                finishAnim();
                break;
            case R.id.aMonth:
                dayTime = 1;
                aMonth.setSelected(true);
                towMouth.setSelected(false);
                thirdMouth.setSelected(false);
                break;
            case R.id.towMouth:
                dayTime = 2;
                towMouth.setSelected(true);
                aMonth.setSelected(false);
                thirdMouth.setSelected(false);
                break;
            case R.id.thirdMouth:
                dayTime = 3;
                thirdMouth.setSelected(true);
                aMonth.setSelected(false);
                towMouth.setSelected(false);
                break;
            case R.id.release:
                // Any label other than the YES label means the server refused or has not answered
                // yet, so the tap opens the top-up screen instead of validating.
                if (!makerelease.getText().equals("申请发布")) {
                    Intent intent = new Intent(this, TopUpYbActicity.class);
                    startActivityAnim(intent);
                } else {
                    isEmpty();
                }
                break;
        }
    }

    /**
     * Clearing itemPrize and needNumber fires their watchers, which reset the cost text to 0; the
     * chosen month is left unchanged.
     */
    public void EmptySet() {
        itemName.setText("");
        writeStory.setText("");
        itemPrize.setText("");
        needNumber.setText("");
    }
}
