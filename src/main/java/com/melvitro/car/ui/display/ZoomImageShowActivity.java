/*
 * Shows a full-screen pager of zoomable images taken from the "pic_array" intent extra, starting
 * at the "pic_cur" index. The pager adapter's constructor stores that list into the activity's
 * imagelist and selects its first entry, so initViewPager builds the adapter before it reads
 * imagelist. imageChooseUrl follows the page on screen, and the save button hands it to
 * SaveImgUtil. Tapping an image toggles the back and save buttons together.
 */
package com.melvitro.car.ui.display;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melvitro.car.R;
import com.melvitro.car.components.ViewPagerFixed;
import com.hanyousoft.hylibrary.baseui.BaseActivity;
import com.hanyousoft.hylibrary.util.SaveImgUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ZoomImageShowActivity extends BaseActivity implements View.OnClickListener {
	private ViewPagerFixed mViewPager;
	private ImageView backBtn, saveBtn;
	/**
	 * The adapter constructor replaces this empty list with the intent's list.
	 */
	private ArrayList<String> imagelist = new ArrayList<>();
	/**
	 * URL or path of the image on screen; the save button saves it.
	 */
	private String imageChooseUrl;
	private TextView currentPage;
	private SaveImgUtil saveImgUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zoom_image_show);

		saveImgUtil = new SaveImgUtil(this);

		findView();

		initViewPager();

	}

	private void findView() {
		mViewPager = findViewById(R.id.viewpager);
		backBtn = findViewById(R.id.back_btn);
		saveBtn = findViewById(R.id.download_btn);
		currentPage = findViewById(R.id.currentPage);
		backBtn.setOnClickListener(this);
		saveBtn.setOnClickListener(this);
	}

	private void initViewPager() {
		// Building the adapter fills imagelist and imageChooseUrl, which the next lines depend on.
		mViewPager.setAdapter(new SamplePagerAdapter(getIntent().getStringArrayListExtra("pic_array")));
		int index = getIntent().getIntExtra("pic_cur", 0);
		mViewPager.setCurrentItem(index);
		// the page listener is added afterwards, so the initially shown image is selected here
		if (index >= 0 && index < imagelist.size()) {
			imageChooseUrl = imagelist.get(index);
		}
		// The label is one-based, so index 2 of 5 images shows "3/5".
		currentPage.setText(index + 1 + "/" + imagelist.size());
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				try {
					Log.e("ZoomDebug", "this is position 3  " + position);
					// A position outside the list throws here; the exception is caught and
					// printed, and the label stays unchanged.
					imageChooseUrl = imagelist.get(position);
					currentPage.setText(position + 1 + "/" + imagelist.size());
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops pending tasks of the shared ImageLoader singleton.
		ImageLoader.getInstance().stop();
	}


	private class SamplePagerAdapter extends PagerAdapter {
		private ImageLoader imageLoader = ImageLoader.getInstance();
		/**
		 * The same placeholder image is shown while loading, for an empty URI and on failure;
		 * downloaded images are cached on disk.
		 */
		private DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.imageshow_no_newspic).showImageForEmptyUri(R.mipmap.imageshow_no_newspic)
				.showImageOnFail(R.mipmap.imageshow_no_newspic).cacheOnDisk(true)
				.build();

		public SamplePagerAdapter(ArrayList<String> pic_array) {
			imagelist = pic_array;
			try {
				if (imagelist.size() > 0) {
					imageChooseUrl = imagelist.get(0);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public int getCount() {
			return imagelist.size();
		}

		private class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {

			@Override
			public void onPhotoTap(View view, float x, float y) {
				// The back button's visibility decides the new state, so both buttons always
				// switch together.
				if (backBtn.getVisibility() == View.GONE) {
					backBtn.setVisibility(View.VISIBLE);
					saveBtn.setVisibility(View.VISIBLE);
				} else {
					backBtn.setVisibility(View.GONE);
					saveBtn.setVisibility(View.GONE);
				}
			}

		}

		@Override
		public View instantiateItem(ViewGroup container, final int position) {
			// Positions outside the list get no page.
			if (position < 0 || position >= imagelist.size()) {
				return null;
			}
			try {
				PhotoView photoView = new PhotoView(container.getContext());
				photoView.setOnPhotoTapListener(new PhotoTapListener());
				container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				if (imagelist.get(position).startsWith("http")) {
					imageLoader.displayImage(imagelist.get(position), photoView, options, null);
				} else {
					imageLoader.displayImage("file://" + imagelist.get(position), photoView, options, null);
				}

				return photoView;
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;

		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The object is the PhotoView returned by instantiateItem; its pending load is
			// cancelled before the view is removed.
			imageLoader.cancelDisplayTask((ImageView) object);
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object o) {
			// instantiateItem returns the page view itself, so identity is enough to match them.
			return view == o;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.download_btn:
			saveImgUtil.saveImage(imageChooseUrl);
			break;
		default:
			break;
		}

	}

}
