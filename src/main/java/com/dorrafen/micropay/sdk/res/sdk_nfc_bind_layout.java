/*
 * Builds a vertical payment form in code, without XML: a title bar with a back button, a summary
 * strip with a name, an order number and an amount, a pre-checked bind-card box, a hidden notice,
 * a block for phone, SMS code and payment password entry, and a finishing button. createView makes
 * every widget fresh from the given Context on each call. It stacks them into one LinearLayout, so
 * the order they are added is the order on screen. Colors, sizes, drawables and strings come from
 * ResLoader lookups on R values. Views that get an id can be found with findViewById on the
 * returned root, which has no parent until the caller attaches it.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * Holds no fields, so each createView call builds an independent view tree and one instance can be
 * reused freely.
 */
public class sdk_nfc_bind_layout {

    /**
     * No listeners are registered here, so click and text handling must be attached by the caller,
     * through the ids set below, after this returns.
     */
    public View createView(Context context) {

        LinearLayout root = new LinearLayout(context, null);
        root.setOrientation(LinearLayout.VERTICAL);

        // A RelativeLayout lets the title be centered over the whole bar regardless of the back
        // button's width; a long title can therefore run over the button.
        RelativeLayout ll_title_root = new RelativeLayout(context, null);
        ll_title_root.setBackgroundColor(ResLoader.getColor(R.color.white));
        // Horizontal padding comes from a dimension and vertical padding is 0 dp. The summary
        // strip below uses the same values, so both bars share the same left and right inset.
        ll_title_root.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
                ResLoader.getDim(0f, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
                ResLoader.getDim(0f, "dp"));
        {
            // Built with null attributes, the ImageButton still gets the platform's default style.
            // The drawable set next replaces its background, so the default button background does
            // not show.
            ImageButton back = new ImageButton(context, null);
            back.setId(R.id.bottom);
            back.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.action_exchange));
            back.setScaleType(ImageView.ScaleType.FIT_CENTER);
            {
                // The button's size is fixed by two dimensions rather than by its content.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ResLoader.getDim(R.dimen.activity_horizontal_margin),
                        ResLoader.getDim(R.dimen.activity_vertical_margin));
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);

                ll_title_root.addView(back, params);
            }

            // This title has no id, so code outside this method cannot look it up to change the
            // text.
            TextView tv_title = new TextView(context, null);
            tv_title.setTextColor(Color.BLACK);
            tv_title.setText("收银台-易极付");
            tv_title.setTextSize(ResLoader.getDim(R.dimen.list_padding));

            {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);

                ll_title_root.addView(tv_title, params);
            }

        }

        {
            // The title bar is full width with a fixed height taken from a dimension.
            root.addView(
                    ll_title_root,
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader
                            .getDim(R.dimen.default_line_indicator_line_width)));
        }

        // Vertical centering lines up the two-row text column and the single-line amount inside
        // the strip's fixed height.
        LinearLayout ll_sum_root = new LinearLayout(context, null);
        ll_sum_root.setGravity(Gravity.CENTER_VERTICAL);
        ll_sum_root.setId(R.id.top);
        ll_sum_root.setBackgroundColor(ResLoader.getColor(R.color.yellow));
        ll_sum_root.setOrientation(LinearLayout.HORIZONTAL);
        ll_sum_root.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
                ResLoader.getDim(0f, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
                ResLoader.getDim(0f, "dp"));

        {
            LinearLayout ll_number_and_sum = new LinearLayout(context, null);
            ll_number_and_sum.setOrientation(LinearLayout.VERTICAL);

            {
                TextView sum_spend = new TextView(context, null);
                // Single line with a middle ellipsis keeps a long name to one row, cutting out the
                // middle so its start and end stay readable.
                sum_spend.setId(R.id.FILL);
                sum_spend.setTextColor(ResLoader.getColor(R.color.head_number_color));
                sum_spend.setText("大众点评网");
                sum_spend.setSingleLine();
                sum_spend.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                sum_spend.setTextSize(ResLoader.getDim(R.dimen.header_height));
                {
                    ll_number_and_sum.addView(sum_spend, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }

            {
                // Holds the fixed label and the order-number value side by side in one row.
                LinearLayout number_container = new LinearLayout(context, null);
                number_container.setOrientation(LinearLayout.HORIZONTAL);
                {
                    TextView number = new TextView(context, null);
                    number.setTextColor(ResLoader.getColor(R.color.head_number_color));
                    number.setText("订单号:");
                    number.setTextSize(ResLoader.getDim(R.dimen.header_height));
                    number_container.addView(number, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
                {
                    TextView number = new TextView(context, null);
                    // The value view carries an id so the order number can be set by the caller;
                    // the label next to it has none.
                    number.setId(R.id.STROKE);
                    number.setTextColor(ResLoader.getColor(R.color.head_number_color));
                    number.setText("12345");
                    number.setSingleLine();
                    number.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                    number.setTextSize(ResLoader.getDim(R.dimen.header_height));
                    number_container.addView(number, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
                ll_number_and_sum.addView(number_container, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }

            {
                // Zero width plus a weight means this column takes all the width the amount does
                // not use, because total_sum has no weight. For example, if the 360 px strip has
                // 20 px padding on each side and the amount measures 100 px, the column gets 220
                // px. With only one weighted child, the value 3 itself does not change the result.
                LayoutParams params = new LinearLayout.LayoutParams(ResLoader.getDim(0f, "dp"),
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.weight = 3;

                ll_sum_root.addView(ll_number_and_sum, params);
            }
        }

        {
            TextView total_sum = new TextView(context, null);
            // The amount sits at the right end of the strip and sizes to its text.
            total_sum.setId(R.id.accordion);
            total_sum.setTextColor(ResLoader.getColor(R.color.head_number_color));
            total_sum.setText("￥1220.00");
            total_sum.setTextSize(ResLoader.getDim(R.dimen.list_padding));

            ll_sum_root.addView(total_sum, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        {
            // The strip is full width with its height fixed by a dimension.
            root.addView(
                    ll_sum_root,
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader
                            .getDim(R.dimen.default_title_indicator_clip_padding)));
        }

        {
            CheckBox check_accost = new CheckBox(context, null);
            check_accost.setId(R.id.tip_three);
            check_accost.setTextColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_light));
            check_accost.setText("绑定该银行卡，下次支付将无需银行卡");
            // Starting checked means binding the card is opted in unless the user unchecks the
            // box.
            check_accost.setChecked(true);
            // Only left padding is set, spacing the text away from the custom box drawable applied
            // below.
            check_accost.setPadding(ResLoader.getDim(2131165225),
                    ResLoader.getDim(0f, "dp"), ResLoader.getDim(0f, "dp"), ResLoader.getDim(0f, "dp"));
            check_accost.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
            {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                check_accost.setButtonDrawable(ResLoader.getDrawable(R.drawable.action_makebean_drawable));
                // 16 dp left and 12 dp top margins indent the box under the strip; no right margin
                // is needed for a wrap-content view.
                params.setMargins(ResLoader.getDim(16f, "dp"), ResLoader.getDim(12f, "dp"), ResLoader.getDim(0f, "dp"),
                        ResLoader.getDim(0f, "dp"));
                root.addView(check_accost, params);
            }
        }
        {
            TextView agree = new TextView(context, null);
            // GONE removes the view from layout entirely, so its margins take no space until code
            // elsewhere makes it visible.
            agree.setVisibility(View.GONE);
            agree.setId(R.id.fuck);
            agree.setText(ResLoader.getString(R.string.win_prize));
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            params1.setMargins(ResLoader.getDim(16f, "dp"), ResLoader.getDim(12f, "dp"), ResLoader.getDim(16f, "dp"),
                    ResLoader.getDim(0f, "dp"));

            root.addView(agree, params1);
        }

        // 选择新卡信息容器
        {
            LinearLayout ll_newCard_root = new LinearLayout(context, null);

            // The whole new-card section gets one id, so it can be found or shown and hidden as a
            // single view.
            ll_newCard_root.setId(R.id.share_wxpyq);
            ll_newCard_root.setOrientation(LinearLayout.VERTICAL);
            {

                TextView load_newCard = new TextView(context, null);

                load_newCard.setText(ResLoader.getString(R.string.noboringactionbar_title));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
                params.setMargins(ResLoader.getDim(16f, "dp"), ResLoader.getDim(12f, "dp"), ResLoader.getDim(16f, "dp"),
                        ResLoader.getDim(0f, "dp"));
                ll_newCard_root.addView(load_newCard, params);

            }

            {

                // The input height comes from the same dimension as the code field, the code
                // button and the password fields, so all these rows match in height.
                EditText et_phone = new EditText(context, null);
                et_phone.setId(R.id.share_xlwb);
                et_phone.setPadding(ResLoader.getDim(8f, "dp"), ResLoader.getDim(8f, "dp"), ResLoader.getDim(8f, "dp"),
                        ResLoader.getDim(8f, "dp"));
                et_phone.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
                et_phone.setHint("请输入您的手机号码");
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ResLoader.getDim(R.dimen.pool_detail_height));
                params.setMargins(ResLoader.getDim(16f, "dp"), ResLoader.getDim(16f, "dp"), ResLoader.getDim(16f, "dp"),
                        ResLoader.getDim(16f, "dp"));
                ll_newCard_root.addView(et_phone, params);
            }

            {
                // Horizontal row pairing the SMS code field with its request button.
                LinearLayout codelayout = new LinearLayout(context, null);
                codelayout.setOrientation(LinearLayout.HORIZONTAL);

                {
                    EditText et_phone = new EditText(context, null);
                    et_phone.setId(R.id.share_qqkj);
                    et_phone.setPadding(ResLoader.getDim(8f, "dp"), ResLoader.getDim(8f, "dp"),
                            ResLoader.getDim(8f, "dp"), ResLoader.getDim(8f, "dp"));
                    et_phone.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
                    et_phone.setHint("请输入短信验证码");
                    // Zero widths with weights 3 and 2 split the row after margins are taken out.
                    // If the 16 dp margins come out as 16 px, a 360 px row loses 48 px to margins,
                    // and the remaining 312 px splits into about 187 px for the field and 125 px
                    // for the button.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ResLoader.getDim(0f, "dp"), ResLoader.getDim(R.dimen.pool_detail_height));
                    params.setMargins(ResLoader.getDim(16f, "dp"), ResLoader.getDim(0f, "dp"),
                            ResLoader.getDim(16f, "dp"), ResLoader.getDim(0f, "dp"));
                    params.weight = 3;
                    codelayout.addView(et_phone, params);

                }
                {
                    // A TextView styled as a button; center gravity keeps the text centered inside
                    // the weighted box.
                    TextView tv_getCode = new TextView(context, null);
                    tv_getCode.setGravity(Gravity.CENTER);
                    tv_getCode.setId(R.id.share_wx);
                    tv_getCode.setBackgroundColor(ResLoader.getColor(R.color.default_title_indicator_footer_color));
                    tv_getCode.setTextColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
                    tv_getCode.setText("获取短信验证码");
                    tv_getCode.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ResLoader.getDim(0f, "dp"),
                            ResLoader.getDim(R.dimen.pool_detail_height));
                    params.weight = 2;
                    // Only a right margin is set, so the button sits directly against the field's
                    // 16 dp right margin and stays 16 dp from the screen edge.
                    params.setMargins(ResLoader.getDim(0f, "dp"), ResLoader.getDim(0f, "dp"),
                            ResLoader.getDim(16f, "dp"), ResLoader.getDim(0f, "dp"));
                    codelayout.addView(tv_getCode, params);
                }

                ll_newCard_root.addView(codelayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

            }

            {

                // Second section label, with an 8 dp bottom margin separating it from the password
                // fields.
                TextView load_newCard = new TextView(context, null);
                load_newCard.setText(ResLoader.getString(R.string.shake));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
                params.setMargins(ResLoader.getDim(16f, "dp"), ResLoader.getDim(12f, "dp"), ResLoader.getDim(16f, "dp"),
                        ResLoader.getDim(8f, "dp"));

                ll_newCard_root.addView(load_newCard, params);
            }

            {
                // The two password fields sit in their own container with its own id, so they can
                // be looked up together apart from the phone and code inputs.
                LinearLayout ll_pw_root = new LinearLayout(context, null);

                ll_pw_root.setId(R.id.share_txwb);
                ll_pw_root.setOrientation(LinearLayout.VERTICAL);

                {
                    EditText et_pw = new EditText(context, null);

                    et_pw.setId(R.id.share_yx);
                    // The password variation only takes effect when combined with the text class
                    // bits; this makes the field mask what is typed.
                    et_pw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    et_pw.setPadding(ResLoader.getDim(8f, "dp"), ResLoader.getDim(8f, "dp"), ResLoader.getDim(8f, "dp"),
                            ResLoader.getDim(8f, "dp"));
                    et_pw.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
                    et_pw.setHint("设置支付密码");

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ResLoader.getDim(R.dimen.pool_detail_height));
                    params.setMargins(ResLoader.getDim(16f, "dp"), ResLoader.getDim(16f, "dp"),
                            ResLoader.getDim(16f, "dp"), ResLoader.getDim(16f, "dp"));
                    ll_pw_root.addView(et_pw, params);
                }
                {
                    EditText et_confirm = new EditText(context, null);
                    et_confirm.setId(R.id.share_dx);
                    // Uses the same masked input type as the first password field.
                    et_confirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    et_confirm.setPadding(ResLoader.getDim(8f, "dp"), ResLoader.getDim(8f, "dp"),
                            ResLoader.getDim(8f, "dp"), ResLoader.getDim(8f, "dp"));
                    et_confirm.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
                    et_confirm.setHint("确认支付密码");

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ResLoader.getDim(R.dimen.pool_detail_height));
                    // Top and bottom margins are zero, so this field sits right under the first
                    // one, whose 16 dp bottom margin supplies the gap.
                    params.setMargins(ResLoader.getDim(16f, "dp"), ResLoader.getDim(0f, "dp"),
                            ResLoader.getDim(16f, "dp"), ResLoader.getDim(0f, "dp"));
                    ll_pw_root.addView(et_confirm, params);
                }

                ll_newCard_root.addView(ll_pw_root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

            }
            // The section's height wraps its children, so hiding the password container shrinks
            // the whole block.
            root.addView(ll_newCard_root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        {
            Button action_complete = new Button(context, null);
            // The finishing button's id is how callers attach the submit action.
            action_complete.setId(R.id.action_code_edit);
            action_complete.setBackgroundColor(ResLoader.getColor(R.color.default_title_indicator_footer_color));
            action_complete.setTextColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
            action_complete.setText("完成");
            action_complete.setTextSize(ResLoader.getDim(R.dimen.list_padding));
            {
                // Full width with a height from a dimension. The top margin comes from another
                // dimension, and the left and right margins reuse the title bar's inset.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.default_title_indicator_text_size));
                params.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
                        ResLoader.getDim(R.dimen.default_title_indicator_footer_padding),
                        ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0f, "dp"));
                root.addView(action_complete, params);
            }

        }

        {
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
        }

        // The root gets no layout params here; whichever parent the caller adds it to supplies
        // them.
        return root;

    }
}
