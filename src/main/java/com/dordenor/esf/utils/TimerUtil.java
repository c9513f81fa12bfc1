/*
 * Repeats a callback every 5 seconds on the thread that created the Handler. startRun clears toRun
 * and posts a runnable that sends a message and reposts itself after 5000 ms. The handler calls
 * back while toRun is false, and stopRun cancels the runnable and sets toRun, so true means idle.
 */
package com.dordenor.esf.utils;

import android.os.Handler;
import android.os.Message;

public class TimerUtil {

	private boolean toRun = true;

	public TimerUtil(TimerCallBack timerCallBack) {
		this.timerCallBack = timerCallBack;
	}

	private TimerCallBack timerCallBack;


	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (!toRun && timerCallBack != null) {
				timerCallBack.back();
			} else {
				stopRun();
			}
		}

	};

	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			handler.sendEmptyMessage(0);
			handler.postDelayed(runnable, 5 * 1000);
		}
	};

	public void startRun() {
		toRun = false;
		handler.post(runnable);
	}

	public void stopRun() {
		handler.removeCallbacks(runnable);
		toRun = true;
	}

	public interface TimerCallBack {
		void back();
	}

	public boolean isToRun() {
		return toRun;
	}


}
