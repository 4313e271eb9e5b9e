/*
 * Connects each of the 25 view fields of BuyInfoActivity to a view in the layout that activity has
 * inflated, and releases them again later. bind works through the IDs in a fixed sequence. For
 * each one, findRequiredView looks the ID up in source, castView converts the result to the
 * field's declared type, and the view is stored on target. unbind sets the same 25 fields to null.
 * bind must run after the layout is set and before any field is read, and after unbind the fields
 * stay null until bind runs again.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

// Generated code from Butter Knife. Do not modify!
public class BuyInfoActivity$$ViewBinder<T extends com.ixlalia.ralralia.view.activity.BuyInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder decides how source is searched; here source is the object given to
   * ButterKnife.bind, and the activity passes itself. Every lookup is required, so if an ID is
   * missing from the layout Butter Knife throws at bind time with the quoted description, instead
   * of leaving a null field to fail later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each found view is replaced by the next once it has
    // been cast and stored on the target.
    View view;
    view = finder.findRequiredView(source, R.id.buyinfo_isho_youfei, "field 'buyinfo_isho_youfei'");
    target.buyinfo_isho_youfei = finder.castView(view, R.id.buyinfo_isho_youfei, "field 'buyinfo_isho_youfei'");
    view = finder.findRequiredView(source, R.id.ll_1, "field 'll_1'");
    target.ll_1 = finder.castView(view, R.id.ll_1, "field 'll_1'");
    // The quoted text carries the field name, not the ID name, so an error points at the activity
    // field; shouhuo_rl, for example, is found through buyinfo_shouhuo_rl.
    view = finder.findRequiredView(source, R.id.buyinfo_shouhuo_rl, "field 'shouhuo_rl'");
    target.shouhuo_rl = finder.castView(view, R.id.buyinfo_shouhuo_rl, "field 'shouhuo_rl'");
    view = finder.findRequiredView(source, R.id.buyinfo_change_ll, "field 'change_ll'");
    target.change_ll = finder.castView(view, R.id.buyinfo_change_ll, "field 'change_ll'");
    view = finder.findRequiredView(source, R.id.buyinfo_add_sh_tv, "field 'add_sh_tv'");
    target.add_sh_tv = finder.castView(view, R.id.buyinfo_add_sh_tv, "field 'add_sh_tv'");
    view = finder.findRequiredView(source, R.id.buyinfo_xx_tv, "field 'buyinfo_xx_tv'");
    target.buyinfo_xx_tv = finder.castView(view, R.id.buyinfo_xx_tv, "field 'buyinfo_xx_tv'");
    view = finder.findRequiredView(source, R.id.buyinfo_maijia_tv, "field 'maijia_tv'");
    target.maijia_tv = finder.castView(view, R.id.buyinfo_maijia_tv, "field 'maijia_tv'");
    view = finder.findRequiredView(source, R.id.buyinfo_prizename_tv, "field 'prizename_tv'");
    target.prizename_tv = finder.castView(view, R.id.buyinfo_prizename_tv, "field 'prizename_tv'");
    // pricename_tv is filled from the buyinfo_price_tv ID, so renaming either side has to keep
    // this pairing intact.
    view = finder.findRequiredView(source, R.id.buyinfo_price_tv, "field 'pricename_tv'");
    target.pricename_tv = finder.castView(view, R.id.buyinfo_price_tv, "field 'pricename_tv'");
    view = finder.findRequiredView(source, R.id.buyinfo_time_dh_tv, "field 'time_dh_tv'");
    target.time_dh_tv = finder.castView(view, R.id.buyinfo_time_dh_tv, "field 'time_dh_tv'");
    view = finder.findRequiredView(source, R.id.buyinfo_youfei_tv, "field 'youfei_tv'");
    target.youfei_tv = finder.castView(view, R.id.buyinfo_youfei_tv, "field 'youfei_tv'");
    view = finder.findRequiredView(source, R.id.buyinfo_youfei_titel, "field 'buyinfo_youfei_titel'");
    target.buyinfo_youfei_titel = finder.castView(view, R.id.buyinfo_youfei_titel, "field 'buyinfo_youfei_titel'");
    view = finder.findRequiredView(source, R.id.buyinfo_sure_tv, "field 'sure_tv'");
    target.sure_tv = finder.castView(view, R.id.buyinfo_sure_tv, "field 'sure_tv'");
    // sure_btn is declared as a TextView in the activity, so castView hands back a TextView even
    // though the ID names a button.
    view = finder.findRequiredView(source, R.id.buyinfo_sure_btn, "field 'sure_btn'");
    target.sure_btn = finder.castView(view, R.id.buyinfo_sure_btn, "field 'sure_btn'");
    view = finder.findRequiredView(source, R.id.buyinfo_edt, "field 'buyinfo_edt'");
    target.buyinfo_edt = finder.castView(view, R.id.buyinfo_edt, "field 'buyinfo_edt'");
    view = finder.findRequiredView(source, R.id.buyinfo_prize_iv, "field 'prize_img'");
    target.prize_img = finder.castView(view, R.id.buyinfo_prize_iv, "field 'prize_img'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.ll_3, "field 'll_3'");
    target.ll_3 = finder.castView(view, R.id.ll_3, "field 'll_3'");
    view = finder.findRequiredView(source, R.id.buyinfo_pay_rg, "field 'buyinfo_pay_rg'");
    target.buyinfo_pay_rg = finder.castView(view, R.id.buyinfo_pay_rg, "field 'buyinfo_pay_rg'");
    view = finder.findRequiredView(source, R.id.buyinfo_zhifu_rb, "field 'zhifu_rb'");
    target.zhifu_rb = finder.castView(view, R.id.buyinfo_zhifu_rb, "field 'zhifu_rb'");
    view = finder.findRequiredView(source, R.id.buyinfo_weixin_rb, "field 'weixin_rb'");
    target.weixin_rb = finder.castView(view, R.id.buyinfo_weixin_rb, "field 'weixin_rb'");
    view = finder.findRequiredView(source, R.id.buyinfo_xianjin_rb, "field 'xianjin_rb'");
    target.xianjin_rb = finder.castView(view, R.id.buyinfo_xianjin_rb, "field 'xianjin_rb'");
    view = finder.findRequiredView(source, R.id.buyinfo_username, "field 'username'");
    target.username = finder.castView(view, R.id.buyinfo_username, "field 'username'");
    view = finder.findRequiredView(source, R.id.buyinfo_address, "field 'address'");
    target.address = finder.castView(view, R.id.buyinfo_address, "field 'address'");
    view = finder.findRequiredView(source, R.id.buyinfo_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.buyinfo_phone, "field 'phone'");
  }

  /**
   * Clears the references so the activity no longer holds these views once unbinding is done; any
   * field read after this and before a new bind is null.
   */
  @Override public void unbind(T target) {
    target.buyinfo_isho_youfei = null;
    target.ll_1 = null;
    target.shouhuo_rl = null;
    target.change_ll = null;
    target.add_sh_tv = null;
    target.buyinfo_xx_tv = null;
    target.maijia_tv = null;
    target.prizename_tv = null;
    target.pricename_tv = null;
    target.time_dh_tv = null;
    target.youfei_tv = null;
    target.buyinfo_youfei_titel = null;
    target.sure_tv = null;
    target.sure_btn = null;
    target.buyinfo_edt = null;
    target.prize_img = null;
    target.back = null;
    target.ll_3 = null;
    target.buyinfo_pay_rg = null;
    target.zhifu_rb = null;
    target.weixin_rb = null;
    target.xianjin_rb = null;
    target.username = null;
    target.address = null;
    target.phone = null;
  }
}
