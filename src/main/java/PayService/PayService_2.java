/*
 * Static bridge that native game code calls to reach the Android activity. pay and setTips build
 * Message objects whose arg1 picks the action (1 shows a toast, 2 starts a purchase) and post them
 * to the activity's main-thread handler, while the native methods carry results back to the game.
 * Every method that touches activity needs HelloCpp.onCreate to have set it first, or it throws a
 * NullPointerException.
 */
package PayService;

import android.annotation.SuppressLint;
import android.os.Message;
import android.util.Log;

import com.zenderex.game83.HelloCpp;

import java.util.LinkedList;
import java.util.Queue;

@SuppressLint("ParserError")
public class PayService_2 {
	
	/**
	 * Set in HelloCpp.onCreate after its handler is built, so getHandle returns a live handler
	 * once this is assigned.
	 */
	public static HelloCpp activity;
	public static  String feeCode;
	public static  String feeName;
	public static  String okInfo;
	public static  int payId;
	public static  String tip;
	public static  Boolean isPayBack = false;
	public static int providesId = 1;
	
	/**
	 * Filled by checkTempPayId; a LinkedList has no capacity limit, so offer always accepts.
	 */
	public static Queue<String> ndCheckTempPayIds = new LinkedList<String>(); // nd 重试支付的临时id
	public static Boolean isCheckTempPayId = false; //是否在检测重试支付临时id
	
	/**
	 * These are implemented in the hellocpp native library that HelloCpp loads in its static
	 * initializer; calling one before that load fails with UnsatisfiedLinkError.
	 */
	public static native void setIMEI(char[] imei); // 传递imei
	public static native void getPayAward(int payId);
	public static native void sendSuccess(); // 支付成功
	public static native void sendFail(); // 支付失败
	public static native void sendOnCancelExit(); // 退出取消
	public static native void sendOnConfirmExit(); // 退出确定
	public static native void canStartGame();   
	public static native void addcheckTempPayId(String tempPayId,int payId); // 添加重试支付临时id
	public static native void finshResumeFromBackGroud();
	public static native void checkTempPayIdResult(String tempPayId,int payId);
	public static native void resumeSound();
	
	public  static Boolean isResume = false;
	public  static Boolean isRepeat = true;
	public static void getBBS(){
	
	}
	
	public static void getMoreGames(){
		
		
	}
	
	public static void setCheckTrue(){
		activity.setCheckTrue();
	}
	
	 
	
	public String imei;
	
	public static void resumeFromBackGround(){
		
    	
    	
	}
	
	
	public static boolean isMusicEnabled() {
       
        
        return true;
    }
	
	public static boolean isPayById(int payId ) {
        
		boolean isPay = true;
	
		
        return  isPay;
   }

	// 支付：把游戏内的支付id映射为计费点序号后交给主线程处理
    public static void pay(int payId  , boolean isRepeated ) {
    	
    	
    	// The handler works only from msg.arg2; this copy on the activity is not read by the
    	// handler.
    	activity.payId = payId;
    	
    	Message msg = new Message();
    	msg.arg1 = 2;
    	msg.arg2 =  payId;
		Log.i("GoldenMiner2", "GoldenMiner2 pay arg2 = " +msg.arg2);
		// Maps the game's pay id to the handler's order index 1–12. Ids not listed keep their own
		// value: payId 6 passes through as 6 and orders the sixth code, while payId 20 stays 20
		// and hits the handler's default branch, which calls sendFail.
		switch (payId) {
		case 1:
			msg.arg2 =  payId;	
			break;
		case 2:
			msg.arg2 =  3;
			break;
		case 3:
			msg.arg2 =  9;
			break;
		
		case 5:
			msg.arg2 =  10;
			break;
		case 7:
			msg.arg2 =  2;
			break;
		case 8:
			msg.arg2 =  4;
			break;
		case 9:
			msg.arg2 =  5;
			break;
		case 11:
			msg.arg2 =  6;
			break;
		case 12:
			msg.arg2 =  7;
			break;
		case 13:
			msg.arg2 =  8;
			break;
			
		case 14:
			msg.arg2 =  11;
			break;
			
		case 31:
			msg.arg2 =  12;
			break;
		default:
			break;
		}
		// Posting instead of ordering here moves the SDK call onto the main looper, whatever
		// thread called pay.
		activity.getHandle().sendMessage(msg);
    	
    	
    }
    
    public static void openGameSelectedRoleId(int selectedRoleId) {
		
		
	}

	public static void exitGame(){
    	
    }
    
    public static void checkTempPayId(String tempPayId){
    	Boolean _success = ndCheckTempPayIds.offer(tempPayId);
    	if (_success) {
    		Log.i("GoldenMiner2", "GoldenMiner2 PayService checkTempPayId   quence off success   tempPayId = "+tempPayId);
    		Message msg = new Message();
        	// arg1 5 marks a queued retry id, separate from the toast (1) and purchase (2)
        	// messages.
        	msg.arg1 = 5;
    		activity.getHandle().sendMessage(msg);
    		
		}else {
			Log.i("GoldenMiner2", "GoldenMiner2 PayService checkTempPayId   quence off false");
		}
    }
    
    public static void hideBar(){
    	
    }
    
    public static void setTips(){
    	// myWord has to be set before the message is posted, because the handler reads it only
    	// when it shows the toast.
    	activity.setToastWord("正版验证后，才能购买！");
    	Message message = new Message();
		message.arg1  = 1; // 显示提示
    	activity.getHandle().sendMessage(message);
    }
    
    public static void openBar(){
    	
    }
    
    public static void gameOverFailed(){
    	
    }
    
    public static void setWords(int num){
    	
    }

	
}
