/*
 * Connects each view field of the match activity to the widget with the matching id in the layout
 * the activity has already set, and later drops those references. bind looks up each id in the
 * given source, casts the view to the field's type and stores it in the target; unbind sets the
 * same 44 fields back to null. bind must run after the layout is in place, because every lookup
 * here is of a required view. The fields are package-private in the activity, which lets this
 * class in the same package write them directly.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

/**
 * T is GameThreeRoonOngoing or a subclass, so every field written below is known to exist on the
 * target. ButterKnife.bind(this) in the activity's onCreate finds this class by its name: the
 * target class name followed by $$ViewBinder.
 */
public class GameThreeRoonOngoing$$ViewBinder<T extends GameThreeRoonOngoing> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, here the activity itself, and finder knows how
   * to search that kind of source. The single View local is reused for each lookup because each
   * result is used at once by the cast that follows it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines follows one pattern. findRequiredView fails with an error quoting the
    // field description when the id is absent from the layout. castView converts the view to the
    // field's declared type, here YqsToolbar, and fails with the same text if the widget is of
    // another class.
    view = finder.findRequiredView(source, R.id.yqstoolbar, "field 'yqstoolbar'");
    target.yqstoolbar = finder.castView(view, R.id.yqstoolbar, "field 'yqstoolbar'");
    view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.head_img, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.otherHead, "field 'otherHead'");
    target.otherHead = finder.castView(view, R.id.otherHead, "field 'otherHead'");
    view = finder.findRequiredView(source, R.id.otherName, "field 'otherName'");
    target.otherName = finder.castView(view, R.id.otherName, "field 'otherName'");
    view = finder.findRequiredView(source, R.id.otherOdds, "field 'otherOdds'");
    target.otherOdds = finder.castView(view, R.id.otherOdds, "field 'otherOdds'");
    view = finder.findRequiredView(source, R.id.otherMeaage, "field 'otherMeaage'");
    target.otherMeaage = finder.castView(view, R.id.otherMeaage, "field 'otherMeaage'");
    view = finder.findRequiredView(source, R.id.betMoneyNumber, "field 'betMoneyNumber'");
    target.betMoneyNumber = finder.castView(view, R.id.betMoneyNumber, "field 'betMoneyNumber'");
    // The room side's round slots come in pairs for rounds one to five: a TextView for the points
    // and an ImageView for the icon beside them. The activity picks a pair by round number, so the
    // layout must keep all ten ids.
    view = finder.findRequiredView(source, R.id.otherGame1, "field 'otherGame1'");
    target.otherGame1 = finder.castView(view, R.id.otherGame1, "field 'otherGame1'");
    view = finder.findRequiredView(source, R.id.otherGame1Img, "field 'otherGame1Img'");
    target.otherGame1Img = finder.castView(view, R.id.otherGame1Img, "field 'otherGame1Img'");
    view = finder.findRequiredView(source, R.id.otherGame2, "field 'otherGame2'");
    target.otherGame2 = finder.castView(view, R.id.otherGame2, "field 'otherGame2'");
    view = finder.findRequiredView(source, R.id.otherGame2Img, "field 'otherGame2Img'");
    target.otherGame2Img = finder.castView(view, R.id.otherGame2Img, "field 'otherGame2Img'");
    view = finder.findRequiredView(source, R.id.otherGame3, "field 'otherGame3'");
    target.otherGame3 = finder.castView(view, R.id.otherGame3, "field 'otherGame3'");
    view = finder.findRequiredView(source, R.id.otherGame3Img, "field 'otherGame3Img'");
    target.otherGame3Img = finder.castView(view, R.id.otherGame3Img, "field 'otherGame3Img'");
    view = finder.findRequiredView(source, R.id.otherGame4, "field 'otherGame4'");
    target.otherGame4 = finder.castView(view, R.id.otherGame4, "field 'otherGame4'");
    view = finder.findRequiredView(source, R.id.otherGame4Img, "field 'otherGame4Img'");
    target.otherGame4Img = finder.castView(view, R.id.otherGame4Img, "field 'otherGame4Img'");
    view = finder.findRequiredView(source, R.id.otherGame5, "field 'otherGame5'");
    target.otherGame5 = finder.castView(view, R.id.otherGame5, "field 'otherGame5'");
    view = finder.findRequiredView(source, R.id.otherGame5Img, "field 'otherGame5Img'");
    target.otherGame5Img = finder.castView(view, R.id.otherGame5Img, "field 'otherGame5Img'");
    view = finder.findRequiredView(source, R.id.otherDice, "field 'otherDice'");
    target.otherDice = finder.castView(view, R.id.otherDice, "field 'otherDice'");
    // The matching slots for the other side follow, with the same text-and-icon pairing for rounds
    // one, three, four and five.
    view = finder.findRequiredView(source, R.id.myselfgame1, "field 'myselfgame1'");
    target.myselfgame1 = finder.castView(view, R.id.myselfgame1, "field 'myselfgame1'");
    view = finder.findRequiredView(source, R.id.myselfgame1Img, "field 'myselfgame1Img'");
    target.myselfgame1Img = finder.castView(view, R.id.myselfgame1Img, "field 'myselfgame1Img'");
    // Round two breaks the pattern: the id named with Img is bound to a TextView field and
    // myselfgame2 to a RelativeLayout. Since castView checks against the field type, the layout
    // widget for this id must be a TextView.
    view = finder.findRequiredView(source, R.id.myselfgame2Img, "field 'myselfgame2Img'");
    target.myselfgame2Img = finder.castView(view, R.id.myselfgame2Img, "field 'myselfgame2Img'");
    view = finder.findRequiredView(source, R.id.myselfgame2, "field 'myselfgame2'");
    target.myselfgame2 = finder.castView(view, R.id.myselfgame2, "field 'myselfgame2'");
    view = finder.findRequiredView(source, R.id.myselfgame3, "field 'myselfgame3'");
    target.myselfgame3 = finder.castView(view, R.id.myselfgame3, "field 'myselfgame3'");
    view = finder.findRequiredView(source, R.id.myselfgame3Img, "field 'myselfgame3Img'");
    target.myselfgame3Img = finder.castView(view, R.id.myselfgame3Img, "field 'myselfgame3Img'");
    view = finder.findRequiredView(source, R.id.myselfgame4, "field 'myselfgame4'");
    target.myselfgame4 = finder.castView(view, R.id.myselfgame4, "field 'myselfgame4'");
    view = finder.findRequiredView(source, R.id.myselfgame4Img, "field 'myselfgame4Img'");
    target.myselfgame4Img = finder.castView(view, R.id.myselfgame4Img, "field 'myselfgame4Img'");
    view = finder.findRequiredView(source, R.id.myselfgame5, "field 'myselfgame5'");
    target.myselfgame5 = finder.castView(view, R.id.myselfgame5, "field 'myselfgame5'");
    view = finder.findRequiredView(source, R.id.myselfgame5Img, "field 'myselfgame5Img'");
    target.myselfgame5Img = finder.castView(view, R.id.myselfgame5Img, "field 'myselfgame5Img'");
    view = finder.findRequiredView(source, R.id.myselfDice, "field 'myselfDice'");
    target.myselfDice = finder.castView(view, R.id.myselfDice, "field 'myselfDice'");
    view = finder.findRequiredView(source, R.id.startChange, "field 'startChange'");
    target.startChange = finder.castView(view, R.id.startChange, "field 'startChange'");
    view = finder.findRequiredView(source, R.id.tipText, "field 'tipText'");
    target.tipText = finder.castView(view, R.id.tipText, "field 'tipText'");
    view = finder.findRequiredView(source, R.id.myself_icon, "field 'myselfIcon'");
    target.myselfIcon = finder.castView(view, R.id.myself_icon, "field 'myselfIcon'");
    view = finder.findRequiredView(source, R.id.myselfOddsRoom, "field 'myselfOddsRoom'");
    target.myselfOddsRoom = finder.castView(view, R.id.myselfOddsRoom, "field 'myselfOddsRoom'");
    view = finder.findRequiredView(source, R.id.lastResult, "field 'lastResult'");
    target.lastResult = finder.castView(view, R.id.lastResult, "field 'lastResult'");
    view = finder.findRequiredView(source, R.id.NumberGame, "field 'NumberGame'");
    target.NumberGame = finder.castView(view, R.id.NumberGame, "field 'NumberGame'");
    view = finder.findRequiredView(source, R.id.gameStatus, "field 'gameStatus'");
    target.gameStatus = finder.castView(view, R.id.gameStatus, "field 'gameStatus'");
    // The result views hold the latest pair of rolls whatever the round number. The activity
    // rewrites them after each roll, alongside the per-round slot.
    view = finder.findRequiredView(source, R.id.otherGameReslut, "field 'otherGameReslut'");
    target.otherGameReslut = finder.castView(view, R.id.otherGameReslut, "field 'otherGameReslut'");
    view = finder.findRequiredView(source, R.id.otherGameReslutImg, "field 'otherGameReslutImg'");
    target.otherGameReslutImg = finder.castView(view, R.id.otherGameReslutImg, "field 'otherGameReslutImg'");
    view = finder.findRequiredView(source, R.id.myselfGameReslut, "field 'myselfGameReslut'");
    target.myselfGameReslut = finder.castView(view, R.id.myselfGameReslut, "field 'myselfGameReslut'");
    view = finder.findRequiredView(source, R.id.myselfGameReslutImg, "field 'myselfGameReslutImg'");
    target.myselfGameReslutImg = finder.castView(view, R.id.myselfGameReslutImg, "field 'myselfGameReslutImg'");
    view = finder.findRequiredView(source, R.id.changeReslut, "field 'changeReslut'");
    target.changeReslut = finder.castView(view, R.id.changeReslut, "field 'changeReslut'");
    view = finder.findRequiredView(source, R.id.tableMeaage, "field 'tableMeaage'");
    target.tableMeaage = finder.castView(view, R.id.tableMeaage, "field 'tableMeaage'");
    // This ImageView carries the round-two icon on the myselfgame side, because that side's
    // myselfgame2Img field holds text.
    view = finder.findRequiredView(source, R.id.myselfgame2Imgs, "field 'myselfgame2Imgs'");
    target.myselfgame2Imgs = finder.castView(view, R.id.myselfgame2Imgs, "field 'myselfgame2Imgs'");
    view = finder.findRequiredView(source, R.id.isWinShow, "field 'isWinShow'");
    target.isWinShow = finder.castView(view, R.id.isWinShow, "field 'isWinShow'");
  }

  /**
   * Clears exactly the 44 fields set in bind, in the same order, so the target holds no view
   * references afterwards. A field added to bind needs a line here too, or it keeps its widget
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.yqstoolbar = null;
    target.headImg = null;
    target.otherHead = null;
    target.otherName = null;
    target.otherOdds = null;
    target.otherMeaage = null;
    target.betMoneyNumber = null;
    target.otherGame1 = null;
    target.otherGame1Img = null;
    target.otherGame2 = null;
    target.otherGame2Img = null;
    target.otherGame3 = null;
    target.otherGame3Img = null;
    target.otherGame4 = null;
    target.otherGame4Img = null;
    target.otherGame5 = null;
    target.otherGame5Img = null;
    target.otherDice = null;
    target.myselfgame1 = null;
    target.myselfgame1Img = null;
    target.myselfgame2Img = null;
    target.myselfgame2 = null;
    target.myselfgame3 = null;
    target.myselfgame3Img = null;
    target.myselfgame4 = null;
    target.myselfgame4Img = null;
    target.myselfgame5 = null;
    target.myselfgame5Img = null;
    target.myselfDice = null;
    target.startChange = null;
    target.tipText = null;
    target.myselfIcon = null;
    target.myselfOddsRoom = null;
    target.lastResult = null;
    target.NumberGame = null;
    target.gameStatus = null;
    target.otherGameReslut = null;
    target.otherGameReslutImg = null;
    target.myselfGameReslut = null;
    target.myselfGameReslutImg = null;
    target.changeReslut = null;
    target.tableMeaage = null;
    target.myselfgame2Imgs = null;
    target.isWinShow = null;
  }
}
