/*
 * Holds the signed-in user's profile for the whole process, reachable through a static instance.
 * onCreate sets up push and the image loader, then rebuilds the profile from AppConfig keys.
 * saveLoginInfo writes a new profile back to the same keys, and logOut clears only the stored uid.
 * A uid of zero marks the user as signed out.
 */
package com.ixlalia.ralralia;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.ixlalia.dm.android.DMManager;
import com.selmetia.sdk.offerwalllibrary.SelmetiaOfferWall;
import com.ralralia.common.AppConfig;
import com.ralralia.common.CyptoUtil;
import com.ralralia.model.UserInfo;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.dorrafen.micropay.activity.SDKApplication;

import java.util.UUID;

public class MyApplication extends SDKApplication  {
	private static MyApplication sInstance = null;
	/** 用户信息 */
	private UserInfo ui;
	private String appId="1";
	/**
	 * Returns the instance that onCreate registers; if called before that, it builds a bare new
	 * object whose ui is null.
	 */
	public static MyApplication getInstance() {
		if (sInstance == null) {
			sInstance = new MyApplication();
		}
		return sInstance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		sInstance = this;
		JPushInterface.setDebugMode(false); 
		JPushInterface.init(this);
		initImageLoader(getApplicationContext());
		initData();
	}
	
	/**
	 * These accessors return null or do nothing when ui is null; the accessors further down
	 * dereference it directly.
	 */
	public String getPhoneNumber(){
		return ui!=null?ui.getPhoneNumber():null;
	}
	public String getPassword(){
		return ui!=null?ui.getPassword():null;
	}
	public String getTotalbonus(){
		return ui!=null?ui.getTotalbonus():null;
	}
	public void setTotalbonus(String totalbonus) {
		if(ui!=null)
			ui.setTotalbonus(totalbonus);
	}
	private void initData() {
		AppConfig ac = AppConfig.getAppConfig(getApplicationContext());
		ui = new UserInfo();
		ui.setPhoneNumber(ac.getStringValue("user.phone"));
		// Decoded with the same key that saveLoginInfo encodes with, so the two must change
		// together.
		ui.setPassword(CyptoUtil.decode("YOUR_CRYPTO_KEY",ac.getStringValue("user.pwd")));
		ui.setNickName(ac.getStringValue("user.nickname"));
		String machineCode = ((TelephonyManager) this.getSystemService(TELEPHONY_SERVICE)).getDeviceId();
		// Fall back to a stored or newly generated id when no device id is available
		if(TextUtils.isEmpty(machineCode)){
			machineCode = ac.getStringValue("user.machineCode");
			if(TextUtils.isEmpty(machineCode)){
				// Saved so that later starts reuse the same id instead of generating another.
				machineCode = UUID.randomUUID().toString();
				ac.saveValue("user.machineCode", machineCode);
			}
		}
		ui.setMachineCode(machineCode);
		ui.setSignature(ac.getStringValue("user.signature"));
		// A missing uid defaults to 0, which isLogin reads as signed out.
		ui.setUid(ac.getLongValue("user.uid", 0));
		ui.setHeadUrl(ac.getStringValue("user.headimg"));
		ui.setTotalbonus(ac.getStringValue("user.totalbonus"));
		
	}

	public String getMachineCode(){
		return ui.getMachineCode();
	}
	
	public long getUid(){
		return ui.getUid();
	}

	public boolean isLogin(){
		return ui.getUid()>0;
	}
	public String getAppId() {
		return appId;
	}
	public String getSignature(){
		return ui.getSignature();
	}
	
	/**
	 * Other stored fields stay, so the next start reloads them with uid 0.
	 */
	public void logOut() {
		ui.setUid(0);
		AppConfig.getAppConfig(getApplicationContext()).clearKey("user.uid");
	}
	public void saveLoginInfo(UserInfo ui) {
		AppConfig ac = AppConfig.getAppConfig(getApplicationContext());
		// Carries over the machine code resolved in initData, which this method does not store.
		ui.setMachineCode(this.ui.getMachineCode());
		ac.saveValue("user.uid", ui.getUid());
		ac.saveValue("user.nickname", ui.getNickName());
		ac.saveValue("user.phone", ui.getPhoneNumber());
		ac.saveValue("user.pwd", CyptoUtil.encode("YOUR_CRYPTO_KEY", ui.getPassword()));
		ac.saveValue("user.signature", ui.getSignature());
		ac.saveValue("user.headimg", ui.getHeadUrl());
		ac.saveValue("user.allpoints",ui.getAllPoints());
		ac.saveValue("user.totalbonus", ui.getTotalbonus());
		this.ui=ui;
		// The uid is passed as text, e.g. 42 becomes "42".
		DMManager.getInstance(this).setUserId(ui.getUid()+"");
		SelmetiaOfferWall.setUserId(ui.getUid()+"");
	}

	public UserInfo getUserInfo(){
		return this.ui;
	}
	
	public static void initImageLoader(Context context) {
		// Threads run at NORM_PRIORITY - 2 = 3, LIFO serves the newest requests first, and the
		// weak memory cache is capped at 5 * 1024 * 1024 = 5,242,880 bytes.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs()
				.memoryCache(new WeakMemoryCache()).memoryCacheSize(5 * 1024 * 1024) 
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}
	@Override
	public void onTerminate() {
		super.onTerminate();
	}
}
