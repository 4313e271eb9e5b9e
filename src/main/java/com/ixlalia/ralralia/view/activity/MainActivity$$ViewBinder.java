/*
 * Connects MainActivity's view fields to the views in its content layout and clears them again.
 * bind looks up each id in the layout through the finder and casts the view to the field's
 * declared type before assigning it. unbind sets the same fields back to null. The fields, their
 * ids and their types must stay matched to the annotated fields and the layout, because bind runs
 * through them one by one in a fixed order.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

/**
 * Typed on T extends MainActivity, so one binder serves MainActivity and any subclass, and writes
 * the package-visible fields directly.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for ids. Each findRequiredView call fails, with a
   * message naming the field in the quoted text, when the id is absent, so a layout missing any of
   * these ids stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines first locates the view, then casts it to the target field's type, such as
    // RelativeLayout for rootView, before storing it.
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login'");
    target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'");
    // The id and the field name differ here (head_img is stored into iv_head_img), so a search by
    // field name alone will not find this id.
    view = finder.findRequiredView(source, R.id.head_img, "field 'iv_head_img'");
    target.iv_head_img = finder.castView(view, R.id.head_img, "field 'iv_head_img'");
    // The layout id bo_award is stored into the camel-cased field boAward.
    view = finder.findRequiredView(source, R.id.bo_award, "field 'boAward'");
    target.boAward = finder.castView(view, R.id.bo_award, "field 'boAward'");
    view = finder.findRequiredView(source, R.id.shack_award, "field 'shack_award'");
    target.shack_award = finder.castView(view, R.id.shack_award, "field 'shack_award'");
    view = finder.findRequiredView(source, R.id.mine, "field 'mine'");
    target.mine = finder.castView(view, R.id.mine, "field 'mine'");
    view = finder.findRequiredView(source, R.id.exchange, "field 'exchange'");
    target.exchange = finder.castView(view, R.id.exchange, "field 'exchange'");
    view = finder.findRequiredView(source, R.id.shop, "field 'shop'");
    target.shop = finder.castView(view, R.id.shop, "field 'shop'");
    view = finder.findRequiredView(source, R.id.gift, "field 'gift'");
    target.gift = finder.castView(view, R.id.gift, "field 'gift'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_msg, "field 'iv_msg'");
    target.iv_msg = finder.castView(view, R.id.iv_msg, "field 'iv_msg'");
    view = finder.findRequiredView(source, R.id.toast_message, "field 'toast_message'");
    target.toast_message = finder.castView(view, R.id.toast_message, "field 'toast_message'");
    view = finder.findRequiredView(source, R.id.qr_code, "field 'qr_code'");
    target.qr_code = finder.castView(view, R.id.qr_code, "field 'qr_code'");
    view = finder.findRequiredView(source, R.id.tree, "field 'tree'");
    target.tree = finder.castView(view, R.id.tree, "field 'tree'");
    view = finder.findRequiredView(source, R.id.earth, "field 'earth'");
    target.earth = finder.castView(view, R.id.earth, "field 'earth'");
    view = finder.findRequiredView(source, R.id.horse_race_lamp, "field 'horse_race_lamp'");
    target.horse_race_lamp = finder.castView(view, R.id.horse_race_lamp, "field 'horse_race_lamp'");
    // The id shacke_nitice is stored into tv_shacke_nitice, the text view that MainActivity's push
    // handler fills.
    view = finder.findRequiredView(source, R.id.shacke_nitice, "field 'tv_shacke_nitice'");
    target.tv_shacke_nitice = finder.castView(view, R.id.shacke_nitice, "field 'tv_shacke_nitice'");
    view = finder.findRequiredView(source, R.id.iv_notice, "field 'iv_notice'");
    target.iv_notice = finder.castView(view, R.id.iv_notice, "field 'iv_notice'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_guanOrShakeNumber, "field 'tv_guanOrShakeNumber'");
    target.tv_guanOrShakeNumber = finder.castView(view, R.id.tv_guanOrShakeNumber, "field 'tv_guanOrShakeNumber'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rl_address'");
    target.rl_address = finder.castView(view, R.id.rl_address, "field 'rl_address'");
    view = finder.findRequiredView(source, R.id.iv_game_in, "field 'iv_game_in'");
    target.iv_game_in = finder.castView(view, R.id.iv_game_in, "field 'iv_game_in'");
    // view_game_in is declared as a plain View, so it is assigned without the castView step.
    view = finder.findRequiredView(source, R.id.view_game_in, "field 'view_game_in'");
    target.view_game_in = view;
    view = finder.findRequiredView(source, R.id.tv_game_curNumber, "field 'tv_game_curNumber'");
    target.tv_game_curNumber = finder.castView(view, R.id.tv_game_curNumber, "field 'tv_game_curNumber'");
    // The id make_wish is stored into the field makeWish.
    view = finder.findRequiredView(source, R.id.make_wish, "field 'makeWish'");
    target.makeWish = finder.castView(view, R.id.make_wish, "field 'makeWish'");
  }

  /**
   * Clears every field that bind assigned, so the activity no longer holds its views. After this,
   * any code reading these fields sees null.
   */
  @Override public void unbind(T target) {
    target.rootView = null;
    target.tv_login = null;
    target.iv_head_img = null;
    target.boAward = null;
    target.shack_award = null;
    target.mine = null;
    target.exchange = null;
    target.shop = null;
    target.gift = null;
    target.tv_title = null;
    target.iv_msg = null;
    target.toast_message = null;
    target.qr_code = null;
    target.tree = null;
    target.earth = null;
    target.horse_race_lamp = null;
    target.tv_shacke_nitice = null;
    target.iv_notice = null;
    target.tv_address = null;
    target.tv_guanOrShakeNumber = null;
    target.rl_address = null;
    target.iv_game_in = null;
    target.view_game_in = null;
    target.tv_game_curNumber = null;
    target.makeWish = null;
  }
}
