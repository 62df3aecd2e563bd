/*
 * Swaps a host view between loading, empty, error and custom placeholder layouts and its normal
 * content. Each show method inflates a layout through the IVaryViewHelper and hands it to
 * showLayout, and showSuccess asks the helper to restore the original view. The View constructor
 * wraps the view in a VaryViewHelper, while the other constructor accepts any helper
 * implementation.
 */
package com.dalnelix.teacher.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.interfaces.IVaryViewHelper;

/**
 * 加载中，空数据，错误等界面显示
 */
public class LoadViewHelper {
	/**
	 * Does the inflating and swapping; every public method delegates to it.
	 */
	private IVaryViewHelper helper;

	public LoadViewHelper(View view) {
		this(new VaryViewHelper(view));
	}

	public LoadViewHelper(IVaryViewHelper helper) {
		super();
		this.helper = helper;
	}

	/**
	 * 显示错误信息,带点击事件的
	 */
	public void showError(View.OnClickListener onClickListener) {
		View layout = helper.inflate(R.layout.error_layout);

		// A null listener leaves the error layout without a click handler.
		if (onClickListener != null)
			layout.setOnClickListener(onClickListener);

		helper.showLayout(layout);
	}

	/**
	 * 显示空数据信息
	 */
	public void showEmpty() {
		View layout = helper.inflate(R.layout.nodata_layout);

		helper.showLayout(layout);

	}

	/**
	 * 显示空数据信息，带点击事件的
	 */
	public void showEmpty(View.OnClickListener onClickListener) {
		// Here the whole layout takes the click, not a single button as in showCustomView.
		View layout = helper.inflate(R.layout.nodata_layout);

		layout.setOnClickListener(onClickListener);

		helper.showLayout(layout);
	}

	public void showEmpty(String hint) {
		View layout = helper.inflate(R.layout.nodata_layout);
		// Requires nodata_layout to contain a TextView with id tv_no_data.
		final TextView tv_no_data = (TextView) layout.findViewById(R.id.tv_no_data);
		tv_no_data.setText(hint);
		helper.showLayout(layout);
	}

	public void showEmpty(String hint, View.OnClickListener onClickListener) {
		View layout = helper.inflate(R.layout.nodata_layout);
		final TextView tv_no_data = (TextView) layout.findViewById(R.id.tv_no_data);
		tv_no_data.setText(hint);
		layout.setOnClickListener(onClickListener);

		helper.showLayout(layout);
	}

	/**
	 * 显示加载中
	 */
	public void showLoading() {
		View layout = helper.inflate(R.layout.loading_layout);

		helper.showLayout(layout);
	}

	/**
	 * 设置自定义界面
	 */
	public void showCustomView(CustomView customView, View.OnClickListener onClickListener) {
		View layout = helper.inflate(R.layout.custom_view);
		ImageView imageView = (ImageView) layout.findViewById(R.id.image);
		TextView textView = (TextView) layout.findViewById(R.id.text);
		// custom_view must contain all three views. Each case below sets the image, message and
		// button for one CustomView value.
		XTextView xTextView = (XTextView) layout.findViewById(R.id.txt);
		switch (customView) {
			case NET_ERROR:
				imageView.setImageResource(R.drawable.net_error_icon);
				textView.setText("网络异常，点击按钮重新加载");
				xTextView.setText("点击重试");
				break;
			case EMPTY_CLASS:
				imageView.setImageResource(R.drawable.empty_class_icon);
				textView.setText("暂时还没有课程");
				xTextView.setVisibility(View.GONE);
				break;
			case EMPTY_NEWS:
				imageView.setImageResource(R.drawable.empty_class_icon);
				textView.setText("当前时间暂无消息");
				xTextView.setVisibility(View.GONE);
				break;
			// EMPTY_ORDER, EMPTY_STUDY_CARD and EMPTY_MESSAGE leave xTextView's text and
			// visibility as custom_view defines them.
			case EMPTY_ORDER:
				imageView.setImageResource(R.drawable.empty_order_icon);
				textView.setText("暂无订单");
				break;
			case EMPTY_CAR:
				imageView.setImageResource(R.drawable.empty_car_icon);
				textView.setText("你还没有添加课程哦~");
				xTextView.setText("去选课");
				break;
			case EMPTY_STUDY_CARD:
				imageView.setImageResource(R.drawable.empty_study_icon);
				textView.setText("暂无学习卡~");
				break;
			case EMPTY_MESSAGE:
				imageView.setImageResource(R.drawable.empty_message_icon);
				textView.setText("暂无消息~");
				break;
			case UNLOGIN:
				imageView.setImageResource(R.drawable.unlogin_icon);
				textView.setText("登录后才可以查看我的课程哦~");
				xTextView.setText("登录/注册");
				break;
			case EMPTY_ASSETS:
				// The assets and user cases hide both the image and the button, so only the text
				// shows.
				imageView.setVisibility(View.GONE);
				textView.setText("暂时没有资产");
				xTextView.setVisibility(View.GONE);
				break;
			case EMPTY_USER:
				imageView.setVisibility(View.GONE);
				textView.setText("暂时没有使用人");
				xTextView.setVisibility(View.GONE);
				break;
			default:
				break;
		}
		// The listener goes on xTextView only, so taps elsewhere in the layout do not trigger it.
		// In cases that hide xTextView it cannot be reached.
		if (onClickListener != null)
			xTextView.setOnClickListener(onClickListener);
		helper.showLayout(layout);
	}

	public void showCustomView(CustomView customView) {
		// Same layout with no listener on the button.
		showCustomView(customView, null);
	}

	/**
	 * 显示正常时候的view
	 */
	public void showSuccess() {
		helper.restoreView();
	}

	/**
	 * 自定义的view
	 */
	public enum CustomView {
		/**
		 * Each value picks one image, message and button setup in showCustomView.
		 */
		NET_ERROR,
		EMPTY_CLASS,
		EMPTY_ASSETS,
		EMPTY_USER,
		EMPTY_NEWS,
		EMPTY_ORDER,
		EMPTY_CAR,
		EMPTY_STUDY_CARD,
		EMPTY_MESSAGE,
		UNLOGIN
	}
}
