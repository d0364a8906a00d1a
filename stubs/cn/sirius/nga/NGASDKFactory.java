// Stand-in for the ad SDK (not the real one): hands out its one NGASDK.
package cn.sirius.nga;

public class NGASDKFactory {
	private static final NGASDK sdk = new NGASDK();

	public static NGASDK getNGASDK() {
		return sdk;
	}
}
