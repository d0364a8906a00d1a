// Stand-in for the ad SDK (not the real one): a loaded banner ad.
package cn.sirius.nga.properties;

public interface NGABannerController extends NGAdController {
}
