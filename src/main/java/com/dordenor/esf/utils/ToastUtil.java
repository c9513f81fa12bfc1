/*
 * Shows short text in one shared Toast with a custom layout, placed at the top 52 dp down. The
 * first call creates a singleton holding the application context and inflates the layout once;
 * later calls only swap the text. Empty messages are dropped, and string-resource lookups that
 * fail are ignored.
 */
package com.dordenor.esf.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dordenor.esf.R;

public class ToastUtil {

	private static volatile ToastUtil mInstance;
	private static Context mContext;
	private static Toast mToast;
	private View layout;
	private TextView tv;

	public ToastUtil(Context context) {
		mContext = context;
	}

	private static ToastUtil getInstance(Context context) {
		if (mInstance == null) {
			synchronized (ToastUtil.class) {
				if (mInstance == null) {
					mInstance = new ToastUtil(context.getApplicationContext());
				}
			}
		}
		return mInstance;
	}

	private static void getToast(int type) {
		if (mToast == null) {
			mToast = new Toast(mContext);
			mToast.setGravity(Gravity.TOP, 0, UIHelper.dip2px(mContext, 52.0F));
			// Duration is fixed when the toast is first built; later duration arguments are
			// ignored.
			mToast.setDuration(type);
		}
	}

	public static void textToast(Context mContext, String msg) {
		if (!StringUtil.isEmpty(msg))
			textToast(mContext, msg, Toast.LENGTH_SHORT);
	}

	public static void textToast(Context context, int msgRes) {
		try {
			String msg = context.getResources().getString(msgRes);
			textToast(context, msg);
		} catch (Exception e) {

		}
	}

	public static void textToast(Context context, TextView textView) {
		textToast(context, textView.getHint().toString());
	}

	public static void textToast(Context context, String msg, int duration) {
		getInstance(context);
		getToast(duration);
		// The layout is inflated on first use and reused by every later toast.
		if (mInstance.layout == null || mInstance.tv == null) {
			View layout = LayoutInflater.from(mContext).inflate(
					R.layout.toast_layout, null);
			mInstance.layout = layout;
			mInstance.tv = (TextView) layout.findViewById(R.id.toast_text);
			mToast.setView(mInstance.layout);
		}
		mInstance.tv.setText(msg);
		mToast.show();
	}
}
