/*
 * Connects the app to the umipay payment SDK and turns completed orders into points. The
 * constructor initialises the SDK with the app's parameters and registers this object as both the
 * init listener and the order listener. createInstance keeps one shared instance, bound to the
 * Context of its first call. startPayment opens the SDK's payment screen, and onReceiveOrders
 * credits each successful order through UserScore.addScore.
 */
package com.garlelia.lib;

import android.content.Context;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import net.umipay.android.GameParamInfo;
import net.umipay.android.UmiPaySDKManager;
import net.umipay.android.UmiPaymentInfo;
import net.umipay.android.UmipayOrderInfo;
import net.umipay.android.interfaces.InitCallbackListener;
import net.umipay.android.interfaces.OrderReceiverListener;

public class UserPayment implements InitCallbackListener,OrderReceiverListener{
    private static UserPayment _self = null;
    private Context _context = null;

    public UserPayment(Context c)
    {
        _context = c;
        GameParamInfo gameParamInfo=new GameParamInfo();
        gameParamInfo.setAppId("YOUR_APP_ID");
        gameParamInfo.setAppSecret("YOUR_APP_SECRET");
        gameParamInfo.setSDKCallBack(true);
        UmiPaySDKManager.initSDK(_context, gameParamInfo, this, this);

    }

    /**
     * Lazily creates the shared instance. Later calls ignore their Context argument and return the
     * instance built with the first one.
     */
    public static UserPayment createInstance(Context c)
    {
        if (_self == null)
        {
            _self = new UserPayment(c);
        }
        return _self;

    }

    public void startPayment(){
    	UmiPaymentInfo paymentInfo =new UmiPaymentInfo();
        /**
         * 最小充值金币数目
         */
        paymentInfo.setMinFee(10);
        /**
         * 充值金币数目
         */
        paymentInfo.setAmount(1000);

        UmiPaySDKManager.showPayView(_context, paymentInfo);
    	
    }
    
    public void onInitCallback(int type,String errorMsg) {

    }
    
    /**
     * 接收支付完成后的订单信息列表，为支付成功的订单增加积分
     *
     * @param infoList 用户本次支付的订单信息
     * @return 返回处理好的订单列表
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
	public List onReceiveOrders(List infoList) {
        List<UmipayOrderInfo> orderList = infoList;
        List<UmipayOrderInfo> doneOrderList = new ArrayList<UmipayOrderInfo>();
        // Only orders with status 1 are credited and returned. Any exception while handling an
        // order is swallowed, and that order is left out of the returned list.
        for (UmipayOrderInfo orderInfo : orderList) {
            try {
                if (orderInfo.getStatus() == 1) {
                    // getPayTime_s is in seconds; multiplying by the long literal 1000L keeps the
                    // millisecond value in long arithmetic.
                    long time_millis = orderInfo.getPayTime_s() * 1000L;
                    String payTime = DateFormat.format("yyyy-MM-dd kk:mm:ss", time_millis).toString();
                    String desc = String.format(
                            "支付订单号:%s \n用户标记:%s \n订单状态:%s \n支付通道:%s \n获得金币:%s \n金额:%s￥ \n支付时间:%s \n自定义数据:%s \n",
                            orderInfo.getOid(), orderInfo.getRid(), orderInfo.getStatus() + "", orderInfo.getPayType(),
                            orderInfo.getAmount() + "", orderInfo.getRealMoney() + "", payTime, orderInfo.getCData());
                    int amount = orderInfo.getAmount();
                    // Points are awarded before the order joins doneOrderList, so an order whose
                    // credit throws is not reported as done. A failure in the toast after that
                    // still leaves the order in the list.
                    UserScore.addScore(_context, amount);
                    doneOrderList.add(orderInfo);
                    Logger.Info("doneOrderList success");
                   Toast.makeText(_context, "成功充值积分"+String.valueOf(amount), Toast.LENGTH_LONG).show();
                   new Handler(_context .getMainLooper()).post(new Runnable() {
                       @Override
                       public void run() {
                       }
                   });

                }
            } catch (Exception e) {
            }
        }
        return doneOrderList;
    }
}
