package com.norrirel;

import com.unity3d.player.UnityPlayer;

import tj.sdk.ngadsdk.Act;

/**
 * Sends each ad event to the Unity game object UNITY_OBJECT through its method UNITY_METHOD.
 */
public class Main {
	public static final String UNITY_OBJECT = "AdManager";
	public static final String UNITY_METHOD = "OnAdEvent";
	
	public static boolean getInitState() {
		return Act.isInit;
	}
	
	public static void UnitySendMessage(String msg) {
		UnityPlayer.UnitySendMessage(UNITY_OBJECT, UNITY_METHOD, msg);
	}
}
