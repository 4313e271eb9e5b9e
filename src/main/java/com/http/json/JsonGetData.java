/*
 * Turns JSON response text from the server into ResultInfo objects, with one static method per
 * response shape. Each method parses the text with org.json, copies the top-level status and msg,
 * and then fills data with model objects, lists or plain strings. Some methods also fill data2,
 * data3, tag, tag2 or count. Many fields pass through JsonParseUtils.parsedByCode with a key
 * string fixed per response or supplied by the caller, while others are read directly with
 * optString or getString. The methods share no state except the log tag and can be called in any
 * order. Malformed JSON, or a field that a method reads with getString and that is missing,
 * reaches the caller as an exception.
 */
package com.http.json;

import android.util.Log;

import com.ralralia.common.Config;
import com.ralralia.common.TextUtils;
import com.ralralia.model.AdvDetail;
import com.ralralia.model.Advertisement;
import com.ralralia.model.AwardDetailInfo;
import com.ralralia.model.DetailList;
import com.ralralia.model.HistoryRoomInfo;
import com.ralralia.model.HomeHint;
import com.ralralia.model.Honor;
import com.ralralia.model.Lottery;
import com.ralralia.model.Mission;
import com.ralralia.model.MyProfile;
import com.ralralia.model.NoConverModel;
import com.ralralia.model.PageInfo;
import com.ralralia.model.PointList;
import com.ralralia.model.PrizeType;
import com.ralralia.model.ResultInfo;
import com.ralralia.model.RoomInfo;
import com.ralralia.model.ShakeCode;
import com.ralralia.model.ShakeResultInfo;
import com.ralralia.model.Shop;
import com.ralralia.model.SimpleLottery;
import com.ralralia.model.Small;
import com.ralralia.model.Tuntable;
import com.ralralia.model.UpdateInfo;
import com.ralralia.model.UserInfo;
import com.ralralia.model.WinPrize;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonGetData {
	/**
	 * Log tag for the Log.i calls in parseConvert, parseConvertGoods, searchUserPoints,
	 * checkUpdate, queryAdvbyId and queryPhoneOpen. queryPrizeType and NoConver log under other
	 * tags.
	 */
	private static String tag = "JsonGetData";

	/**
	 * Copies status and msg when they are present. It then passes the data field and this
	 * response's key to JsonParseUtils.parsedByCode. When the returned text is non-empty, it is
	 * parsed as a JSON object and its headportrait value becomes data. Otherwise data stays unset
	 * and only status and msg are filled.
	 */
	public static ResultInfo uploadHeadImage(String result) throws Exception {
		JSONObject jObject = new JSONObject(result);
		ResultInfo ri = new ResultInfo();
		if (jObject != null) {
			
			// The has check guards getString, which throws JSONException for an absent key.
			// Methods that use optString instead get an empty string.
			if (jObject.has("status"))
				ri.setStatus(jObject.getString("status"));
			if (jObject.has("msg"))
				ri.setMsg(jObject.getString("msg"));
			String data = JsonParseUtils.parsedByCode(jObject, "data", "<UPLOAD_HEAD_IMAGE_KEY>");
			if (!TextUtils.isEmpty(data)) {
				// The text from parsedByCode must itself be a JSON object. Anything else throws
				// here and the whole call fails.
				JSONObject jo = new JSONObject(data);
				if (jo != null) {
					ri.setData(JsonParseUtils.parsedKey(jo, "headportrait"));
				}
			}
		}
		return ri;
	}
	
	
	/**
	 * Same outer flow as uploadHeadImage, but the nested object fills a MyProfile with eleven
	 * fields read through parsedKey. The JSON key realname feeds setRealName and qq feeds
	 * setqQNumber.
	 */
	public static ResultInfo getMyProfile(String result) throws Exception {
		ResultInfo ri = new ResultInfo();
		JSONObject jObject = new JSONObject(result);
		if (jObject != null) {
			if (jObject.has("status"))
				ri.setStatus(jObject.getString("status"));
			if (jObject.has("msg"))
				ri.setMsg(jObject.getString("msg"));
			String data = JsonParseUtils.parsedByCode(jObject, "data","<MY_PROFILE_KEY>");
			if (!TextUtils.isEmpty(data)) {
				JSONObject jo = new JSONObject(data);
				if (jo != null) {
					MyProfile myProfile = new MyProfile();
					myProfile.setHeadportrait(JsonParseUtils.parsedKey(jo, "headportrait"));
					myProfile.setNickname(JsonParseUtils.parsedKey(jo, "nickname"));
					myProfile.setMsisdn(JsonParseUtils.parsedKey(jo, "msisdn"));
					myProfile.setLinkname(JsonParseUtils.parsedKey(jo, "linkname"));
					myProfile.setAddress(JsonParseUtils.parsedKey(jo, "address"));
					myProfile.setBankno(JsonParseUtils.parsedKey(jo, "bankno"));
					myProfile.setBankname(JsonParseUtils.parsedKey(jo, "bankname"));
					myProfile.setAllpoints(JsonParseUtils.parsedKey(jo, "allpoints"));
					myProfile.setRealName(JsonParseUtils.parsedKey(jo, "realname"));
					myProfile.setqQNumber(JsonParseUtils.parsedKey(jo, "qq"));
					myProfile.setEmail(JsonParseUtils.parsedKey(jo,"email"));
					ri.setData(myProfile);
				}
			}
		}
		return ri;
	}
	/**
	 * status and msg come from optString, so a missing key gives an empty string instead of an
	 * exception. Only the outer data field passes through parsedByCode. The seven nested fields
	 * are copied with optString into the WinPrize, which is attached to data only when the
	 * extracted data is non-empty.
	 */
	public static ResultInfo queryBoPrizeByid(String result) throws Exception {
		JSONObject jObject = new JSONObject(result);
		WinPrize winPrize=new WinPrize();
		ResultInfo ri = new ResultInfo();
		if (jObject != null) {
			ri.setStatus(jObject.optString("status"));
			ri.setMsg(jObject.optString("msg"));
			String data = JsonParseUtils.parsedByCode(jObject, "data", "<BO_PRIZE_BY_ID_KEY>");
			if (!TextUtils.isEmpty(data)) {
				JSONObject dataObject = new JSONObject(data);
				if (dataObject != null) {
					winPrize.setPrizemessageid(dataObject.optString("prizemessageid"));
					winPrize.setName(dataObject.optString("name"));
					winPrize.setPrizename(dataObject.optString("prizename"));
					winPrize.setImgpath(dataObject.optString("imgpath"));
					winPrize.setShakepoints(dataObject.optString("shakepoints"));
					winPrize.setIsjoin(dataObject.optString("isjoin"));
					winPrize.setIsopen(dataObject.optString("isopen"));
					ri.setData(winPrize);
				}
			}
		}
		return ri;
	}

	/**
	 * Paged list. currpage goes into tag and totalpages into data2, both as raw strings. Each
	 * element of the data array becomes a Lottery. prizeid, imgpath and exchangeid pass through
	 * parsedByCode with the list key, and the other fields are read with optString.
	 */
	public static ResultInfo queryPrizeList(String result) throws Exception {
		ResultInfo ri = new ResultInfo();
		JSONObject jObject = new JSONObject(result);
		ArrayList<Lottery> list = new ArrayList<Lottery>();
		if (jObject != null) {
			ri.setStatus(jObject.optString("status"));
			ri.setMsg(jObject.optString("msg"));
			ri.setTag(jObject.optString("currpage"));
			ri.setData2(jObject.optString("totalpages"));
			// optJSONArray returns null when data is absent or is not an array. In that case data
			// stays unset while the status and paging slots are still filled.
			JSONArray dataJsonArray = jObject.optJSONArray("data");
			if (dataJsonArray != null) {
				int dataLength = dataJsonArray.length();
				for (int i = 0; i < dataLength; i++) {
					// getJSONObject throws if an element is not an object, which aborts the whole
					// parse instead of skipping that entry.
					JSONObject dataObject = dataJsonArray.getJSONObject(i);
					Lottery lottery = new Lottery();
					lottery.setPrizeid(JsonParseUtils.parsedByCode(dataObject, "prizeid",
							"<PRIZE_LIST_KEY>"));
					lottery.setPrizename(dataObject.optString("prizename"));
					lottery.setExprietime(dataObject.optString("exprietime"));
					lottery.setPrice(dataObject.optString("price"));
					lottery.setPrizecount(dataObject.optString("prizecount"));
					lottery.setDealpoints(dataObject.optString("dealpoints"));
					lottery.setImgpath(JsonParseUtils.parsedByCode(dataObject, "imgpath",
							"<PRIZE_LIST_KEY>"));
					lottery.setExchangeid(JsonParseUtils.parsedByCode(dataObject, "exchangeid",
							"<PRIZE_LIST_KEY>"));
					lottery.setIssale(dataObject.optString("issale"));
					lottery.setPrizelevel(dataObject.optString("prizelevel"));
					list.add(lottery);
				}
				ri.setData(list);
				return ri;
			}
		}
		return ri;
	}

	/**
	 * Uses the same paging slots as queryPrizeList: currpage in tag and totalpages in data2, as
	 * strings.
	 */
	public static ResultInfo queryHistoryRoom(String result) throws Exception {
		JSONObject jObject = new JSONObject(result);
		ResultInfo ri = new ResultInfo();
		ri.setStatus(jObject.optString("status"));
		ri.setMsg(jObject.optString("msg"));
		ri.setTag(jObject.optString("currpage"));
		ri.setData2(jObject.optString("totalpages"));
		// When data is not an array, the method returns with only status, msg and paging filled.
		JSONArray dataJsonArray = jObject.optJSONArray("data");
		if (dataJsonArray != null) {
			ArrayList<HistoryRoomInfo> list = new ArrayList<HistoryRoomInfo>();
			int dataLength = dataJsonArray.length();
			for (int i = 0; i < dataLength; i++) {
				JSONObject dataObject = dataJsonArray.getJSONObject(i);
				HistoryRoomInfo historyRoomInfo = new HistoryRoomInfo();
				// imgpath and prizemessageid pass through parsedByCode. opentime, shakepoints and
				// iswin go through parsedKey, and name through optString.
				historyRoomInfo.setImgpath(JsonParseUtils.parsedByCode(dataObject, "imgpath",
						"<HISTORY_ROOM_KEY>"));
				historyRoomInfo.setOpentime(JsonParseUtils.parsedKey(dataObject, "opentime"));
				historyRoomInfo.setShakepoints(JsonParseUtils.parsedKey(dataObject,
						"shakepoints"));
				historyRoomInfo.setPrizemessageid(JsonParseUtils.parsedByCode(dataObject,
						"prizemessageid", "<HISTORY_ROOM_KEY>"));
				historyRoomInfo.setIswin(JsonParseUtils.parsedKey(dataObject, "iswin"));
				historyRoomInfo.setName(dataObject.optString("name"));
				list.add(historyRoomInfo);
			}
			ri.setData(list);
			return ri;
		}
		return ri;
	}

	/**
	 * Returns the phonerate value as a string in data, using the literal 150 when the value is
	 * missing or empty. For example, data that decodes to {} gives "150", and {"phonerate":"120"}
	 * gives "120". If the outer data field yields empty text, data stays unset and no default
	 * applies.
	 */
	public static ResultInfo getPhoneRate(String result) throws Exception {
		JSONObject jObject = new JSONObject(result);
		ResultInfo ri = new ResultInfo();
		if (jObject != null) {
			ri.setStatus(jObject.optString("status"));
			ri.setMsg(jObject.optString("msg"));
			String data = JsonParseUtils.parsedByCode(jObject, "data", "<PHONE_RATE_KEY>");
			if (!TextUtils.isEmpty(data)) {
				JSONObject dataObject = new JSONObject(data);
				if (dataObject != null) {
					String phoneRate = dataObject.optString("phonerate");
					if (TextUtils.isEmpty(phoneRate)) {
						phoneRate = "150";
					}
					ri.setData(phoneRate);
				}
			}
		}
		return ri;
	}

	/**
	 * Mirrors getPhoneRate for the cairate field, with the default 300 when cairate is absent or
	 * empty.
	 */
	public static ResultInfo getLotteryRate(String result) throws Exception {
		JSONObject jObject = new JSONObject(result);
		ResultInfo ri = new ResultInfo();
		ri.setStatus(jObject.optString("status"));
		ri.setMsg(jObject.optString("msg"));
		String data = JsonParseUtils.parsedByCode(jObject, "data", "<LOTTERY_RATE_KEY>");
		if (!TextUtils.isEmpty(data)) {
			// The nested text is parsed inline, so extracted data that is not a JSON object
			// throws.
			String cairate = new JSONObject(data).optString("cairate");
			if (TextUtils.isEmpty(cairate)) {
				cairate = "300";
			}
			ri.setData(cairate);
		}
		return ri;
	}

	/**
	 * Stores paging as a PageInfo in tag, whereas queryPrizeList stores raw strings. Each element
	 * of the data array becomes a Lottery describing a pooled prize. prizeid, exchangeid,
	 * exchangecode and imgpath pass through parsedByCode with the pool list key.
	 */
	public static ResultInfo getPoolList(String result) throws Exception {
		JSONObject jObject = new JSONObject(result);
		ResultInfo ri = new ResultInfo();
		ri.setStatus(jObject.optString("status"));
		ri.setMsg(jObject.optString("msg"));
		PageInfo pi = new PageInfo();
		try {
			// optString gives "" for an absent key, and Integer.parseInt("") throws
			// NumberFormatException, which is swallowed here. Each parse is wrapped on its own, so
			// a bad currpage still lets totalpages be set.
			pi.setCurrentPage(Integer.parseInt(jObject.optString("currpage")));
		} catch (Exception e) {
		}
		try {
			pi.setMaxPage(Integer.parseInt(jObject.optString("totalpages")));
		} catch (Exception e) {
		}
		ri.setTag(pi);
		JSONArray ja = jObject.optJSONArray("data");
		if (ja != null) {
			ArrayList<Lottery> list = new ArrayList<Lottery>();
			for (int i = 0; i < ja.length(); i++) {
				Lottery lo = new Lottery();
				JSONObject jo = ja.getJSONObject(i);
				lo.setPrizeid(
						JsonParseUtils.parsedByCode(jo, "prizeid", "<POOL_LIST_KEY>"));
				lo.setExchangeid(JsonParseUtils.parsedByCode(jo, "exchangeid",
						"<POOL_LIST_KEY>"));
				// The extracted exchangecode is stored through setConvertCode, and exchangetime
				// through setConvertTime.
				lo.setConvertCode(JsonParseUtils.parsedByCode(jo, "exchangecode",
						"<POOL_LIST_KEY>"));
				lo.setConvertTime(jo.optString("exchangetime"));
				// points is read with getString and parsed as an int without a guard. A missing or
				// non-numeric value throws out of the method and discards the whole list.
				lo.setAwardPrice(Integer.parseInt(jo.getString("points")));
				lo.setImgpath(JsonParseUtils.parsedByCode(jo, "imgpath",
						"<POOL_LIST_KEY>"));
				// Several JSON keys feed differently named setters: validtime feeds setExprietime,
				// name feeds setPrizename, prizeprice feeds setPrice and isaward feeds setIssale.
				lo.setExprietime(jo.optString("validtime"));
				lo.setPrizename(jo.optString("name"));
				lo.setPrizeType(jo.optString("prizetype"));
				lo.setPrice(jo.optString("prizeprice"));
				lo.setExchangetype(jo.optString("exchangetype"));
				lo.setPostage(jo.optString("postage"));
				lo.setIssale(jo.optString("isaward"));
				lo.setPrizelevel(jo.optString("prizelevel"));
				list.add(lo);
			}
			ri.setData(list);
			return ri;
		}
		return ri;
	}

	/**
	 * Handles PageInfo in tag the same way as getPoolList. Each element becomes a Lottery with
	 * only payid passing through parsedByCode; passtimesec feeds setPaypasstime.
	 */
	public static ResultInfo getNotPlayMentList(String result) throws Exception {
		JSONObject jObject = new JSONObject(result);
		ResultInfo ri = new ResultInfo();
		ri.setStatus(jObject.optString("status"));
		ri.setMsg(jObject.optString("msg"));
		PageInfo pi = new PageInfo();
		try {
			pi.setCurrentPage(Integer.parseInt(jObject.optString("currpage")));
		} catch (Exception e) {
		}
		try {
			pi.setMaxPage(Integer.parseInt(jObject.optString("totalpages")));
		} catch (Exception e) {
		}
		ri.setTag(pi);
		JSONArray ja = jObject.optJSONArray("data");
		if (ja != null) {
			ArrayList<Lottery> list = new ArrayList<Lottery>();
			for (int i = 0; i < ja.length(); i++) {
				Lottery lo = new Lottery();
				JSONObject jo = ja.getJSONObject(i);
				lo.setPayid(JsonParseUtils.parsedByCode(jo, "payid", "<NOT_PAYMENT_LIST_KEY>"));
				lo.setImgpath(jo.optString("imgpath"));
				lo.setPrizename(jo.optString("name"));
				lo.setPrice(jo.optString("prizeprice"));
				lo.setDiscount(jo.optString("discount"));
				lo.setPaypasstime(jo.optString("passtimesec"));
				lo.setPrizelevel(jo.optString("prizelevel"));
				list.add(lo);
			}
			ri.setData(list);
			return ri;
		}
		return ri;
	}

	/**
	 * The caller supplies the key used on data, so one parser serves several exchange responses.
	 * data becomes the nested exchangecode string, which is empty when the nested object lacks it.
	 */
	public static ResultInfo parseConvert(String result, String key)
			throws Exception {
		// When Config.canLog() is true, the raw response text is logged at error level before
		// parsing.
		if (Config.canLog())
			Log.e("parse", "---------" + result);
		ResultInfo ri = new ResultInfo();
		JSONObject jObject = new JSONObject(result);
		if (jObject != null) {
			ri.setStatus(jObject.optString("status"));
			ri.setMsg(jObject.optString("msg"));
			String data = JsonParseUtils.parsedByCode(jObject, "data", key);
			if (!TextUtils.isEmpty(data)) {
				JSONObject dataObject = new JSONObject(data);
				if (Config.canLog())
					Log.i(tag, "data=" + data);
				if (dataObject != null) {
					ri.setData(dataObject.optString("exchangecode"));
				}
			}
		}
		return ri;
	}

	/**
	 * Unlike parseConvert, it copies status and msg only when present. It sets data only when
	 * exchangecode exists, so a missing code leaves data unset instead of empty. The raw response
	 * is not logged.
	 */
	public static ResultInfo parseConvertGoods(String result, String key)
			throws Exception {
		ResultInfo ri = new ResultInfo();
		JSONObject jObject = new JSONObject(result);
		if (jObject != null) {
			if (jObject.has("status"))
				ri.setStatus(jObject.getString("status"));
			if (jObject.has("msg"))
				ri.setMsg(jObject.getString("msg"));
			String data = JsonParseUtils.parsedByCode(jObject, "data", key);
			if (!TextUtils.isEmpty(data)) {
				JSONObject dataObject = new JSONObject(data);
				if (Config.canLog())
					Log.i(tag, "data=" + data);
				if (dataObject != null && dataObject.has("exchangecode")) {
					ri.setData(dataObject.getString("exchangecode"));
				}
			}
		}
		return ri;
	}

	/**
	 * Reads data directly as a JSON object with optJSONObject. Only its appdown field passes
	 * through parsedByCode. If data is a string, is absent, or has no appdown, data stays unset.
	 */
	public static ResultInfo parseGiveAwards(String result) throws Exception {
		JSONObject jObject = new JSONObject(result);
		ResultInfo ri = new ResultInfo();
		if (jObject != null) {
			if (jObject.has("status"))
				ri.setStatus(jObject.getString("status"));
			if (jObject.has("msg"))
				ri.setMsg(jObject.getString("msg"));
			JSONObject jo = jObject.optJSONObject("data");
			if (jo != null) {
				if (jo.has("appdown")) {
					ri.setData(JsonParseUtils.parsedByCode(jo, "appdown", "<GIVE_AWARDS_KEY>"));
				}
			}
		}
		return ri;
	}

	/**
	 * Builds one Mission per array element. tasklistid passes through parsedByCode with the task
	 * list key, and the six other fields go through parsedKey.
	 */
	public static ResultInfo queryTaskList(String result) throws Exception {
		ResultInfo ri = new ResultInfo();
		JSONObject jObject = new JSONObject(result);
		if (jObject != null) {
			if (jObject.has("status"))
				ri.setStatus(jObject.getString("status"));
			if (jObject.has("msg"))
				ri.setMsg(jObject.getString("msg"));
			JSONArray array = jObject.optJSONArray("data");
			if (array != null) {
				ArrayList<Mission> missions = new ArrayList<Mission>();
				for (int i = 0; i < array.length(); i++) {
					JSONObject jo = array.getJSONObject(i);
					Mission ho = new Mission();
					ho.setTasklistid(JsonParseUtils.parsedByCode(jo, "tasklistid",
							"<TASK_LIST_KEY>"));
					ho.setIsfinish(JsonParseUtils.parsedKey(jo, "isfinish"));
					ho.setName(JsonParseUtils.parsedKey(jo, "name"));
					ho.setPoints(JsonParseUtils.parsedKey(jo, "points"));
					ho.setTasktype(JsonParseUtils.parsedKey(jo, "tasktype"));
					ho.setShakenum(JsonParseUtils.parsedKey(jo, "shakenum"));
					ho.setDayshakenum(JsonParseUtils.parsedKey(jo, "dayshakenum"));
					missions.add(ho);
				}
				ri.setData(missions);
				return ri;
			}
		}
		return ri;
	}

	/**
	 * The data object has two parts. myrank becomes a single Honor in tag, and the rank array
	 * becomes a list of Honor in data. Both use the same mapping: allpoints to value, num to num,
	 * nickname to name, rn to rank, and accountid, headportrait and phoneaccount through
	 * parsedByCode.
	 */
	public static ResultInfo allRank(String result) throws Exception {
		ResultInfo ri = new ResultInfo();
		JSONObject jObject = new JSONObject(result);
		if (jObject != null) {
			if (jObject.has("status"))
				ri.setStatus(jObject.getString("status"));
			if (jObject.has("msg"))
				ri.setMsg(jObject.getString("msg"));
			JSONObject dataObject = jObject.optJSONObject("data");
			if (dataObject != null) {
				JSONObject myRankObject = dataObject.optJSONObject("myrank");
				// myrank and rank are handled independently, so tag can be set while data stays
				// unset, or the reverse.
				if(myRankObject != null){
					Honor myHonor = new Honor();
					myHonor.setValue(JsonParseUtils.parsedKey(myRankObject, "allpoints"));
					myHonor.setNum(JsonParseUtils.parsedKey(myRankObject, "num"));
					// The extracted accountid value is stored through setTimes.
					myHonor.setTimes(JsonParseUtils.parsedByCode(myRankObject, "accountid",
							"<ALL_RANK_KEY>"));
					myHonor.setHeadImg(JsonParseUtils.parsedByCode(myRankObject, "headportrait",
							"<ALL_RANK_KEY>"));
					myHonor.setName(JsonParseUtils.parsedKey(myRankObject, "nickname"));
					myHonor.setPhoneNumber(JsonParseUtils.parsedByCode(myRankObject, "phoneaccount",
							"<ALL_RANK_KEY>"));
					myHonor.setRank(JsonParseUtils.parsedKey(myRankObject, "rn"));
					ri.setTag(myHonor);
				}
				
				
				JSONArray array = dataObject.optJSONArray("rank");
				if (array != null) {
					ArrayList<Honor> honors = new ArrayList<Honor>();
					for (int i = 0; i < array.length(); i++) {
						JSONObject jo = array.getJSONObject(i);
						Honor ho = new Honor();
						ho.setValue(JsonParseUtils.parsedKey(jo, "allpoints"));
						ho.setNum(JsonParseUtils.parsedKey(jo, "num"));
						ho.setTimes(JsonParseUtils.parsedByCode(jo, "accountid",
								"<ALL_RANK_KEY>"));
						ho.setHeadImg(JsonParseUtils.parsedByCode(jo, "headportrait",
								"<ALL_RANK_KEY>"));
						ho.setName(JsonParseUtils.parsedKey(jo, "nickname"));
						ho.setPhoneNumber(JsonParseUtils.parsedByCode(jo, "phoneaccount",
								"<ALL_RANK_KEY>"));
						ho.setRank(JsonParseUtils.parsedKey(jo, "rn"));
						honors.add(ho);
					}
					ri.setData(honors);
					return ri;
				}
			}

		}
		return ri;
	}

	/**
	 * Same structure and slots as allRank, with its own key. num is not read for myrank or for the
	 * rank entries.
	 */
	public static ResultInfo friendRank(String result) throws Exception {
		JSONObject jObject = new JSONObject(result);
		ResultInfo ri = new ResultInfo();
		if (jObject != null) {
			if (jObject.has("status"))
				ri.setStatus(jObject.getString("status"));
			if (jObject.has("msg"))
				ri.setMsg(jObject.getString("msg"));
			JSONObject dataObject = jObject.optJSONObject("data");
			if (dataObject != null) {
				JSONObject myRankObject = dataObject.optJSONObject("myrank");
				if(myRankObject != null){
					Honor myHonor = new Honor();
					myHonor.setValue(JsonParseUtils.parsedKey(myRankObject, "allpoints"));
					myHonor.setTimes(JsonParseUtils.parsedByCode(myRankObject, "accountid",
							"<FRIEND_RANK_KEY>"));
					myHonor.setHeadImg(JsonParseUtils.parsedByCode(myRankObject, "headportrait",
							"<FRIEND_RANK_KEY>"));
					myHonor.setName(JsonParseUtils.parsedKey(myRankObject, "nickname"));
					myHonor.setPhoneNumber(JsonParseUtils.parsedByCode(myRankObject, "phoneaccount",
							"<FRIEND_RANK_KEY>"));
					myHonor.setRank(JsonParseUtils.parsedKey(myRankObject, "rn"));
					ri.setTag(myHonor);
				}
				
				JSONArray array = dataObject.optJSONArray("rank");
				if (array != null) {
					ArrayList<Honor> honors = new ArrayList<Honor>();
					for (int i = 0; i < array.length(); i++) {
						JSONObject jo = array.getJSONObject(i);
						Honor ho = new Honor();
						ho.setValue(JsonParseUtils.parsedKey(jo, "allpoints"));
						ho.setTimes(JsonParseUtils.parsedByCode(jo, "accountid",
								"<FRIEND_RANK_KEY>"));
						ho.setHeadImg(JsonParseUtils.parsedByCode(jo, "headportrait",
								"<FRIEND_RANK_KEY>"));
						ho.setName(JsonParseUtils.parsedKey(jo, "nickname"));
						ho.setPhoneNumber(JsonParseUtils.parsedByCode(jo, "phoneaccount",
								"<FRIEND_RANK_KEY>"));
						ho.setRank(JsonParseUtils.parsedKey(jo, "rn"));
						honors.add(ho);
					}
					ri.setData(honors);
					return ri;
				}
			}

		}
		return ri;
	}


	/**
	 * Fills up to five slots. tag gets totalpages as an Integer, tag2 gets a RoomInfo from the
	 * data object, data gets the list from data.all, data2 gets the entry from data.my, and data3
	 * gets the entry from data.win. All three entry kinds are ShakeResultInfo objects built with
	 * the same field mapping. They differ in how an empty nickname is replaced and in which extra
	 * code fields are read.
	 */
	public static ResultInfo parseSearchRoom(String result) throws Exception {
		
		JSONObject jObject = new JSONObject(result);
		ResultInfo ri = new ResultInfo();
		if (jObject != null) {
			ri.setStatus(jObject.optString("status"));
			ri.setMsg(jObject.optString("msg"));
			try {
				// A missing or non-numeric totalpages throws NumberFormatException. The stack
				// trace is printed and tag stays unset.
				ri.setTag(Integer.parseInt(jObject.optString("totalpages")));
			} catch (Exception e) {
				e.printStackTrace();
			}
			JSONObject dataObject = jObject.optJSONObject("data");
			if (dataObject != null) {
				RoomInfo roomInfo = new RoomInfo();
				// The first six RoomInfo fields go through parsedKey. repayJoin is read with that
				// exact camel-case key.
				roomInfo.setBousernum(JsonParseUtils.parsedKey(dataObject, "bousernum"));
				roomInfo.setJoinnum(JsonParseUtils.parsedKey(dataObject, "joinnum"));
				roomInfo.setImgpath(JsonParseUtils.parsedKey(dataObject, "imgpath"));
				roomInfo.setPrizename(JsonParseUtils.parsedKey(dataObject, "prizename"));
				roomInfo.setIsopen(JsonParseUtils.parsedKey(dataObject, "isopen"));
				roomInfo.setRepayJoin(JsonParseUtils.parsedKey(dataObject, "repayJoin"));
				// The five fields from shakepoints onward use getString. If any of them is absent,
				// the whole parse fails with JSONException.
				roomInfo.setShakepoints(dataObject.getString("shakepoints"));
				roomInfo.setJointype(dataObject.getString("jointype"));
				roomInfo.setJoincount(dataObject.getString("joincount"));
				roomInfo.setJoinprice(dataObject.getString("joinprice"));
				roomInfo.setOpentime(dataObject.getString("opentime"));
				ri.setTag2(roomInfo);
			}
			// Returning here keeps the later reads of all, my and win from running on a null data
			// object. The caller then has only status, msg and possibly tag.
			if (dataObject == null) {
				return ri;
			}

			JSONArray array = dataObject.optJSONArray("all");
			if (array != null) {
				ArrayList<ShakeResultInfo> resultInfos = new ArrayList<ShakeResultInfo>();
				for (int i = 0; i < array.length(); i++) {
					JSONObject jo = array.getJSONObject(i);
					ShakeResultInfo sr = new ShakeResultInfo();
					// id, accountid and dicenum pass through parsedIntByCode, and iswin through
					// parsedIntKey, so they are stored as ints. Head image and phone stay strings.
					sr.setRoomId(JsonParseUtils.parsedIntByCode(jo, "id",
							"<SEARCH_ROOM_KEY>"));
					sr.setUserId(JsonParseUtils.parsedIntByCode(jo, "accountid",
							"<SEARCH_ROOM_KEY>"));
					sr.setDicenum(JsonParseUtils.parsedIntByCode(jo, "dicenum",
							"<SEARCH_ROOM_KEY>"));
					sr.setUserHeadImg(JsonParseUtils.parsedByCode(jo, "headportrait",
							"<SEARCH_ROOM_KEY>"));
					sr.setUserName(JsonParseUtils.parsedKey(jo, "nickname"));
					sr.setDiceState(JsonParseUtils.parsedIntKey(jo, "iswin"));
					// For list entries, an empty nickname is replaced by the phoneaccount value
					// run through Config.hideMiddleTelNo. If that call throws, the name stays as
					// it was read.
					if(TextUtils.isEmpty(sr.getUserName())){
						String phone = JsonParseUtils.parsedByCode(jo, "phoneaccount",
								"<SEARCH_ROOM_KEY>");
						try {
							sr.setUserName(Config.hideMiddleTelNo(phone));
							
						} catch (Exception e) {
						}
					}
					// dice holds comma-separated integers. For example, "3,5,1" gives {3,5,1}.
					// "3,x" gives {3,0}, because the failed part is skipped and its int slot keeps
					// the zero default. An empty string splits into one empty part and yields {0}.
					String [] dices = JsonParseUtils.parsedByCode(jo, "dice",
							"<SEARCH_ROOM_KEY>").split(",");
					if(dices!=null){
						int[] diceCount = new int[dices.length];
						for(int j=0;j<dices.length;j++){
							try {
								diceCount[j] = Integer.parseInt(dices[j]);
							} catch (Exception e) {
							}
						}
						sr.setDices(diceCount);
					}
					resultInfos.add(sr);
				}
				ri.setData(resultInfos);
			}

			// data.my becomes data2 as a single ShakeResultInfo, using the same id, dice and name
			// mapping as the list entries.
			JSONObject myObject = dataObject.optJSONObject("my");
			if (myObject != null) {
				ShakeResultInfo sr = new ShakeResultInfo();
				sr.setRoomId(JsonParseUtils.parsedIntByCode(myObject, "id",
						"<SEARCH_ROOM_KEY>"));
				sr.setUserId(JsonParseUtils.parsedIntByCode(myObject, "accountid",
						"<SEARCH_ROOM_KEY>"));
				sr.setDicenum(JsonParseUtils.parsedIntByCode(myObject, "dicenum",
						"<SEARCH_ROOM_KEY>"));
				sr.setUserHeadImg(JsonParseUtils.parsedByCode(myObject, "headportrait",
						"<SEARCH_ROOM_KEY>"));
				sr.setUserName(JsonParseUtils.parsedKey(myObject, "nickname"));
				sr.setDiceState(JsonParseUtils.parsedIntKey(myObject, "iswin"));
				// Unlike the list entries, the my entry falls back to the raw phoneaccount value
				// without passing it through Config.hideMiddleTelNo.
				if(TextUtils.isEmpty(sr.getUserName())){
					sr.setUserName(JsonParseUtils.parsedByCode(myObject, "phoneaccount",
							"<SEARCH_ROOM_KEY>"));
				}
				
				String [] dices = JsonParseUtils.parsedByCode(myObject, "dice",
						"<SEARCH_ROOM_KEY>").split(",");
				if(dices!=null){
					int[] diceCount = new int[dices.length];
					for(int j=0;j<dices.length;j++){
						try {
							diceCount[j] = Integer.parseInt(dices[j]);
						} catch (Exception e) {
						}
					}
					sr.setDices(diceCount);
				}
				// 加入中奖码集合
				if(myObject.has("bocode")){
					// bocode is split on commas into a String array as-is, with no trimming or
					// number parsing. For example, "7,12" gives {"7","12"}.
					sr.setBocode(myObject.getString("bocode").split(","));
				}
				ri.setData2(sr);
			}

			// data.win becomes data3. Callers tell the three ShakeResultInfo sources apart only by
			// which slot holds them.
			JSONObject winObject = dataObject.optJSONObject("win");
			if (winObject != null) {
				ShakeResultInfo sr = new ShakeResultInfo();
				sr.setRoomId(JsonParseUtils.parsedIntByCode(winObject, "id",
						"<SEARCH_ROOM_KEY>"));
				sr.setUserId(JsonParseUtils.parsedIntByCode(winObject, "accountid",
						"<SEARCH_ROOM_KEY>"));
				sr.setDicenum(JsonParseUtils.parsedIntByCode(winObject, "dicenum",
						"<SEARCH_ROOM_KEY>"));
				sr.setUserHeadImg(JsonParseUtils.parsedByCode(winObject, "headportrait",
						"<SEARCH_ROOM_KEY>"));
				sr.setUserName(JsonParseUtils.parsedKey(winObject, "nickname"));
				sr.setDiceState(JsonParseUtils.parsedIntKey(winObject, "iswin"));
				// As with the my entry, an empty nickname is replaced by the raw phoneaccount
				// value.
				if(TextUtils.isEmpty(sr.getUserName())){
					sr.setUserName(JsonParseUtils.parsedByCode(winObject, "phoneaccount",
							"<SEARCH_ROOM_KEY>"));
				}
				String [] dices = JsonParseUtils.parsedByCode(winObject, "dice",
						"<SEARCH_ROOM_KEY>").split(",");
				if(dices!=null){
					int[] diceCount = new int[dices.length];
					for(int j=0;j<dices.length;j++){
						try {
							diceCount[j] = Integer.parseInt(dices[j]);
						} catch (Exception e) {
						}
					}
					sr.setDices(diceCount);
				}
				if(winObject.has("winbocode")){
					// The win entry keeps winbocode as one string and does not split it.
					sr.setWinbocode(winObject.getString("winbocode"));
				}
				ri.setData3(sr);
			}
		}
		return ri;
	}

	/**
	 * Parses allpoints as a long and stores it boxed in data. A non-numeric value prints a stack
	 * trace and leaves data unset.
	 */
	public static ResultInfo searchUserPoints(String result) throws Exception {
		ResultInfo ri = new ResultInfo();
		JSONObject jObject = new JSONObject(result);
		if (jObject != null) {
			if (jObject.has("status"))
				ri.setStatus(jObject.getString("status"));
			if (jObject.has("msg"))
				ri.setMsg(jObject.getString("msg"));
			if (jObject.has("data")) {
				String data = JsonParseUtils.parsedByCode(jObject, "data",
						"<USER_POINTS_KEY>");
				if (Config.canLog())
					Log.i(tag, "searchUserPoints=data----->" + data);
				// The extracted data is not checked for emptiness before parsing, so text that is
				// not a JSON object throws and fails the call.
				JSONObject jo = new JSONObject(data);
				if (jo != null && jo.has("allpoints")) {
					try {
						// A value such as "12345678901" exceeds the int range but parses to the
						// long 12345678901.
						long allpoints = Long.parseLong(jo
								.getString("allpoints"));
						ri.setData(allpoints);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

		}
		return ri;
	}

	/**
	 * status and msg are read with getString, so a response missing either one throws. The
	 * extracted data is logged at info level without the Config.canLog check. It then fills a
	 * PrizeType with eleven optString fields.
	 */
	public static ResultInfo queryPrizeType(String result) throws Exception {
		JSONObject jObject = new JSONObject(result);
		ResultInfo ri = new ResultInfo();
		if (jObject != null) {
			ri.setStatus(jObject.getString("status"));
			ri.setMsg(jObject.getString("msg"));
			String data = JsonParseUtils.parsedByCode(jObject, "data", "<PRIZE_TYPE_KEY>");
			Log.i("AwardDetailActivity", "查询兑奖类型----->" + data);
			// No emptiness check comes first; extracted text that is not a JSON object throws
			// here.
			JSONObject jo = new JSONObject(data);
			if (jo != null) {
				PrizeType prizeType = new PrizeType();
				prizeType.setAddress(jo.optString("address"));
				prizeType.setLinkman(jo.optString("linkman"));
				prizeType.setMsisdn(jo.optString("msisdn"));
				prizeType.setPrizetype(jo.optString("prizetype"));
				prizeType.setExchangetype(jo.optString("exchangetype"));
				prizeType.setPostage(jo.optString("postage"));
				prizeType.setAllpoints(jo.optString("allpoints"));
				prizeType.setIsbuy(jo.optString("isbuy"));
				prizeType.setDiscount(jo.optString("discount"));
				prizeType.setPrizeprice(jo.optString("prizeprice"));
				prizeType.setDisprize(jo.optString("disprize"));
				ri.setData(prizeType);
			}

		}
		return ri;
	}

	/**
	 * data is read as a plain string with optString and does not go through parsedByCode. Only the
	 * nested imgpath uses the caller's key. An absent data gives "", and new JSONObject("") throws
	 * JSONException.
	 */
	public static ResultInfo parseAwardDetail(String result, String key)
			throws Exception {
		JSONObject jObject = new JSONObject(result);
		ResultInfo ri = new ResultInfo();
		if (jObject != null) {
			ri.setStatus(jObject.getString("status"));
			ri.setMsg(jObject.getString("msg"));
			String data = jObject.optString("data");
			JSONObject jo = new JSONObject(data);
			if (jo != null) {
				AwardDetailInfo detailInfo = new AwardDetailInfo();
				detailInfo.setExchangecode(jo.optString("exchangecode"));
				detailInfo.setIsexchange(jo.optString("isexchange"));
				detailInfo.setName(jo.optString("name"));
				detailInfo.setPrizetype(jo.optString("prizetype"));
				detailInfo.setImgpath(JsonParseUtils.parsedByCode(jo, "imgpath", key));
				// adress is the JSON key as spelled here. shopname feeds setCompanyName.
				detailInfo.setAdress(jo.optString("adress"));
				detailInfo.setEndtime(jo.optString("endtime"));
				detailInfo.setStarttime(jo.optString("starttime"));
				detailInfo.setPoints(jo.optString("points"));
				detailInfo.setRule(jo.optString("rule"));
				detailInfo.setCompanyName(jo.optString("shopname"));
				detailInfo.setIsOfficial(jo.optString("isOfficial"));
				detailInfo.setNote(jo.optString("userules"));
				detailInfo.setPasttime(jo.optString("pasttime"));
				detailInfo.setPrizeprice(jo.optString("prizeprice"));
				detailInfo.setExchangetype(jo.optString("exchangetype"));
				detailInfo.setPostage(jo.optString("postage"));
				// setNote is called twice, first with userules and then with note. The stored
				// value is therefore the note field, or "" when note is absent.
				detailInfo.setNote(jo.optString("note"));
				detailInfo.setAdvid(jo.optString("advid"));
				detailInfo.setIsrmbbuy(jo.optString("isrmbbuy"));
				detailInfo.setRmbcount(jo.optString("rmbcount"));
				detailInfo.setRmbprice(jo.optString("rmbprice"));
				detailInfo.setExcount(jo.optString("excount"));
				detailInfo.setMaxexcount(jo.optString("maxexcount"));
				detailInfo.setMsisdn(jo.optString("msisdn"));
				ri.setData(detailInfo);
			}
		}
		return ri;
	}

	/**
	 * When the extracted data is non-empty, it becomes a ShakeCode with type and id strings read
	 * through parsedKey. The returned object is an ordinary ResultInfo despite its variable name.
	 */
	public static ResultInfo parseShakeCode(String result) throws Exception {
		ResultInfo shakeCode = new ResultInfo();
		JSONObject jObject = new JSONObject(result);
		if (jObject != null) {
			shakeCode.setStatus(jObject.optString("status"));
			shakeCode.setMsg(jObject.optString("msg"));
			String data = JsonParseUtils.parsedByCode(jObject, "data",
					"<SHAKE_CODE_KEY>");
			if (!TextUtils.isEmpty(data)) {
				JSONObject dataObject = new JSONObject(data);
				final ShakeCode code = new ShakeCode();
				if (dataObject != null) {

					code.setType(JsonParseUtils.parsedKey(dataObject, "type"));
					code.setId(JsonParseUtils.parsedKey(dataObject, "id"));
					shakeCode.setData(code);
				}
			}
		}
		return shakeCode;
	}
	
	/**
	 * status and msg are read through parsedKey instead of optString. The extracted data becomes a
	 * UserInfo stored in data.
	 */
	public static ResultInfo parseLogin(String result) throws Exception {
		JSONObject jObject = new JSONObject(result);
		ResultInfo ri = new ResultInfo();
		if (jObject != null) {
			ri.setStatus(JsonParseUtils.parsedKey(jObject, "status"));
			ri.setMsg(JsonParseUtils.parsedKey(jObject, "msg"));
			String data = JsonParseUtils.parsedByCode(jObject, "data", "<LOGIN_KEY>");
			if (!TextUtils.isEmpty(data)) {
				JSONObject jo = new JSONObject(data);
				UserInfo userInfo = new UserInfo();
				// The key is the camel-case accountId, read as an int through parsedIntKey. sign
				// feeds setSignature and headportrait feeds setHeadUrl.
				userInfo.setUid(JsonParseUtils.parsedIntKey(jo, "accountId"));
				userInfo.setSignature(JsonParseUtils.parsedKey(jo, "sign"));
				userInfo.setHeadUrl(JsonParseUtils.parsedKey(jo, "headportrait"));
				userInfo.setAllPoints(JsonParseUtils.parsedKey(jo, "allpoints"));
				userInfo.setNickName(JsonParseUtils.parsedKey(jo, "nickname"));
				userInfo.setTotalbonus(JsonParseUtils.parsedKey(jo, "totalbonus"));
				ri.setData(userInfo);
			}
		}
		return ri;
	}

	/**
	 * For responses that report only an outcome. status and msg are copied when present, and data
	 * is never set.
	 */
	public static ResultInfo parseSimpleRs(String result) throws Exception {
		final JSONObject jObject = new JSONObject(result);
		ResultInfo ri = new ResultInfo();
		if (jObject != null) {
			if (jObject.has("status"))
				ri.setStatus(jObject.getString("status"));
			if (jObject.has("msg"))
				ri.setMsg(jObject.getString("msg"));

		}
		return ri;
	}

	/**
	 * data is read through parsedKey, with no key string. When non-empty, the nested content field
	 * is required: getString throws if content is absent.
	 */
	public static ResultInfo getShareData(String result) throws Exception {
		final JSONObject jObject = new JSONObject(result);

		ResultInfo ri = new ResultInfo();
		if (jObject != null) {
			if (jObject.has("status"))
				ri.setStatus(jObject.getString("status"));
			if (jObject.has("msg"))
				ri.setMsg(jObject.getString("msg"));
			String data = JsonParseUtils.parsedKey(jObject, "data");
			if (!TextUtils.isEmpty(data)) {
				JSONObject jo = new JSONObject(data);
				if (jo != null) {
					ri.setData(jo.getString("content"));
				}
			}
		}
		return ri;
	}

	/**
	 * Same flow as getShareData, but the required nested field is tradepayid, which becomes data.
	 */
	public static ResultInfo moneyBuyPrize(String result) throws Exception {
		final JSONObject jObject = new JSONObject(result);
		ResultInfo ri = new ResultInfo();
		if (jObject != null) {
			if (jObject.has("status"))
				ri.setStatus(jObject.getString("status"));
			if (jObject.has("msg"))
				ri.setMsg(jObject.getString("msg"));
			String data = JsonParseUtils.parsedKey(jObject, "data");
			if (!TextUtils.isEmpty(data)) {
				JSONObject jo = new JSONObject(data);
				if (jo != null) {
					ri.setData(jo.getString("tradepayid"));
				}
			}
		}
		return ri;
	}

	/**
	 * data is read with optString and parsed directly. The nested pointswall value is required, so
	 * a missing pointswall throws instead of leaving data unset.
	 */
	public static ResultInfo isWallOpen(String result) throws Exception {
		ResultInfo ri = new ResultInfo();
		JSONObject jObject = new JSONObject(result);
		if (jObject != null) {
			ri.setStatus(jObject.optString("status"));
			ri.setMsg(jObject.optString("msg"));
			String data = jObject.optString("data");
			if (!TextUtils.isEmpty(data)) {
				JSONObject jo = new JSONObject(data);
				if (jo != null) {
					ri.setData(jo.getString("pointswall"));
				}
			}
		}

		return ri;
	}

	/**
	 * Builds an UpdateInfo from the extracted data, copying each field only when present.
	 * versioncode and uptype are parsed as ints, and parse failures are swallowed.
	 */
	public static ResultInfo checkUpdate(String result) throws Exception {
		ResultInfo ri = new ResultInfo();
		JSONObject jObject = new JSONObject(result);
		if (jObject != null) {
			if (jObject.has("status"))
				ri.setStatus(jObject.getString("status"));
			if (jObject.has("msg"))
				ri.setMsg(jObject.getString("msg"));
			if (jObject.has("data")) {
				String data = JsonParseUtils.parsedByCode(jObject, "data", "<CHECK_UPDATE_KEY>");
				if (Config.canLog())
					Log.i(tag, "data=" + data);
				// data is attached even when none of the update keys are present. It then holds an
				// UpdateInfo with no field set by this method.
				JSONObject jo = new JSONObject(data);
				UpdateInfo updateInfo = new UpdateInfo();
				if (jo != null) {
					if (jo.has("versioncode")) {
						try {
							updateInfo.setMaxVersionCode(Integer.parseInt(jo
									.getString("versioncode")));
						} catch (Exception e) {
						}
					}
					if (jo.has("uptype")) {
						try {
							updateInfo.setUpdateType(Integer.parseInt(jo
									.getString("uptype")));
						} catch (Exception e) {
						}
					}
					if (jo.has("upforce")) {
						// Only the exact string "1" counts as forced. For example, "0", "true" and
						// " 1" all give false.
						boolean flag = jo.getString("upforce").equals("1");
						updateInfo.setIsforceUpdate(flag);
					}
					if (jo.has("upcontent")) {
						updateInfo.setUpdateContent(jo.getString("upcontent"));
					}
					if (jo.has("version")) {
						updateInfo.setServerVersionName(jo.getString("version"));
					}
					if (jo.has("url")) {
						updateInfo.setDownloadUrl(jo.getString("url"));
					}
					ri.setData(updateInfo);
				}
			}
		}
		return ri;
	}

	/**
	 * Paging differs from queryPrizeList. currpage goes into data2, totalpages into data3 and
	 * count into the public count field, all as strings and only when present.
	 */
	public static ResultInfo getAdvertisement(String result) throws Exception {
		final ResultInfo resultInfo = new ResultInfo();
		JSONObject jObject = new JSONObject(result);
		ArrayList<Advertisement> list = new ArrayList<Advertisement>();
		if (jObject != null) {
			if (jObject.has("status")){
				resultInfo.setStatus(jObject.getString("status"));
			}
			if (jObject.has("msg")){
				resultInfo.setMsg(jObject.getString("msg"));
			}
			if (jObject.has("currpage")) {
				String currentPage = jObject.getString("currpage");
				resultInfo.setData2(currentPage);
			}
			if (jObject.has("totalpages")) {
				String totalPage = jObject.getString("totalpages");
				resultInfo.setData3(totalPage);
			}
			if (jObject.has("count")) {
				resultInfo.count = jObject.getString("count");
			}
			// optJSONArray serves as the test and getJSONArray then fetches the same value. A data
			// key that holds a non-array leaves data unset.
			if (jObject.optJSONArray("data") != null) {
				JSONArray dataJsonArray = jObject.getJSONArray("data");
				int dataLength = dataJsonArray.length();
				for (int i = 0; i < dataLength; i++) {
					JSONObject dataObject = dataJsonArray.getJSONObject(i);
					final Advertisement advertisement = new Advertisement();
					// Each Advertisement field is set only when its key is present. advid and
					// imgpath pass through parsedByCode with the advertisement list key.
					if (dataObject.has("advid")) {
						advertisement.setAdvid(JsonParseUtils.parsedByCode(dataObject,
								"advid", "<ADV_LIST_KEY>"));
					}
					if (dataObject.has("advname"))
						advertisement.setAdvname(dataObject
								.getString("advname"));
					if (dataObject.has("imgpath"))
						advertisement.setImgpath(JsonParseUtils.parsedByCode(dataObject,
								"imgpath", "<ADV_LIST_KEY>"));
					if (dataObject.has("points"))
						advertisement.setPoints(dataObject.getString("points"));
					if (dataObject.has("backgroundcolor"))
						advertisement.setBgcolor(dataObject
								.getString("backgroundcolor"));
					if (dataObject.has("isgethongbao"))
						advertisement.setIsgethongbao(dataObject
								.getString("isgethongbao"));
					if (dataObject.has("countAllCollect"))
						advertisement.setCountAllCollect(dataObject
								.getString("countAllCollect"));
					// getBoolean accepts a JSON boolean or the strings true or false, ignoring
					// case. Any other value throws and fails the whole list.
					if (dataObject.has("accountIsCollect"))
						advertisement.setAccountIsCollect(dataObject
								.getBoolean("accountIsCollect"));
					list.add(advertisement);
				}
				resultInfo.setData(list);
				return resultInfo;
			}
		}
		return resultInfo;
	}

	/**
	 * Collects top-level scalar fields into a HashMap stored in data2, and the data array into a
	 * list of Tuntable stored in data. data2 is set every time, possibly to an empty map, even
	 * when the data array is absent.
	 */
	public static ResultInfo getShakeData(String result) throws Exception {
		final ResultInfo resultInfo = new ResultInfo();
		JSONObject jObject = new JSONObject(result);
		ArrayList<Tuntable> list = new ArrayList<Tuntable>();
		if (jObject != null) {
			if (jObject.has("status")) {
				resultInfo.setStatus(jObject.getString("status"));
			}
			if (jObject.has("msg")) {
				resultInfo.setMsg(jObject.getString("msg"));
			}
			HashMap<String, String> resultMap = new HashMap<String, String>();
			if (jObject.has("winprize")) {
				// winprize and winprizeid pass through parsedByCode with this response's key. The
				// later map values are copied as they appear.
				String winprize = JsonParseUtils.parsedByCode(jObject, "winprize",
						"<SHAKE_DATA_KEY>");
				resultMap.put("winprize", winprize);
			}
			if (jObject.has("winprizeid")) {
				String winprizeid = JsonParseUtils.parsedByCode(jObject, "winprizeid",
						"<SHAKE_DATA_KEY>");
				resultMap.put("winprizeid", winprizeid);
			}
			// Map keys do not always match the JSON keys. sharedtitle is stored under sharetitle
			// and sharedurl under shareurl, while sharednote, siteurl and the counts keep their
			// names. Callers must use the map keys.
			if (jObject.has("sharedtitle")) {
				String sharetitle = jObject.getString("sharedtitle");
				resultMap.put("sharetitle", sharetitle);
			}
			if (jObject.has("sharednote")) {
				String sharednote = jObject.getString("sharednote");
				resultMap.put("sharednote", sharednote);
			}
			if (jObject.has("sharedurl")) {
				String shareurl = jObject.getString("sharedurl");
				resultMap.put("shareurl", shareurl);
			}
			if (jObject.has("siteurl")) {
				String siteurl = jObject.getString("siteurl");
				resultMap.put("siteurl", siteurl);
			}
			if (jObject.has("remaincount")) {
				String remaincount = jObject.getString("remaincount");
				resultMap.put("remaincount", remaincount);
			}
			if (jObject.has("allcount")) {
				String allcount = jObject.getString("allcount");
				resultMap.put("allcount", allcount);
			}
			if (jObject.has("allpoints")) {
				String allpoints = jObject.getString("allpoints");
				resultMap.put("allpoints", allpoints);
			}
			if (jObject.has("remainpoints")) {
				String remainpoints = jObject.getString("remainpoints");
				resultMap.put("remainpoints", remainpoints);
			}
			if (jObject.has("tips")) {
				String tips = jObject.getString("tips");
				resultMap.put("tips", tips);
			}
			resultInfo.setData2(resultMap);

			if (jObject.optJSONArray("data") != null) {
				JSONArray dataJsonArray = jObject.getJSONArray("data");
				int dataLength = dataJsonArray.length();
				for (int i = 0; i < dataLength; i++) {
					// Each Tuntable receives only those of tuntablename, tuntabletype, advtype and
					// tuntablenameMom that are present.
					final Tuntable tuntable = new Tuntable();
					JSONObject dataObject = dataJsonArray.getJSONObject(i);
					if (dataObject.has("tuntablename")) {
						String tuntablename = dataObject
								.getString("tuntablename");
						tuntable.setTuntablename(tuntablename);
					}
					if (dataObject.has("tuntabletype")) {
						String tuntabletype = dataObject
								.getString("tuntabletype");
						tuntable.setTuntabletype(tuntabletype);
					}
					if (dataObject.has("advtype")) {
						String advtype = dataObject.getString("advtype");
						tuntable.setAdvtype(advtype);
					}
					if (dataObject.has("tuntablenameMom")) {
						String tuntablenameMom = dataObject
								.getString("tuntablenameMom");
						tuntable.setTuntablenameMom(tuntablenameMom);
					}
					list.add(tuntable);
				}
				resultInfo.setData(list);
				return resultInfo;
			}
		}
		return resultInfo;
	}

	/**
	 * An outcome-only parse with the same effect as parseSimpleRs.
	 */
	public static ResultInfo addAccountShakeCount(String result)
			throws Exception {
		final ResultInfo resultInfo = new ResultInfo();
		JSONObject jObject = new JSONObject(result);
		if (jObject != null) {
			if (jObject.has("status")) {
				resultInfo.setStatus(jObject.getString("status"));
			}
			if (jObject.has("msg")) {
				resultInfo.setMsg(jObject.getString("msg"));
			}
		}
		return resultInfo;
	}

	/**
	 * Paged list of WinPrize. currpage goes into data2 and totalpages into data3 when present.
	 * prizemessageid and imgpath always pass through parsedByCode, and the other ten fields are
	 * copied only when present.
	 */
	public static ResultInfo queryBoPrize(String result) throws Exception {
		final ResultInfo resultInfo = new ResultInfo();
		JSONObject jObject = new JSONObject(result);
		ArrayList<WinPrize> list = new ArrayList<WinPrize>();
		if (jObject != null) {
			if (jObject.has("status")) {
				resultInfo.setStatus(jObject.getString("status"));
			}
			if (jObject.has("msg")) {
				resultInfo.setMsg(jObject.getString("msg"));
			}
			if (jObject.has("currpage")) {
				String currentPage = jObject.getString("currpage");
				resultInfo.setData2(currentPage);
			}
			if (jObject.has("totalpages")) {
				String totalPage = jObject.getString("totalpages");
				resultInfo.setData3(totalPage);
			}
			JSONArray dataJsonArray = jObject.optJSONArray("data");
			if (dataJsonArray != null) {
				int dataLength = dataJsonArray.length();
				for (int i = 0; i < dataLength; i++) {
					JSONObject dataObject = dataJsonArray.getJSONObject(i);
					WinPrize winPrize = new WinPrize();
					winPrize.setPrizemessageid(JsonParseUtils.parsedByCode(dataObject,
							"prizemessageid", "<BO_PRIZE_KEY>"));
					if (dataObject.has("name"))
						winPrize.setName(dataObject.getString("name"));
					if (dataObject.has("prizename"))
						winPrize.setPrizename(dataObject.getString("prizename"));
					winPrize.setImgpath(JsonParseUtils.parsedByCode(dataObject, "imgpath",
							"<BO_PRIZE_KEY>"));
					if (dataObject.has("shakepoints"))
						winPrize.setShakepoints(dataObject
								.getString("shakepoints"));
					if (dataObject.has("bousernum"))
						winPrize.setBousernum(dataObject
								.getString("bousernum"));
					if (dataObject.has("joinnum"))
						winPrize.setJoinnum(dataObject.getString("joinnum"));
					if (dataObject.has("opentime"))
						winPrize.setOpentime(dataObject.getString("opentime"));
					if (dataObject.has("isjoin"))
						winPrize.setIsjoin(dataObject.getString("isjoin"));
					if (dataObject.has("jointype"))
						winPrize.setJointype(dataObject.getString("jointype"));
					if (dataObject.has("joincount"))
						winPrize.setJoincount(dataObject
								.getString("joincount"));
					if (dataObject.has("joinprice"))
						winPrize.setJoinprice(dataObject
								.getString("joinprice"));
					list.add(winPrize);
				}
				resultInfo.setData(list);
				return resultInfo;
			}
		}
		return resultInfo;
	}

	/**
	 * When data is present, it is extracted with this response's key and must decode to a JSON
	 * object; otherwise the call throws. Its isshake string becomes data only if present.
	 */
	public static ResultInfo addBoprizeRoom(String result) throws Exception {
		final ResultInfo resultInfo = new ResultInfo();
		JSONObject jObject = new JSONObject(result);
		if (jObject != null) {
			if (jObject.has("status")) {
				resultInfo.setStatus(jObject.getString("status"));
			}
			if (jObject.has("msg")) {
				resultInfo.setMsg(jObject.getString("msg"));
			}
			if (jObject.has("data")) {
				String data = JsonParseUtils.parsedByCode(jObject, "data", "<ADD_BO_PRIZE_ROOM_KEY>");
				JSONObject dataJsonObject = new JSONObject(data);
				if (dataJsonObject.has("isshake")) {
					String isshake = dataJsonObject.getString("isshake");
					resultInfo.setData(isshake);
				}
			}
		}
		return resultInfo;
	}

	/**
	 * Same as addBoprizeRoom except for the key used on data.
	 */
	public static ResultInfo isBoPrize(String result) throws Exception {
		final ResultInfo ri = new ResultInfo();
		JSONObject jObject = new JSONObject(result);
		if (jObject != null) {
			if (jObject.has("status")) {
				ri.setStatus(jObject.getString("status"));
			}
			if (jObject.has("msg")) {
				ri.setMsg(jObject.getString("msg"));
			}
			if (jObject.has("data")) {
				String data = JsonParseUtils.parsedByCode(jObject, "data", "<IS_BO_PRIZE_KEY>");
				JSONObject dataJsonObject = new JSONObject(data);
				if (dataJsonObject.has("isshake")) {
					ri.setData(dataJsonObject.getString("isshake"));
				}
			}
		}
		return ri;
	}

	/**
	 * data comes through parsedKey. When non-empty, it yields a ShakeResultInfo in data, with dice
	 * parsed to ints and bocode split into strings. For example, dice "2,6" and bocode "7,12" give
	 * dices {2,6} and bocode {"7","12"}. A non-numeric dice part leaves 0 in its slot and prints a
	 * stack trace.
	 */
	public static ResultInfo shakeDice(String result) throws Exception {
		final ResultInfo ri = new ResultInfo();
		JSONObject jObject = new JSONObject(result);
		if (jObject != null) {
			if (jObject.has("status")) {
				ri.setStatus(jObject.getString("status"));
			}
			if (jObject.has("msg")) {
				ri.setMsg(jObject.getString("msg"));
			}
			String data = JsonParseUtils.parsedKey(jObject, "data");
			if (!TextUtils.isEmpty(data)) {
				JSONObject jo = new JSONObject(data);
				if (jo != null) {
					ShakeResultInfo sr = new ShakeResultInfo();
					if (jo.has("dice")) {
						String[] dices = jo.getString("dice").split(",");
						if (dices != null) {
							int[] diceCount = new int[dices.length];
							for (int i = 0; i < dices.length; i++) {
								try {
									diceCount[i] = Integer.parseInt(dices[i]);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							sr.setDices(diceCount);
						}
					}
					if (jo.has("bocode")) {
						String[] dices = jo.getString("bocode").split(",");
						if (dices != null) {
							// The loop copies each split part unchanged into a new array of the
							// same length, so the stored array has the same contents as the split
							// result.
							String[] diceCount = new String[dices.length];
							for (int i = 0; i < dices.length; i++) {
								try {
									diceCount[i] = dices[i];
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							sr.setBocode(diceCount);
						}
					}
					ri.setData(sr);
				}
			}
		}
		return ri;
	}

	/**
	 * Each array element becomes an AdvDetail. advid, logo and bigimg pass through parsedByCode
	 * with the key supplied by the caller, and the other top-level fields use optString.
	 */
	public static ResultInfo queryAdvDetail(String result, String key)
			throws Exception {
		final ResultInfo ri = new ResultInfo();
		JSONObject jObject = new JSONObject(result);
		if (jObject != null) {
			ri.setStatus(jObject.optString("status"));
			ri.setMsg(jObject.optString("msg"));
			JSONArray dataJsonArray = jObject.optJSONArray("data");
			if (dataJsonArray != null) {
				ArrayList<AdvDetail> list = new ArrayList<AdvDetail>();
				int dataLength = dataJsonArray.length();
				for (int i = 0; i < dataLength; i++) {
					JSONObject dataObject = dataJsonArray.getJSONObject(i);
					AdvDetail advDetail = new AdvDetail();
					ArrayList<Small> smalls = new ArrayList<Small>();

					advDetail.setAdvid(JsonParseUtils.parsedByCode(dataObject, "advid", key));
					advDetail.setAdvname(dataObject.optString("advname"));
					advDetail.setPoints(dataObject.optString("points"));
					advDetail.setShopname(dataObject.optString("shopname"));
					advDetail.setShopphone(dataObject.optString("shopphone"));
					advDetail.setShopaddress(dataObject
							.optString("shopaddress"));
					advDetail.setWechatno(dataObject.optString("wechatno"));
					advDetail.setUrl(dataObject.optString("url"));
					advDetail.setLogo(JsonParseUtils.parsedByCode(dataObject, "logo", key));
					advDetail.setBigimg(JsonParseUtils.parsedByCode(dataObject, "bigimg", key));
					advDetail.setShakecount(dataObject.optString("shakecount"));
					advDetail.setViewcount(dataObject.optString("viewcount"));
					advDetail.setUserCountWant(dataObject
							.optString("userCountWant"));
					advDetail.setCountAdvWant(dataObject
							.optString("countAdvWant"));
					advDetail.setShareCount(dataObject.optString("shareCount"));

					// The small array, when present, becomes a list of Small entries attached
					// through setSmalls. Without it, this method gives the AdvDetail no Small
					// list.
					JSONArray smallJsonArray = dataObject.optJSONArray("small");
					if (smallJsonArray != null) {
						int smallLength = smallJsonArray.length();
						for (int j = 0; j < smallLength; j++) {
							Small small = new Small();
							JSONObject smallObject = smallJsonArray
									.getJSONObject(j);
							// prizeid and prizeimgpath use the same caller key as the outer entry.
							small.setPrizeid(JsonParseUtils.parsedByCode(smallObject,
									"prizeid", key));
							small.setPrizename(smallObject
									.optString("prizename"));
							small.setAdvcount(smallObject.optString("advcount"));
							small.setPrizeexcount(smallObject
									.optString("prizeexcount"));
							// The Small's prizecount is filled from the maxexcount key.
							small.setPrizecount(smallObject
									.optString("maxexcount"));
							small.setPrizeimgpath(JsonParseUtils.parsedByCode(smallObject,
									"prizeimgpath", key));
							small.setDealpoints(smallObject
									.optString("dealpoints"));
							small.setIsrmbbuy(smallObject.optString("isrmbbuy"));
							small.setRmbcount(smallObject.optString("rmbcount"));
							small.setRmbprice(smallObject.optString("rmbprice"));

							small.setStarttime(smallObject
									.optString("starttime"));
							small.setEndtime(smallObject.optString("endtime"));
							small.setPasttime(smallObject.optString("pasttime"));
							smalls.add(small);
						}
						advDetail.setSmalls(smalls);
					}
					list.add(advDetail);
				}
				ri.setData(list);
				return ri;
			}
		}
		return ri;
	}

	/**
	 * Builds one Shop per element, setting each field only when its key is present. shopid and
	 * imgpath pass through parsedByCode with the banner key.
	 */
	public static ResultInfo queryRandomBanner(String result) throws Exception {
		final ResultInfo ri = new ResultInfo();
		JSONObject jObject = new JSONObject(result);
		ArrayList<Shop> list = new ArrayList<Shop>();
		if (jObject != null) {
			ri.setStatus(jObject.optString("status"));
			ri.setMsg(jObject.optString("msg"));
			JSONArray dataJsonArray = jObject.optJSONArray("data");
			if (dataJsonArray != null) {
				int dataLength = dataJsonArray.length();
				for (int i = 0; i < dataLength; i++) {
					JSONObject dataObject = dataJsonArray.getJSONObject(i);
					Shop shop = new Shop();
					if (dataObject.has("shopid")) {
						shop.setShopid(JsonParseUtils.parsedByCode(dataObject, "shopid",
								"<RANDOM_BANNER_KEY>"));
					}
					if (dataObject.has("title")) {
						shop.setTitle(dataObject.getString("title"));
					}
					if (dataObject.has("imgpath")) {
						shop.setImgpath(JsonParseUtils.parsedByCode(dataObject, "imgpath",
								"<RANDOM_BANNER_KEY>"));
					}
					
					if (dataObject.has("isoutlink")) {
						shop.setIsoutlink(dataObject.getString("isoutlink"));
					}
					
					if (dataObject.has("url")) {
						shop.setUrl(dataObject.getString("url"));
					}
					
					
					
					list.add(shop);
				}
				ri.setData(list);
				return ri;
			}
		}
		return ri;
	}

	/**
	 * When present, data must be a JSON object; getJSONObject throws if it is a string or another
	 * type. The four HomeHint fields are copied only when present.
	 */
	public static ResultInfo queryHomeHint(String result) throws Exception {
		final ResultInfo ri = new ResultInfo();
		JSONObject jObject = new JSONObject(result);
		if (jObject != null) {
			ri.setStatus(jObject.optString("status"));
			ri.setMsg(jObject.optString("msg"));
			if (jObject.has("data")) {
				HomeHint homeHint = new HomeHint();
				JSONObject dataObject = jObject.getJSONObject("data");
				if (dataObject.has("showtime")) {
					homeHint.setShowtime(dataObject.getString("showtime"));
				}
				if (dataObject.has("isshow")) {
					homeHint.setIsshow(dataObject.getString("isshow"));
				}
				if (dataObject.has("title")) {
					homeHint.setTitle(dataObject.getString("title"));
				}
				if (dataObject.has("content")) {
					homeHint.setContent(dataObject.getString("content"));
				}
				ri.setData(homeHint);
			}
		}
		return ri;
	}

	/**
	 * Uses the paging slots of queryPrizeList: currpage in tag and totalpages in data2, as raw
	 * strings. Every Lottery field is set only when present. prizeid, imgpath and exchangeid pass
	 * through parsedByCode.
	 */
	public static ResultInfo queryExPrize(String result) throws Exception {
		final ResultInfo ri = new ResultInfo();
		JSONObject jObject = new JSONObject(result);
		ArrayList<Lottery> list = new ArrayList<Lottery>();
		if (jObject != null) {
			ri.setStatus(jObject.optString("status"));
			ri.setMsg(jObject.optString("msg"));
			ri.setTag(jObject.optString("currpage"));
			ri.setData2(jObject.optString("totalpages"));
			JSONArray dataJsonArray = jObject.optJSONArray("data");
			if (dataJsonArray != null) {
				int dataLength = dataJsonArray.length();
				for (int i = 0; i < dataLength; i++) {
					JSONObject dataObject = dataJsonArray.getJSONObject(i);
					Lottery lottery = new Lottery();
					if (dataObject.has("prizeid")) {
						lottery.setPrizeid(JsonParseUtils.parsedByCode(dataObject, "prizeid",
								"<EX_PRIZE_KEY>"));
					}
					if (dataObject.has("prizename")) {
						lottery.setPrizename(dataObject.getString("prizename"));
					}
					if (dataObject.has("exprietime")) {
						lottery.setExprietime(dataObject
								.getString("exprietime"));
					}
					if (dataObject.has("price")) {
						lottery.setPrice(dataObject.getString("price"));
					}
					if (dataObject.has("prizecount")) {
						lottery.setPrizecount(dataObject
								.getString("prizecount"));
					}
					if (dataObject.has("dealpoints")) {
						lottery.setDealpoints(dataObject
								.getString("dealpoints"));
					}
					if (dataObject.has("imgpath")) {
						lottery.setImgpath(JsonParseUtils.parsedByCode(dataObject, "imgpath",
								"<EX_PRIZE_KEY>"));
					}
					if (dataObject.has("exchangeid")) {
						lottery.setExchangeid(JsonParseUtils.parsedByCode(dataObject,
								"exchangeid", "<EX_PRIZE_KEY>"));
					}
					if (dataObject.has("issale")) {
						lottery.setIssale(dataObject.getString("issale"));
					}
					if (dataObject.has("isexchange")) {
						lottery.setIsexchange(dataObject
								.getString("isexchange"));
					}
					if (dataObject.has("isrmbbuy")) {
						lottery.setIsrmbbuy(dataObject.getString("isrmbbuy"));
					}
					if (dataObject.has("rmbprice")) {
						lottery.setRmbprice(dataObject.getString("rmbprice"));
					}
					list.add(lottery);
				}
				ri.setData(list);
				return ri;
			}
		}
		return ri;
	}

	/**
	 * Builds a two-level list. Each group in data.pointlist becomes a PointList, and each entry in
	 * its detaillist becomes a DetailList. data.allpoints goes into tag as a string.
	 */
	public static ResultInfo pointDateil(String result) throws Exception {
		final ResultInfo ri = new ResultInfo();
		JSONObject jObject = new JSONObject(result);
		if (jObject != null) {
			if (jObject.has("status")){
				ri.setStatus(jObject.getString("status"));
			}
			if (jObject.has("msg")){
				ri.setMsg(jObject.getString("msg"));
			}
			if (jObject.has("data")) {
				// data must be a JSON object; any other type throws.
				JSONObject dataObject = jObject.getJSONObject("data");

				if (dataObject.has("allpoints")) {
					ri.setTag(dataObject.getString("allpoints"));
				}

				// If pointlist is missing or is not an array, the method returns with tag possibly
				// set and data unset.
				if (dataObject.optJSONArray("pointlist") != null) {
					JSONArray pointJsonArray = dataObject.getJSONArray("pointlist");
					ArrayList<PointList> list = new ArrayList<PointList>();
					int dataLength = pointJsonArray.length();
					for (int i = 0; i < dataLength; i++) {
						PointList pointList = new PointList();
						ArrayList<DetailList> detailLists = new ArrayList<DetailList>();
						JSONObject pointObject = pointJsonArray.getJSONObject(i);
						if (pointObject.has("subpoints")) {
							pointList.setSubpoints(pointObject
									.getString("subpoints"));
						}
						if (pointObject.has("createtime")) {
							pointList.setCreatetime(pointObject
									.getString("createtime"));
						}

						if (pointObject.optJSONArray("detaillist") != null) {
							JSONArray detailJsonArray = pointObject.getJSONArray("detaillist");
							int detailLength = detailJsonArray.length();
							for (int j = 0; j < detailLength; j++) {
								DetailList detailList = new DetailList();
								JSONObject detailObject = detailJsonArray.getJSONObject(j);

								if (detailObject.has("createtime")) {
									detailList.setCreatetime(detailObject.getString("createtime"));
								}
								if (detailObject.has("fromtype")) {
									detailList.setFromtype(detailObject.getString("fromtype"));
								}
								if (detailObject.has("points")) {
									detailList.setPoints(detailObject.getString("points"));
								}

								detailLists.add(detailList);

							}
						}
						// Every group gets a list, empty when detaillist is absent, so readers of
						// a PointList never receive null from this method.
						pointList.setDetailLists(detailLists);
						list.add(pointList);
					}
					ri.setData(list);
					return ri;
				}

			}

		}
		return ri;
	}

	/**
	 * Builds one Advertisement from the extracted data. Unlike getAdvertisement, advid and imgpath
	 * are copied raw here. data is set whenever the data key is present, even if no advertisement
	 * field is found.
	 */
	public static ResultInfo queryAdvbyId(String result) throws Exception {
		final ResultInfo resultInfo = new ResultInfo();
		JSONObject jObject = new JSONObject(result);
		Advertisement advertisement = new Advertisement();
		if (jObject != null) {
			if (jObject.has("status")){
				resultInfo.setStatus(jObject.getString("status"));
			}
			if (jObject.has("msg")){
				resultInfo.setMsg(jObject.getString("msg"));
			}
			if (jObject.has("data")) {
				String data = JsonParseUtils.parsedByCode(jObject, "data",
						"<ADV_BY_ID_KEY>");
				if (Config.canLog())
					Log.i(tag, "data----->" + data);
				// The extracted text must be a JSON object, or the call throws.
				JSONObject dataObject = new JSONObject(data);
				if (dataObject.has("advid"))
					advertisement.setAdvid(dataObject.getString("advid"));
				if (dataObject.has("advname"))
					advertisement.setAdvname(dataObject.getString("advname"));
				if (dataObject.has("imgpath"))
					advertisement.setImgpath(dataObject.getString("imgpath"));
				if (dataObject.has("points"))
					advertisement.setPoints(dataObject.getString("points"));
				if (dataObject.has("backgroundcolor"))
					advertisement.setBgcolor(dataObject
							.getString("backgroundcolor"));
				resultInfo.setData(advertisement);
			}
		}
		return resultInfo;
	}

	// 二手交易
	public static ResultInfo parseUserSellList(String result) throws Exception
	{
		// Each element of the data array becomes a SimpleLottery. prizeid and exchangeid pass
		// through parsedByCode, and the userphone value is stored as the seller name.
		JSONObject jo = new JSONObject(result);
		ResultInfo ri = new ResultInfo();
		ri.setStatus(jo.optString("status"));
		ri.setMsg(jo.optString("msg"));
		JSONArray ja = jo.optJSONArray("data");
		if (ja != null)
		{
			ArrayList<SimpleLottery> list = new ArrayList<SimpleLottery>();
			for (int i = 0; i < ja.length(); i++)
			{
				final JSONObject jt = ja.getJSONObject(i);
				SimpleLottery sl = new SimpleLottery();
				sl.setPrizeId(JsonParseUtils.parsedByCode(jt, "prizeid","<USER_SELL_LIST_KEY>"));
				sl.setExchangeid(JsonParseUtils.parsedByCode(jt, "exchangeid","<USER_SELL_LIST_KEY>"));
				sl.setDealpoints(jt.optString("dealpoints"));
				sl.setSellerName(jt.optString("userphone"));
				list.add(sl);
			}
			ri.setData(list);
			return ri;
		}
		return ri;
	}
	
	/**
	 * When data is present, it is extracted with this response's key and must decode to a JSON
	 * object. Its caiopen string becomes data, and data is left unset if caiopen is absent.
	 */
	public static ResultInfo queryCaiOpen(String result) throws Exception
	{
		
		JSONObject jo = new JSONObject(result);
		ResultInfo ri = new ResultInfo();
		ri.setStatus(jo.optString("status"));
		ri.setMsg(jo.optString("msg"));
		if (jo.has("data"))
		{
			String data = JsonParseUtils.parsedByCode(jo, "data", "<CAI_OPEN_KEY>");
			JSONObject dataObject = new JSONObject(data);
			if (dataObject.has("caiopen"))
			{
				ri.setData(dataObject.getString("caiopen"));
			}
		}
		return ri;
	}
	
	

	/**
	 * Same pattern as queryCaiOpen, for the accountpointsopen value.
	 */
	public static ResultInfo queryAccountPointsOpen(String result) throws Exception
	{
		
		JSONObject jo = new JSONObject(result);
		ResultInfo ri = new ResultInfo();
		ri.setStatus(jo.optString("status"));
		ri.setMsg(jo.optString("msg"));
		if (jo.has("data"))
		{
			String data = JsonParseUtils.parsedByCode(jo, "data", "<ACCOUNT_POINTS_OPEN_KEY>");
			JSONObject dataObject = new JSONObject(data);
			if (dataObject.has("accountpointsopen"))
			{
				ri.setData(dataObject.getString("accountpointsopen"));
			}
		}
		return ri;
	}

	/**
	 * Same pattern as queryCaiOpen, for the phoneopen value.
	 */
	public static ResultInfo queryPhoneOpen(String result) throws Exception
	{
		JSONObject jo = new JSONObject(result);
		ResultInfo ri = new ResultInfo();
		ri.setStatus(jo.optString("status"));
		ri.setMsg(jo.optString("msg"));
		if (jo.has("data"))
		{
			String data = JsonParseUtils.parsedByCode(jo, "data", "<PHONE_OPEN_KEY>");
			JSONObject dataObject = new JSONObject(data);
			if (dataObject.has("phoneopen"))
			{
				ri.setData(dataObject.getString("phoneopen"));
				// Logged at info level without the Config.canLog check.
				Log.i(tag, "data=" + ri.getData().toString());
			}

		}

		return ri;
	}
	/**
	 * Stores paging as a PageInfo in tag, as getPoolList does. Each element becomes a
	 * NoConverModel of sixteen fields, all read with optString except imgpath, which passes
	 * through parsedByCode with the pool list key.
	 */
	public static ResultInfo NoConver(String result) throws Exception {
		JSONObject jObject = new JSONObject(result);
		ResultInfo ri = new ResultInfo();
		ri.setStatus(jObject.optString("status"));
		ri.setMsg(jObject.optString("msg"));
		PageInfo pi = new PageInfo();
		try {
			pi.setCurrentPage(Integer.parseInt(jObject.optString("currpage")));
		} catch (Exception e) {
		}
		try {	
			pi.setMaxPage(Integer.parseInt(jObject.optString("totalpages")));
		} catch (Exception e) {
		}
		ri.setTag(pi);
		JSONArray ja = jObject.optJSONArray("data");
		// When data is absent or not an array, String.valueOf logs the text "null" at verbose
		// level.
		Log.v("ja", String.valueOf(ja));
		if (ja != null) {
			ArrayList<NoConverModel> list = new ArrayList<NoConverModel>();
			for (int i = 0; i < ja.length(); i++) {
				NoConverModel lo = new NoConverModel();
				JSONObject jo = ja.getJSONObject(i);
				lo.setExchangeid(jo.optString("exchangeid"));
				lo.setExchangecode(jo.optString("exchangecode"));
				lo.setDiscount(jo.optString("discount"));
				lo.setExchangetime(jo.optString("exchangetime"));
				lo.setImgpath(JsonParseUtils.parsedByCode(jo, "imgpath",
						"<POOL_LIST_KEY>"));
				lo.setGoodsname(jo.optString("goodsname"));
				lo.setIsaward(jo.optString("isaward"));
				lo.setName(jo.optString("name"));
				lo.setPasstimesec(jo.optString("passtimesec"));
				lo.setPayid(jo.optString("payid"));
				lo.setPostage(jo.optString("postage"));
				lo.setPoints(jo.optString("points"));
				lo.setPrizelevel(jo.optString("prizelevel"));
				lo.setPrizeprice(jo.optString("prizeprice"));
				lo.setPrizetype(jo.optString("prizetype"));
				lo.setValidtime(jo.optString("validtime"));
				list.add(lo);
			}
			ri.setData(list);
			return ri;
		}
		return ri;
	}
	/**
	 * Identical to NoConver except that imgpath is read raw with optString instead of through
	 * parsedByCode.
	 */
	public static ResultInfo NoConver2(String result) throws Exception {
		JSONObject jObject = new JSONObject(result);
		ResultInfo ri = new ResultInfo();
		ri.setStatus(jObject.optString("status"));
		ri.setMsg(jObject.optString("msg"));
		PageInfo pi = new PageInfo();
		try {
			pi.setCurrentPage(Integer.parseInt(jObject.optString("currpage")));
		} catch (Exception e) {
		}
		try {	
			pi.setMaxPage(Integer.parseInt(jObject.optString("totalpages")));
		} catch (Exception e) {
		}
		ri.setTag(pi);
		JSONArray ja = jObject.optJSONArray("data");
		Log.v("ja", String.valueOf(ja));
		if (ja != null) {
			ArrayList<NoConverModel> list = new ArrayList<NoConverModel>();
			for (int i = 0; i < ja.length(); i++) {
				NoConverModel lo = new NoConverModel();
				JSONObject jo = ja.getJSONObject(i);
				lo.setExchangeid(jo.optString("exchangeid"));
				lo.setExchangecode(jo.optString("exchangecode"));
				lo.setDiscount(jo.optString("discount"));
				lo.setExchangetime(jo.optString("exchangetime"));
				lo.setImgpath(jo.optString("imgpath"));
				lo.setGoodsname(jo.optString("goodsname"));
				lo.setIsaward(jo.optString("isaward"));
				lo.setName(jo.optString("name"));
				lo.setPasstimesec(jo.optString("passtimesec"));
				lo.setPayid(jo.optString("payid"));
				lo.setPostage(jo.optString("postage"));
				lo.setPoints(jo.optString("points"));
				lo.setPrizelevel(jo.optString("prizelevel"));
				lo.setPrizeprice(jo.optString("prizeprice"));
				lo.setPrizetype(jo.optString("prizetype"));
				lo.setValidtime(jo.optString("validtime"));
				list.add(lo);
			}
			ri.setData(list);
			return ri;
		}
		return ri;
	}

}
