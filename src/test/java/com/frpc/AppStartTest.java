/*
 * Starts the login screen through TestBase, walks its view tree to collect visible texts and
 * hints, and checks that the expected labels are among them. It then lays the window out at a
 * fixed 480 by 800 size, draws it into a bitmap and saves it as a PNG. The drawing relies on the
 * native graphics mode set on the class.
 */
package com.frpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.activity.login.LoginActivity_my;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start: the stub server, then the launcher screen. Logs the texts the first screen
 * shows and writes a picture of it to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends TestBase {

    @Test
    public void startShowsLoginScreen() throws Exception {
        LoginActivity_my login = start(LoginActivity_my.class);
        View root = login.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("first screen (" + server.url() + "): " + texts);
        assertTrue(texts.contains("登录"));
        assertTrue(texts.contains("用户名/手机号"));
        assertTrue(texts.contains("密码"));
        assertTrue(texts.contains("注册新用户"));
        assertTrue(texts.contains("忘记密码"));

        // A decor view that is not attached to a real screen has no size, so it must be measured
        // and laid out at exactly 480x800 before draw produces pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The buildDir system property picks the output folder, with target as the default.
        File png = new File(System.getProperty("buildDir", "target"), "start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        assertEquals(View.VISIBLE, login.findViewById(R.id.bt_loginactivity_login).getVisibility());
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field contributes its hint instead, which is how 用户名/手机号 and 密码 can match.
            // A null hint is added as the text "null".
            texts.add(text.getText().length() > 0 ? text.getText().toString() : String.valueOf(text.getHint()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
