/*
 * Holds the server base address and the relative request path of every backend action as string
 * constants, and issues no request itself. Each path is a module segment (such as /mouser_618 for
 * account actions, /moprize_618 for shake and advert data, /mouserprize_618 for the prize pool and
 * orders, /molive_618 for lottery and rate settings, /moother_618 for sharing, feedback and app
 * checks) followed by an action ending in .do. The `$name` tokens in the neighbouring comments
 * list the parameter names each action expects. Most of these carry the session and user id.
 */
package com.ralralia.common;

/**
 * 公共请求地址
 */
public class CommonUrl {

    /**
     * Base address for all the relative paths below. Every path starts with "/" and this base has
     * no trailing slash, so plain concatenation gives exactly one separator between them. The base
     * uses plain http, so requests built from it are unencrypted.
     */
    public static final String COMMON_URL = "http://server.example/app";

    // 注册验证码
    public static final String GET_VERSION_CODE = "/mouser_618/regCode.do";

    // 用户注册 手机号 密码 验证码
    public static final String ACTION_REGISTER = "/mouser_618/register.do";

    //用户登陆 手机号 密码
    public static final String ACTION_LOGIN = "/mouser_618/login.do";

    // 注册完成
    public static final String ACTION_OLD_COMPLETE = "/mouser_618/updateOldUser.do";

    // 查询是否可以摇包间
    public static final String ACTION_IS_BO_PRIZE = "/mobo_618/isShake.do";

    // 查询通知(系统消息)
    public static final String QUERYNOTIFY = "/basic/queryNotify.do";

    // 用户updatePush（设备信息更新接口）$mousersession $mouserid $registrationId $type (1)  返回 success:推送id更新成功
    public static final String ACTION_UPDATEPUSH = "/mouser_618/updatePush.do";

    // 用户注册 修改密码接口
    public static final String ACTION_UPDATE_PASSWORD = "/mouser_618/updatePass.do";

    // 用户注册 验证老用户
    public static final String ACTION_OLD_USER_VERFY = "/mouser_618/sendVerifyUser.do";

    // 查询商店广告或者广告列表
    public static final String ACTION_QUERY_SHOP_DETAIL = "/moprize_618/queryShopDetail.do";

    // 摇摇包间
    public static final String ACTION_SHAKE_DICE = "/moshake_618/shakeBoPrize.do";

    // 获得用户摇到的包间信息
    public static final String ACTION_QUERYHISTORYROOM = "/mobo_618/queryHistoryRoom.do";

    // 摇一摇并进入包间
    public static final String ACTION_SHAKEANDGOROOM = "/moshake_618/shakeAndGoRoom.do";

    // 查询包间
    public static final String ACTION_SEARCH_ROOM = "/mobo_618/queryPrizeRoom2.do";

    // 查询摇包间信息
    public static final String ACTION_QUERYBOPRIZE = "/mobo_618/queryBoPrize.do";

    // 通过id查询摇包间信息$mousersession $mouserid $bopizeid
    public static final String ACTION_QUERYBOPRIZEBYID = "/mobo_618/queryBoPrizeByid.do";

    // 摇一摇(广告)$mousersession $mouserid
    public static final String ACTION_GETSHAKEDATA = "/moprize_618/getShakeData.do";

    // 摇一摇(广告列表)$mousersession $mouserid
    public static final String ACTION_SHOPIN = "/moprize_618/shopIn.do";

    // 摇一摇(广告详情)$mousersession $mouserid $advdiD $advType :1 摇一摇 2 红包 3 包间 4广告
    public static final String ACTION_QUERYADVDETAIL = "/moprize_618/queryAdvDetail.do";

    // 摇一摇(每日任务)$mousersession $mouserid
    public static final String ACTION_QUERYTASKLIST = "/mousercenter_618/queryTaskList.do";

    // (用户中心)点赞积分增加
    public static final String ACTION_ADDACCOUNTPOINTS = "/moabout_618/addAccountPoints.do";

    // 增加用户摇一摇次数
    public static final String ACTION_ADDACCOUNTSHAKECOUNT = "/moprize_618/addAccountShakeCount.do";

    // (用户中心)微信分享$mousersession $mouserid
    public static final String ACTION_MICROLETTERTOSHARE = "/moother_618/microLetterToShare.do";

    // (用户中心)微博分享$mousersession $mouserid
    public static final String ACTION_WEIBOSHARE = "/moother_618/weiboShare.do";

    // (用户中心)QQ空间分享$mousersession $mouserid
    public static final String ACTION_QQSPACESHARE = "/moother_618/qqSpaceShare.do";

    // (用户中心)获得用户任务积分$mousersession $mouserid $taskId任务编号
    public static final String ACTION_GETTASKPOINTS = "/mousercenter_618/getTaskPoints.do";

    // (用户中心)获得商品列表$mousersession $mouserid $prizeType 10 12 type=12代表兑换商品 ,type=10代表充值
    public static final String ACTION_QUERYPRIZELIST = "/modeal_618/queryPrizeList.do";

    // (用户中心)获得用户资料
    public static final String ACTION_GET_PROFILE = "/mouser_618/queryUserDetail.do";

    // 修改用户资料
    public static final String ACTION_UPDATE_USER_FILE = "/mouser_618/updateUserDetail.do";

    // (用户中心)红包兑奖接口$mousersession $mouserid $rewardSn红包号码 $rewardPassword红包密码
    public static final String ACTION_TOGETREDENVELOPE = "/modeal_618/toGetRedEnvelope.do";

    // (用户中心)用户设置上传头像接口
    // $mousersession $mouserid $headImg头像文件data:image/jpeg;base64,/9j/4AAQSk
    public static final String ACTION_UPLOAD_HEAD = "/mouser_618/uploadhead.do";

    // (用户中心)获得流水账信息（ios页面）$mousersession $mouserid
    public static final String ACTION_POINTDATEILBYMONTH = "/moabout_618/pointDateilByMonth.do";

    //(用户中心)获得流水账信息（安卓页面）$mousersession $mouserid
    public static final String ACTION_POINTDATEIL = "/moabout_618/pointDateil.do";

    // (用户中心)点赞排行榜$mousersession $mouserid
    public static final String ACTION_QUERYWINNINGINTEGRALRANK = "/moabout_618/queryWinningIntegralRank.do";

    // 参与排行榜$mousersession $mouserid
    public static final String ACTION_QUERYTRADINGINTEGRALRANK = "/moabout_618/queryTradingIntegralRank.do";

    // (用户中心)邀请排行榜$mousersession $mouserid
    public static final String ACTION_QUERYDRAWINGINTEGRALRANK = "/moabout_618/queryDrawingIntegralRank.do";

    // (用户中心)全部排行榜$mousersession $mouserid
    public static final String ACTION_ALL_RANK = "/moabout_618/queryRichIntegralRank.do";

    // (用户中心)好友排行榜$mousersession $mouserid $mousecode
    public static final String ACTION_FRIEND_RANK = "/moabout_618/queryJuniorIntegralRank.do";

    // 用户中心-可兑换商品列表$mousersession $mouserid
    public static final String ACTION_QUERYUNEXCHANGEPRIZE = "/mouserprize_618/queryUnExchangePrize.do";

    // 用户中心-私信商品列表$mousersession $mouserid
    public static final String ACTION_QUERYEXPRIZE = "/modeal_618/queryExPrize_new.do";

    // 兑换商品闪购接口$mousersession $mouserid $omode(1:点数 2：钞票 3：包间) $prizeStock(兑奖数量) $type(1:点数 2：钞票 )
    public static final String ACTION_BUY_BY_POINTS = "/modeal_618/buyExchangePrize.do";

    // 购买商品
    public static final String ACTION_BUYPRIZE = "/modeal_618/buyPrize.do";

    // 用户中心-加入兑奖池接口
    public static final String ACTION_ARTIFICIALTOPUP = "/mouserprize_618/artificialTopUp.do";

    // 用户中心-获取标签接口
    public static final String ACTION_QUERYPRIZETYPE = "/mouserprize_618/queryPrizeType.do";

    // 用户中心-出售或者领回红包
    public static final String ACTION_RESELL_AWARDS = "/mouserprize_618/sellPrize.do";

    // 用户中心-删除红包和商品
    public static final String ACTION_DELETE_AWARDS = "/mouserprize_618/deletePrize.do";

    // 兑换商品转电子红包 $mousersession $remark 备注 $prizeId 商品id $mouserid
    public static final String ACTION_CONVERT_SITEPRIZE = "/mouserprize_618/sitePrize.do";

    // 在线支付接口 $mousersession $remark 备注 $prizeId 商品id $alipayCount 电话号码
    // $mouserid $exType: 1:快递 2：电子兑换 3：话费微信充值 4：话费支付宝充值
    public static final String ACTION_CONVERT_EXPRESSPRIZE = "/mouserprize_618/expressPrize.do";

    // 在线兑换商品 $mousersession $remark 备注 $prizeId 商品id $mouserid $aCountId 用户id
    public static final String ACTION_CONVERT_ON_LINE = "/mouserprize_618/onlinePrize.do";

    // 我的奖池接口$mousersession $mouserid
    public static final String ACTION_POOL_LIST = "/mouserprize_618/queryPrizeAccount.do";

    // 获得兑换商品列表接口$mousersession $mouserid
    public static final String ACTION_QUERY_ACCOUNT_PRIZE_LIST = "/modeal_618/queryAccountPrizeList.do";

    // 获得用户积分
    public static final String ACTION_SEARCH_ALLPOINT = "/moprize_618/getAccountPoints.do";

    // prizeNotPayList
    public static final String ACTION_PrizeNotPayList = "/mouserprize_618/prizeNotPayList.do";

    // updatepayorder（）
    public static final String ACTION_UPDATEPAYORDER = "/mouserprize_618/updatePayOrder.do";

    // 获得广告列表$mousersession $mouserid $advType $advertMode 1 广告 4：话费 5：比特币
    public static final String ACTION_QUERYADVLIST = "/moprize_618/queryAdvList.do";

    // 用户中心-获取广告集合接口$mousersession $mouserid $advId(获奖时为1，其他抽奖类型为2)(代表商品ID)
    //prizeId 广告带的prizeid $pType : 1 商品 2 红包 3 含有商品的红包 als:话费吗如 10012010 比特币：100b1013
    public static final String ACTION_QUERYADVPRIZEDETAIL = "/moprize_618/queryAdvPrizeDetail2.do";

    // 新增包间
    public static final String ACTION_ADDBOPRIZEROOM = "/moshake_618/addBoprizeRoom.do";

    //新建订单接口$mousersession $mouserid $payType1:支付宝 2：微信 $prizeId商品ID对应最底层的商品主键字段主表不带子表$priceCount:商品价格
    public static final String ACTION_createPrizeOrder="/mouserprize_618/createPrizeOrder.do";

    // 通过id获得广告
    public static final String ACTION_QUERYADVBYID="/moprize_618/queryAdvbyId.do";

    // 赠送商品或者红包 $mousersession $prizeId:1 摇一摇 2 红包 3 包间 $mouserid $myMouserid：用户编号
    public static final String ACTION_GIVE_AWARDS="/mouserprize_618/giveUser.do";

    // 收回红包接口$mousersession $mouserid $prizeId：奖品id：红包id
    public static final String ACTION_CANCEL_AWARDS="/mouserprize_618/cancelSellPrize.do";

    //收藏接口$mousersession $mouserid $advId
    public static final String ACTION_COLLECT_ADV="/mouserprize_618/collectAdv.do";

    // 心愿提交(心愿单), type 1:评论 2:商品 3:包间 prizeTitle $mousersession $remark $mouserid
    public static final String ACTION_I_WANT = "/iWant_618/add.do";

    // 用户忘记密码接口$telephone
    public static final String ACTION_FORGET_PASSWORD="/mouser_618/forgetpasscode.do";

    // 获得彩票开启信息
    public static final String ACTION_CAIPIAO_MENU="/molive_618/queryCaiOpen.do";

    //获得手机竞拍开启信息$moussersession  $mouser
    public static final String ACTION_TELEFEE_MENU = "/molive_618/queryPhoneOpen.do";

    // 提交彩票
    public static final String ACTION_CAIPIAO_BUY = "/molive_618/saveCaipiao.do";

    //exchatageAndLookFastpay(下单)
    public static final String ACTION_MONEYBUYPRIZE = "/mouserprize_618/moneyBuyPrize.do";

    // 话费充值申请
    public static final String ACTION_APPLYBILLPAYMENT = "/mophoneapplaybill_618/applyBillPayment.do";

    // 获取彩票倍率
    public static final String ACTION_GETCAIRATE = "/molive_618/getCaiRate.do";

    //createRechangePointsOrder
    public static final String ACTION_CREATERECHANGEPOINTSORDER = "/mousercenter_618/createRechangePointsOrder.do";

    //充值订单列表$mousersession $mouserid
    public static final String ACTION_RECHANGEPOINTSLIST = "/mousercenter_618/rechangePointsList.do";

    //修改密码接口（老用户），避免改动原有密码接口
    public static final String ACTION_UPDATE_OLD_PASS = "/mouser_618/updateOldPass.do";

    // 获取用户点赞积分是否开启
    public static final String ACTION_QUERYACCOUNTPOINTSOPEN = "/molive_618/queryAccountPointsOpen.do";

    //获取点赞积分手机充值倍率
    public static final String ACTION_GETPHONERATE = "/molive_618/getPhoneRate.do";

    // 查询过期的兑换商品
     public static final String ACTION_OVERDUE_EXPIRD_EXCHANGE_PRIZE = "/mouserprize_618/queryExpiredExchangePrize.do";

    // 获得兑换商品详情
    public static final String ACTION_QUERYLOCAL_PRIZE_DETAIL = "/modeal_618/queryLocalPrizeDetail.do";

    // 随机获取横幅广告
    public static final String ACTION_QUERYRANDOMBANNER = "/modeal_618/queryRandomBanner.do";

    // 提交意见反馈
    public static final String ACTION_SAVE_TUCAO = "/moother_618/saveFeedback.do";

    // 探测检测更新
    public static final String ACTION_CHECK_UPDATE = "/moother_618/queryNewApp.do";

    // 是否开启积分墙显示标志
    public static final String ACTION_POINT_WALL_ONOFF = "/moother_618/queryAndroidPointsWall.do";

    // 奖品剩余数量
    public static final String ACTION_QUERYSHAKECODE = "/moother_618/queryshakecode.do";

    // app欢迎页广告
    public static final String ACTION_SPLASH_CHECK = "/moother_618/queryWelcome.do";

    // 获得游戏列表
    public static final String ACTION_GAME = "/molive_618/gameList.do";

    // 获得评论列表
    public static final String ACTION_GET_COMMENT = "/comment_618/list.do";

    // 填写评论
    public static final String ACTION_ADD_COMMENT = "/comment_618/add.do";

    /**
     * This constant holds the same path as ACTION_UPDATEPUSH. The two are separate constants, so
     * editing one leaves the other unchanged.
     */
    public static final String ACTION_PUSH_SERVICE_BIND = "/mouser_618/updatePush.do";

    // 我的奖品接口
    public static final String ACTION_AWARD_DETAIL = "/mouserprize_618/queryPrizeDetail2.do";

    // 获取首页通知
    public static final String  ACTION_QUERYHOMEHINT = "/moother_618/queryHomeHint.do";

    // 我的收藏
    public static final String  ACTION_GET_MY_COLLECT = "/mouserprize_618/queryCollectAdvList.do";
}
