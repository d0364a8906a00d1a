package tj.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * An activity plug-in: unity sets self to itself and forwards its callbacks.
 */
public abstract class IActivity {
	public Activity self;
	
	public void onCreate(Bundle savedInstanceState) {
	}
	
	public void onStart() {
	}
	
	public void onRestart() {
	}
	
	public void onResume() {
	}
	
	public void onPause() {
	}
	
	public void onStop() {
	}
	
	public void onDestroy() {
	}
	
	public void onNewIntent(Intent intent) {
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	
	public void onAttachedToWindow() {
	}
}
