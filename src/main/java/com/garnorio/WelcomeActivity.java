/*
 * Shows a full-screen splash page, a bundled image centred on a solid colour, then after three
 * seconds opens the Unity proxy activity and closes itself. onCreate builds the view and schedules
 * the hand-off on mHandler, and onDestroy clears that schedule so it cannot fire late.
 */
package com.garnorio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.unity3d.player.UnityPlayerProxyActivity;

import java.io.IOException;
import java.io.InputStream;

public class WelcomeActivity extends Activity{

	private final Handler mHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView on the line below, or the
		// framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(getLoadingView());

		// Runs on the main thread after 3000 ms, unless onDestroy has removed it.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				startActivity(new Intent(WelcomeActivity.this,UnityPlayerProxyActivity.class));
				// Finishing removes the splash from the back stack, so Back in the game does not
				// return here.
				WelcomeActivity.this.finish();
			}
		}, 3000);
	}

	@Override
	protected void onDestroy() {
		// A null token removes every pending callback on this handler, so the delayed launch is
		// dropped if the splash is closed early.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}


	private View getLoadingView() {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		RelativeLayout mRelativeLayout = new RelativeLayout(WelcomeActivity.this);
		mRelativeLayout.setGravity(Gravity.CENTER);
		mRelativeLayout.setLayoutParams(lp);
		mRelativeLayout.setBackgroundColor(Color.parseColor("#82d4d0"));

		RelativeLayout.LayoutParams imglp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		ImageView mImageView = new ImageView(this);
		mImageView.setLayoutParams(imglp);
		mImageView.setImageBitmap(getBitmap());
		mRelativeLayout.addView(mImageView);

		return  mRelativeLayout;

	}

	/**
	 * A 320 dpi screen, which equals DENSITY_XHIGH, loads adsimage1, while a 240 dpi screen loads
	 * adsimage. On an IOException or an undecodable stream the result is null, which leaves the
	 * splash image blank.
	 */
	private Bitmap  getBitmap(){
		int dpi = getResources().getDisplayMetrics().densityDpi;
		try {
			// high-density screens get the larger splash image
			if(dpi >= DisplayMetrics.DENSITY_XHIGH) {
				try (InputStream in = getAssets().open("adsimage1")) { return BitmapFactory.decodeStream(in); }
			}
			else {
				try (InputStream in = getAssets().open("adsimage")) { return BitmapFactory.decodeStream(in); }
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}
