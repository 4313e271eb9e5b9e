/*
 * Feeds a ListView with one row per CardBinInfo, showing a bank icon, the bank name and a debit or
 * credit label. Icons are looked up in the app cache directory under the last path segment of
 * their URL. On a miss, an ImageDownloadTask is posted through the owning BankListView. Its bytes
 * come back to onImageLoaded, which writes them to that same cache file and sets the decoded
 * bitmap on the task's ImageView.
 */
package com.dorrafen.bankcard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.image.ImageDownloadTask;
import com.dorrafen.image.ImageLoadCallback;
import com.dorrafen.image.ImageRequest;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

final class BankCardAdapter extends BaseAdapter implements
		ImageLoadCallback {

	/**
	 * Held by reference, not copied: in-place edits that BankListView makes to this list, followed
	 * by notifyDataSetChanged, change the row count and content.
	 */
	private List<CardBinInfo> items;
	private BankListView owner;

	public BankCardAdapter(BankListView owner,
			List items) {
		this.owner = owner;
		this.items = items;
	}
	
	@Override
	public final void onImageLoaded(ImageRequest holder, Object result) {
		if (result instanceof byte[]) {
			byte[] data = (byte[]) result;
			String url = holder.getUrl();
			// Cache file name is everything after the last '/', e.g. ".../icons/abc.png" gives
			// "abc.png"; getView derives the same name, so later rows find the file. A URL with no
			// '/' keeps the whole string, since lastIndexOf returns -1.
			String cacheName = url.substring(url.lastIndexOf('/') + 1,
					url.length());
			File cacheDir = owner.getContext()
					.getCacheDir();
			if (!cacheDir.exists()) {
				cacheDir.mkdir();
			}
			// Write failures are only printed; decoding below still uses the in-memory bytes, so
			// the icon can appear even when caching fails.
			try {
				File f = new File(cacheDir.getAbsolutePath(), cacheName);
				if (!f.exists()) {
					f.createNewFile();
				}
				FileOutputStream fos = new FileOutputStream(f);
				fos.write(data);
				fos.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0,
						data.length);
				if (bitmap != null) {
					// Registered with ResLoader so BankListView.onClose can release it through
					// cleanUpManagedPic.
					ResLoader.managePic(holder.getUrl(), bitmap);
					((ImageDownloadTask) holder).imageView
							.setImageBitmap(bitmap);
				} else {
					Log.e("ResLoader", holder.getUrl()
							+ " download or decode error!");
				}
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public final int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself, not the CardBinInfo; the bank for a row is read from the
		// list by index.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int index, View convertView, ViewGroup parent) {
		View item;
		// A new row is built on every call and convertView is not used; ResLoader may return
		// either a layout resource id to inflate or a ready View.
		Object layoutObj = ResLoader.getLayout(com.ixlalia.ralralia.R.layout.activity_forgetpsw_reset);
		if (layoutObj instanceof Integer) {
			item = LayoutInflater.from(owner.activity).inflate(
					(Integer) layoutObj, null);
		} else {
			item = (View) layoutObj;
		}
		CardBinInfo info = items.get(index);

		ImageView iconImage = (ImageView) item
				.findViewById(com.ixlalia.ralralia.R.id.progressBar1);
		// Only icon URLs ending in .png or .jpg are loaded; a null or other icon leaves the
		// ImageView as inflated.
		if (info.smallIcon != null
				&& (info.smallIcon.endsWith(".png") || info.smallIcon
						.endsWith(".jpg"))) {
			try {
				String url = info.smallIcon;
				File cacheDir = owner.getContext()
						.getCacheDir();
				String cacheName = url.substring(url.lastIndexOf('/') + 1,
						url.length());
				File f = new File(cacheDir.getAbsolutePath(), cacheName);
				Bitmap bitmap = null;
				// If decoding the cached file returns null, the download below is started again.
				if (f.exists()) {
					bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
					ResLoader.managePic(url, bitmap);
				}
				if (bitmap != null) {
					iconImage.setImageBitmap(bitmap);
				} else {
					ImageDownloadTask holder = new ImageDownloadTask(
							this, owner.activity, info.smallIcon,
							iconImage);
					// Queued on the owning view; the result returns to onImageLoaded on this
					// adapter.
					owner.post(holder);
				}
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
		}
		TextView nameText = (TextView) item
				.findViewById(com.ixlalia.ralralia.R.id.search_book_contents_failed);
		nameText.setText(info.bankName);
		TextView cardText = (TextView) item
				.findViewById(com.ixlalia.ralralia.R.id.bounds_head_image);

		// 标识储蓄卡还是信用卡
		if ("DEBIT_CARD".equals(info.cardType)) {
			cardText.setText("储蓄卡");
		} else {
			// Any cardType other than exactly "DEBIT_CARD", null included, gets the credit label.
			cardText.setText("信用卡");
		}
		return item;
	}
}
