// Stand-in for the ad SDK (not the real one): the events of a banner ad.
package cn.sirius.nga.properties;

public interface NGABannerListener extends NGAdListener {
}
