/*
 * A WebView that keeps pinch zoom but hides the on-screen zoom buttons, and lets an optional
 * GestureDetector see touches before the page does. Every constructor calls disableControls. On
 * older platforms the zoom controller is fetched by reflection and then hidden again after each
 * touch in onTouchEvent.
 */
package com.melvitro.car.components.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ZoomButtonsController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Method;

public class MyWebView extends WebView {

    private ZoomButtonsController zoomController = null;

    private GestureDetector gestureDetector;

    public MyWebView(@NonNull Context context) {
        super(context);
        disableControls();
    }

    public MyWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        disableControls();
    }

    public MyWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        disableControls();
    }

    public MyWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
        disableControls();
    }

    /**
     * From Honeycomb on, built-in zoom is switched on while its on-screen display is switched off;
     * below that level only the reflected controller is available.
     */
    private void disableControls() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                this.getSettings().setBuiltInZoomControls(true);
                this.getSettings().setDisplayZoomControls(false);
            } else {
                getControllers();
            }
    }

    /**
     * Looks up the WebView's getZoomButtonsController by reflection; on any failure the stack
     * trace is printed and zoomController stays null, which onTouchEvent tolerates.
     */
    public void getControllers() {
        try {
            Class webview = Class.forName("android.webkit.WebView");
            Method method = webview.getMethod("getZoomButtonsController");
            zoomController = (ZoomButtonsController) method.invoke(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass handles the touch first; the event is then always reported as consumed,
        // whatever the superclass returned.
        super.onTouchEvent(event);
        if (zoomController != null) {
            zoomController.setVisible(false);
        }
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the detector recognises a gesture, the event stops here and neither the page nor
        // onTouchEvent receives it; with no detector set, every event goes to the superclass.
        if (gestureDetector != null
                && gestureDetector.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public GestureDetector getGestureDetector() {
        return gestureDetector;
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    public interface OnSingleTapUpListener {
        void onSingleTapUp(MotionEvent e);
    }
}
