/*
 * Manages the user's points through the youmi PointsManager. initScore initialises the ad and
 * offers managers. checkUserScore charges 2 points per download; when the balance is too low it
 * instead offers buying points through UserPayment or earning them on the offers wall.
 */
package com.garlelia.lib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import net.youmi.android.AdManager;
import net.youmi.android.offers.OffersManager;
import net.youmi.android.offers.PointsManager;

public class UserScore {

	public static void initScore(Context context){
        AdManager.getInstance(context).init("YOUR_APP_ID", "YOUR_APP_SECRET", false);
        OffersManager.getInstance(context).onAppLaunch();

	}
	public static boolean checkUserScore(final Context context){
		
		boolean result=false;
    	int currentScore= PointsManager.getInstance(context).queryPoints();

    	Logger.Info("currentScore"+Integer.toString(currentScore));
 
        //Not enough points to pay the download fee.
       	if (currentScore<=1){
       		
       		// A balance of 0 or 1 cannot cover the 2-point charge, so the dialog is shown and
       		// false is returned. With a balance of exactly 2, the charge leaves 0 and true is
       		// returned.
       		final String[] items = (new String[]{"500积分(6元)","1000积分(10元)","2500积分(20元)"});
       			new AlertDialog.Builder(context)
       				.setTitle("提示")
       				.setMessage("您的积分不足，下载每个资源需要消耗2点积分。\r\n1000积分=10元")
       				.setPositiveButton("立即购买",
       					new DialogInterface.OnClickListener() {
       						public void onClick(DialogInterface dialog, int which) {
       							UserPayment.createInstance(context).startPayment();
       					}
       				}).setNeutralButton("免费获取",
       					new DialogInterface.OnClickListener() {
    					public void onClick(DialogInterface dialog, int which) {
        					OffersManager.getInstance(context).showOffersWall();
            			}
    				})
    				.setNegativeButton("取消", null).show();
       	}else{
       		PointsManager.getInstance(context).spendPoints(2);
            Log.i(Global.LogName, "spendScore=2");
            result=true;
       	}
		return result;
	}
	

    public static int getScore(Context context)
    {
        return PointsManager.getInstance(context).queryPoints();

    }

    /**
     * Logs at error level and awards amount points; UserPayment calls this with the coin amount of
     * each successful order.
     */
    public static void addScore(Context context, int amount)
    {
    	Logger.Error("addscore:"+String.valueOf(amount));
        PointsManager.getInstance(context).awardPoints(amount);
    }

}
