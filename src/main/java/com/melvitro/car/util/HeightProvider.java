/*
 * Listens to layouts of its own content view. Once init has posted showAtLocation, the popup's
 * window is laid out again whenever the keyboard resizes it, and onGlobalLayout turns the new
 * visible frame into a height. Only changes are reported, and earlier heights are not replayed, so
 * set the listener before the keyboard opens.
 */
package com.melvitro.car.util;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Reports the soft keyboard height (0 when hidden). A zero-width, full-height PopupWindow that
 * resizes with the keyboard is laid over the activity, and its visible frame is compared with its
 * tallest height.
 */
public class HeightProvider extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Activity activity;
    private final View rootView;
    private HeightListener listener;
    private int heightMax;
    private int lastHeight;

    public HeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        rootView = new View(activity);
        setContentView(rootView);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        setBackgroundDrawable(new ColorDrawable(0));
        // Zero width keeps the popup from covering the content or catching its touches, while the
        // MATCH_PARENT height lets it span the screen.
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // ADJUST_RESIZE together with INPUT_METHOD_NEEDED makes the popup's window shrink above
        // the keyboard, which is what moves rect.bottom.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    public HeightProvider init() {
        if (!isShowing()) {
            final View view = activity.getWindow().getDecorView();
            // The decor view must be attached before a popup can be shown over it.
            view.post(new Runnable() {
                @Override
                public void run() {
                    // The post can run after the activity has begun finishing, and showing a popup
                    // then fails on the window token.
                    if (!activity.isFinishing()) {
                        showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
                    }
                }
            });
        }
        return this;
    }

    public HeightProvider setHeightListener(HeightListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        if (rect.bottom > heightMax) {
            heightMax = rect.bottom;
        }
        // heightMax holds the largest bottom seen, the frame with the keyboard down. With 2340
        // stored and 1500 now, the keyboard is 840; when it closes, the bottom returns to 2340 and
        // 0 is reported.
        int keyboardHeight = heightMax - rect.bottom;
        // lastHeight starts at 0, so the first layout without a keyboard reports nothing.
        if (keyboardHeight != lastHeight) {
            lastHeight = keyboardHeight;
            if (listener != null) {
                listener.onHeightChanged(keyboardHeight);
            }
        }
    }

    public interface HeightListener {
        void onHeightChanged(int height);
    }
}
