package com.ixlalia.ralralia.control.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * 本地通讯录
 */
public class TelephoneUtils {

    private TelephoneUtils() {
    }

    /**
     * 读出通讯录里的全部手机号,拼成 json 数组交给通讯录匹配接口,
     * 如 [{"name":"张三","phone":"13800000000"}];号码去掉空格、横线和 +86/0086 前缀,重复号码只留一个。
     * 没有通讯录权限或读取失败时返回已读到的部分(可能是 "[]")。耗时操作,不要在主线程调用
     */
    public static String getContacts(Context context) {
        JSONArray array = new JSONArray();
        Set<String> phones = new HashSet<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(0);
                    String phone = formatPhone(cursor.getString(1));
                    if (TextUtils.isEmpty(phone) || !phones.add(phone)) {
                        continue;
                    }
                    JSONObject item = new JSONObject();
                    item.put("name", TextUtils.isEmpty(name) ? phone : name);
                    item.put("phone", phone);
                    array.put(item);
                }
            }
        } catch (SecurityException e) {
            Logger.w("没有读取通讯录的权限");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return array.toString();
    }

    /**
     * 只保留数字,并去掉国家码前缀
     */
    private static String formatPhone(String number) {
        if (number == null) {
            return null;
        }
        String phone = number.replaceAll("[^0-9+]", "");
        if (phone.startsWith("+86")) {
            phone = phone.substring(3);
        } else if (phone.startsWith("0086")) {
            phone = phone.substring(4);
        }
        return phone.replace("+", "");
    }
}
