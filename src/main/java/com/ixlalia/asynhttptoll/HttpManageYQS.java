/*
 * Gathers every server endpoint the app calls behind one static method each, so callers pass a
 * parameter map and a response handler and never build URLs themselves. Each method forwards to
 * the shared HttpServiceYQS held in client. Most use its get, which appends the map to the URL as
 * a URL-encoded query string. A few use its two-argument post, which sends the map as form fields.
 * Every call returns at once, and the outcome reaches the handler later through onSuccessYQS or
 * onFailureYQS; no method here checks or copies the map, so the rules of get and post apply
 * unchanged.
 */
package com.ixlalia.asynhttptoll;

import java.util.Map;

/**
 * 资源管理类
 * 
 * 
 */
public class HttpManageYQS {
	/**
	 * Taken from getInstance when the class is first loaded, so every method here shares one
	 * HttpServiceYQS and, through it, its single static AsyncHttpClient.
	 */
	static HttpServiceYQS client = HttpServiceYQS.getInstance();

	/**
	 * Like every GET method below, _p must not be null, because get walks its key set; an empty
	 * map yields the bare endpoint URL with no query string.
	 */
	public static void RechangePointsListGet(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/mousercenter_618/rechangePointsList.do", _p, _h);
	}

	/**
	 * Calls createRechangePointsOrder with a GET, so the order parameters travel in the URL query
	 * string rather than in a request body.
	 */
	public static void RechangePointsOrder(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/mousercenter_618/createRechangePointsOrder.do", _p, _h);
	}

	/**
	 * This and bonusByMonth both target the moabout_618 module and differ only in endpoint, so
	 * they take the same kind of parameter map.
	 */
	public static void pointDateilByMonth(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/moabout_618/pointDateilByMonth.do", _p, _h);
	}

	public static void bonusByMonth(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/moabout_618/bonusByMonth.do", _p, _h);
	}

	/**
	 * Targets createPrizeOrder under the mouserprize_618 module; the createPrizeOrder method
	 * further down reaches a same-named endpoint under modeal_618, so the two calls are not
	 * interchangeable.
	 */
	public static void notPlayMentNotOrder(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/mouserprize_618/createPrizeOrder.do", _p, _h);
	}

	public static void notPlayMentNotInfo(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/mouserprize_618/prizeNotPayDetail.do", _p, _h);
	}

	/**
	 * Goes to queryPrizeDetail2, not to an endpoint named queryPrizeDetail.
	 */
	public static void notNotexchangeInfo(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/mouserprize_618/queryPrizeDetail2.do", _p, _h);
	}

	public static void pointRedEnvelope(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/modeal_618/toGetRedEnvelope.do", _p, _h);
	}

	public static void gameList(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/molive_618/gameList.do", _p, _h);
	}

	/**
	 * Served by queryDdzOpenForAndroid in the molive_618 module, the same module as gameList and
	 * newsList.
	 */
	public static void checkGameIsOpen(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/molive_618/queryDdzOpenForAndroid.do", _p, _h);
	}

	/**
	 * Deleting, selling and the exchange calls below all change state yet go out as GETs; nothing
	 * here guards against a repeated call, and each call sends a new request.
	 */
	public static void deletePrize(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/mouserprize_618/deletePrize.do", _p, _h);
	}

	public static void sellPrize(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/mouserprize_618/sellPrize.do", _p, _h);
	}

	public static void exchangeForSite(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/mouserprize_618/exchangeForSite.do", _p, _h);
	}

	public static void exchangeForExpress(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/mouserprize_618/exchangeForExpress.do", _p, _h);
	}

	/**
	 * 获取分享的配置
	 * 
	 * @param _p
	 * @param _h
	 */
	public static void getShareTencentContent(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		// This and getShareYIXINContent both hit the moother_618 module and differ only in
		// endpoint.
		client.get("http://api.example/yqs/moother_618/tencentWeiboShare.do", _p, _h);
	}

	/**
	 * 获取分享的配置
	 * 
	 * @param _p
	 * @param _h
	 */
	public static void getShareYIXINContent(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/moother_618/yixinShare.do", _p, _h);
	}

	public static void exchangeForOnline(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/mouserprize_618/exchangeForOnline.do", _p, _h);
	}

	/**
	 * 话费接口
	 * 
	 * @param _p
	 * @param _h
	 */
	public static void exchangeForTopUp(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/mouserprize_618/exchangeForTopUp.do", _p, _h);
	}

	public static void exchangeForTransfer(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/mouserprize_618/exchangeForTransfer.do", _p, _h);
	}

	/**
	 * 兑换为幸运抽奖
	 * 
	 * @param _p
	 * @param _h
	 */
	public static void exchangeForLottery(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/mouserprize_618/exchangeForLottery.do", _p, _h);
	}

	/**
	 * 取消出售奖品接口
	 * 
	 * @param _p
	 * @param _h
	 */
	public static void cancelSellPrize(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		// Undoes sellPrize through the same mouserprize_618 module, again as a GET.
		client.get("http://api.example/yqs/mouserprize_618/cancelSellPrize.do", _p, _h);
	}

	public static void createShopPrizeOrder(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		// Both order calls here go to the modeal_618 module, like pointRedEnvelope.
		client.get("http://api.example/yqs/modeal_618/createShopPrizeOrder.do", _p, _h);
	}

	public static void createPrizeOrder(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/modeal_618/createPrizeOrder.do", _p, _h);
	}

	public static void queryPrizeType(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/mouserprize_618/queryPrizeType.do", _p, _h);
	}

	public static void registerForTaiwan(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/mouser_618/registerForTaiwan.do", _p, _h);
	}

	public static void verifyRegCode(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/mouser_618/verifyRegCode.do", _p, _h);
	}

	public static void updateUserDetail(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/mouser_618/updateUserDetail.do", _p, _h);
	}

	public static void updateUserDetailTwo(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		// Maps to the updateUserDetail2 endpoint, separate from the one updateUserDetail uses.
		client.get("http://api.example/yqs/mouser_618/updateUserDetail2.do", _p, _h);
	}

	public static void loginForOther(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/mouser_618/loginForOther.do", _p, _h);
	}

	public static void bindPhone(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/mouser_618/bindPhone.do", _p, _h);
	}

	public static void bindOtherAccount(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/mouser_618/bindOtherAccount.do", _p, _h);
	}

	public static void queryUserDetail(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/mouser_618/queryUserDetail.do", _p, _h);
	}

	public static void newsList(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/molive_618/newsList.do", _p, _h);
	}

	public static void queryAdvType(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/moprize_618/queryAdvType.do", _p, _h);
	}

	public static void queryAllOpenOrOff(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/molive_618/queryAllOpenOrOff.do", _p, _h);
	}

	public static void queryUnExchangePrize(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		// The three unexchanged-prize queries differ only in endpoint: plain, ByUser and Account
		// variants in the same module.
		client.get("http://api.example/yqs/mouserprize_618/queryUnExchangePrize.do", _p, _h);
	}

	public static void queryUnExchangePrizeByUser(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/mouserprize_618/queryUnExchangePrizeByUser.do", _p, _h);
	}
	
	public static void queryAccountUnExchangePrize(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.get("http://api.example/yqs/mouserprize_618/queryAccountUnExchangePrize.do", _p, _h);
	}

	/**
	 * 支付宝接口
	 * 
	 * @param _p
	 * @param _h
	 */
	public static void createOrder(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		// From here on, most calls use the two-argument post, which builds a form body without URL
		// encoding and cannot attach files; the four-argument overload with files is never used in
		// this class.
		client.post("http://api.example/yqs/alipay/createOrder.do", _p, _h);
	}

	/**
	 * 抢购抽奖 放价格接口
	 * 
	 * @param _p
	 * @param _h
	 */
	public static void releasePrice(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.post("http://api.example/yqs/alipay/releasePrice.do", _p, _h);
	}

	public static void matchContact(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		// Posts to matchingList in the user module, unlike the other mouser_618 calls above, which
		// are GETs.
		client.post("http://api.example/yqs/mouser_618/matchingList.do", _p, _h);
	}

	public static void give(Map<String, String> _p, HttpResponseHandlerYQS _h) {
		client.post("http://api.example/yqs/alipay/give.do", _p, _h);
	}
	
	public static void addComment(Map<String, String> _p, HttpResponseHandlerYQS _h){
		// Comments are added with POST but read back with the GET in getCommentList, both under
		// comment_618.
		client.post("http://api.example/yqs/comment_618/add.do", _p, _h);
	}

	public static void getCommentList(Map<String, String> _p, HttpResponseHandlerYQS _h){
		client.get("http://api.example/yqs/comment_618/list.do", _p, _h);
	}

	public static void collectAdv(Map<String, String> _p, HttpResponseHandlerYQS _h){
		// Unlike the other mouserprize_618 calls, this one is a POST.
		client.post("http://api.example/yqs/mouserprize_618/collectAdv.do", _p, _h);
	}
	/**
	 * 我想  我要  接口
	 * @param _p
	 * @param _h
	 */
	public static void iWant(Map<String, String> _p, HttpResponseHandlerYQS _h){
		client.post("http://api.example/yqs/iWant_618/add.do", _p, _h);
	}

	public static void getNotify(Map<String, String> _p, HttpResponseHandlerYQS _h){
		// The only call here under the basic module.
		client.get("http://api.example/yqs/basic/queryNotify.do", _p, _h);
	}
}
