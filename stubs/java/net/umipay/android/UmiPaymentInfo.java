// Stand-in for the UmiPay billing SDK's payment request (see UmiPaySDKManager).
package net.umipay.android;

public class UmiPaymentInfo {
	private int minFee;
	private int amount;

	public void setMinFee(int minFee) {
		this.minFee = minFee;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}
}
