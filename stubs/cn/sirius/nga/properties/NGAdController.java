// Stand-in for the ad SDK (not the real one): a loaded ad.
package cn.sirius.nga.properties;

public interface NGAdController {
	void showAd();
	void closeAd();
}
