// Stand-in for the UmiPay billing SDK's app settings (see UmiPaySDKManager); the stand-in needs none of them.
package net.umipay.android;

public class GameParamInfo {
	public void setAppId(String appId) {
	}

	public void setAppSecret(String appSecret) {
	}

	public void setSDKCallBack(boolean sdkCallBack) {
	}
}
