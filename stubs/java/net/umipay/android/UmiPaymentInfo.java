// Stand-in for the UmiPay billing SDK's payment request (see UmiPaySDKManager), which answers unpaid whatever it asks.
package net.umipay.android;

public class UmiPaymentInfo {
	public void setMinFee(int minFee) {
	}

	public void setAmount(int amount) {
	}
}
