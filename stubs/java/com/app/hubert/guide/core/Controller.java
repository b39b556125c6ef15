// Stand-in for the NewbieGuide library's (com.app.hubert.guide) API, written for this app.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.List;

/** Shows the first guide page as an overlay on the activity's decor view, and removes it. */
public class Controller {
    private final Fragment fragment;
    private final List<GuidePage> pages;
    private final OnGuideChangedListener listener;
    private FrameLayout overlay;

    Controller(Fragment fragment, List<GuidePage> pages, OnGuideChangedListener listener) {
        this.fragment = fragment;
        this.pages = pages;
        this.listener = listener;
    }

    public void show() {
        Activity activity = fragment.getActivity();
        if (activity == null || pages.isEmpty() || overlay != null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        if (!(decor instanceof ViewGroup)) {
            return;
        }
        // Only the first page is ever shown, and a tap on one of its click ids removes the whole
        // guide, whereas NewbieGuide would move on to the next page and end the guide only after
        // the last one.
        GuidePage page = pages.get(0);
        overlay = new Overlay(activity, page.getHighLights());
        overlay.setClickable(true); // swallow touches so the UI below is not reachable
        if (page.getLayoutRes() != 0) {
            View content = LayoutInflater.from(activity).inflate(page.getLayoutRes(), overlay, false);
            overlay.addView(content);
            for (int id : page.getClickIds()) {
                View closer = content.findViewById(id);
                if (closer != null) {
                    closer.setOnClickListener(v -> remove());
                }
            }
        }
        ((ViewGroup) decor).addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onShowed(this);
        }
    }

    public void remove() {
        if (overlay == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) {
            parent.removeView(overlay);
        }
        overlay = null;
        if (listener != null) {
            listener.onRemoved(this);
        }
    }

    /** Dark full-size background with the highlighted views' on-screen rectangles left clear. */
    private static final class Overlay extends FrameLayout {
        private final List<View> highLights;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] ownLocation = new int[2];
        private final int[] viewLocation = new int[2];

        Overlay(Context context, List<View> highLights) {
            super(context);
            this.highLights = highLights;
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(0xB3000000);
            getLocationOnScreen(ownLocation);
            for (View view : highLights) {
                if (!view.isAttachedToWindow() || view.getWidth() == 0 || view.getHeight() == 0) {
                    continue;
                }
                view.getLocationOnScreen(viewLocation);
                float left = viewLocation[0] - ownLocation[0];
                float top = viewLocation[1] - ownLocation[1];
                canvas.drawRect(left, top, left + view.getWidth(), top + view.getHeight(), clearPaint);
            }
            canvas.restoreToCount(layer);
        }
    }
}
