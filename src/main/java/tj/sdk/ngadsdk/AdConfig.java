package tj.sdk.ngadsdk;

/**
 * The ad ids read from the asset data.
 */
public class AdConfig {
	public static String appId;
	public static String welcomeId;
	public static String bannerPosId;
	public static String insertPosId;
	public static String videoPosId;
}
