// Stand-in for the ad SDK (not the real one): a loaded interstitial ad.
package cn.sirius.nga.properties;

public interface NGAInsertController extends NGAdController {
	void cancelAd();
}
