// Stand-in for the ad SDK (not the real one): the events of a video ad.
package cn.sirius.nga.properties;

public interface NGAVideoListener extends NGAdListener {
}
