// Stand-in for the ad SDK (not the real one): the events of a insert ad.
package cn.sirius.nga.properties;

public interface NGAInsertListener extends NGAdListener {
}
