/*
 * Game activity that forwards its lifecycle callbacks to plug-in objects listed in assets. GetActs
 * builds the plug-in list once, from the class names that AssetsDataHelper returns for the key
 * TJActivity. Every override first runs the Unity base behaviour, then calls the same callback on
 * each plug-in in list order. A plug-in that throws is logged and skipped, so the rest still
 * receive the call.
 */
package tj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;

import tj.tools.AssetsDataHelper;

public class unity extends UnityPlayerActivity
{
	private ArrayList<IActivity> _acts = null;
	/**
	 * Creates the list lazily on first use, and later calls return that same list, so each plug-in
	 * is built once per activity instance. An empty name list gives an empty list, and every
	 * forwarder then does nothing beyond the base call.
	 */
	private ArrayList<IActivity> GetActs() {
		if(_acts == null) {
			_acts = new ArrayList<IActivity>();
			ArrayList<String> names = AssetsDataHelper.GetList(this, "TJActivity");
			for(int i=0; i<names.size(); ++i) {
				try {
					Class<?> cls = Class.forName(names.get(i));
					// Needs an accessible no-argument constructor and a subclass of IActivity; any
					// failure here, such as a missing class or a bad cast, drops only this entry.
					IActivity act = (IActivity)cls.newInstance();
					// The back-reference is set before the plug-in is stored, so every listed
					// plug-in can reach this activity from its first callback.
					act.self = this;
					_acts.add(act);
					Log.w("unity", "act = " + names.get(i));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return _acts;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// The base call comes first, so plug-ins run after the Unity player's own onCreate.
		super.onCreate(savedInstanceState);
		
		ArrayList<IActivity> acts = GetActs();
		for(int i=0; i<acts.size(); ++i) {
			try {
				acts.get(i).onCreate(savedInstanceState);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	protected void onDestroy() {
		
		super.onDestroy();
		
		ArrayList<IActivity> acts = GetActs();
		for(int i=0; i<acts.size(); ++i) {
			try {
				acts.get(i).onDestroy();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	protected void onStart() {
		
		super.onStart();
		
		ArrayList<IActivity> acts = GetActs();
		for(int i=0; i<acts.size(); ++i) {
			try {
				acts.get(i).onStart();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	protected void onRestart() {
		
		super.onRestart();
		
		ArrayList<IActivity> acts = GetActs();
		for(int i=0; i<acts.size(); ++i) {
			try {
				acts.get(i).onRestart();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	protected void onNewIntent(Intent intent) {
		
		super.onNewIntent(intent);
		
		ArrayList<IActivity> acts = GetActs();
		for(int i=0; i<acts.size(); ++i) {
			try {
				acts.get(i).onNewIntent(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	protected void onStop() {
		
		super.onStop();
		
		ArrayList<IActivity> acts = GetActs();
		for(int i=0; i<acts.size(); ++i) {
			try {
				acts.get(i).onStop();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		
		ArrayList<IActivity> acts = GetActs();
		for(int i=0; i<acts.size(); ++i) {
			try {
				acts.get(i).onActivityResult(requestCode, resultCode, data);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	protected void onPause() {
		
		super.onPause();
		
		ArrayList<IActivity> acts = GetActs();
		for(int i=0; i<acts.size(); ++i) {
			try {
				acts.get(i).onPause();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	protected void onResume() {
		
		super.onResume();
		
		ArrayList<IActivity> acts = GetActs();
		for(int i=0; i<acts.size(); ++i) {
			try {
				acts.get(i).onResume();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public void onAttachedToWindow() {
		
		super.onAttachedToWindow();
		
		ArrayList<IActivity> acts = GetActs();
		for(int i=0; i<acts.size(); ++i) {
			try {
				acts.get(i).onAttachedToWindow();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
}
