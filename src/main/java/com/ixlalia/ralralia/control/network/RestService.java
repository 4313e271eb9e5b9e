/*
 * Builds one process-wide Retrofit client and exposes every server endpoint the app calls as
 * methods of a single annotated interface. The constructor of the eagerly created singleton picks
 * the release base address, installs a JVM-wide cookie manager so session cookies survive between
 * requests, and wires OkHttp, Gson and RxJava adapters into the Retrofit builder. Callers reach
 * the endpoints only through the static api() method, which re-checks that a default cookie
 * handler still exists before handing back the same proxy every time. Most endpoints return a Call
 * that the caller must execute or enqueue. A few return an RxJava Observable that sends its
 * request only when subscribed.
 */
package com.ixlalia.ralralia.control.network;

import com.ixlalia.ralralia.game.model.BZLHJBody;
import com.ixlalia.ralralia.game.model.CreateGameBody;
import com.ixlalia.ralralia.game.model.FightRecModel;
import com.ixlalia.ralralia.game.model.TTZBody;
import com.ixlalia.ralralia.game.model.TTZModle;
import com.ixlalia.ralralia.game.model.TigersChicken;
import com.ixlalia.ralralia.model.APIPrizeListModel;
import com.ixlalia.ralralia.model.APIPrizeSuerBuyModel;
import com.ixlalia.ralralia.model.AddShippingAddressBody;
import com.ixlalia.ralralia.model.AdvInfoModel;
import com.ixlalia.ralralia.model.AdvertisingMain;
import com.ixlalia.ralralia.model.ApiCountBlcModel;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.BaseListModel;
import com.ixlalia.ralralia.model.BaseModel;
import com.ixlalia.ralralia.model.BlcApiModel;
import com.ixlalia.ralralia.model.BlcInfoModel;
import com.ixlalia.ralralia.model.BlcWhileMainModel;
import com.ixlalia.ralralia.model.ChangePassword;
import com.ixlalia.ralralia.model.CommentModel;
import com.ixlalia.ralralia.model.EditUserBody;
import com.ixlalia.ralralia.model.FoundWordAgainInfo;
import com.ixlalia.ralralia.model.FriendPhoneInfo;
import com.ixlalia.ralralia.model.GainExperienceInfo;
import com.ixlalia.ralralia.model.GameTiggerWaitListInfo;
import com.ixlalia.ralralia.model.GetDesireInfo;
import com.ixlalia.ralralia.model.GetPrizeReturnAPiModel;
import com.ixlalia.ralralia.model.HomeInfoModel;
import com.ixlalia.ralralia.model.ImageInfo;
import com.ixlalia.ralralia.model.InvitationiAPIModel;
import com.ixlalia.ralralia.model.LoginBody;
import com.ixlalia.ralralia.model.MyLevelInfo;
import com.ixlalia.ralralia.model.NewTaskInfo;
import com.ixlalia.ralralia.model.PageMessageApiModel;
import com.ixlalia.ralralia.model.PageModel;
import com.ixlalia.ralralia.model.PaySignatureResult;
import com.ixlalia.ralralia.model.RankingListInfo;
import com.ixlalia.ralralia.model.RechargePageApiModel;
import com.ixlalia.ralralia.model.RegisterBody;
import com.ixlalia.ralralia.model.ReturnAPiModel;
import com.ixlalia.ralralia.model.ShakeAdvApiModel;
import com.ixlalia.ralralia.model.ShopInfo;
import com.ixlalia.ralralia.model.SiginInfo;
import com.ixlalia.ralralia.model.TaskInfo;
import com.ixlalia.ralralia.model.UpdateVersionModel;
import com.ixlalia.ralralia.model.User;
import com.ixlalia.ralralia.model.UserBlcMainModel;
import com.ixlalia.ralralia.model.YqsAPIPrizeModel;
import com.ixlalia.ralralia.model.YqsAppNotifyModel;
import com.ixlalia.ralralia.model.YqsAppWelcomeModel;
import com.ixlalia.ralralia.model.YqsBlcMainModel;
import com.ixlalia.ralralia.model.YqsCurrencyConfig;
import com.ixlalia.ralralia.model.YqsDataTypeModel;
import com.ixlalia.ralralia.model.YqsPayConfigModel;
import com.ixlalia.ralralia.model.YqsShippingAddressModel;
import com.ixlalia.ralralia.model.YqsWishingOfficial;
import com.ixlalia.ralralia.model.YqsWishingUser;
import com.ixlalia.ralralia.model.requestbody.ReleaseInfo;
import com.ixlalia.ralralia.model.requestbody.SubWithdrawBody;
import com.ixlalia.ralralia.model.requestbody.WishInfo;
import com.orhanobut.logger.Logger;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.RequestBody;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit.Call;
import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

/**
 * 统一的Retrofit接口入口。
 */
public final class RestService {
    /**
     * Public compile-time constant, so Java copies its value into every class that references it
     * when that class is compiled; editing it means recompiling callers too.
     */
    public static final String SUCCESS="SUCCESS";
    /**
     * Null until the class is initialised, then set by the constructor to the release address;
     * reassigning it later does not move requests, because Retrofit copied the value into its
     * builder once.
     */
    public static  String remoteUrl ;
    /**
     * Filled in by the constructor alongside remoteUrl but never handed to Retrofit, so it only
     * records the image host that pairs with the chosen API host.
     */
    public static String img_url;
    /** 正式 */
    public static final String releaseRemoteUrl = "http://api.service.example/api/";
    /**
     * Release image host, chosen together with releaseRemoteUrl; the constructor always takes this
     * pair.
     */
    public static final String release_img_url = "http://img.service.example/";
    /** 测试 */
    public static final String testRemoteUrl = "http://203.0.113.10:8050/api/";
    /**
     * The constructor reads neither test constant, so pointing the app at the test hosts means
     * changing both assignments in the constructor together, keeping the API host and the image
     * host in step.
     */
    public static final String test_img_url = "http://203.0.113.10:6011/";

    /**
     * Created during class initialisation, so the first touch of any static member of RestService
     * (even reading remoteUrl) runs the constructor and replaces the JVM's default cookie handler.
     * The release constants it reads are compile-time constants, so they already hold their values
     * even though they are declared near this field.
     */
    public static RestService service = new RestService();
    /**
     * Retrofit proxy built once in the constructor; every endpoint call goes through it, so all
     * requests share one OkHttp client, one connect timeout and the process-wide cookie store.
     */
    private Api api;


    /**
     * Private, so the only instance is the one held in service; all setup happens here exactly
     * once per class load.
     */
    private RestService() {
        // A single client instance backs every request, letting OkHttp reuse connections across
        // all endpoints.
        OkHttpClient okHttp = new OkHttpClient();
        // Bounds only the connection phase at 25 seconds; read and write timeouts keep the
        // client's defaults.
        okHttp.setConnectTimeout(25, TimeUnit.SECONDS);

        // A fresh CookieManager keeps cookies in an in-memory store and by default accepts cookies
        // only from the server that set them, so login cookies last only for the life of the
        // process.
        CookieManager cookieManager = new CookieManager();
        // No cookie handler is set on the client itself, and OkHttp 2 then falls back to the
        // system-wide default, so this global call is what makes session cookies from login travel
        // with later requests.
        CookieHandler.setDefault(cookieManager);

        // Logs that the release environment is in use; the message and the assignments below must
        // be changed together if the environment choice is changed.
        Logger.d("环境为正式");
        // Has to happen before the builder below, because baseUrl reads remoteUrl; set afterwards,
        // the builder would get null.
        remoteUrl=releaseRemoteUrl;
        // Kept in step with remoteUrl so image addresses and API calls come from the same
        // environment.
        img_url=release_img_url;

        // Gson turns JSON replies into the typed ApiModel wrappers declared on each method, and
        // the RxJava adapter is what allows the few methods that return Observable; without it
        // those methods could not be created.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(remoteUrl)
                .client(okHttp)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        // Retrofit generates the Api implementation here; every later endpoint call is dispatched
        // through this proxy.
        api = retrofit.create(Api.class);
    }

    /**
     * Each call checks again that a JVM default cookie handler is present before returning the
     * shared proxy, so code elsewhere that clears the default does not silently drop session
     * cookies on later requests.
     */
    public static Api api() {
        //重复检查
        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();

        // A null default means something cleared the handler after construction; installing a new
        // manager restores cookie handling, but cookies stored in the old manager are not carried
        // over, so the session cookie has to be obtained again.
        if (cookieManager== null){
            // Re-registered globally for the same reason as in the constructor, since the client
            // picks up the system default rather than a handler of its own.
            cookieManager = new CookieManager();
            CookieHandler.setDefault(cookieManager);
        }
        // Always the same proxy, built once; nothing here rebuilds Retrofit, so base address,
        // timeout and converters cannot change at runtime.
        return service.api;

    }

    /**
     * Each method maps to one server path resolved against the base URL. Query parameters go in
     * the URL even on POST, Field values go in a form body, Body objects are sent as Gson JSON,
     * and Part builds a multipart upload. Retrofit leaves out a Query or Field whose boxed
     * argument is null, so Integer or Long parameters can be omitted, while primitive int and long
     * ones are always sent. Replies come wrapped in ApiModel, and Gson fills the generic payload
     * type named on the method.
     */
    public interface Api {

        /**
         * 余额购买，参数以表单提交
         */
        @FormUrlEncoded
        @POST("api/app/transaction/balanceBuy")
        Call<ApiModel> balanceBuy(@FieldMap Map<String, String> userMail);

        /**
         * Posts to the same order path as createOrder below but takes a caller-built field map and
         * returns an Observable, so the caller picks the form keys and the request is sent only
         * when subscribed. createOrder instead fixes the four fields dataId, number, orderType and
         * channel and returns a Call.
         */
        @FormUrlEncoded
        @POST("api/app/appPay/creatOrder")
        Observable<ApiModel<PaySignatureResult>> createPayOrder(@FieldMap Map<String, String> userMail);

        //加载广告列表
        @GET("api/app/shakeadv/listOfCode")
        Call<ApiModel<List<AdvertisingMain>>> listOfCode(@Query("shakeCode") String shakeCode);



        /**
         * 赠送
         */
        @POST("api/app/prize/donationPrize")
        Call<ApiModel> donationPrize(@Query("userPrizeId") Integer userPrizeId, @Query("phone") String phone);

        /**
         * 留言list
         */
        @GET("api/app/message/list")
        Call<ApiModel<PageMessageApiModel>> messagelist(@Query("currentPage") Integer currentPage, @Query("limit") Integer limit);



        /**
         * 查询APP信息
         */
        @GET("api/app/notify/info")
        Call<ApiModel<YqsAppNotifyModel>> info(@Query("platformType") String platformType);

        /**
         * 欢迎页信息
         */
        @GET("api/app/welcome/info")
        Call<ApiModel<YqsAppWelcomeModel>> welcomeInfo();

        /**
         * 删除留言
         */
        @POST("api/app/message/delete")
        Call<ApiModel<String>> MsgDelete(@Query("pushRecIds") String pushRecIds);

        /**
         * 初始化数据
         */
        @GET("api/app/home/info")
        Call<ApiModel<HomeInfoModel>> homeInfo();

        /**
         * 货币转换
         */
        @GET("api/app/rechargeCurr/compute")
        Call<ApiModel> compute(@Query("rmb") String rmb, @Query("currencyType") String currencyType);

        /**
         * 检测自己的货币类型
         */
        @GET("api/app/user/checkUserCurr")
        Call<ApiModel> check(@Query("currencyType") String currencyType, @Query("number") int number);

        /**
         * 账户信息
         */
        @GET("api/app/user/userInfoByMe")
        Call<ApiModel<User>> messageByMe();

        /**
         * 注册
         */
        @POST("api/app/user/register")
        Call<ApiModel> register(@Body RegisterBody body);

        /**
         * 登陆
         */
        @POST("api/app/user/login")
        Call<ApiModel<User>> login(@Body LoginBody body,@Header("User-Agent") String jpushId);

        /**
         * Sends the whole User object as a JSON body and expects a User payload back; unlike
         * login, it sets no User-Agent header, so nothing in it depends on the id passed to login.
         */
        @POST("api/app/user/loginOut")
        Call<ApiModel<User>> loginOut(@Body User user);

        /**
         * 兑币兑宝
         */
        @GET("api/app/rechargeCurr/list")
        Call<ApiModel<List<YqsCurrencyConfig>>> list(@Query("currencyType") String currencyType);

        /**
         * 收藏
         * 收藏列表
         */
        @GET("api/app/collect/collectlist")
        Call<ApiModel<List<AdvertisingMain>>> getcollectList(@Query("typeId ") String typeId, @Query("content") String content);

        /**
         * 兑币
         */
        @GET("api/app/bbTuan/allBbtUrl")
        Call<ApiModel<String>> exchangeBBT();

        /**
         * 补签
         */
        @POST("api/app/userSign/busign")
        Call<ApiModel<SiginInfo>> buSign(@Query("signDays") String signDays);
        /*
         *签到
         */
        @POST("api/app/userSign/sign")
        Call<ApiModel<SiginInfo>> sigin(@Query("signYear") Integer signYear, @Query("signMonth") Integer signMonth, @Query("signDay") Integer signDay);

        /**
         * 签到显示
         */
        @GET("api/app/userSign/list")
        Call<ApiModel<List<String>>> getSigin(@Query("signYear") Integer signYear, @Query("signMonth") Integer signMonth);


        /**
         * 银行卡验证
         *
         * @param cardnum
         */
        @GET("api/app/withdraw/bankinfo")
        Call<ApiModel<String>> bankInfo(@Query("cardnum") String cardnum);

        /**
         * 轮播图
         */
        @GET("api/app/banner/list")
        Call<ApiModel<List<ImageInfo>>> banner(@Query("loc") String loc, @Query("areaCode") String areaCode);

        /**
         * 体验记录
         */
        @GET("api/app/userCurrRec/list")
        Call<ApiModel<GainExperienceInfo>> getExperience(@Query("searchType") String searchType, @Query("currentPage") String currentPage, @Query("limit") String limit);

        /**
         * 任务记录
         */
        @GET("api/app/usertask/newList")
        Call<ApiModel<List<NewTaskInfo>>> getTaskInfo();

        /**
         * 邀请信息
         */
        @GET("api/app/userInvitationi/info")
        Call<ApiModel<InvitationiAPIModel>> UserInvite();

        /**
         * 邀请奖励列表
         */
        @GET("api/app/userInvitationi/list")
        Call<ApiModel<APIPrizeListModel>> UserInviteDetail(@Query("currentPage") int currentPage, @Query("limit") int limit);

        /**
         * 领取邀请奖励
         */
        @POST("api/app/userInvitationi/getPrize")
        Call<ApiModel<GetPrizeReturnAPiModel>> getSPrize(@Query("invitePrizeId") int invitePrizeId);

        /**
         * 任务列表
         */
        @GET("api/app/usertask/dayList")
        Call<ApiModel<TaskInfo>> taskByDay();

        /**
         * 分享完成
         */
        @FormUrlEncoded
        @POST("api/app/share/callback")
        Call<ApiModel> shareCallback(@Field("adId") String pushRecId, @Field("shareType") String shareType, @Field("shareChannel") String shareChannel);

        /**
         * 任务得钱
         */
        @POST("api/app/usertask/getTask")
        Call<ApiModel> getTaskMoney(@Query("linType") String linType);

        /**
         * 新的任务得钱
         */
        @POST("api/app/usertask/getnewTask")
        Call<ApiModel> newTaskPrize(@Query("linType") String linType);

        /**
         * 我的级别
         */
        @GET("api/app/userExp/list")
        Call<ApiModel<List<MyLevelInfo>>> mylevelBack();

        /**
         * 创建支付订单
         */
        @FormUrlEncoded
        @POST("api/app/appPay/creatOrder")
        Call<ApiModel<PaySignatureResult>> createOrder(@Field("dataId") int payMainId, @Field("number") long chooseCurrType, @Field("orderType") String orderType, @Field("channel") String channel);

        /**
         * 查询支付宝订单状态
         */
        @FormUrlEncoded
        @POST("api/app/aliPay/getOderStatus")
        Call<ApiModel> getOderStatus(@Field("outTradeNo") String outTradeNo);

        /**
         * All four values travel as URL query parameters on a POST; the Java parameter openID goes
         * out under the query name uid, since the annotation, not the parameter name, sets the
         * name on the wire.
         */
        @POST("api/app/user/bindingSanfang")
        Call<ApiModel> bindingSanfang(@Query("headImg") String headImg, @Query("nickname") String nickname, @Query("uid") String openID, @Query("sType") String sType);

        /**
         * 修改密码
         *
         * @param oldPassword
         * @param NewPassword
         */
        @POST("api/app/user/changePwd")
        Call<ApiModel<ChangePassword>> changePassworld(@Query("oldPwd") String oldPassword, @Query("newPwd") String NewPassword);

        /**
         * 找回密码
         *
         * @param phone
         * @param foundMessage
         * @param random_password
         */
        @POST("api/app/user/setUpPwd")
        Call<ApiModel<FoundWordAgainInfo>> foundPassword(@Query("sendCode") String foundMessage, @Query("username") String phone, @Query("newPwd") String random_password);

        /**
         * 发送验证码
         *
         * @param sendType
         * @param phone
         */
        @FormUrlEncoded
        @POST("api/app/smscode/send")
        Call<ApiModel> sendSms(@Field("sendType") String sendType, @Field("phone") String phone);

        /**
         * 验证验证码
         *
         * @param sendType
         * @param phone
         * @param sms
         * @param sType
         */
        @FormUrlEncoded
        @POST("api/app/smscode/isInvalid")
        Call<ApiModel<User>> confirmSmsCode(@Field("sendType") String sendType, @Field("phone") String phone, @Field("sendCode") String sms, @Field("sType") String sType, @Field("uid") String openId);

        /**
         * 编辑用户信息
         *
         * @param body
         */
        @POST("api/app/user/editUser")
        Call<ApiModel<User>> editUser(@Body EditUserBody body);

        /**
         * 上传图片
         *
         * @param body
         */
        @Multipart
        @POST("api/app/user/uploadhead")
        Call<ApiModel<User>> uploadhead(@Part("headPortrait\"; filename=\"head_img.jpg") RequestBody body);

        /**
         * 心愿列表
         */
        @GET("api/app/wishing/list")
        Call<ApiModel<PageModel<WishInfo>>> wishList(@Query("content") String content, @Query("searchType") String title
                , @Query("currentPage") int currentPage, @Query("limit") int limit);

        /**
         * 是否可以发布
         */
        @POST("api/app/wishing/canFaBu")
        Call<ApiModel> canFaBu(@Query("source") String source);

        /**
         * 是否可以不扣心愿币的发布
         */
        @POST("api/app/wishing/checkYB")
        Call<ApiModel> isRelease();

        /**
         * 帮我的
         */
        @GET("api/app/wishing/myHelplist")
        Call<ApiModel<PageModel<WishInfo>>> helpWishList(@Query("currentPage") int currentPage, @Query("limit") int limit);

        /**
         * 加入收藏
         */
        @FormUrlEncoded
        @POST("api/app/collect/collect")
        Call<ApiModel> collect(@Field("advId") String advId, @Field("type") String type);

        /**
         * 发布心愿
         *
         * @param title
         * @param story
         * @param wishingPrice
         * @param numberPeople
         * @param aging
         */
        @POST("api/app/wishing/subWishing")
        Call<ApiModel<ReleaseInfo>> release(@Query("wishingTitle") String title, @Query("story") String story, @Query("wishingPrice") String wishingPrice
                , @Query("numberPeople") int numberPeople, @Query("aging") int aging);

        /**
         * 心愿抽奖名单
         *
         * @param wishingUserId
         */
        @GET("api/app/wishing/lotteryUserList")
        Call<ApiModel<List<YqsWishingUser.HelpUserModel>>> lotteryUserList(@Query("wishingUserId") int wishingUserId);

        /**
         * 官方任务详情
         *
         * @param officialId
         */
        @POST("api/app/wishing/officialnfo")
        Call<ApiModel<YqsWishingOfficial>> officialnfo(@Query("wishingOfficialId") int officialId);

        /**
         * 修改心愿
         *
         * @param wishingUserId
         * @param title         心愿
         * @param story
         * @param wishingPrice
         * @param numberPeople
         * @param aging
         */
        @POST("api/app/wishing/updateWishing")
        Call<ApiModel<YqsWishingUser>> updateWishing(@Query("wishingUserId") int wishingUserId, @Query("wishingTitle") String title, @Query("story") String story
                , @Query("wishingPrice") String wishingPrice, @Query("numberPeople") int numberPeople, @Query("aging") int aging);

        /**
         * 删除任务
         *
         * @param id
         */
        @DELETE("api/app/wishing/{wishingUserId}")
        Call<ApiModel> deleteWish(@Path("wishingUserId") final int id);


        /**
         * 心愿任务列表
         */
        @GET("api/app/wishing/officialList")
        Call<ApiModel<GetDesireInfo>> getOfficialList(@Query("currentPage") int currentPage, @Query("limit") int limit);

        /**
         * Form-posts a single pwd field to the path as written and expects only the untyped
         * ApiModel wrapper, so any payload is left as whatever Gson makes of it.
         */
        @FormUrlEncoded
        @POST("api/app/test/jiemie")
        Call<ApiModel> jiemei(@Field("pwd") String pwd);

        /**
         * 获取通讯录
         */
        @FormUrlEncoded
        @POST("api/app/user/matchingList")
        Call<ApiModel<List<FriendPhoneInfo>>> matchList(@Field("jsonString") String jsonString);

        /**
         * 通讯录好友 包含排名
         */
        @FormUrlEncoded
        @POST("api/app/ranking/friendslist")
        Call<ApiModel<RankingListInfo>> matchListPaiming(@Field("jsonString") String jsonString);

        /**
         * 获取排名
         *
         * @param type
         */
        @GET("api/app/ranking/yqsuserlist")
        Call<ApiModel<RankingListInfo>> getRanking(@Query("searchType") String type);

        /**
         * 搜索
         */
        @GET("api/app/shakeadv/list")
        Call<ApiModel<List<AdvertisingMain>>> shakeAdvList(@Query("typeId") String typeId, @Query("areaCode") String areaCode, @Query("content") String content);

        /**
         * 检查更新
         */
        @GET("api/app/version/select")
        Call<ApiModel<UpdateVersionModel>> UpdateVersion(@Query("platformType") String platformType);

        /************
         抽盐币
         */
        /**
         * 获取盐币奖励查询
         */
        @GET("api/app/prize/prizeInfo")
        Call<ApiModel<YqsAPIPrizeModel>> prizeInfo(@Query("prizeId") String typeId, @Query("infoType") String content);

        /**
         * 规则配置
         */
        @GET("api/app/payConfig/list")
        Call<ApiModel<List<YqsPayConfigModel>>> getPayList();


        /**
         * 邀请送好礼 邀请好友
         */
        @POST("api/app/invite/callBack")
        Call<ApiModel> inviteCallBack();

        /**
         * 首页点击开拆接口
         */
        @FormUrlEncoded
        @POST("api/app/tianjiang/getPrize")
        Call<ApiModel<ReturnAPiModel>> getPrize(@Field("tainjiangId") String prizeId);

        /**
         * 规则配置接口
         */
        @POST("api/app/prize/SWcurrCheck")
        Call<ApiModel> SWcurrCheck(@Query("prizeId") int prizeId, @Query("infoType") int infoType);

        /**
         * 点击购买
         */
        @GET("api/app/transaction/buySuerPage")
        Call<ApiModel<APIPrizeSuerBuyModel>> buySuerPage(@Query("prizeId") String prizeId, @Query("infoType") String infoType);

        /**
         * 支付完成
         *
         * @param prizeId
         * @param infoType
         * @param number
         */
        @FormUrlEncoded
        @POST("api/app/transaction/suerBuy")
        Call<ApiModel> suerBuy(@Field("prizeId") String prizeId, @Field("infoType") String infoType, @Field("number") Integer number);

        /**
         * 用户余额
         */
        @GET("api/app/withdraw/userBalance")
        Call<ApiModel<Long>> userBalance();

        /**
         * 奖品列表
         */
        @GET("api/app/prize/list")
        Call<ApiModel<APIPrizeListModel>> prizelist(@Query("areaCode") String Code, @Query("searchType") String typeId,
                                                    @Query("currentPage") Integer currentPage, @Query("limit") Integer limit, @Query("shopId") Long shopID);
        /**
         * 省钱币领取奖励  用户奖品列表
         */
        @GET("api/app/prize/userJClist")
        Call<ApiModel<APIPrizeListModel>> userJClist(@Query("searchType") String typeId, @Query("currentPage") Integer currentPage, @Query("limit") Integer limit);

        /**
         * 用户奖品,已领取奖品
         */
        @GET("api/app/prize/userJYlist")
        Call<ApiModel<APIPrizeListModel>> userJYlist( @Query("currentPage") Integer currentPage, @Query("limit") Integer limit);


        /**
         * 领取奖品
         *
         * @param prizeId
         */
        @POST("api/app/prize/subShip")
        Call<ApiModel<String>> subShip(@Query("userPrizeId") int prizeId);

        /**
         * The id is a boxed Integer, so a null argument makes Retrofit leave userPrizeId out of
         * the URL entirely instead of sending an empty value.
         */
        @POST("api/app/prize/deletePrize")
        Call<ApiModel> deletePrize(@Query("userPrizeId") Integer userPrizeId);

        /**
         * Has the same two boxed query parameters as subResale below and differs only in path, so
         * swapping the two calls changes the server action without any compile error.
         */
        @POST("api/app/prize/delResale")
        Call<ApiModel> delResale(@Query("userPrizeId") Integer userPrizeId, @Query("currNumber") Integer currNumber);

        /**
         * Both values are boxed, so either can be null and is then left out of the query; for
         * example, userPrizeId 7 with a null currNumber sends only userPrizeId=7.
         */
        @POST("api/app/prize/subResale")
        Call<ApiModel> subResale(@Query("userPrizeId") Integer userPrizeId, @Query("currNumber") Integer currNumber);

        /**
         * The prize id is a primitive int and is always sent, while the three yj strings match the
         * recipient fields that doExchange sends as form data; here they ride in the URL query of
         * a POST instead.
         */
        @POST("api/app/prize/currPayYh")
        Call<ApiModel> currPayYh(@Query("userPrizeId") int userPrizeId,@Query("yjPhone") String yjPhone,
                                 @Query("yjName") String yjName,@Query("yjAddress") String yjAddress);

        /**
         * 地址列表
         */
        @GET("api/app/shippingAddress/list")
        Call<ApiModel<List<YqsShippingAddressModel>>> addressList();

        /**
         * 添加收货地址
         *
         * @param addShippingAddressBody
         */
        @POST("api/app/shippingAddress/add")
        Call<ApiModel> addAddress(@Body AddShippingAddressBody addShippingAddressBody);

        /**
         * 修改收货地址
         *
         * @param addShippingAddressBody
         */
        @POST("api/app/shippingAddress/edit")
        Call<ApiModel> editAddress(@Body AddShippingAddressBody addShippingAddressBody);

        /**
         * 删除地址
         *
         * @param id
         */
        @FormUrlEncoded
        @POST("api/app/shippingAddress/delete")
        Call<ApiModel> deleteAddress(@Field("shippingAddressId") String id);

        /**
         * 设置默认地址
         *
         * @param id
         */
        @FormUrlEncoded
        @POST("api/app/shippingAddress/setDefault")
        Call<ApiModel> setDefaultAddress(@Field("shippingAddressId") String id);

        /********************
         晃一晃抽广告
         **************************/


        //晃一晃加载广告
        @GET("api/app/shakeadv/info")
        Call<ApiModel<AdvInfoModel>> shakeAdvInfo(@Query("advId") String advId);

        //晃一晃
        @FormUrlEncoded
        @POST("api/app/shakeadv/shake")
        Call<ApiModel<ShakeAdvApiModel>> shake(@Field("advId") String advId);


        //晃一晃点赞点踩

        @FormUrlEncoded
        @POST("api/app/comment/zancai")
        Call<BaseModel> zancai(@Field("commentId") Integer advId, @Field("type") String type
                , @Field("countType") String countType);

        //晃一晃加载评论

        @GET("api/app/comment/commentlist")
        Call<BaseListModel<CommentModel>> getCommentList(@Query("advId") Integer advId, @Query("currentPage") Integer currentPage
                , @Query("limit") Integer limit);

        //晃一晃评论

        @FormUrlEncoded
        @POST("api/app/comment/add")
        Call<BaseModel> addComment(@Field("advId") Integer advId, @Field("parentId") Integer parentId,
                                   @Field("superId") Integer superId, @Field("atUserId") Integer atUserId,
                                   @Field("content") String content);

        //获取点赞.点踩.转发数量

        @GET("api/app/shakeadv/getCount")
        Call<ApiModel<Map<String, String>>> getCount(@Query("advId") String advId);

        //加入我想事件
        @FormUrlEncoded
        @POST("api/app/collect/addIWant")
        Call<ApiModel> addIWant(@Field("advId") String advId);

        /********************
         * 充值中心API
         **************************/
        @GET("api/app/rechargePhone/rechargePage")
        Call<ApiModel<RechargePageApiModel>> rechargePage(@Query("phonePrice") String phonePrice, @Query("biType") String biType);

        /**
         * Takes the same phonePrice and biType pair that rechargePage reads back, plus the target
         * phone, all as query parameters; passing the pair exactly as read from rechargePage keeps
         * the submitted recharge matching the quoted page.
         */
        @POST("api/app/rechargePhone/subRecharge")
        Call<ApiModel> subRecharge(@Query("phonePrice") String phonePrice, @Query("biType") String biType, @Query("phone") String phone);


        /*******************
         * 盐币兑奖API
         */
        //预约商家
        @POST("api/app/agentin/doIn")
        Call<ApiModel> agentIn(
                @Query("comName") String comName,
                @Query("comAddress") String comAddress,
                @Query("phone") String phone,
                @Query("touch") String touch,
                @Query("budget") String budget,
                @Query("areaCode") String areaCode);

        //兑换券列表
        @GET("api/app/dataType/list")
        Call<ApiModel<List<YqsDataTypeModel>>> dataTypeList();

        //提交信息 并跳佣
        @POST("api/app/prizeEx/doExchange")
        @FormUrlEncoded
        Call<ApiModel> doExchange(@Field("userPrizeId") Integer userPrizeId,
                                  @Field("shopCode") String shopCode,
                                  @Field("xnInfo") String xnInfo,
                                  @Field("yjPhone") String yjPhone,
                                  @Field("yjName") String yjName,
                                  @Field("yjAddress") String yjAddress,
                                  @Field("fxInfo") String fxInfo);

        /*************
         * 我的愿望
         * api
         ************/
        //抽奖
        @POST("api/app/wishing/sureLottery")
        Call<ApiModel<YqsWishingUser.HelpUserModel>> sureLottery(@Query("wishingUserId") int wishingUserId);


        /***************
         * 给店铺入驻
         */
        @POST("api/app/shopin/doIn")
        Call<ApiModel<ShopInfo>> shopIn(@Query("shopName") String shopName,
                                        @Query("shopAddress") String shopAddress,
                                        @Query("shopPhone") String shopPhone,
                                        @Query("touch") String touch,
                                        @Query("areaCode") String areaCode);


        /***************
         * 心愿详情
         */
        @POST("api/app/wishing/wishingUserInfo")
        Call<ApiModel<YqsWishingUser>> wishingUserInfo(@Query("wishingUserId") int wishingUserId);

        /**
         * 新的积分兑奖api
         */
        @GET("api/app/blc/blcList")
        Call<ApiModel<PageModel<UserBlcMainModel>>> blcList(@Query("searchType") String searchType, @Query("currentPage") Integer currentPage,
                                                            @Query("limit") Integer limit);
        //拼手气加入房间
        @POST("api/app/blc/blc")
        @FormUrlEncoded
        Call<ApiModel<BlcApiModel>> blc(@Field("blcId") String blcId);

        /**
         * Despite the Java name, this is a GET of the blcCount path filtered by areaCode,
         * returning an ApiCountBlcModel; it takes the same areaCode query as blcWhileList.
         */
        @GET("api/app/blc/blcCount")
        Call<ApiModel<ApiCountBlcModel>> whoBlcAvailable(@Query("areaCode") String areaCode);
        //查询自动分配房间号码
        @GET("api/app/blc/whileList")
        Call<ApiModel<List<BlcWhileMainModel>>> blcWhileList(@Query("joinType") String joinType,
                                                             @Query("typeId") String typeId, @Query("areaCode") String areaCode);

        //拼手气等待列表
        @GET("api/app/blc/waitList")
        Call<ApiModel<List<YqsBlcMainModel>>> blcWaitList();

        /**
         * 查询积分房间号
         */
        @GET("api/app/blc/blcRoomInfo")
        Call<ApiModel<BlcInfoModel>> blcRoomInfo(@Query("blcId") String blcId);

        /**
         * 查询自己的积分房间号
         */
        @GET("api/app/blc/seeUserBlcCode")
        Call<ApiModel<Map<String,Object>>> seeUserBlcCode(@Query("blcId") String blcId,@Query("userId") String userId);

        /**
         * 上周统计
         */
        @GET("api/app/home/userLastWeekCount")
        Observable<ApiModel<String>> userLastWeekCount();

        /**
         * 提现
         */
        @POST("api/app/withdraw/subWithdraw")
        Observable<ApiModel> subWithdraw(@Body SubWithdrawBody body);

        /**
         * 提现检查
         */
        @GET("api/app/withdraw/haHa")
        Observable<ApiModel<Boolean>> haHA();

        /* ************* 猜拳 *************/
        //创建房间
        @POST("api/app/paiBird/create")
        Call<ApiModel<TigersChicken>> PnnCreate(@Body CreateGameBody body);

        //开奖房间列表
        @GET("api/app/paiBird/paiList")
        Call<ApiModel<GameTiggerWaitListInfo>> paiList(@Query("currentPage") int currentPage, @Query("limit") int limit );


        /**
         * Fetches one paiBird room by its long id and returns the same TigersChicken model as
         * create, roomPaiSub, confirm and subFighting, so a screen can refresh a room from any of
         * those replies. These paiBird calls send the move as a String query value named what,
         * while the tigersChicken calls further down send what as a long form field.
         */
        @GET("api/app/paiBird/info")
        Call<ApiModel<TigersChicken>> PnnRoomDetail(@Query("paiBirdId") long paiBirdId);

        //等待列表
        @GET("api/app/paiBird/waitList")
        Call<ApiModel<GameTiggerWaitListInfo>> PnnwaitListShow(@Query("currentPage") int currentPage,
                                                               @Query("limit") int limit, @Query("roomNum") String roomNum, @Query("waitType") String waitType);

        //加入等待中房间
        @POST("api/app/paiBird/roomPaiSub")
        Call<ApiModel<TigersChicken>> roomPaiSub(@Query("paiBirdId") long chickenId, @Query("what") String seat);


        //确认开奖    paiBirdId (long) ： 鸡Id
        @POST("api/app/paiBird/confirm")
        Call<ApiModel<TigersChicken>> confirm(@Query("paiBirdId") long chickenId);

        //提交出拳
        @POST("api/app/paiBird/subFighting")
        Call<ApiModel<TigersChicken>> subFighting(@Query("paiBirdId") long chickenId, @Query("what") String seat);



        /* *************押骰子*************/
        //创建房间
        @POST("api/app/castDice/create")
        Call<ApiModel<TTZModle>> TTZCreateGame(@Body TTZBody body);

        //押注
        @POST("api/app/castDice/subFighting")
        Call<ApiModel<TTZModle>> TTZsubFighting(@Query("castDiceId") int castDiceId);

        //确定开奖
        @POST("api/app/castDice/confirm")
        Call<ApiModel<TTZModle>> TTZconfirm(@Query("castDiceId") int castDiceId);

        //房间详情
        @GET("api/app/castDice/info")
        Call<ApiModel<TTZModle>> TTZRoomInfo(@Query("castDiceId") int castDiceId);

        //等待列表
        @GET("api/app/castDice/waitList")
        Call<ApiModel<GameTiggerWaitListInfo>> TTZwaitList(@Query("currentPage") int currentPage,
                                                           @Query("limit") int limit, @Query("roomNum") String roomNum, @Query("waitType") String waitType);

        //开奖房间列表
        @GET("api/app/castDice/castDiceList")
        Call<ApiModel<GameTiggerWaitListInfo>> TTZWarWaitList(@Query("currentPage") int currentPage,
                                                              @Query("limit") int limit);



        //创建房间
        @POST("api/app/tigersChicken/create")
        Call<ApiModel<TigersChicken>> bzlhj_create(@Body BZLHJBody body);

        //确认开奖    tigersChickenId (long) ： 鸡Id
        @POST("api/app/tigersChicken/confirm")
        @FormUrlEncoded
        Call<ApiModel<TigersChicken>> bzlhj_confirm(@Field("tigersChickenId") long chickenId);

        //提交出拳
        @POST("api/app/tigersChicken/subFighting")
        @FormUrlEncoded
        Call<ApiModel<TigersChicken>> bzlhj_fight(@Field("tigersChickenId") long chickenId, @Field("what") long seat);

        //对战记录
        @GET("api/app/tigersChicken/fightingRec")
        Call<ApiModel<FightRecModel>> bzlhj_fightRec(@Query("tigersChickenId") long chickenId);

        //房间信息
        @GET("api/app/tigersChicken/info")
        Call<ApiModel<TigersChicken>> bzlhj_info(@Query("tigersChickenId") long chickenId);

        //等待列表
        @GET("api/app/tigersChicken/waitList")
        Call<ApiModel<GameTiggerWaitListInfo>> waitListShow(@Query("currentPage") int currentPage,
                                                            @Query("limit") int limit, @Query("roomNum") String roomNum, @Query("waitType") String waitType);

        //开奖房间列表
        @GET("api/app/tigersChicken/chickenList")
        Call<ApiModel<GameTiggerWaitListInfo>> chickenLists(@Query("currentPage") int currentPage, @Query("limit") int limit );

    }
}
