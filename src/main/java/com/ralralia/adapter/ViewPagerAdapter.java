/*
 * Supplies a ViewPager with advert pages. Each page plays a loading animation and a shake
 * animation, then loads the advert image with rounded corners. When the advert still offers a red
 * envelope, the page also shows an animated envelope. Tapping it opens a full-screen popup and
 * sends a signed request. On success the popup plays an opening animation, shows the server
 * message and closes after three seconds; on failure or unreadable JSON it closes at once. setList
 * must supply a list first, since getCount is zero until then and addList needs a non-null list.
 */
package com.ralralia.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlalia.asynhttptoll.HttpManageYQS;
import com.ixlalia.asynhttptoll.HttpResponseHandlerYQS;
import com.ixlalia.ralralia.AppGlobal;
import com.ixlalia.ralralia.MyApplication;
import com.ixlalia.ralralia.R;
import com.ralralia.common.Des;
import com.ralralia.model.Advertisement;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.viewpagerindicator.LinePageIndicator;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("InflateParams")
public class ViewPagerAdapter extends PagerAdapter {
	private List<Advertisement> list;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	/**
	 * Keys are positions as decimal strings, so position 2 is "2". Each rebuilt page replaces its
	 * entry, which lets hideCurrentImg reach the background currently on screen.
	 */
	public Map<String, View> imgsList = new HashMap<String, View>();

	/**
	 * Soft references let decoded bitmaps be cleared under memory pressure. Keys are the advert's
	 * index in the list, found through the image view's tag.
	 */
	@SuppressLint("UseSparseArrays")
	private HashMap<Integer, SoftReference<Bitmap>> bitmaps = new HashMap<Integer, SoftReference<Bitmap>>();

	private Context mContext;

	/**
	 * These are fields because OpenPopWindow creates them and the later network callback uses
	 * them, so OpenPopWindow must run before GetRedEnvelope, as the click handler does.
	 */
	PopupWindow mPop;
	ImageView hongbao_open, hongbao_open2;
	TextView open_tv;
	AnimationSet set;
	TranslateAnimation open;

	private int index;

	public ViewPagerAdapter(Context context, LinePageIndicator indicator) {
		this.mContext = context;
		imageLoader = ImageLoader.getInstance();
		// Rounds corners with radius 18, stretches the image with FIT_XY and records the bitmap
		// for later recycling. This relies on the advert tag being set on the view before
		// displayImage is called.
		options = new DisplayImageOptions.Builder().displayer(new BitmapDisplayer() {
			@Override
			public Bitmap display(Bitmap bitmap, ImageView imageView,LoadedFrom loadedFrom) {
				if (bitmap != null) {
					try {
						bitmap = AppGlobal.toRoundCorner(bitmap, 18);// 获取圆角图片
						imageView.setImageBitmap(bitmap);
						imageView.setScaleType(ImageView.ScaleType.FIT_XY);
						bitmaps.put(list.indexOf(imageView.getTag()), new SoftReference<Bitmap>(bitmap));
					} catch (OutOfMemoryError e) {
						Log.v("Error", e.toString());
					}
				}
				return bitmap;
			}
		})
				.cacheInMemory(false).bitmapConfig(Bitmap.Config.RGB_565)
				.cacheOnDisc(true).build();

	}

	/**
	 * Index 2 looks up key "2". The call throws if no page was ever built for that index.
	 */
	public void hideCurrentImg(int index) {
		imgsList.get(index + "").setVisibility(View.GONE);
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	public void setList(List<Advertisement> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	/**
	 * 获取ViewPager 数据
	 * 
	 * @return
	 */
	public List<Advertisement> getList() {
		return list;
	}

	/**
	 * 添加新数据到ViewPager
	 */
	public void addList(List<Advertisement> list) {
		// Appends into the very list object given to setList, so the caller's list grows too.
		this.list.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * 清空数据
	 * 
	 */
	public void removeAllviews() {
		if (list != null) {
			list.clear();
			notifyDataSetChanged();
		}
	}

	@Override
	public boolean isViewFromObject(View arg0, Object object) {
		// The page key is the page view itself, as returned by instantiateItem.
		return arg0 == object;
	}

	@Override
	public Object instantiateItem(final View container, int position) {
		// mContext is cast to Activity here and in the popup code, so the constructor needs an
		// Activity even though it accepts a Context.
		final View item = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_viewpage_shake, null);
		index = position;

		final ImageView imageView = (ImageView) item.findViewById(R.id.item_viewpage_img);
		imageView.setImageResource(R.anim.imageanimation_loding);
		AnimationDrawable lodingnimation = (AnimationDrawable) imageView.getDrawable();
		lodingnimation.start();

		View shakebg = item.findViewById(R.id.item_viewpage_shakebg);
		// A previous background for this position passes its visibility to the new one, so a
		// hidden background stays hidden when the page is rebuilt.
		if (imgsList.get(position + "") != null) {
			shakebg.setVisibility(imgsList.get(position + "").getVisibility());
		}
		final ImageView animation_shake = (ImageView) item.findViewById(R.id.animation_shake_img);

		imgsList.put(position + "", shakebg);

		animation_shake.setImageResource(R.anim.imageanimation_shake);
		AnimationDrawable shakeanimation = (AnimationDrawable) animation_shake
				.getDrawable();
		shakeanimation.start();

		
		
		final Advertisement adv = list.get(position);
		final ImageView hongbao = (ImageView) item.findViewById(R.id.hongbao_img);
		// Only "1" shows and animates the envelope. A click hides it first so it cannot be tapped
		// twice, then opens the popup and sends the request.
		if (adv.getIsgethongbao().equals("1")) {
			hongbao.setImageResource(R.anim.imageanimation_hongbao);
			AnimationDrawable hongbaoanimation = (AnimationDrawable) hongbao.getDrawable();
			hongbaoanimation.start();
			hongbao.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					hongbao.setVisibility(View.GONE);
					OpenPopWindow(container);
					GetRedEnvelope(adv.getAdvid());
				}
			});

		} else {
			hongbao.setVisibility(View.GONE);
		}
		
		// The tag must be set before displayImage so the displayer can find this advert's index.
		imageView.setTag(adv);
		if (adv != null) {
			imageLoader.displayImage(adv.getImgpath(), imageView, options);
		}
		((ViewGroup) container).addView(item, 0);
		return item;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
		// Recycles the bitmap stored under this position and asks for garbage collection. A
		// cleared soft reference yields null and is skipped, and any exception is ignored.
		if (bitmaps.containsKey(position))
			try {
				Bitmap bm = bitmaps.get(position).get();
				if (bm != null && !bm.isRecycled())
					bm.recycle();
				System.gc();
			} catch (Exception e) {
			}
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the ViewPager destroy and rebuild every page on
		// notifyDataSetChanged, so list changes always show.
		return POSITION_NONE;
	}

	private void OpenPopWindow(View parent) {
		View menuView = ((Activity) mContext).getLayoutInflater().inflate(
				R.layout.pop_hongbao_lay, null, true);
		mPop = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		hongbao_open = (ImageView) menuView.findViewById(R.id.hongbao_open_img);
		hongbao_open2 = (ImageView) menuView.findViewById(R.id.hongbao_open_img2);
		open_tv = (TextView) menuView.findViewById(R.id.hongbao_open_tv);

		// 获取目的地的坐标
		DisplayMetrics metric = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(
				metric);
		int width = metric.widthPixels; // 屏幕宽度（像素）
		int heght = metric.heightPixels;
		// Target offsets come from the screen size. On a 1080 by 1920 screen they are 1080/4 - 10
		// = 260 and 1920/4 - 60 = 420.
		open = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
				-1, width / 4 - 10, Animation.RELATIVE_TO_SELF, 0,
				-1, heght / 4 - 60);
		// The set scales the image 1.5 times about its centre while moving it, runs for 1000 ms
		// with a shared interpolator and keeps its end state. It is only started later, from the
		// success callback.
		ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.5f, 1.0f,
				1.5f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);

		set = new AnimationSet(true); // 创建一组动画
		set.addAnimation(open);
		set.addAnimation(scaleAnimation);
		set.setFillAfter(true);
		set.setDuration(1000);

		// The popup fills the screen and is focusable.
		mPop.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}

	private void GetRedEnvelope(String advid) {
		// The app id, account id and advert id are each DES-encrypted. A token is then computed
		// from the app signature over those three encrypted fields and sent as a fourth field.
		String desAppid = Des.encryptDES(
				((MyApplication) ((Activity) mContext).getApplication())
						.getAppId(), "DES_KEY_PLACEHOLDER");
		String desAccountId = Des.encryptDES(
				String.valueOf(((MyApplication) ((Activity) mContext).getApplication())
						.getUid()), "DES_KEY_PLACEHOLDER");
		String desAdvid = Des.encryptDES(advid, "DES_KEY_PLACEHOLDER");
		Map<String, String> ds = new HashMap<String, String>();
		ds.put("appid", desAppid);
		ds.put("accountId", desAccountId);
		ds.put("advid", desAdvid);

		final String token = Des.getSeralizedMuliteCode(((MyApplication) ((Activity) mContext).getApplication())
				.getSignature(), "SIGN_KEY_PLACEHOLDER", ds);
		ds.put("token", token);

		HttpManageYQS.pointRedEnvelope(ds, new HttpResponseHandlerYQS() {
			@Override
			public void onSuccessYQS(JSONObject body, int statusCode,
					Header[] headers) {
				try {
					final String msg = body.getString("msg");
					final String hongbaotype = body.getJSONObject("data").getString("hongbaotype");
					// The end listener sits on the translate part of the set. It hides the closed
					// envelope and shows the second image, which plays the prize animation when
					// hongbaotype is "2" and the opening animation otherwise, along with the
					// server message.
					hongbao_open.startAnimation(set);

					open.setAnimationListener(new Animation.AnimationListener() {

						@Override
						public void onAnimationStart(Animation arg0) {
						}

						@Override
						public void onAnimationRepeat(Animation arg0) {
						}

						@Override
						public void onAnimationEnd(Animation arg0) {
							hongbao_open.setVisibility(View.GONE);
							hongbao_open.clearAnimation();
							
							hongbao_open2.setVisibility(View.VISIBLE);
							if (hongbaotype.equals("2")) {
								hongbao_open2.setImageResource(R.anim.imageanimation_hongbao_prize);
								
							} else {
								hongbao_open2.setImageResource(R.anim.imageanimation_hongbao_open);
							}
							
							AnimationDrawable openanimation = (AnimationDrawable) hongbao_open2.getDrawable();
							openanimation.start();
							open_tv.setText(msg);
							// The popup closes 3000 ms after the opening animation starts.
							new Handler().postDelayed(new Runnable() {

								@Override
								public void run() {
									mPop.dismiss();
								}
							}, 3000);

						}
					});

				} catch (JSONException e) {
					mPop.dismiss();
					e.printStackTrace();
				}
			}

			@Override
			public void onFailureYQS(String responseBody, Header[] headers,
					int statusCode, Throwable error) {
				
				// On failure the popup closes and the raw response body is shown as a long toast.
				mPop.dismiss();
				Toast.makeText(mContext, responseBody, Toast.LENGTH_LONG).show();
			}

		});
	}
	
}
