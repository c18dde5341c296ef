// Stand-in for the UmiPay billing SDK's app settings (see UmiPaySDKManager).
package net.umipay.android;

public class GameParamInfo {
	private String appId;
	private String appSecret;
	private boolean sdkCallBack;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}

	public void setSDKCallBack(boolean sdkCallBack) {
		this.sdkCallBack = sdkCallBack;
	}
}
