// Stand-in for the UmiPay billing SDK's order record. The stand-in SDK makes none; a test makes its own.
package net.umipay.android;

public class UmipayOrderInfo {
	private final int status;
	private final int amount;

	public UmipayOrderInfo(int status, int amount) {
		this.status = status;
		this.amount = amount;
	}

	public int getStatus() {
		return status;
	}

	public int getAmount() {
		return amount;
	}

	public long getPayTime_s() {
		return 0;
	}

	public String getOid() {
		return "";
	}

	public String getRid() {
		return "";
	}

	public int getPayType() {
		return 0;
	}

	public double getRealMoney() {
		return 0;
	}

	public String getCData() {
		return "";
	}
}
