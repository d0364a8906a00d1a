// Stand-in for the ad SDK (not the real one): a loaded video ad.
package cn.sirius.nga.properties;

public interface NGAVideoController extends NGAdController {
}
