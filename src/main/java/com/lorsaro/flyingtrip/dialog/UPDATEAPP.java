/*
 * Shows an upgrade dialog that cannot be cancelled, displays the given version text and, when its
 * button is pressed, starts an APK download through DownloadUtils and follows its progress. The
 * click handler constructs DownloadUtils before scheduling the first poll, because the poll reads
 * the static DownloadUtils.downloadId and DownloadUtils.downloadManager. From then on the runnable
 * polls getDownloadPercent about every 500 ms and updates the progress bar and percent label.
 * While the dialog is shown the host Activity's window is made partly transparent, and dismissing
 * the dialog restores it.
 */
package com.lorsaro.flyingtrip.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.utils.DownloadUtils;

public class UPDATEAPP extends Dialog {

	private Activity context;

	private String ver;

	private ProgressBar progressBar;

	private TextView txt_info;

	private TextView tnum;

	private Button btn_res;

	private String url;

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs the dialog, so the
	 * dialog must be built on a thread with a Looper, normally the main thread, where the polls
	 * then run and may touch the views.
	 */
	Handler handler = new Handler();
	/**
	 * Each run re-posts itself before polling, giving a 500 ms cycle. At 100, or when the download
	 * has failed, the removeCallbacks call cancels that pending post, which ends the loop.
	 */
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			// handler自带方法实现定时器
			handler.postDelayed(this, 500);

			int progress = getDownloadPercent(DownloadUtils.downloadId);
			System.out.println("进度:" + progress);
			if (progress < 0) {
				// The download failed or is gone: polling stops and the button may be pressed again.
				handler.removeCallbacks(runnable);
				btn_res.setEnabled(true);
				btn_res.setText("立即升级");
				return;
			}
			progressBar.setProgress(progress);
			tnum.setText(progress + "%");
			// Reaching 100 only stops polling; the button stays disabled and the dialog stays
			// open.
			if (progress == 100) {

				handler.removeCallbacks(runnable);// 停止HANDLER
			}
		}
	};

	public UPDATEAPP(Activity context, String ver, String url) {
		super(context, R.style.no_border_dialog);
		this.context = context;
		this.ver = ver;
		this.url = url;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		// Window features must be requested before setContentView, or Android throws at that call.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.updateapp);
		txt_info = findViewById(R.id.txt_info);
		txt_info.setText(ver);
		getWindow().getDecorView().setPadding(0, 0, 0, 0);
		// 点击任意区域不消失
		this.setCanceledOnTouchOutside(false);
		// 拦截所有按键，升级期间不可关闭
		this.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				return true;
			}
		});
		WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值 
		p.width = WindowManager.LayoutParams.WRAP_CONTENT;
		p.height = WindowManager.LayoutParams.WRAP_CONTENT;
		p.gravity = Gravity.CENTER;
		this.getWindow().setAttributes(p); // 设置生效 
		init();
	}

	private void init() {
		// 处理屏幕变暗
		WindowManager.LayoutParams lp = context.getWindow().getAttributes();
		// Alpha applies to the whole Activity window, so behind the dialog it is drawn at 70%
		// opacity until onDismiss sets it back to 1.
		lp.alpha = 0.7f;
		context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		context.getWindow().setAttributes(lp);
		this.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				// 处理取消屏幕变暗
				WindowManager.LayoutParams lp = context.getWindow().getAttributes();
				lp.alpha = 1f;
				context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				context.getWindow().setAttributes(lp);
			}

		});

		tnum = findViewById(R.id.tnum);

		btn_res = findViewById(R.id.btn_res);

		progressBar = findViewById(R.id.progressBar);

		findViewById(R.id.btn_res).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.i("app下载路径", url);
				// The new DownloadUtils object is not kept; only its constructor's effects and the
				// static fields the poll reads are used.
				new DownloadUtils(context, url, "飞哥出行.apk");
				// The first poll runs after 1000 ms; after that the runnable reschedules itself
				// every 500 ms.
				handler.postDelayed(runnable, 1000);
				btn_res.setEnabled(false);// 设置按钮不可点击 防止再次创建多个异步任务去更新相同的进度条
				btn_res.setBackgroundColor(context.getResources().getColor(R.color.common_deepgray));
				btn_res.setText("正在升级中");
			}
		});
	}

	/**
	 * 
	 * 通过downloadId查询下载的文件的下载进度信息
	 * 
	 * @param downloadId
	 *            downloadId
	 * @return 下载进度%，下载失败或已不存在时为 -1
	 */
	private int getDownloadPercent(long downloadId) {
		// Stays -1 when the query returns no row.
		int downloadPercent = -1;
		DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);// 按downloadId筛选下载任务
		Cursor cursor = DownloadUtils.downloadManager.query(query);// 通过Cursor查询downloadId下载的进度记录
		try {
			// With no row the result stays -1, which the runnable treats as a failure: it stops
			// polling and enables the button again.
			if (cursor.moveToFirst()) {
				int soFarIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
				long total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
				long soFar = cursor.getLong(soFarIndex);
				int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
				// Truncating integer percentage; for example, 5,242,880 of 10,485,760 bytes gives
				// 50. A finished download is 100 even when its size was never known (-1).
				if (status == DownloadManager.STATUS_SUCCESSFUL) {
					downloadPercent = 100;
				} else if (status != DownloadManager.STATUS_FAILED) {
					// Pending, running and paused downloads all take this branch; a total of 0 or
					// the unknown -1 gives 0 rather than dividing by zero or going negative.
					downloadPercent = total > 0 ? (int) (soFar * 100 / total) : 0;
				}
			}
		} finally {
			// Closing in finally releases the cursor even when getColumnIndexOrThrow throws
			// IllegalArgumentException for a missing column.
			cursor.close();
		}
		return downloadPercent;
	}

}
