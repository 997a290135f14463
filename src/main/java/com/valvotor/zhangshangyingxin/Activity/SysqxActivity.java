/*
 * Shows a list of scan items passed in as JSON. When an item is tapped, it checks camera and
 * image-read permissions before opening the QR scanner with that item's code. The scanner result
 * comes back through onActivityResult, where a prefixed code is stripped and sent to a server
 * lookup. A successful reply opens QrbdActivity with the returned data, the scanned code, the item
 * code and its title. The ywid and mTitle fields carry the chosen item across the permission,
 * scanner and network steps. An EventBus SysPass event with flag "0" reloads the list from the
 * server.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.Toolbar;

import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Adapter.EwmqxAdapter;
import com.valvotor.zhangshangyingxin.Bean.ReturnSmxx;
import com.valvotor.zhangshangyingxin.Bean.ReturnSysqx;
import com.valvotor.zhangshangyingxin.Bean.SysPass;
import com.valvotor.zhangshangyingxin.Bean.SysqxBean;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.CheckPermissionUtil;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.LogUtil;
import com.valvotor.zhangshangyingxin.Util.NullStringToEmptyAdapterFactory;
import com.valvotor.zhangshangyingxin.Util.PermissionPageUtils;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.Widget.CustomDialog;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;
import com.valvotor.zhangshangyingxin.zxing.activity.CaptureActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SysqxActivity extends Activity implements EwmqxAdapter.OnItemClick {


	/**
	 * Assigned by SysqxActivity$$ViewBinder during ButterKnife.bind in onCreate, which is why it
	 * is not private.
	 */
	ListView mList;

	Toolbar mScreenXgmmToolbar;

	private Context mContext;

	private EwmqxAdapter mEwmqxAdapter;
	/**
	 * Holds the rows given to the adapter; onItemTextClick indexes into it with the tapped row
	 * position, so it is refilled whenever the adapter is.
	 */
	private ArrayList<SysqxBean> mEwmqxinfos;
	private PreferenceManager mPreferenceManager;

	public MyApplication MyApp;
	String Json = "";
	/**
	 * Code of the item being scanned: set by QxSys, replaced by the scanner's returned extra, then
	 * sent with the student lookup and forwarded to QrbdActivity.
	 */
	String ywid = "";
	/**
	 * Name of the tapped item, kept until a successful lookup passes it to QrbdActivity as
	 * "title".
	 */
	private String mTitle = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sysqx);
		ButterKnife.bind(this);
		// Paired with the unregister in onDestroy; without it, onEvent never receives SysPass
		// events.
		EventBus.getDefault().register(this);

		MyApp = (MyApplication) this.getApplication();
		mContext = this;
		mPreferenceManager=new PreferenceManager(mContext);

		//初始化Toolbar
		mScreenXgmmToolbar.setNavigationIcon(R.drawable.ic_fanhui);
		mScreenXgmmToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		Json = getIntent().getStringExtra("json");
		//解析扫码业务列表
		Gson gson1;
		GsonBuilder gb = new GsonBuilder();
		gb.registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory());
		gson1 = gb.create();
		ReturnSysqx Info1 = gson1.fromJson(Json.trim(), ReturnSysqx.class);

		mEwmqxinfos = new ArrayList<>();
		// The list is built from the intent JSON here; later it is only rebuilt by getEwmQx.
		mEwmqxinfos.addAll(Info1.getData());

		mEwmqxAdapter = new EwmqxAdapter(mContext, this);
		mList.setAdapter(mEwmqxAdapter);
		mEwmqxAdapter.add(mEwmqxinfos);
	}

	@Override
	public void onItemTextClick(int position) {
		// The title is stored now because the lookup that reads it runs only after the scanner
		// returns.
		mTitle=mEwmqxinfos.get(position).getMc();
		QxSys(mEwmqxinfos.get(position).getDm());
	}

	/**
	 * The code is saved to the field first, because both the permission callback and the scanner
	 * launch read the field, not this argument.
	 */
	public void QxSys(String ywid) {
		this.ywid = ywid;
		List<String> permissions = new ArrayList<>();
		// From API 33, image access is requested as READ_MEDIA_IMAGES instead of
		// READ_EXTERNAL_STORAGE; the camera is requested on both branches.
		if (Build.VERSION.SDK_INT >= 33) {
			permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
			permissions.add(Manifest.permission.CAMERA);
		} else {
			permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
			permissions.add(Manifest.permission.CAMERA);
		}
		final String[] checks = permissions.toArray(new String[permissions.size()]);

		// Going by the branches, a true result leads to a permission request, and false opens the
		// scanner straight away.
		if (CheckPermissionUtil.checkSelfPermission(mContext, checks)) {
			// When a rationale should be shown, the dialog explains it first, and the request is
			// made only if the user confirms.
			if (CheckPermissionUtil.shouldShowRequestPermissionRationale(mContext,checks)) {
				final CustomDialog dialog = new CustomDialog.Builder(mContext)
						.setTitle("喜鹊儿获取相机权限及读取内存权限")
						.setMessage("为了使用相机功能及读取相册功能，" +
								"需申请摄像头权限及读取内存权限，是否去申请权限")
						.setPositiveButton("确认", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Request code 68 is the one onRequestPermissionsResult checks
								// before opening the scanner.
								ActivityCompat.requestPermissions((Activity) mContext, checks, 68);
								dialog.cancel();
							}
						})
						.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						}).create();
				// Not cancelable, so the dialog only closes through one of its two buttons.
				dialog.setCancelable(false);
				dialog.show();
			} else {
				ActivityCompat.requestPermissions((Activity) mContext, checks, 68);
			}
		} else {
			Intent intent = new Intent(mContext, CaptureActivity.class);
			intent.putExtra("type", "1");
			intent.putExtra("ywid",ywid);
			// Request code 6 is matched in onActivityResult, where the scanned text is read.
			startActivityForResult(intent, 6);
		}
	}


	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);//反注册EventBus
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//扫描二维码/条码回传
		LogUtil.show("requestCode" + requestCode);
		// data is null when the scanner closes without returning a result, and then nothing
		// happens.
		if (requestCode == 6 && data != null) {
			String str = data.getStringExtra("codedContent");
			// ywid is taken back from the scanner's extras, replacing the value QxSys stored.
			ywid=data.getStringExtra("ywid");
			// Codes without the "zsyxSmbd:" prefix are ignored. The prefix is 9 characters long,
			// so for "zsyxSmbd: 2021001 " substring(9) of the trimmed code gives " 2021001", which
			// is trimmed to "2021001".
			if (str.trim().startsWith("zsyxSmbd:")) {
				str = str.trim().substring(9);
				getEwmXX(str.trim());
			}
		}
	}

	/**
	 * Runs on the main thread. Only flag "0" triggers a reload, and any exception thrown while
	 * starting the request is printed and swallowed.
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onEvent(SysPass Info) {
		if (Info.getFlag() != null && Info.getFlag().equals("0")) {
			try {
				getEwmQx();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 刷新扫码业务列表
	 */
	private void getEwmQx() {
		Retrofit retrofit = MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.service-host.example/");
		MyTestApiService mApiService = retrofit.create(MyTestApiService.class);

		// The endpoint is the stored service URL plus the action path; the user id, school code
		// and token are each passed through Escape.escape.
		mApiService.getbdsxlb(mPreferenceManager.getServiceUrl()+"/wap/getbdsxlb.action", Escape.escape(mPreferenceManager.getUserId()), Escape.escape(mPreferenceManager.getXxdm()), Escape.escape(mPreferenceManager.getApiToken()))
				.enqueue(new Callback<String>() {
					@Override
					public void onResponse(Call<String> call, Response<String> response) {
						// Only successful HTTP responses are handled; other statuses end here with
						// no message.
						if (response.isSuccessful()){
							LogUtil.show(response.body().toString());
							try {
								String htmlStr = Html.fromHtml(response.body().toString()).toString();
								// The body is converted from HTML to text only to measure it. For
								// example, an empty body gives length 0 and shows the fwqzzwh
								// toast, and parsing is skipped.
								if (htmlStr.length() < 4) {
									ToastUtil.show(mContext, R.string.fwqzzwh);
									return;
								}
								Gson gson;
								GsonBuilder gb = new GsonBuilder();
								gb.registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory());
								gson = gb.create();
								ReturnSysqx Info = gson.fromJson(response.body().toString(), ReturnSysqx.class);
								if (Info.getFlag() != null && Info.getFlag().equals("0")) {
									LogUtil.show("0");
									// Each reply carries a token that is saved for the next
									// request. This happens on the "0" branch and the error
									// branch, but not on "9".
									mPreferenceManager.setApiToken(Info.getTocken());
									// The list is cleared before refilling, so a reply with null
									// or empty data leaves the screen empty.
									mEwmqxinfos.clear();
									if(Info.getData()!=null && Info.getData().size()>0){
										mEwmqxinfos.addAll(Info.getData());
									}
									mEwmqxAdapter.add(mEwmqxinfos);
								} else if (Info.getFlag() != null && Info.getFlag().equals("9")) {
									LogUtil.show("9");
									ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
									Intent intent = new Intent(mContext, LoginActivity.class);
									startActivity(intent);
									// Finishing closes this screen, so Back from LoginActivity
									// does not return to it.
									finish();
								} else {
									LogUtil.show("ER");
									mPreferenceManager.setApiToken(Info.getTocken());
									ToastUtil.show(mContext, Info.getMsg());
								}
							} catch (Exception e) {
								LogUtil.show(e.toString());
								e.printStackTrace();
								ToastUtil.show(mContext, R.string.ffzyw);
							}
						}
					}
					@Override
					public void onFailure(Call<String> call, Throwable t) {
						// Called when the request could not complete, for example a network error,
						// as opposed to a reply that came back with a bad status.
						ToastUtil.show(mContext, R.string.wlljcw);
					}
				});
	}

	/**
	 * 按扫码得到的学号查询学生信息
	 */
	private void getEwmXX(String xh) {
		// Follows the same request and reply pattern as getEwmQx, but opens QrbdActivity on flag
		// "0" instead of refreshing the list.
		Retrofit retrofit = MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.service-host.example/");
		MyTestApiService mApiService = retrofit.create(MyTestApiService.class);

		// Sends the scanned number xh and the current ywid along with the same escaped user id,
		// school code and token.
		mApiService.getXsxx(mPreferenceManager.getServiceUrl()+"/wap/getEnrollmentStatus.action", Escape.escape(mPreferenceManager.getUserId()), Escape.escape(mPreferenceManager.getXxdm()), Escape.escape(mPreferenceManager.getApiToken()), Escape.escape(xh), Escape.escape(ywid))
				.enqueue(new Callback<String>() {
					@Override
					public void onResponse(Call<String> call, Response<String> response) {
						if (response.isSuccessful()){
							LogUtil.show(response.body().toString());
							try {
								String htmlStr = Html.fromHtml(response.body().toString()).toString();
								if (htmlStr.length() < 4) {
									ToastUtil.show(mContext, R.string.fwqzzwh);
									return;
								}
								Gson gson;
								GsonBuilder gb = new GsonBuilder();
								gb.registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory());
								gson = gb.create();
								ReturnSmxx Info = gson.fromJson(response.body().toString(), ReturnSmxx.class);
								if (Info.getFlag() != null && Info.getFlag().equals("0")) {
									LogUtil.show("0");
									mPreferenceManager.setApiToken(Info.getTocken());
									Intent intent = new Intent(mContext, QrbdActivity.class);
									// The data part is serialized back to JSON with the same Gson,
									// so QrbdActivity receives it as a string extra.
									intent.putExtra("Json", gson.toJson(Info.getData()));
									intent.putExtra("xh", xh);
									intent.putExtra("ywid", ywid);
									intent.putExtra("title", mTitle);
									startActivity(intent);
								} else if (Info.getFlag() != null && Info.getFlag().equals("9")) {
									LogUtil.show("9");
									ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
									Intent intent = new Intent(mContext, LoginActivity.class);
									startActivity(intent);
									finish();
								} else {
									LogUtil.show("ER");
									// Error replies still update the stored token before showing
									// the server's message.
									mPreferenceManager.setApiToken(Info.getTocken());
									ToastUtil.show(mContext, Info.getMsg());
								}
							} catch (Exception e) {
								LogUtil.show(e.toString());
								e.printStackTrace();
								ToastUtil.show(mContext, R.string.ffzyw);
							}
						}
					}
					@Override
					public void onFailure(Call<String> call, Throwable t) {
						ToastUtil.show(mContext, R.string.wlljcw);
					}
				});
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Code 68 comes from QxSys, and other codes go to the superclass. All grantResults must
		// be granted to open the scanner; otherwise the settings dialog is shown.
		if (requestCode == 68) {
			if (CheckPermissionUtil.allGranted(grantResults)) {
				//授权成功后打开扫一扫
				Intent intent1 = new Intent(mContext, CaptureActivity.class);
				intent1.putExtra("type", "1");
				intent1.putExtra("ywid", ywid);
				// Opens the scanner with the same extras and request code 6 as the direct path in
				// QxSys.
				startActivityForResult(intent1, 6);
			} else {
				// Any denied permission leads to the settings dialog rather than a new request.
				showDialogQx(0);
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	/**
	 * Type 0 asks for storage and camera, and type 1 for storage only; only 0 is passed in this
	 * activity, and any other value shows nothing.
	 */
	private void showDialogQx(int type) {
		switch (type) {
			case 0:
				AlertDialog myDialog1 = new AlertDialog.Builder(SysqxActivity.this)
						.setTitle("请前往应用权限界面设置手动开启读写存储卡与相机权限，用于使用扫一扫功能和读取相册二维码功能。")
						.setMessage("设置->应用管理->喜鹊儿->应用权限->读取、写入或删除存储空间/使用摄像头")
						.setPositiveButton("确定!", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// Both dialogs' confirm buttons open the app's permission settings
								// page through PermissionPageUtils; no cancel button is set.
								new PermissionPageUtils(mContext).jumpPermissionPage();
							}
						})
						.show();
				break;
			case 1:
				AlertDialog myDialog = new AlertDialog.Builder(SysqxActivity.this)
						.setTitle("请前往应用权限界面设置手动开启读写存储卡权限。")
						.setMessage("设置->应用管理->喜鹊儿->应用权限->读取、写入或删除存储空间/使用摄像头")
						.setPositiveButton("确定!", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								new PermissionPageUtils(mContext).jumpPermissionPage();
							}
						})
						.show();
				break;
		}
	}
}
