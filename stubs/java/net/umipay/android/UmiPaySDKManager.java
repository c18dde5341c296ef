// Stand-in for the UmiPay billing SDK, which can't be had here. Its pay view answers unpaid: it says
// so and delivers no order, so no points are bought through it.
package net.umipay.android;

import android.content.Context;
import android.widget.Toast;

import net.umipay.android.interfaces.InitCallbackListener;
import net.umipay.android.interfaces.OrderReceiverListener;

public class UmiPaySDKManager {
	public static void initSDK(Context context, GameParamInfo info,
			InitCallbackListener initListener, OrderReceiverListener orderListener) {
	}

	public static void showPayView(Context context, UmiPaymentInfo info) {
		Toast.makeText(context, "未支付", Toast.LENGTH_LONG).show();
	}
}
