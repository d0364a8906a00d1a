// Stand-in for the ad SDK (not the real one): the events of a welcome ad.
package cn.sirius.nga.properties;

public interface NGAWelcomeListener extends NGAdListener {
	void onTimeTickAd(long millis);
}
