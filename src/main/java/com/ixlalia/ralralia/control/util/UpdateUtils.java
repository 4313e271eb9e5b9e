package com.ixlalia.ralralia.control.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.UpdateVersionModel;
import com.ixlalia.ralralia.view.service.UpdateService;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 版本检查与更新:向服务端查询 Android 的最新版本,比本机新时弹框,确认后由 UpdateService 在后台下载安装包
 */
public class UpdateUtils {

    /**
     * 新版本是否正在下载。开始下载时置为 true,UpdateService 下载成功或失败后置回 false
     */
    public static boolean downLoad = false;

    /**
     * 从设置页手动检查时的来源;只有这个来源会提示"已是最新版本"和检查失败
     */
    private static final String FROM_SETTING = "Setting";

    private final Context context;

    private UpdateUtils(Context context) {
        this.context = context;
    }

    public static UpdateUtils newInstance(Context context) {
        return new UpdateUtils(context);
    }

    /**
     * 检查新版本
     *
     * @param from 调用来源,如首页 "home"、设置页 "Setting"
     */
    public void UpadateVersion(final String from) {
        final boolean manual = FROM_SETTING.equals(from);
        RestService.api().UpdateVersion("android").enqueue(new Callback<ApiModel<UpdateVersionModel>>() {
            @Override
            public void onResponse(Response<ApiModel<UpdateVersionModel>> response, Retrofit retrofit) {
                ApiModel<UpdateVersionModel> body = response == null ? null : response.body();
                if (body == null || !TextUtils.equals(body.getCode(), "SUCCESS")) {
                    Logger.d("检查更新失败:" + (body == null ? "无返回" : body.getMessage()));
                    if (manual) {
                        YqsToast.showText(context, body != null && !TextUtils.isEmpty(body.getMessage())
                                ? body.getMessage() : "检查更新失败");
                    }
                    return;
                }
                UpdateVersionModel model = body.getResult();
                if (model == null || model.getVersionNNum() <= getVersionCode() || TextUtils.isEmpty(model.getUpdateUrl())) {
                    if (manual) {
                        YqsToast.showText(context, "已是最新版本");
                    }
                    return;
                }
                showUpdateDialog(model);
            }

            @Override
            public void onFailure(Throwable t) {
                Logger.d("检查更新失败:" + t);
                if (manual) {
                    YqsToast.showText(context, "网络连接失败");
                }
            }
        });
    }

    /**
     * 新版本提示框;强制更新(isForce 为 Y)时不能取消,只有"立即更新"
     */
    private void showUpdateDialog(final UpdateVersionModel model) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        boolean force = "Y".equals(model.getIsForce());
        String version = TextUtils.isEmpty(model.getVersionWNum()) ? "" : model.getVersionWNum();
        String description = TextUtils.isEmpty(model.getVersionDescription()) ? "发现新版本，是否现在更新？" : model.getVersionDescription();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + version)
                .setMessage(description)
                .setCancelable(!force)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startDownload(model.getUpdateUrl());
                    }
                });
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    /**
     * 交给 UpdateService 下载;正在下载时不重复开始
     */
    private void startDownload(String url) {
        if (downLoad) {
            YqsToast.showText(context, "更新中...");
            return;
        }
        downLoad = true;
        Intent intent = new Intent(context, UpdateService.class);
        intent.putExtra("downloadUrl", url);
        context.startService(intent);
        YqsToast.showText(context, "正在后台下载新版本");
    }

    /**
     * 本机的 versionCode;取不到时为 0
     */
    public int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 本机的 versionName;取不到时为空串
     */
    public String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private PackageInfo getPackageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.d("获取版本信息失败");
            return null;
        }
    }
}
