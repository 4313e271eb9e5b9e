/*
 * Lets a user fill in a profile after sign-in. It shows the stored head image and nickname, takes
 * a sex choice and a set of service types from nine checkboxes, and submits them to the server. A
 * new head image comes from the album, cropped by the picker, or from the camera and then cropped.
 * onActivityResult routes each request code to the next step, and uploadHeadImage sends the
 * cropped file. Fields carry the file paths from the chooser dialog to the upload, and sex and
 * type from the listeners to Finish. The loginWay extra decides where a successful Finish leads.
 */
package com.ixlalia.ralralia.app;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.ixlalia.asynhttptoll.HttpManageYQS;
import com.ixlalia.asynhttptoll.HttpResponseHandlerYQS;
import com.ixlalia.ralralia.AppGlobal;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.activity.MainActivity;
import com.ixlalia.ralralia.base.BaseActivity;
import com.http.json.JsonGetData;
import com.ralralia.common.AppConfig;
import com.ralralia.common.Des;
import com.ralralia.common.ImageUtils;
import com.ralralia.model.ResultInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.simple.easy.http.BeanListener;
import com.simple.easy.http.DataSet;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class ImproveInformationActivity extends BaseActivity {
	/**
	 * Edge length in pixels asked of the crop for both width and height, so the portrait comes
	 * back as a 200×200 square.
	 */
	private final static int CROP = 200;
	/**
	 * Directory on external storage that holds both the raw camera shot and the cropped portrait;
	 * the chooser dialog creates it when needed.
	 */
	private final static String FILE_SAVEPATH = Environment.getExternalStorageDirectory().getAbsolutePath()+ "/RalraLia/Portrait/";
	/**
	 * Request codes told apart in onActivityResult: the camera result leads to a crop, while album
	 * and crop results both lead to the upload.
	 */
	private final static int REQUEST_CODE_CAMERA = 8;
	private final static int REQUEST_CODE_ALBUM = 9;
	private final static int REQUEST_CODE_CROP = 10;
	private final static String HTTP_UPLOADHEAD = "http://server.example/app/mouser_618/uploadhead.do";
	/**
	 * DESKEY1 encrypts the profile fields in Finish; DESKEY2 is used only for the head upload.
	 */
	private final static String DESKEY1 = "<DES_KEY_1>";
	private final static String DESKEY2 = "<DES_KEY_2>";
	/**
	 * RSAKEY goes into the upload token and RSAKEY3 into the profile-update token, each passed to
	 * getSeralizedMuliteCode with the app signature.
	 */
	private final static String RSAKEY = "<SIGN_KEY_UPLOAD>";
	private final static String RSAKEY3 = "<SIGN_KEY_DETAIL>";
	/**
	 * All set together by the chooser dialog: origUri is the camera's target, while cropUri,
	 * protraitFile and protraitPath all name the cropped file that uploadHeadImage reads.
	 */
	private Uri origUri;
	private Uri cropUri;
	private File protraitFile;
	private Bitmap protraitBitmap;
	private String protraitPath;
	private EditText nickedit;
	private RadioGroup sexRadioGroup;
	private ImageView header;
	private CheckBox foodCbt, arderCbt, tourCbt, serveCbt, beautyCbt, billCbt,gameCbt, digitalCbt, lotteryCbt;

	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	
	/**
	 * Stays null until a radio button is checked, and Finish refuses to submit while it is empty.
	 */
	private String sex; // 性别
	/**
	 * Texts of the checked service-type boxes in check order; Finish joins them into the favorite
	 * field.
	 */
	private ArrayList<String> type; // 类型
	/**
	 * Read from the int extra: 1, 2 and 3 choose what happens after a save, and any other value
	 * opens MainActivity.
	 */
	private int loginWay = 0;//从登陆页跳转来的标志

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNotitleBarView(R.layout.activity_improveinformation);
		
		// Must run before initwiget, which displays the head image with these options.
		initOptions();
		initwiget();
	}
	
	private void initwiget(){
		// The activity must be started with extras, or getExtras() returns null; a missing
		// loginWay key reads as 0.
		loginWay = getIntent().getExtras().getInt("loginWay");
		
		//头像
		header = (ImageView) findViewById(R.id.infor_header);
		imageLoader.displayImage(myApplication.getUserInfo().getHeadUrl(), header, options);
		header.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CharSequence[] items = { 
						getString(R.string.img_from_album),
						getString(R.string.img_from_camera) };
				imageChooseItem(items);
			}
		});
		
		//昵称
		nickedit = (EditText) findViewById(R.id.infor_nick_edit);
		nickedit.setText(myApplication.getUserInfo().getNickName());
		
		//性别
		sexRadioGroup = (RadioGroup) findViewById(R.id.infor_sex_radiogroup);
		sexRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Maps the checked button to the server code, "1" for the first and "2" for the
				// second; any other id leaves sex unchanged.
				switch (checkedId) {
				case R.id.infor_sex_radiobt1: // 男
					sex = "1";
					break;
				case R.id.infor_sex_radiobt2: // 女
					sex = "2";
					break;
				default:
					break;
				}
			}
		});	
		
		// Created before the checkbox listeners are attached, because they add to and remove from
		// this list.
		type = new ArrayList<String>();
		CheckBoxCheck(); // 复选框检查
	}

	private void initOptions() {
		imageLoader = ImageLoader.getInstance();
		// Disc caching without a memory cache; the displayer turns every loaded bitmap into a
		// circle and falls back to the default head drawable when it gets null.
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(false)
				.cacheOnDisc(true)
				.displayer(new BitmapDisplayer() {
					@Override
					public Bitmap display(Bitmap bitmap, ImageView imageView,
							LoadedFrom loadedFrom) {
						if (bitmap != null) {
							bitmap = ImageUtils.getCircleBitmap(bitmap);
							imageView.setImageBitmap(bitmap);
						} else {
							imageView.setImageResource(R.drawable.headimg);
						}
						return bitmap;
					}
				})
				.build();
	}
	
	
	//服务类型复选框
	private void CheckBoxCheck() {
		// All nine boxes follow one pattern: checking appends the box's label text to type, and
		// unchecking scans type and removes entries equal to that label. The list therefore holds
		// visible texts, not ids.
		foodCbt = (CheckBox)findViewById(R.id.infor_type_checkbox1);
		foodCbt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean ischeck) {
				if(ischeck){
					type.add(foodCbt.getText().toString());
				}else{
					for(int i=0;i<type.size();i++){
						if(type.get(i).equals(foodCbt.getText().toString())){
							type.remove(i);
						}
					}
				}
			}
		});
		
		arderCbt = (CheckBox)findViewById(R.id.infor_type_checkbox2);
		arderCbt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean ischeck) {
				if(ischeck){
					type.add(arderCbt.getText().toString());
				}else{
					for(int i=0;i<type.size();i++){
						if(type.get(i).equals(arderCbt.getText().toString())){
							type.remove(i);
						}
					}
				}
			}
		});
		
		tourCbt = (CheckBox)findViewById(R.id.infor_type_checkbox3);
		tourCbt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean ischeck) {
				if(ischeck){
					type.add(tourCbt.getText().toString());
				}else{
					for(int i=0;i<type.size();i++){
						if(type.get(i).equals(tourCbt.getText().toString())){
							type.remove(i);
						}
					}
				}
			}
		});
		
		serveCbt = (CheckBox)findViewById(R.id.infor_type_checkbox4);
		serveCbt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean ischeck) {
				if(ischeck){
					type.add(serveCbt.getText().toString());
				}else{
					for(int i=0;i<type.size();i++){
						if(type.get(i).equals(serveCbt.getText().toString())){
							type.remove(i);
						}
					}
				}
			}
		});
		
		beautyCbt = (CheckBox)findViewById(R.id.infor_type_checkbox5);
		beautyCbt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean ischeck) {
				if(ischeck){
					type.add(beautyCbt.getText().toString());
				}else{
					for(int i=0;i<type.size();i++){
						if(type.get(i).equals(beautyCbt.getText().toString())){
							type.remove(i);
						}
					}
				}
			}
		});
		
		billCbt = (CheckBox)findViewById(R.id.infor_type_checkbox6);
		billCbt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean ischeck) {
				if(ischeck){
					type.add(billCbt.getText().toString());
				}else{
					for(int i=0;i<type.size();i++){
						if(type.get(i).equals(billCbt.getText().toString())){
							type.remove(i);
						}
					}
				}
			}
		});
		
		gameCbt = (CheckBox)findViewById(R.id.infor_type_checkbox7);
		gameCbt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean ischeck) {
				if(ischeck){
					type.add(gameCbt.getText().toString());
				}else{
					for(int i=0;i<type.size();i++){
						if(type.get(i).equals(gameCbt.getText().toString())){
							type.remove(i);
						}
					}
				}
			}
		});
		
		digitalCbt = (CheckBox)findViewById(R.id.infor_type_checkbox8);
		digitalCbt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean ischeck) {
				if(ischeck){
					type.add(digitalCbt.getText().toString());
				}else{
					for(int i=0;i<type.size();i++){
						if(type.get(i).equals(digitalCbt.getText().toString())){
							type.remove(i);
						}
					}
				}
			}
		});
		
		lotteryCbt = (CheckBox)findViewById(R.id.infor_type_checkbox9);
		lotteryCbt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean ischeck) {
				if(ischeck){
					type.add(lotteryCbt.getText().toString());
				}else{
					for(int i=0;i<type.size();i++){
						if(type.get(i).equals(lotteryCbt.getText().toString())){
							type.remove(i);
						}
					}
				}
			}
		});
	}
	
	/**
	 * 后退
	 * @param view
	 */
	public void Back(View view){
		finish();
	}

	/**
	 * 跳过，直接进入主页面
	 * @param view
	 */
	public void Skip(View view){
		// Opens the main page with an empty bundle, saving nothing and not calling finish here.
		moveToActivity(MainActivity.class,new Bundle());
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled camera, picker or crop returns here, so an unfinished choice never reaches
		// the upload.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case REQUEST_CODE_CAMERA:// 拍摄图片
			// The camera wrote the full image to origUri; it is now cropped into cropUri, and that
			// crop's result comes back as REQUEST_CODE_CROP.
			startActionCrop(origUri, cropUri);// 拿到剪切数据
			break;
		case REQUEST_CODE_ALBUM:// 选取图片
		// The album picker was started with crop extras and cropUri as output, so in both cases
		// the image ends up at protraitPath.
		case REQUEST_CODE_CROP:
			uploadHeadImage();//上传头像到服务器
			break;
		default:
			break;
		}
	}
	
	/**
	 * 上传新图片
	 */
	private void uploadHeadImage() {
		// 获取头像缩略图
		if (!TextUtils.isEmpty(protraitPath) && protraitFile.exists()) {
			// Loads a 200×200 thumbnail only when the path is set and the file exists; otherwise
			// protraitBitmap keeps its last value, and if that is null nothing is uploaded.
			protraitBitmap = ImageUtils.loadImgThumbnail(protraitPath, 200, 200);
		}
		if (protraitBitmap != null) {
			showProgress();
			// The account id and app id are DES-encrypted with DESKEY2. The token is computed from
			// the params put so far, so headportrait, added after it, is not covered by the token.
			String desAccountId = Des.encryptDES(String.valueOf(myApplication.getUid()), DESKEY2);
			String desAppid = Des.encryptDES(myApplication.getAppId(), DESKEY2);
			DataSet ds = new DataSet(HTTP_UPLOADHEAD);
			ds.put("accountId", desAccountId);
			ds.put("appid", desAppid);
			ds.put("token", Des.getSeralizedMuliteCode(myApplication.getSignature(), RSAKEY, ds.getParams()));
			// Sent as a lowercase hex string of the JPEG bytes.
			ds.put("headportrait", Bitmap2Bytes(protraitBitmap));
			post(ds, new BeanListener<ResultInfo>() {
				@Override
				public void fail(int statusCode, Exception e) {
					dismissProgress();
					showToast("头像上传失败");
				}
				@Override
				public void onSuccess(ResultInfo ri) {
					dismissProgress();
					// Status "0" means success: the local bitmap is shown as a circle at once, and
					// any returned URL is saved under user.headimg.
					if (ri.getStatus().equals("0")) {
						header.setImageBitmap(ImageUtils.getCircleBitmap(protraitBitmap));
						if(ri.getData()!=null){
							String headUrl = (String)ri.getData();
							AppConfig.getAppConfig(getApplicationContext()).saveValue("user.headimg",headUrl);
						}
						showToast("头像上传成功");
						// Result code 1001 tells the calling activity that the head image changed.
						setResult(1001);
					} else {
						showToast(ri.getMsg());
					}
				}
				@Override
				public ResultInfo parsedBean(String json) throws Exception {
					return JsonGetData.uploadHeadImage(json);
				}
			});
		}
	}
	
	/**
	 * Bitmap转十六进制字符串
	 * @param bitmap
	 */
	public static String Bitmap2Bytes(Bitmap bitmap){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 100; hex-encoding then doubles the size, two characters per byte.
        bitmap.compress(Bitmap.CompressFormat.JPEG,100,baos);
        return byte2hex(baos.toByteArray());
    }
	public static String byte2hex(byte[] b){
        StringBuffer sb = new StringBuffer();
        String stmp = "";
        for (int n = 0; n < b.length; n++)
        {
            // Masking with 0xFF maps the signed byte to 0–255, and one-digit results get a leading
            // zero, e.g. byte -1 gives "ff" and byte 10 gives "0a".
            stmp = Integer.toHexString(b[n] & 0xFF);
            sb.append((stmp.length() == 1) ? "0" + stmp : stmp);
        }
        return sb.toString();
    }
	
	/**
	 * 选择对话框
	 * @param items
	 */
	public void imageChooseItem(CharSequence[] items) {
		AlertDialog imageDialog = new AlertDialog.Builder(this).setTitle("上传头像")
				.setIcon(android.R.drawable.btn_star).setItems(items, new DialogInterface.OnClickListener() {
					@SuppressLint("SimpleDateFormat")
					public void onClick(DialogInterface dialog, int item) {
						// Nothing starts unless external storage is mounted, because both the
						// camera shot and the crop are written under FILE_SAVEPATH.
						if (Environment.getExternalStorageState().equals(
								Environment.MEDIA_MOUNTED)) {
							File savedir = new File(FILE_SAVEPATH);
							if (!savedir.exists()) {
								savedir.mkdirs();
							}
						} else {
							showToast("无法保存上传的头像，请检查SD卡是否挂载");
							return;
						}
						// 输出时间戳 格式化
						String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
						String origFileName = "mon_" + timeStamp + ".jpg";
						String cropFileName = "mon_crop_" + timeStamp + ".jpg";
						File directory = new File(FILE_SAVEPATH);
						if (!directory.exists()) {
							directory.mkdir();
						}
						directory.exists();
						// These fields must be set before the picker or camera starts, since
						// onActivityResult and uploadHeadImage read them afterwards.
						protraitPath = FILE_SAVEPATH + cropFileName;
						protraitFile = new File(protraitPath);
						origUri = Uri.fromFile(new File(FILE_SAVEPATH, origFileName));
						cropUri = Uri.fromFile(protraitFile);
						// The index follows the items array built in the header click: 0 is album,
						// 1 is camera.
						if (item == 0) {// 从相册中选择
							startActionPickCrop(cropUri);
						} else if (item == 1) {// 拍一张新的头像
							startActionCamera(origUri);
						}
					}
				}).create();
		imageDialog.show();
	}
	/**
	 * 选择图片裁剪
	 * @param output
	 */
	private void startActionPickCrop(Uri output) {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setType("image/*");
		// Asks the picker itself to crop to a 1:1 CROP×CROP square and write it to output, so no
		// separate crop step follows an album pick.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);// 裁剪框比例
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", CROP);// 输出图片大小
		intent.putExtra("outputY", CROP);
		startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_CODE_ALBUM);
	}
	/**
	 * 相机拍照
	 */
	private void startActionCamera(Uri output) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
		startActivityForResult(intent, REQUEST_CODE_CAMERA);
	}
	/**
	 * 拍照裁剪图片
	 */
	private void startActionCrop(Uri data, Uri output) {
		// Runs the crop action on the raw shot and writes the 1:1 CROP×CROP result to output.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(data, "image/*");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);// 裁剪框比例
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", CROP);// 输出图片大小
		intent.putExtra("outputY", CROP);
		startActivityForResult(intent, REQUEST_CODE_CROP);
	}
	
	/**
	 * 完成，提交
	 * @param view
	 */
	public void Finish(View view){
		// Checks run in the order nickname, sex, service types, and only the first missing one is
		// reported.
		if(TextUtils.isEmpty(nickedit.getText().toString())){
			showToast("请输入昵称");
		}else if(TextUtils.isEmpty(sex)){
			showToast("请选择性别");
		}else if(type.isEmpty()){
			showToast("请选择您需要提供的服务");
		}else{
			showProgress();
			// ArrayList.toString gives "[A, B]", and removing the brackets leaves "A, B".
			String typestr = type.toString();
			typestr = typestr.replace("[", "").replace("]", "");
			
			// Every field is DES-encrypted with DESKEY1, and the token is computed over the
			// complete map, so it has to be put last.
			String desAccountId = Des.encryptDES(String.valueOf(myApplication.getUid()), DESKEY1);
			String desAppId = Des.encryptDES(myApplication.getAppId(), DESKEY1);
			String desNickname = Des.encryptDES(nickedit.getText().toString(), DESKEY1);
			String desSex = Des.encryptDES(sex, DESKEY1);
			String desFavorite = Des.encryptDES(typestr, DESKEY1);
			
			Map<String, String> map = new HashMap<String, String>();
			map.put("appid", desAppId);
			map.put("accountId", desAccountId);
			map.put("nickname", desNickname);
			map.put("sex", desSex);
			map.put("favorite", desFavorite);
			map.put("token", Des.getSeralizedMuliteCode(myApplication.getSignature(),RSAKEY3, map));
			
			HttpManageYQS.updateUserDetail(map, new HttpResponseHandlerYQS() {
				@Override
				public void onSuccessYQS(JSONObject body, int statusCode,Header[] headers) {
					dismissProgress();
					try {
						// Any status other than "0" shows the server's message and keeps the user
						// on this page.
						if(!body.getString("status").equals("0")){
							showToast(body.getString("msg"));
						}else{
							showToast("信息完成成功");
							// For loginWay 1 the page just closes, for 2 and 3 a broadcast is sent
							// first so other screens refresh, and any other value, including a
							// missing extra, opens MainActivity.
							if(loginWay == 1){
								finish();
							}else if(loginWay == 2){
								sendBroadcast(new Intent("updateNewAccountPoints"));
								finish();
							}else if(loginWay == 3){
								sendBroadcast(new Intent("refresh.main.data"));
								finish();
							}else{
								moveToActivity(MainActivity.class,new Bundle());
								finish();
							}
						}
					} catch (JSONException e) {
						// A body without the expected keys is only logged; the progress was
						// already dismissed above.
						e.printStackTrace();
					}
				}
				@Override
				public void onFailureYQS(String responseBody, Header[] headers,int statusCode, Throwable error) {
					dismissProgress();
					// Shows the HTTP status code in the error toast.
					AppGlobal.showToast(ImproveInformationActivity.this, "请求错误" + statusCode);
				}
			});
		}
	}
	
}
