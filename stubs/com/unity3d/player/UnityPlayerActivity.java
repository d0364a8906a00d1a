// Stand-in for the Unity engine's activity (not the engine): shows one plain placeholder view.
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

public class UnityPlayerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView view = new TextView(this);
		view.setText("Unity");
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(Color.DKGRAY);
		setContentView(view);
	}
}
