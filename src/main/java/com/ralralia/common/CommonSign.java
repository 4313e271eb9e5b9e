/*
 * Holds pairs of string constants for the program's client operations, one key and one rule each,
 * grouped under a comment that names the operation. The class has no methods and no mutable state,
 * so other code reads these public static final fields directly by name, and no call order
 * applies. Each field is a compile-time constant, so javac copies its value into every class that
 * references it; a changed value reaches those callers only after they are recompiled. Several
 * operations reuse another operation's exact key, rule or both, so those operations cannot be told
 * apart by these values alone.
 */
package com.ralralia.common;

/**
 * Declares no constructor, so the implicit public no-argument one exists, but an instance holds
 * nothing because every member is static. The field names mix lowerCamel_key, lowerCamel_rule and
 * UPPER_CASE_KEY styles, and callers must spell each name exactly as declared.
 */
public class CommonSign {
	
	//新用户判定
	public static final String new_key="mRnYt5aj";
	/**
	 * This rule literal is the same, character for character, as OVERDUE_RULE below, while new_key
	 * and OVERDUE_KEY differ, so only the key separates these two pairs; editing one rule does not
	 * change the other.
	 */
	public static final String new_rule="3q5Bqd9vNdqPhUsxkbiYMu685iFqZzs4O2WQog95BUhueVS5LLPoLyLa8BkzLgis6xFmLaV1rmzx7FXp5ihlTiTqI1OxEaE2AlPIvOsDxcru6EHGCSw1eSwPe5djJP63";
	
	//过期判定
	public static final String OVERDUE_KEY="nKimmN3p";
	/**
	 * Equal string constants are interned by the JVM, so new_rule and OVERDUE_RULE are one String
	 * object and even a reference comparison between them is true.
	 */
	public static final String OVERDUE_RULE="3q5Bqd9vNdqPhUsxkbiYMu685iFqZzs4O2WQog95BUhueVS5LLPoLyLa8BkzLgis6xFmLaV1rmzx7FXp5ihlTiTqI1OxEaE2AlPIvOsDxcru6EHGCSw1eSwPe5djJP63";
	
	//注册码注册
	public static final String regCode_key="Z*E#9DA&";
	/**
	 * Symbols such as *, #, &, $, ! and ^ need no escaping inside a Java string literal, so the
	 * key and rule are exactly the characters between the quotes.
	 */
	public static final String regCode_rule="6$XXO1ZJB1Jm7Ciokja8Zrv00uqAmT*dwWNy7Lz!snFbvBwdhQP0KYlI^4eXC4lx0S&bIlop%MzFK%c3DaC#l1^g&JFycaC4xLf!#Zho86nFPZnnACiej&&HL8Hu!Nvy";
	
	//游客注册
	public static final String register_key="tpt4G^BG";
	/**
	 * The registerForTaiwan pair just below repeats register_key and register_rule verbatim, so
	 * both registration variants currently use one value pair.
	 */
	public static final String register_rule="t0QtcScn%YOO#DCndJ6UfFUN^CRYiuxZYSlJd8tJ!P4cpyz9I^xWdQD$#ZoR#JMU!gSpK0aN8aGxMKjlj*WNqh37eC#Cj#R!DfY%rmAQHwZ$X!ghhjtxr*ummo#3WK6t";
	
	//游客注册（台湾版本）
	public static final String registerForTaiwan_key="tpt4G^BG";
	/**
	 * The fields are separate, so this variant's values can change without touching register_key
	 * or register_rule. A switch statement cannot list both this rule and register_rule as case
	 * labels, because equal constants count as duplicate labels and fail to compile.
	 */
	public static final String registerForTaiwan_rule="t0QtcScn%YOO#DCndJ6UfFUN^CRYiuxZYSlJd8tJ!P4cpyz9I^xWdQD$#ZoR#JMU!gSpK0aN8aGxMKjlj*WNqh37eC#Cj#R!DfY%rmAQHwZ$X!ghhjtxr*ummo#3WK6t";
	
	//验证验证码
	public static final String verifyRegCode_key="YRhSsxZ1";
	/**
	 * This pair differs from the regCode pair above, so verifying a code and registering with one
	 * use different values; swapping them makes the two operations' values no longer match.
	 */
	public static final String verifyRegCode_rule="VouzbvFIYw50SCn7fbU8jJPRlmfAp8xmnVQ8uXpwi61iX3Px1Xs9OKs94z3eTnglvuCiaa6iIGczoJexA47nNOsRyVDwrHLmuMDsAqSRyQHTvF4iCTvZmg427cTcgq3K";
	
	//绑定手机
	public static final String bindphone_key="Til9gBd4";
	/**
	 * The key always comes first and its rule on the next line, and the two are linked only by the
	 * shared name prefix; nothing else in the code ties a rule to its key.
	 */
	public static final String bindphone_rule="vykj01eco3jrmFcLbswjgrhEBvBtySuFwpIsV56teRnMCnFB0mP51ZM9oawKjgOAHIpZtp8df3YQkG9QwIIBVkPDOQo3iOEILpWOWltfmn4v0M7oEtxdDG2pncrXiPh4";

	//忘记密码
	public static final String forgetpasscode_key="7%#9tJAM";
	/**
	 * This pair shares no value with the updatePass or updateOldPass pairs that follow, so each
	 * password operation is matched only by its own two fields.
	 */
	public static final String forgetpasscode_rule="WKbdBrruWE5fF1aGZh8ri$$^JvTadj@y$f*@J3%&mohk*ZC!zBYKHy4JqL&PzzlnqGaF!RpXVfKgs#NcX#@KC#fDYN22wW%j0w837F^Dsrf%JE#p$Fle3a!x49lBt1Xv";
	
	//修改密码
	public static final String updatePass_key="b9rDq3M&";
	/**
	 * Distinct from the updateOldPass pair below; choosing the wrong one of these two pairs gives
	 * values that no other pair here matches.
	 */
	public static final String updatePass_rule="icO*LQtQqhM47*89K0@ZzJrSM*GI5KrqMuQECynayEzk6NmzIFy%Cmkj47JSGces0DxStub^jsao$QY9133#EbW%Qc4Lg@X0UuuRgqAu0&RotFgTPmjpAh3VtpridxQQ";
	
	//修改老用户密码
	public static final String updateOldPass_key="Pjs!Ed73";
	/**
	 * Both halves differ from updatePass_key and updatePass_rule, so an equals comparison between
	 * the two pairs returns false.
	 */
	public static final String updateOldPass_rule="EIGoDdOtG0WTXfpbayjv%K$YW@GmLP5^Vx22DWZNEfyAe%m4D99cGq4PCn8AIP*HrhM!Vpcs7ExA1pMX2vaxcbfCkVTHj2CA^xV99TCo@!QxUffs%3yAra$kjhwPS2yq";
	
	//修改老用户资料
	public static final String updateOldUser_key="Y$j6kczR";
	/**
	 * Kept separate from the updateUserDetail pair below, which has its own key and rule, so
	 * changing one leaves the other as it is.
	 */
	public static final String updateOldUser_rule="xwPVbgtYywiGJVahJAmTeCX6fg%xl2AvjvGq72mCc@vfzRdmfIPNp#QVooHHRGTtwrqjcv22%*N48uZIv#NfibBdKD#TVXg7spBe0JoHXUIW7$!Mz^uHudX0hl!FhK85";
	
	//修改用户资料
	public static final String updateUserDetail_key="M7nTq%qa";
	/**
	 * Like every field here, these are final, so any attempt to assign them fails at compile time;
	 * changing them means editing this source.
	 */
	public static final String updateUserDetail_rule="nxTZSPUm!ZEIbu*$nOpNaF!uY@SP166k^NuOJlI3rX1yxp%QLXnMCZUJCHizNwuckK^2*e0d^*!38V@HJbyd%9ZVcTFrte0!@Z@TFL4@76p5W5f4GPb07S5PkJLS!csz";
	
	//上传头像
	public static final String uploadhead_key="h@*cD7KY";
	/**
	 * A distinct pair; no other operation in the class reuses either of its values.
	 */
	public static final String uploadhead_rule="5sMKF!B84mGBLiGqorH%H9CfpVOUDgMkX7UXst4LzNYj@kPiEZgtNSqAB$ZSX@swYLi3ooT@cBP3dopCGAR^vYBiqWELKK0B6B3!&gH5MNYtpNE@hOaKac@2j0OkUDoT";
	
	//更新推送
	public static final String updatePush_key="CFW0yM6%";
	/**
	 * Separate key and rule from the user-detail pairs around it, so changing one pair here
	 * changes no other operation.
	 */
	public static final String updatePush_rule="a41532iuz8#n$UPbnB9ENbUBj!CycL&5TB34UIBrnVu253uZpkHme&n7@wPE3zBO$C2s3sCv*9UPKpl^8vJpwF6ep%34E*el!KA7XjT$Qt3Lm3HY0N%f!!n&sZHumRik";
	
	//获取用户详情
	public static final String queryUserDetail_key="5@oxo%V1";
	/**
	 * Differs from updateUserDetail in both halves, so reading and updating details are told apart
	 * by these values.
	 */
	public static final String queryUserDetail_rule="ZnfrY92e1rY!30vK4bgijN2#DhgWugqiU19^L4zKWX0JFC&IzeIpQCG0ljltEOwiI03LT49H*pkS1NyWN95n2Tu^8VkbRXhYQyAFboF5fPr2OyZi$Fp892OtawXHJG1C";
	
	//重设密码验证邮箱
	public static final String sendVerifyUser_key="^j4YUSJl";
	/**
	 * Distinct from forgetpasscode_key and forgetpasscode_rule, so this step and the
	 * forgotten-password step use different pairs.
	 */
	public static final String sendVerifyUser_rule="w1r42BJG&z#0XnFWNXt@30HY9rBp3%1hxg28G$%IUK^*On3B&JtzoapmZek&ISC^NmdlMbyLckpNsd#^C$7SRvGjsDHFDGiZ$AtNiR04PCicpaEmsWH3!kOeXkLpQ8Up";
	
	//绑定其它账户
	public static final String bindOtherAccount_key="sk7vwYzg";
	/**
	 * Separate from both login pairs below; none of the three shares a key or a rule.
	 */
	public static final String bindOtherAccount_rule="fLGtbP1NYSHKXNnO8JIkagRJC5VgMBQwkHFfnRnEoLzE57G7AfsWuo9Xxp5HzLcTFAtYqv5U0xSnNR41Y9WwcL5Z43FesEz1eF85FdGF8cKmzW97qRk7LlUoYTwQ2v0q";
	
	//登陆
	public static final String login_key="aj^6fD!x";
	/**
	 * This pair and the loginforother pair below both hold login values, yet they differ in both
	 * halves, so code that handles them must choose the pair by operation.
	 */
	public static final String login_rule="aoSdxnSOZ7VF#K9K#!n8s9BVj8fWuhj^i55xqQy$MhGMwNxIkqCeG@Vsga4C6RSiueDqi*!aXqS6vrwKE%TMhddAMvAolHQPIDXlIKzvHcEHj1XWFheOMMenBXb1Pv&!";
	
	//第三方登陆
	public static final String loginforother_key="em2LPxTn";
	/**
	 * Unlike most rules above it, this literal holds only letters and digits; no rule here is
	 * shared with another field.
	 */
	public static final String loginforother_rule="sGS4wyLykHAsgVkgtOFLOHaJrQa2J2Z5IXow6XxTvIHrgpwY5U4Bco5fczeq66O2zyd5VdnMT3k6JxnE10EIR7WDVGH9AhFM77raKlxkDaSjJRmdLEJfP6ik2J8OyGDg";
	
	//获取葫芦积分币余额
	public static final String getAccountPoints_key="U$zl%2^b";
	/**
	 * The read pair here and the add pair just below differ in both halves, so reading and adding
	 * points are told apart by these values.
	 */
	public static final String getAccountPoints_rule="jn#mbPyi$bxHOx^KjC1@j133HblQe7pecQn0@CbxHPwljtybcUd1C8HQDkC$xMJGBA^gj4^hXKZ0Wc0c%E10FP6!qwj9DZS0VgWyuPu1TYmWpY0QfByH$D*nAy*uWiOT";
	
	//添加葫芦积分币余额
	public static final String addAccountPoints_key="Zz9ragJI";
	/**
	 * Distinct from getAccountPoints_key and getAccountPoints_rule; assigning the read pair where
	 * the add pair belongs would change which values are used.
	 */
	public static final String addAccountPoints_rule="ZLWACLASWgk0W8ZOtXfpwgKSUjxO5MDdtIYe1mUch03IwnDI5Spszwh1Hu4puNO3bjXwbgGqTSpvxLIFf4jsySFcSyHW5N1to1L0RpbtIkQADk8BenfdfWsWdiUIQcLC";
	
	//积分账户开关
	public static final String queryAccountPointsOpen_key="Ww2bAWuI";
	/**
	 * Its own pair, shared with no other switch-style query in the class.
	 */
	public static final String queryAccountPointsOpen_rule="d9BRQqtVt4xUAj1YhioWmac06BFe87LEB0vCshDjmw1tP3eOeIocKg7XzfPQ4jK5fqHI4i20fyhidHBuIXFNAe5Hg4JgNdOjvWX6GvEHMBFwbnv04LzY5Bs3iBDriPJQ";
	
	//幸运抽奖兑换
	public static final String exchangeForLottery_key="eP6KSTUu";
	/**
	 * First of the exchange pairs; its values are not reused elsewhere, unlike the top-up, express
	 * and site exchange pairs below.
	 */
	public static final String exchangeForLottery_rule="DyajzJX1R3Lrm4XIpCTuJNaLPUPNBRzld6WMaNKukrsrB64X40YkmvOZbf7AN4f20yM2CZb8l9gx3crEq4jBq2VQI8NLECTbFEVoMMAccs9mbBp17ITazx9MhNR8hsJe";
	
	//话费充值兑换
	public static final String exchangeForTopUp_key="%2Ermg5K";
	/**
	 * The artificialTopUp pair further down repeats this key and rule exactly, so the two
	 * operations are the same by value.
	 */
	public static final String exchangeForTopUp_rule="9b$yHg#9CqONmT9KQa7gi!b4kF*MBaSu@@6c#XB7Er64d*V%097fG0&T*POQ&A@Sp4@OKAV%9AkZ89Q**mh&gQOUBrWl4IHTe8UIIRfX9*^NuJs@b6aSCk3VsdOlON2B";

	//余额转账兑换
	public static final String exchangeForTransfer_key="eJ48ACNo";
	/**
	 * A distinct pair; none of the other exchange operations share it.
	 */
	public static final String exchangeForTransfer_rule="ZIGBSKoLhdeXqsJQgMbOV8rNAAIfYIAf8DnAYslbOtmeOWkkiHQUUS0ERh16cr7sUKAEDP2C5wnPTID7BS24YxG05Rf8PrBqFdhyIV3DLYC3QtyBPAuH8s3ZaUE3ky81";
	
	//实物兑换
	public static final String exchangeForExpress_key="xd%*SRR6";
	/**
	 * The expressPrize pair further down repeats this key and rule verbatim.
	 */
	public static final String exchangeForExpress_rule="DfK3XQ&Vp#DffthUzFC1d3bdfr9eF@#Cf$q$22%utU&u0Ld146ntJzs*4s15h6TpywZFWy%JzuJA4dUIIhv#Q%$Y@sWbNRXsiypnG6eU^qLs1hY!9kvSg1%9UU0Pao4U";
	
	//站外兑换
	public static final String exchangeForSite_key="#Nk&R4#Y";
	/**
	 * The sitePrize pair immediately below repeats this key and rule verbatim.
	 */
	public static final String exchangeForSite_rule="N8Q^u!J@dvd$8wk&3cQJez6AKLTlQirP2D2dJaJ$h%Kif$R#zawCrvr40r!7E&*vQey@9sKImD2x#p3a!o66RlBGg^ekg!4bgx6WNM$yv9qltS1deUhOE^1s6CNQEE!v";
	
	//站外奖品
	public static final String sitePrize_key="#Nk&R4#Y";
	/**
	 * Same values as exchangeForSite_key and exchangeForSite_rule; a change meant for only one of
	 * the two must edit only that pair's fields.
	 */
	public static final String sitePrize_rule="N8Q^u!J@dvd$8wk&3cQJez6AKLTlQirP2D2dJaJ$h%Kif$R#zawCrvr40r!7E&*vQey@9sKImD2x#p3a!o66RlBGg^ekg!4bgx6WNM$yv9qltS1deUhOE^1s6CNQEE!v";
	
	//余额充值
	public static final String artificialTopUp_key="%2Ermg5K";
	/**
	 * Same values as the exchangeForTopUp pair, so a lookup keyed by value cannot tell these two
	 * operations apart and would return whichever it saw first.
	 */
	public static final String artificialTopUp_rule="9b$yHg#9CqONmT9KQa7gi!b4kF*MBaSu@@6c#XB7Er64d*V%097fG0&T*POQ&A@Sp4@OKAV%9AkZ89Q**mh&gQOUBrWl4IHTe8UIIRfX9*^NuJs@b6aSCk3VsdOlON2B";

	//话费充值列表
	public static final String rechangePointsList_key="il1EZhzj";
	/**
	 * A distinct pair, unrelated by value to the order pairs that follow.
	 */
	public static final String rechangePointsList_rule="l8auLKZIVxLHJvAAk0TpGLXFNbYinXYKVDJqWH3S41EeHUjReLzXp3zCDzVH81oOwtUwBa83TuN1YQvvj9x0B53anyOp1GF14uLjioo1CgejHMg6xAmvy7aoVmMuFxc5";
	
	//创建购买商品订单
	public static final String createShopPrizeOrder_key="XDAVuQzo";
	/**
	 * The shop order pair here and the recharge order pair below differ in both halves, so the two
	 * kinds of order are told apart by value.
	 */
	public static final String createShopPrizeOrder_rule="cdoPBpLOcrFOzsNsxR23fYzduW0VTYkY5uDWR0XVPW24IMZBwszoYafhUJ0KiZSHRjkqUoXcwKLqQcJKydRX9YMBos7fuFyII4WhcsR0Jr2fClVZ36fwRqPTpnQyFlmr";
	
	//创建充值话费订单
	public static final String createRechangePointsOrder_key="lUWjbpnh";
	/**
	 * Distinct from createShopPrizeOrder_key and createShopPrizeOrder_rule.
	 */
	public static final String createRechangePointsOrder_rule="ewfsAZSRO0nkRVi8WsOyd4q2R348r1IoJ4Yfypa5pIeLiX9l9uK0ZVpSmijrBoMKElR82SVmHq0HVKXCkWfYrYkyNSnqSe2ynkbadB8ORjdZEqH2CIZ9Lnn9hqhg5zlC";
	
	//发放首冲话费
	public static final String giveUser_key="^uN@cyo7";
	/**
	 * Its own key and rule, not reused elsewhere in the class.
	 */
	public static final String giveUser_rule="Ah3SWrcrifNY@F!MIN#K%Q@*Ee!3iSN0eM7UBPMRlXFYYixnW1!SnXbvH*PtsWRyIXmNGQ3cHw#j5Q@#MdAH3IJ2%LAFgiucoc6b6P17$9!SrvdMo&YShmneOzFP#BaJ";
	
	//配送兑换
	public static final String expressPrize_key="xd%*SRR6";
	/**
	 * Equal to the exchangeForExpress pair in both halves, so it is one interned String per value
	 * shared by two names.
	 */
	public static final String expressPrize_rule="DfK3XQ&Vp#DffthUzFC1d3bdfr9eF@#Cf$q$22%utU&u0Ld146ntJzs*4s15h6TpywZFWy%JzuJA4dUIIhv#Q%$Y@sWbNRXsiypnG6eU^qLs1hY!9kvSg1%9UU0Pao4U";
	
	//兑换详情
	public static final String queryExPrize_key="g7kHH#Os";
	/**
	 * A distinct pair for this exchange query.
	 */
	public static final String queryExPrize_rule="VQ#GS71wxPp1p1d7ZKzLn1uU^BDiczrj#ql*N2aql#$ULL&rq2qY0%qE&vmnI9bMMfbzv!J#XSab2ac5sXHot&R5$EBaq%#!UC&!JKv8sogSpoLqbE$A6L%&#F2f5G@A";
	
	//购买兑换奖品
	public static final String buyExchangePrize_key="BSta3h&O";
	/**
	 * Separate from the buyPrize and moneyBuyPrize pairs below; these three purchase-related pairs
	 * share no values.
	 */
	public static final String buyExchangePrize_rule="VctqZZLePQcLxrWhr19tDaueu!#K9RL$dcMK$3ps42Pu3dUNZHyp6dfJwUQkyVMhGRh^j^#uOZGLiSjNtup2SvZ13bCa2BMn9#NhP*wP#fyRHV$N0lTgKYbtG#^tflP5";
	
	//我想要
	public static final String I_WANT_KEY="1XNkvFdh";
	/**
	 * This rule is also used verbatim by queryTaskList_rule and ADD_COMMMENT_RULE, with three
	 * different keys, so only the key separates those three operations.
	 */
	public static final String I_WANT_RULE="FmGx44bHZWoknVID!X9HSYhO82lgn$qluuoGBQpQqixk**7#PTXrncON01@!6pPE@bVpJcfVsrWMISPzJz^Dz$DfpS0iK22P5h8^3*r26fY2Qw1Eqo4*Y4WoaHAar^hF";
	
	//创建实物抽奖兑换订单
	public static final String createPrizeOrder_key="cKa2FOgj";
	/**
	 * A distinct pair, not reused by the other prize order operations.
	 */
	public static final String createPrizeOrder_rule="4djAoAeiIqRReZ7w4Ibase0X8P4mtgFRgkBwf3JQKJyWgMfDkfi2RozQo0LmK1ekgRcDRnn3Sc3na2ptsYMzuOdJ3GZXTRaQlKqUWBPiCTYB1pNXLAHaPh6kxn7GOZJq";
	
	//更新支付订单
	public static final String updatePayOrder_key="lykQsVpK";
	/**
	 * Its own pair; no other payment-related operation here shares it.
	 */
	public static final String updatePayOrder_rule="5o1BgVDUoOcLuVw1n0qt09UvjHwPXkrrUUhRefMgmeZHFaFUfI2HX9LncnSYoh0QS5jNLQyH4L6fHSDDcGZUbcB8hLCa9ptckcklhn8T6FDVsUc4FgMeuMnHWlIUc6Qt";
	
	//实物兑换购买订单
	public static final String buyPrize_key="r&21nRr8";
	/**
	 * Distinct from buyExchangePrize and moneyBuyPrize.
	 */
	public static final String buyPrize_rule="qkeuDEvYM*!YNCB!cMKvAg0Ok&5^J5qL4%Al3qzMw7W1EmfRH#%ZLMB!3VL2hZOiNJV@LKuaiSHsd%I7v80yJB&neZfBx8aH@sbb@Q5Mafz#Rd5J0cdcQsUGXcQl&ct9";
	
	//商品详情
	public static final String queryShopDetail_key="PfScr!lH";
	/**
	 * A distinct pair, shared with no other query.
	 */
	public static final String queryShopDetail_rule="L$y#3yq6NllqVobuUqklz1&ApIB0nbvs@HCg5nhu@KPBvA0BEY&z@ET2kLFFCVYUnJt$0ii%Q*sZPkI&bLdI4K4uZdg*Z3B*PeW7PpkzMBAtPz0Cwl57q25B22bCvJx8";
	
	//购买价格商品
	public static final String moneyBuyPrize_key="l77stbQj";
	/**
	 * Differs in both halves from the other purchase pairs.
	 */
	public static final String moneyBuyPrize_rule="VkaXukJYqNfh25aTYHytMPlLYZBR56etsJhpABbjF1KIPDVLXcaiTSIWi8cIniHbBOYZL6nUdezuUsune1cQyrs7koPGgFx7xDZo6f9Mz1oET2EphH0evQ7O28z636mc";
	
	//葫芦积分匝详细记录
	public static final String pointDateil_key="q1DG9z11";
	/**
	 * The name pointDateil must be used exactly as spelled when referenced.
	 */
	public static final String pointDateil_rule="wjRsZif6Pn75gIsl27c43BFapzgkQaPeEqiVjrbN5t5h8XxNvwhokRr1Uq0VBtmgjP15zpGyvfPmnUtCxt67GLTTCRRmwxCwtvaVEhVzXsTRghFrNkqzgKmPN1xGW4Qv";
	
	//某一时间内的奖励详情
	public static final String bonusByMonth_key="ekBvblp6";
	/**
	 * A distinct pair, shared with no other operation.
	 */
	public static final String bonusByMonth_rule="PxDaC0g4YmD1MlGM97QUJzYTptoTZf1PPy0iGKFgtrsKq69jgShb4fnXLW92a4naWnOFggDtLCT0H40oL6xGIMU4dDV7Clksig56wRD6tq28It8sSm3WoFXjiIwcB2KH";
	
	//查询当前用户的收益记录
	public static final String queryAccountPrizeList_key="7zWXr$W3";
	/**
	 * Distinct from queryPrizeAccount and queryPrizeDetail below, so each prize lookup is told
	 * apart by its own pair.
	 */
	public static final String queryAccountPrizeList_rule="b6&61c4uHQ%yj#lf52sUHNeg%I*8qzNTNgUAs$uESJXZLUjzDjJIHogI#fHHneIZL!uPmJX0gey0T42vY8Clg^vhKmIgsQgUO4j7@SQ*IwqfpN#Fk5cru%3kF&hrOq5H";
	
	//根据glf code查询实物兑换详情
	public static final String queryPrizeAccount_key="q%Bv9TKi";
	/**
	 * Separate from queryPrizeDetail_key and queryPrizeDetail_rule, so the two lookups each use
	 * their own pair.
	 */
	public static final String queryPrizeAccount_rule="KJ@7GeYXh!GyP9VDu8ytzwELv4Sx4KlMqb5dhas&WCkc2%wviHVsr0qjN!X4@vSv96ayvQavHIsx@HsnwHubKs%u7a3no7Mv0On%oPT&17M63KOY3ttpFPhj9^sOuPY1";
	
	//根据id查询实物兑换详情
	public static final String queryPrizeDetail_key="aa6U1$nB";
	/**
	 * The queryPrizeDetail2 pair further down repeats this key and rule exactly.
	 */
	public static final String queryPrizeDetail_rule="D2R0TAA7T7ANdj6*QV%M8LHQIUzHqE5Km@ew^v1m#7gQWDrkM$lKxbRvS7!Dol$ASUJEnSJ4Dy^42vuoKx@1Jal%nTHYl8P$jUut1Gc!VHEQfrW2J#jr6nL@Z6Lf5c@P";
	
	//删除实物抽奖兑换记录
	public static final String deletePrize_key="4cxSru#6";
	/**
	 * Delete, sell and cancel-sell each have their own pair, none shared.
	 */
	public static final String deletePrize_rule="05EtKDja3ldw^6IRYqCUKTMF@BrI3nJd1KT07KCBUyHsKEDl@$Fh2rF7jxmSKs@4omAvmPFe%ZDjWoTeJMC8IphAFAhQ9!HZos48RPba7v@UByXxAskia5#Z^ZqfednF";
	
	//售出实物抽奖
	public static final String sellPrize_key="0lMj%sdu";
	/**
	 * Distinct from the cancelSellPrize pair below, so selling and cancelling a sale are told
	 * apart by value.
	 */
	public static final String sellPrize_rule="HzoMebcZfiiZ&vCFd27PZstEYqLoj6Jhj006bMqCmldwI*hqxJvAfIxuq#cC^*$7Ay@@@q0mJspNuo*1kRy@hC4rSAetwk^kLXGS0$72hxv#VPt3c^FjA6*LSgv$DsmI";
	
	//取消实物抽奖售出
	public static final String cancelSellPrize_key="%jKe7$JK";
	/**
	 * Its own pair, not equal to sellPrize_key or sellPrize_rule.
	 */
	public static final String cancelSellPrize_rule="z7OK@EEu$Dm*sj^W0G*BQj$o&He!m6l!*uOa&GO7^EavqR^%rnVDEPW3fFBp%&dkwycc5zWNyDKgXR^dj7*LdnO*K2br26%DnsO77A6XutgfCyUskJL8G^Cjqo*^8riq";
	
	//查询参加实物抽奖兑换的详情
	public static final String queryPrizeDetail2_key="aa6U1$nB";
	/**
	 * Identical in both halves to the queryPrizeDetail pair, so two names resolve to the same two
	 * interned strings.
	 */
	public static final String queryPrizeDetail2_rule="D2R0TAA7T7ANdj6*QV%M8LHQIUzHqE5Km@ew^v1m#7gQWDrkM$lKxbRvS7!Dol$ASUJEnSJ4Dy^42vuoKx@1Jal%nTHYl8P$jUut1Gc!VHEQfrW2J#jr6nL@Z6Lf5c@P";
	
	//实物兑换列表
	public static final String queryPrizeList_key="iE$o27Gc";
	/**
	 * A distinct list query pair.
	 */
	public static final String queryPrizeList_rule="etljoMdDZ6zMsLjRvMf$8TmgnkfYUB!DSU9^$tvPCllj*%u0c$a$L#8Us!Mgl4CT%CS$pFjXT4^pDJ#5hfa^wR*xFD##6z1E5zy7dSGQe3SNsgGPDqrt3bT4Q1dojc@1";
	
	//未支付的实物兑换列表
	public static final String prizeNotPayList_key="g4o4DhZd";
	/**
	 * Distinct from prizeNotPayDetail just below; the list and detail queries differ by value.
	 */
	public static final String prizeNotPayList_rule="MrM4x0IBvysoaTAHwZLSLlwUP1CVBVvBhQiZyxfx06nRbtUWZJuxgheZYfqCHEswghfD8ryKJXOW5nTSREB1gIU8i6C8IB6sF6rWTYV7zJ84mT98ZfMOYID4uOI6yWjt";
	
	//未支付的实物兑换详情
	public static final String prizeNotPayDetail_key="1cJONKIn";
	/**
	 * Its own pair.
	 */
	public static final String prizeNotPayDetail_rule="VudsDBxk8kXUBBPdXjKX95R4UYrd2G9vS5o0uVh7XiLDgy87Or8dS40b4ujmDIAPRcObWkVwubbNSHfkwWFdjURbdLmye1Zc2v9zcvGaaqOdzOMUNalRWkwFPae2A3qv";
	
	//支付兑换预约订单
	public static final String applyBillPayment_key="0jb%X5Aq";
	/**
	 * A distinct pair, not shared with updatePayOrder.
	 */
	public static final String applyBillPayment_rule="y&@ub7kMehr@M5m%anRcsLLZX^bgF1&Wp2P@b7hjYs5wZ$%5ydpUMiW5b0wNJR%pR5fBhhOOx&l3NDXSvm%mhj7uXu*H#x0kkfSmo4eCyTPAMmuOfs6!sR48mZSGD4FP";
	
	//获取彩票比率
	public static final String getCaiRate_key="eZb&9mHR";
	/**
	 * The two rate pairs here and below differ in both halves.
	 */
	public static final String getCaiRate_rule="m%4Fr*RO%gqNY!#AIVKTIlAhQ^cMh6YegY%cOM%J%E&Dfm*@XV4sTFqn#cT2csYuiF^SQZpU&lJHMouCcS%K^dVkhV@U5zfnrT%fRldT@ITWL9iZ4V&ogkcuT5uMqPPx";
	
	//获取话费比率
	public static final String getPhoneRate_key="B&J31wdq";
	/**
	 * Distinct from getCaiRate_key and getCaiRate_rule.
	 */
	public static final String getPhoneRate_rule="CUwyw89kNk0egTj$GI!F04w@wEn8ivV6ZL7uGDviCwEWRAmw*C^3e0N8XM3%WsC%C%R3ShvokVIlYnj5fKvAHmLLTjf36rH7z%nAAl%%#3b$YnaeNZF^%mjeoWGp%prp";
	
	//保存彩票
	public static final String saveCaipiao_key="Rq*I6^5L";
	/**
	 * Its own pair, unrelated by value to the lottery rate pair.
	 */
	public static final String saveCaipiao_rule="OKgNeG0Rt@Sp&oh3@9Yu%!drOyX@XPR!d@MM9fF#VZgx!Toq^qke02PyCfnH*C^uyNYx5dFhsqh5ZJpuIz4dTa1gonRUqvym8oqjBD3tIO*i2Kx2SZHDwbWI*Vwto4cr";
	
	//彩票开关
	public static final String queryCaiOpen_key="oR4n!hsJ";
	/**
	 * The switch queries from here through queryPhoneOpen each have their own pair.
	 */
	public static final String queryCaiOpen_rule="huBrlV1u#m!gwa^28Tv^0z16cyTLa$%*v9P%TFMMCsd^p^HAj%sOsHrzkOqf4*OVW8yiv2EF%R$MqNJvtpU$il4XLFplkVgqn6!y9uooGHgWmBFSaJnVl6@CtRl!w#N%";
	
	//开关
	public static final String queryAdvType_key="RjGlVzYP";
	/**
	 * A distinct pair.
	 */
	public static final String queryAdvType_rule="Obn5ZQC48Ho7Vw2P7AYuLc2XhLOOMD4ZIQSNouyPUisa4Ss2ptoHxDeM7FM5FgbTTdA3k7dkq9aUJfFvq1M7Sgy9LU03MEocuqPkhYtpD3am1n4S65YTGe6OmevEXjrs";
	
	//自定义开关
	public static final String queryAllOpenOrOff_key="paDNLRdS";
	/**
	 * Not equal to the queryDdzOpenForAndroid pair further down in either half, so an exact equals
	 * comparison between the two pairs is false.
	 */
	public static final String queryAllOpenOrOff_rule="akjOrs0KeViajnNf5UwvuE6eD8DoWCDWGKnJisiGdhBncyjjYCq0TQhaGDeaWqnI6AGtu9a0W00B9CQm6GsmwPCtpNXCEyJKEa1TZiTxxTzszES4LvySmtRJt1IImmYc";
	
	//话费充值开关
	public static final String queryPhoneOpen_key="6TKe*lMW";
	/**
	 * Its own pair.
	 */
	public static final String queryPhoneOpen_rule="uUN&53OUg#3&D%Ye#1&Or3Iz8!qtR@fc9HE8hb8vQl$81bGVptrIIy@kl!xAiM^JF9XvjUBCPvZCtgu@lk4Oob7&Qpk*unnFwe9rv01YFAYC7NZYB*#0#kE$@U0cG3ZW";
	
	//飞机是否摇中
	public static final String isShake_key="e@u0CgBZ";
	/**
	 * The shake and room operations from here on each have a separate key and rule.
	 */
	public static final String isShake_rule="F*8mk^0*Fp44ktUb!FZSmO0x15lWyRPA&S@%1qpxzwsLy@TwP#EwZJesE6u6@i@q^hb5mIU7rEXkM9&wp8ZWJKOlGH22Lh&!whEdLAm4nbgKVDvyNskvLElOe3HX9^8P";
	
	//飞机ID对应的摇中数据
	public static final String getShakeData_key="je331OH*";
	/**
	 * Distinct from isShake_key and isShake_rule.
	 */
	public static final String getShakeData_rule="yXINtbHrZhPUhyWrU5#h&!b99i8bjS&YZ0wib%nhTC^izbq%0hMp*ODZnZBWdjWGoqUrm*&CiDU7quFhXeiDQ3syyep#8WRGe$rnNBFxjeUDnHlp2@dSfxNL@Lz4TXFs";
	
	//查询摇一摇码
	public static final String queryshakecode_key="2^V5*#m#";
	/**
	 * A distinct pair.
	 */
	public static final String queryshakecode_rule="79PQYKKJEU9UceDotI5w#7zUlezwJYxcp6T5E0i83267@OswMJ4O^kva8lmggSa5!9OpkrnTSy2Q0h*r!YqA!P@TPQZbnB8vKOt$soy$SUsws&mjlE9D4e!R4Ke^u0zv";
	
	//匹配通讯录好友
	public static final String matchContact_key="NDnRBtlw";
	/**
	 * Its own pair, not shared with the ranking pairs that follow.
	 */
	public static final String matchContact_rule="GrxUDzxktmzIhqo3loEkLb9Np7m5IHfrhhhWqF5AeOWDzOrzcSRoYdUmEQ6h0GPQ8BYZXdqHNE7i3riPBrZ4pgfsoIqMKmpBPSOAW2Bh0vj3lN9bYQymZhTZ7oA7v6z5";
	
	//好友葫芦排名数据
	public static final String queryFriendintegralRank_key="%21f#S44";
	/**
	 * Distinct from queryintegralRank just below; the friend ranking and the general ranking
	 * differ by value.
	 */
	public static final String queryFriendintegralRank_rule="zQHOr7fGFB565gQ%0YLs3O1VhTG%lnkl@yS@20H^7EFSjF0&u4p^3x1fAWNDYWAsbq3hxgVWRKm67wDndikU&e$l$r7%de@n3k8%*dCBL#$#HYhWalXjCQyC@y70W%Wo";
	
	//葫芦排名数据
	public static final String queryintegralRank_key="Y2j2*$$a";
	/**
	 * Its own pair.
	 */
	public static final String queryintegralRank_rule="MY6ug0y6zGD!1puzZYY%7gsRAOeTaljcnp6gofQ9t1Zd16AIuTIOVIdkYUBScvA#1g9h$napibMPKcrNXq!A5&YL*oXHk#sZC1XdUzYxg1ajvtqUtIzR%aD0tOvT@DDO";
	
	//摇一摇进入飞机房间
	public static final String shakeAndGoRoom_key="!aLP8dnJ";
	/**
	 * A distinct pair, not shared with addBoprizeRoom.
	 */
	public static final String shakeAndGoRoom_rule="RtrWlDBK49V3vg27orh6qwQDcjSIz5VCrkMZrT7fhESRhYBrETPXN7AeH630qPhMbDk3J8sJjZm6K3p8sh8aIQmHaPfP3tB6ZeFLQy3206I4BTF4UP3WCBqema7OIHL0";
	
	//发起飞机房间
	public static final String addBoprizeRoom_key="&5lIrz*x";
	/**
	 * Its own key and rule.
	 */
	public static final String addBoprizeRoom_rule="iz2h&xDI^zWZ7*Qf6O78PlYzY%H1uUYG2iHX8d$xfH3O6ZNLhJJi8stIsjXsq@vMgqpbPs5RFJclH%q!YDLErp&fw@qRDpPLp7gT0JB0gtItsdxhOeJ!S*!s@@gSK40q";
	
	//历史派件
	public static final String queryHistoryRoom_key="C^77YI$0";
	/**
	 * Distinct from queryPrizeRoom just below.
	 */
	public static final String queryHistoryRoom_rule="4uRIt&^9JSiFVp#iBKuW!r38KCBvPeq26t0RYNxSa8GcuJjXGk22cim34IL*eQNKw#8hizDOHvjfL78fN69HA63gWh41k#Mhr4DDYkMncpSE0*jjvn4QiH^P&hR2Vky^";
	
	//派件记录详情
	public static final String queryPrizeRoom_key="fs8&&SIJ";
	/**
	 * A separate pair.
	 */
	public static final String queryPrizeRoom_rule="HNoqRL2&NiZ0pfoxwYaR^0FBSNOJobttWUW2O1ZbdNoKgXm5bggwsqQbJHmSFX&T%8xX0C6KytSlbAMk8N#SYLZuuvq%6Mw*%7PRKDy9Jy7zbpAdeMucw2gQQI3se6&S";
	
	//发起派件
	public static final String shopIn_key="7!tAUlxx";
	/**
	 * Its own pair.
	 */
	public static final String shopIn_rule="r^bHG59*dJr$t9!biBfyd2l18N5R2LCEKhUR^UcIYfJwO8Iq@YZEq2iczibULZIpQe66T$vrWCXJlN$2Y&VN95*sTn$8x@IZWZP!6O3eaWAe1j9vMlS0$PNKJBTcW##m";
	
	//飞机奖品
	public static final String queryBoPrize_key="MZdP^dq7";
	/**
	 * Distinct from queryBoPrizeByid just below, so the list query and the by-id query use
	 * different values.
	 */
	public static final String queryBoPrize_rule="g^&E6fs1#ia&B1&qUjqos^N#2WZkg1M2NV3iqG8f1pKczN#AA&f^PBoS1Uad0vQ6S4HMwR1dJ6#yBJmDri5Ldqsd4lN%jqWSdzhiXhvg6%rjLrvCPHf7clOE4O5s#ekI";
	
	//根据id查询飞机奖品
	public static final String queryBoPrizeByid_key="m7O#ad1s";
	/**
	 * Its own pair.
	 */
	public static final String queryBoPrizeByid_rule="C%6JnEo623f&7kn@!jXdGRTsu8$Yi!kmbADl!AYh!UA1oB#b207w6^lLp4eHmaQ!Rfmu&kfKCDhBoRrGl2ljVen10Y5t%G5dQg2sApveDa$6uzqkhjv4bl7Uu3#zixp9";
		
	//广告列表
	public static final String queryAdvList_key="GgS981@T";
	/**
	 * The GET_MY_COLLECT_ADV_LIST pair further down repeats this key and rule exactly.
	 */
	public static final String queryAdvList_rule="TLoZ%WCyMrefUnvtK@lJnPfUYCu**jRucdXHGuI77sJwvir6HnRqYHvMqrjoZU^mZuKW&qxRkbb!U3^OqGg332*o!^E^#N#sM*FDCdlEGQ384UTj!xpHt*lNmKpDpBQ%";
	
	//广告详情
	public static final String queryAdvDetail_key="&x2zXGH%";
	/**
	 * A distinct pair, not equal to queryAdvbyId below.
	 */
	public static final String queryAdvDetail_rule="3a%ifI^%8bUOnoiFWDP^Q!EXC7p#l0iRqgoMK^1V$slF*2R38*yhte5syyztJntdzvX*ER&9U3OjU83xCvmW0coG3rm9bb6DOG*4$Do7z!bhw3!Yfh^$T7XN&@M5%uV3";
	
	//本地奖品详情
	public static final String queryLocalPrizeDetail_key="wq5PaL51";
	/**
	 * Its own pair.
	 */
	public static final String queryLocalPrizeDetail_rule="4G8Bp8#bPNCmRxIm9!KwXEud7nP2FNtt%22hlBTWnNaazbLX!Eatd9vq8HSPJAG1QERMOLgYqGL2sKBWvL2*u1CRmJKhYoGNTrtod6nSXtL#d6%BH8LGDENO*10WF8ut";
	
	//首页提示
	public static final String queryHomeHint_key="s%S2@ToK";
	/**
	 * A distinct pair.
	 */
	public static final String queryHomeHint_rule="7On81Rul!0@kEmuF#qyC295NEi1%iPyrqgBg#VD*Ohn09P95E2In^EY6P9e8Ok^gTvXU2PTDh3ARgzX2ij^hSo2%x*ScCZdCQfPB4@#ApII8$mY!po$yumPvTjYt7tMi";
	
	//广告奖品详情
	public static final String queryAdvPrizeDetail_key="M6LM%BsQ";
	/**
	 * Distinct from queryAdvDetail, although both concern advertisements.
	 */
	public static final String queryAdvPrizeDetail_rule="ytUujscyXGf@mpooi7sbSpyFRgB2ZIHg1xsJkY6oVe5zL5unIX6Jv*#wT2pkO8Gv6Ck2bRD!5UgNIo7^48hmJeC&9^0#qMA8pW31&qFN@vyu%*Wh%LlalAz7j7g^30af";
	
	//葫芦任务列表
	public static final String queryTaskList_key="cAofcHql";
	/**
	 * Repeats I_WANT_RULE verbatim under a different key.
	 */
	public static final String queryTaskList_rule="FmGx44bHZWoknVID!X9HSYhO82lgn$qluuoGBQpQqixk**7#PTXrncON01@!6pPE@bVpJcfVsrWMISPzJz^Dz$DfpS0iK22P5h8^3*r26fY2Qw1Eqo4*Y4WoaHAar^hF";
	
	//葫芦任务中每一项的积分币
	public static final String getTaskPoints_key="yhXTzpds";
	/**
	 * GET_COMMMENT_LIST_RULE repeats this rule verbatim under a different key.
	 */
	public static final String getTaskPoints_rule="rqzHj@KpTA$^a4sch0PvNAw2nKoQGvg6aka2Dc#txbSt@pbftgxz91c7Ew4mM^Vb4$gjAbkbGlF$#CAh%ql3QQJ1nPuVl*j5^!UZ1XesCf6bav%hbt5pGbMACVRfcmmh";
	
	//新闻列表
	public static final String newsList_key="ZdkSkZRm";
	/**
	 * A distinct pair.
	 */
	public static final String newsList_rule="yTAirOUq0e2pqVhlFoo1ie0qgGRooBXlRFDheVD8jfRS3SsmajF7HkgKCMcVJ8b040QV6cJvajwh2f6BlB4eJXI6ZjwLOCtcxbMO2mc8BjWLZ28ygM6ZnIceJZcuWGzf";
	
	//游戏列表
	public static final String gameList_key="SUmpiEoc";
	/**
	 * Its own pair.
	 */
	public static final String gameList_rule="HHEtZ6q83dOTM56TnGxiSG3mWWKfdRghOvNavBjswawlmLUunmsWTcD563jcK0qfg4thyy91JHVfxgWfAcVgoSWzzE5zK8XS4JI7jER2kMtnlNt4a1pCvGpr7YxZp1iZ";
	
	//添加评论
	public static final String ADD_COMMMENT_KEY="2QBwSu8E";
	/**
	 * The third field holding the same rule as I_WANT_RULE; the name keeps its triple M and must
	 * be spelled that way.
	 */
	public static final String ADD_COMMMENT_RULE="FmGx44bHZWoknVID!X9HSYhO82lgn$qluuoGBQpQqixk**7#PTXrncON01@!6pPE@bVpJcfVsrWMISPzJz^Dz$DfpS0iK22P5h8^3*r26fY2Qw1Eqo4*Y4WoaHAar^hF";
	
	//评论列表
	public static final String GET_COMMMENT_LIST_KEY="Xh8475MQ";
	/**
	 * Same rule as getTaskPoints_rule, with a different key.
	 */
	public static final String GET_COMMMENT_LIST_RULE="rqzHj@KpTA$^a4sch0PvNAw2nKoQGvg6aka2Dc#txbSt@pbftgxz91c7Ew4mM^Vb4$gjAbkbGlF$#CAh%ql3QQJ1nPuVl*j5^!UZ1XesCf6bav%hbt5pGbMACVRfcmmh";
	
	//收藏广告
	public static final String COLLECT_ADV_KEY="560ta3C5";
	/**
	 * Its own pair, not shared with the advertisement list pairs.
	 */
	public static final String COLLECT_ADV_RULE="a3Li9tkbjJcvmxFI23icaKqiBcHmyOENMZtpmFWUFtiAviV3sXEuvHxTZfJq5uJFN5ZK32b4wmXqJZIGfqOgA0YXHws4hfEdL2prh28uhYgLtGm5A5o1MKSvP0fwLi4n";

	//根据id获取广告
	public static final String queryAdvbyId_key="dfg&dtV8";
	/**
	 * A distinct pair.
	 */
	public static final String queryAdvbyId_rule="v3NmuJUEnrPsBnGnyQtGL0SWwEOj@pr!5vMINryXbvVo0$qw8yvLYA67diFWWlAX^rYIdQPwimTa%KlSPJq41FT8yJpXmK4C^GkF@7IheFvkhO7ExJYYqNIFpYbh^H9E";
	
	//欢迎页
	public static final String queryAppWelcome_key="5f*mVN3D";
	/**
	 * Its own pair.
	 */
	public static final String queryAppWelcome_rule="HpJMeXV8FBm1VCenNDCog0@5weUbfsTlWdZPvb#9^M1b*oZbUVr6HMS6Skdf^945PIgAJmElubC$Qg%mjhu7^!liwNk8Rd&CoW#roX*!1iz08S#vf2%4Ubz@0Nth6itM";

	//我收藏的广告列表
	public static final String GET_MY_COLLECT_ADV_LIST_KEY="GgS981@T";
	/**
	 * Same key and rule as queryAdvList, so two operations share one value pair.
	 */
	public static final String GET_MY_COLLECT_ADV_LIST_RULE="TLoZ%WCyMrefUnvtK@lJnPfUYCu**jRucdXHGuI77sJwvir6HnRqYHvMqrjoZU^mZuKW&qxRkbb!U3^OqGg332*o!^E^#N#sM*FDCdlEGQ384UTj!xpHt*lNmKpDpBQ%";

	//保存意见反馈
	public static final String saveFeedback_key="w9$^Ozzs";
	/**
	 * A distinct pair.
	 */
	public static final String saveFeedback_rule="hp0Kp^68uYjr4bkv6An&J10!@6ZUl%vO8baG*I%wHae8*85%^AdFgCUt1v8vE@Rdw1RTzk1O71pHcWo!FtwBBFI3d@!IVNdsV^tecsQeV&rDo@tMu644NoxLCX!@1Q3Q";

	//在线奖品
	public static final String onlinePrize_key="kyNzh7oB";
	/**
	 * Its own pair.
	 */
	public static final String onlinePrize_rule="exvtHXmTzgiqRf5Ja0k6cB5owQLgjckfv3uwZBS5mtMxEgTuZItvYYI5B1cRO1KI9VTgiH2PMDwKnpkVaaCZmasu4BNjYTHoYNSTdmWE6RGDAAFyWRuPa5lU0It76ilr";

	//增加摇一摇次数
	public static final String addAccountShakeCount_key="R83dV6%B";
	/**
	 * Distinct from the shake pairs earlier in the class.
	 */
	public static final String addAccountShakeCount_rule="BEe&f^$XJrX@*e@HGzF*hR3&KU!MBLeLkifHG$35kW3I9yYeeIszzG#6$NM799sE^em!@K1MLAOsb4XE%B07p57dp4#2*3IjfctIutnfnr^UcYSl@VPvF4F8jgHyqbq$";
	
	//获取房间类型
	public static final String queryPrizeType_key="%1tqcKFk";
	/**
	 * Its own pair.
	 */
	public static final String queryPrizeType_rule="zhH@A0HW4V$QSrcmkiklovf5*wi32aCCejZWlA7$H!ILhN1H2pOn$zr$E3Y6V&mLQE3uEoC4Ds*6iiQTnmZLv4k3q8&Fyg7#p2AncVxKys1RSBDhC8om9S3hjvksE%ha";
	
	//葫芦排名
	public static final String queryWinningIntegralRank_key="5gudmOX6";
	/**
	 * Three ranking pairs, this one and the two below, each have their own key and rule although
	 * they sit under the same comment text.
	 */
	public static final String queryWinningIntegralRank_rule="IH3aM8WVSdK*77q@TSr%Zl1kqO8bqf*6gW@yg1Z2k*bpCeP#oVquMf91Vh2@y6MTzJjCa#W@I&yhxVAKZwncD$DK1BJZQC5HxtKHTx@OeEtLaZPmA^*nqkjv*hSxCHBv";
	
	//葫芦排名
	public static final String queryDrawingIntegralRank_key="9Dz9nsNA";
	/**
	 * Distinct from the winning and trading ranking pairs.
	 */
	public static final String queryDrawingIntegralRank_rule="ZmsZkglT%o0VeuIrcb^^Xg61xk1!2F^Q6SDQL3pDXNeKKz!OT*wnJ$oaEFI$U1ScAQtiMfHPgu1lzFqm!juT0x72S%YJW0esEYgFBtvtF^gsu@Z*P8LQVvmK@BH6ZdVl";
	
	//葫芦排名
	public static final String queryTradingIntegralRank_key="KdXxY&PH";
	/**
	 * The last of the three ranking pairs; none of them share a value.
	 */
	public static final String queryTradingIntegralRank_rule="sU%9%K72LS9C19md5Nv4oGV4NofLvSrIyqdH&7x5e&wddM0i^AT6Kcm9UCI&RZI1$fL%MUO@mPcvFT^O&l$c&wc7x*hbEmqTe9InTVfb8%EiOTw^wB2Rn2L&SuzM$OsE";
	
	//微信朋友圈分享
	public static final String microLetterToShare_key="@UqB#Fxg";
	/**
	 * The five sharing pairs from here through yixinShare each have their own key and rule.
	 */
	public static final String microLetterToShare_rule="rJ!jhtatTM8r!leUVIzRCU3%5#oiTJnt1tVBLiR*DIBI#r2iZ6aK*W90Li6o%spzNu@RcFUrE3vxZsA7qWJDQk17FGGgKR2BekS@c%Dk3D3&3Fb5iKe6O97ryXpuc0Z2";
	
	//QQ空间分享
	public static final String qqSpaceShare_key="Av*MsUG7";
	/**
	 * A distinct pair.
	 */
	public static final String qqSpaceShare_rule="PWzZHp9MY6r1^B7lkT*DKLPLfz%n&Wt4h$q4io#tbpQBr4633UmWQ$HC6vW&ZVMHI*SRfiM*ZHtZo63P#7O4v5YSMeXSoHsor27A%t^GR6tiCO$$LqFM&b^oz%D4NBHz";
	
	//腾讯微博分享
	public static final String tencentWeiboShare_key="A53dwHEw";
	/**
	 * Its own pair.
	 */
	public static final String tencentWeiboShare_rule="6WwnT0ABIK5CWdey7uFELkTfARG93qj1e8wLuILhel2Zo5hCe8RsW2dYStArb0Ew8jqaH26gm3gdOTllL2twYewDoZTVdIwnMGG71ryos9y4aTp1D4L2oNEQ2OWrlVZI";
	
	//微博分享
	public static final String weiboShare_key="jkgSBSUy";
	/**
	 * A distinct pair.
	 */
	public static final String weiboShare_rule="@*TMHhpDZeSGz@Pnd6l6a9LpnpTP1bgqnt^ZIpYk5P!R5jsdchVavl1qP5LbQXZo3gCx1e%Qvq%fdE@r$lBUhwpk0&HFhxj6Ks0$eV4aGvuSDf^5D46lBPxEQJS#lFCj";
	
	//易信分享
	public static final String yixinShare_key="nRmoUixa";
	/**
	 * Its own pair.
	 */
	public static final String yixinShare_rule="M5TTFiicPQQXzcWWVPUHYFH9SRLYUfO8JrN51t9onnPQdTVPKVBDrnUPwEmMSInqtReUex766Vpv7cD9UrMIlGoHq0tddPYd4fK6Mu6mhf828jqLsqTZtdm86ypXeHi2";
	
	//Android积分墙
	public static final String queryAndroidPointsWall_key="ekD7ICCM";
	/**
	 * Differs in both halves from queryPointsWall below, so the two points-wall queries use
	 * different values.
	 */
	public static final String queryAndroidPointsWall_rule="cabCE9ua9tiDdBYmnroaH2SULRaWzcngeb5lpD8Gf0NDCcxHQJMzyKVQhKCfWSrUAwMbKZmJpEo0df2WjVyfI0UZucLehUKpR9zERfUDi3sLQjzfWrlmDVbtRx60GkF7";
	
	//积分墙
	public static final String queryPointsWall_key="!9$RDuQm";
	/**
	 * Its own pair.
	 */
	public static final String queryPointsWall_rule="hueg&F@#hFutx!cXbQWg43OjcY3wmqBjwzdYvJ@^0%^zMWJbSE!aEDiBTTUui9gis7Zm%mIDYF!p#SEBeaD8i5Mi99yT8!g@B1xH5u3LNUWE5QkecLx^xQpDWdChvEYI";
	
	//领取红包
	public static final String toGetRedEnvelope_key="39PXVOvZ";
	/**
	 * A distinct pair.
	 */
	public static final String toGetRedEnvelope_rule="ssZkoHM#sG@IYR6M6@$IS8BL$SS$U&X6$UBIfEeqZR#wgBG0n%$g$Lpb9%zm6J^7tHtGddNzQC$0SvD&iCuOycI84mrfla&&fncQ!n!8%s$Yi3F48^h^EUpvIkfL8czt";
	
	//摇飞机奖品
	public static final String shakeBoPrize_key="YcV%fcKm";
	/**
	 * Distinct from the earlier shake and prize pairs.
	 */
	public static final String shakeBoPrize_rule="#UH*ix%wmT3pkD^PQW8t2oFfj0Rq17yPMC^ER@IjLloak0!wCn*ybgaY9RD3XWN$ChhQ%tJSMMi3S2L*TV#99xFlWm!l7eC3@9Y&DnZl&NVgd$1ETkuboxWTbJFq6HQp";
	
	//随机广告横幅
	public static final String queryRandomBanner_key="qzMeJIyf";
	/**
	 * Its own pair.
	 */
	public static final String queryRandomBanner_rule="EZ#S@z6Cux1Tqak@!b!71NidaKX*@Xx#$gSTu9G9h!f$Z8M5%j*oknTSWK!Q2p5CNYkzrqyZQQ^WK0cMxmBMR@0U3s&X%@5SiakbLN0fmFOgthZli4gRlDuUBXgp!zXS";
	
	//Android斗地主开关
	public static final String queryDdzOpenForAndroid_key="pdDNLRdS";
	/**
	 * Not equal to the queryAllOpenOrOff pair in either half, so value comparisons between the two
	 * pairs must be exact.
	 */
	public static final String queryDdzOpenForAndroid_rule="ukjOrs0KeViajnNf5UwvuE6eD8DoWCDWGKnJisiGdhBncyjjYCq0TQhaGDeaWqnI6AGtu9a0W00B9CQm6GsmwPCtpNXCEyJKEa1TZiTxxTzszES4LvySmtRJt1IImmYc";
	
	//查询新应用
	public static final String queryNewApp_key="i$IX26li";
	/**
	 * The last pair in the class, distinct from all the others.
	 */
	public static final String queryNewApp_rule="TJfUIEN9XJozG9JlAq!kkLvewho3oLT3*qkRccvXzmN@x&UN*8JBD3g9m1JZG8&2Mf49e$BP5qXw326vF$hsLc0$uHbrgvaMBo#RGJaz#2U4p3br&^^btZ6Z41GfXx1j";
	
}
