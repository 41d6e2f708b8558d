/*
 * init adds the overlay and a centred progress bar as the first two children. Every setter stores
 * its value and calls refresh, which works out each child's visibility and the overlay's text,
 * image and button again from the current fields. Because refresh runs after every change, setters
 * can be called in any order. The empty image and the button appear only in the empty state.
 */
package com.melvitro.car.components;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.melvitro.car.databinding.WidgetEmptyPageBinding;

/**
 * Page state container. Status 0 shows the children declared in XML; 1 (empty), 2 (error) and
 * 4 (loading) hide them and show the widget_empty_page overlay or a progress bar instead. In the
 * error state a click on the overlay calls the OnReloadListener.
 */
public class EmptyView extends FrameLayout {

    private static final int STATUS_CONTENT = 0;
    private static final int STATUS_EMPTY = 1;
    private static final int STATUS_ERROR = 2;
    private static final int STATUS_LOADING = 4;

    private WidgetEmptyPageBinding binding;
    private ProgressBar progressBar;

    /**
     * Starts at content, so the XML children are visible until a status is set.
     */
    private int status = STATUS_CONTENT;
    private String emptyText = "暂无数据";
    private String errorText = "加载失败，点击重试";
    /**
     * 0 means no image, and refresh then keeps the image hidden.
     */
    private int emptyImage;
    /**
     * Null or empty keeps the button hidden, even in the empty state.
     */
    private String emptyBtnText;
    private OnClickListener emptyBtnListener;
    private OnReloadListener onReloadListener;

    public EmptyView(Context context) {
        super(context);
        init();
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflated without attaching, then added by hand, so the root is a direct child that
        // refresh can recognise by reference.
        binding = WidgetEmptyPageBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on the overlay in the empty state are ignored; only the error state
                // triggers a reload.
                if (status == STATUS_ERROR && onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            }
        });
        binding.emptyClickBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emptyBtnListener != null) {
                    emptyBtnListener.onClick(v);
                }
            }
        });
        progressBar = new ProgressBar(getContext());
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Run at the end, so a new view starts with the overlay and the progress bar hidden.
        refresh();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children from XML are added after the constructor, so the state views are moved back on top.
        binding.getRoot().bringToFront();
        progressBar.bringToFront();
        refresh();
    }

    /**
     * A value outside 0, 1, 2 and 4 hides the content, the overlay and the progress bar all at
     * once; for example, 3 shows nothing.
     */
    public void setStatus(int status) {
        this.status = status;
        refresh();
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
        refresh();
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        refresh();
    }

    public void setEmptyImage(int emptyImage) {
        this.emptyImage = emptyImage;
        // The image is set at once; whether it is visible is still decided by refresh.
        binding.emptyImg.setImageResource(emptyImage);
        refresh();
    }

    public void setEmptyBtn(String text, OnClickListener listener) {
        this.emptyBtnText = text;
        this.emptyBtnListener = listener;
        refresh();
    }

    public void setMyPageBackground(int color) {
        setBackgroundColor(color);
    }

    public void setOnReloadListener(OnReloadListener onReloadListener) {
        // No refresh is needed, because the listener is only read when the overlay is clicked.
        this.onReloadListener = onReloadListener;
    }

    private void refresh() {
        boolean empty = status == STATUS_EMPTY;
        boolean error = status == STATUS_ERROR;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child other than the overlay and the progress bar counts as content.
            if (child != binding.getRoot() && child != progressBar) {
                child.setVisibility(status == STATUS_CONTENT ? VISIBLE : GONE);
            }
        }
        progressBar.setVisibility(status == STATUS_LOADING ? VISIBLE : GONE);
        binding.getRoot().setVisibility(empty || error ? VISIBLE : GONE);
        // The text is set even while the overlay is hidden, so it is already correct when a state
        // shows it.
        binding.emptyText.setText(error ? errorText : emptyText);
        binding.emptyImg.setVisibility(empty && emptyImage != 0 ? VISIBLE : GONE);
        // The button appears only in the empty state and only with non-empty text.
        binding.emptyClickBtn.setVisibility(empty && !TextUtils.isEmpty(emptyBtnText) ? VISIBLE : GONE);
        binding.emptyClickBtn.setText(emptyBtnText);
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
