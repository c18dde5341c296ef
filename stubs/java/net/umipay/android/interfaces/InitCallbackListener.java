// Stand-in for the UmiPay billing SDK's start-up callback (see UmiPaySDKManager).
package net.umipay.android.interfaces;

public interface InitCallbackListener {
	void onInitCallback(int type, String errorMsg);
}
