// Stand-in for the ad SDK (not the real one): the events of one ad.
package cn.sirius.nga.properties;

public interface NGAdListener {
	void onRequestAd();
	<T extends NGAdController> void onReadyAd(T controller);
	void onShowAd();
	void onCloseAd();
	void onErrorAd(int errorCode, String message);
	void onClickAd();
}
