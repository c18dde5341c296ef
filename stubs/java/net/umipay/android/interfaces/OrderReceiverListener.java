// Stand-in for the UmiPay billing SDK's order callback (see UmiPaySDKManager).
package net.umipay.android.interfaces;

import java.util.List;

public interface OrderReceiverListener {
	@SuppressWarnings("rawtypes")
	List onReceiveOrders(List infoList);
}
