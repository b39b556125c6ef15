/*
 * Static helpers shared by screens: Gson parsing of server JSON into maps, regex checks of input
 * text, clipboard copy, opening a web page or a group card, reading the version name and showing a
 * failure dialog. The boolean flags at the top are mutable static state, so any screen in the same
 * process reads and changes the same values.
 */
package com.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.frpc.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.utils.ToastUtil;

import java.util.Map;
import java.util.regex.Pattern;

//公共方法
public class Utils {
    //本次启动是否还没弹出过加QQ群提示
    public static boolean isfristShowAddQQ = true;
    //是否第一次使用app: 首页从本机读出, 大厅的新手引导显示后存入
    public static boolean isfristuseapp = true;
    public static final String GUIDE_PREFS = "guide";
    //是否不再显示新手提示
    public static boolean isnotshowTis = true;

    // Whole numbers stay Long, so "1" and not "1.0" is read from a status.
    private static final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    /**
     * The server's JSON as a map, or null when it is not a JSON object.
     */
    public static Map<String, Object> jsonToMap(String json) {
        // Gson reports malformed or non-object input as a RuntimeException, and callers receive
        // null for it.
        try {
            return gson.fromJson(json, new TypeToken<Map<String, Object>>() {}.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A value of a parsed map; a JSON text is parsed in its turn.
     */
    public static Object getObjValue(Object obj) {
        // Only a String is parsed, with the same number policy. Maps, lists and numbers from an
        // earlier parse come back unchanged.
        if (obj instanceof String) {
            return gson.fromJson((String) obj, Object.class);
        }
        return obj;
    }

    public static boolean isPhoneNumberValid(String str) {
        // Exactly 11 digits, where the first is 1 and the second is 3 to 9. A 10-digit string or
        // one starting 12 fails.
        return Pattern.matches("^1[3-9]\\d{9}$", str);
    }

    public static boolean isEmail(String str) {
        return Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", str);
    }

    public static boolean isChinese(String str) {
        // Every character must be in the range U+4E00 to U+9FA5. The + requires at least one, so
        // an empty string fails, and so does any space or punctuation.
        return Pattern.matches("^[\\u4e00-\\u9fa5]+$", str);
    }

    public static boolean isNumeric(String str) {
        // Only ASCII digits, with no sign or decimal point, so "-1" and "1.5" fail.
        return Pattern.matches("^[0-9]+$", str);
    }

    //复制到剪贴板
    public static void copy_lable(String str, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("label", str));
        ToastUtil.showToast_Thread("复制成功");
    }

    public static void gotoWebpage(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    //打开QQ群资料卡, qAddress 取第一个群号
    public static void openTencentQQ(Context context, String qAddress) {
        // Only the text before the first comma is used, e.g. "111,222" gives "111". A value
        // without a comma is used whole.
        String uin = qAddress.split(",")[0];
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("mqqapi://card/show_pslcard?src_type=internal&version=1&card_type=group&uin=" + uin));
        // A null result means no installed app handles the mqqapi scheme. The toast shows the
        // group number instead of letting startActivity fail.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtil.showToast_Thread("请先安装QQ，群号：" + uin);
            return;
        }
        context.startActivity(intent);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string stands for an unknown version.
            return "";
        }
    }

    //头像, 目前只有默认头像
    public static int getHeadImgIntBy(int index) {
        return R.drawable.morentoux;
    }

    //部分操作失败的提示
    public static void showBuFenAlertDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("网络异常，操作失败，请稍后再试")
                .setPositiveButton("确定", null)
                .show();
    }
}
