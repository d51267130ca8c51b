/*
 * Cocos2d-x activity that hosts the native game and carries out its purchase requests through the
 * SMSPurchase SDK. onCreate sets up the SDK, builds a main-looper Handler that turns messages from
 * PayService_2 into toasts or smsOrder calls, then publishes itself as PayService_2.activity. The
 * SDK reports through onBillingFinish, which forwards success or failure to native code on the GL
 * thread, and a 500 ms timer resumes sound once the screen is unlocked.
 */
package com.zenderex.game83;

import PayService.PayService_2;

import android.app.KeyguardManager;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class HelloCpp extends Cocos2dxActivity implements OnSMSPurchaseListener{
	  static {
			Log.i("GoldenMiner_MobileMarket", "GoldenMiner_MobileMarket  aa"); 
	        // Runs when the class loads, before onCreate, so PayService_2's native methods can
	        // bind when the game first calls them.
	        System.loadLibrary("hellocpp");
	    }
		KeyguardManager keyguardManager;
		Timer timer;
		
		// sdk
        SMSPurchase smsPurchase;
		/**
		 * Set by setCheckTrue and cleared by the timer task once the keyguard is gone.
		 */
		boolean paused=false;
		public int payId = 0;
		Handler myHandler = null;
		boolean isPay=false;
		/**
		 * Text for the next toast, read by the handler when a message has arg1 1.
		 */
		String myWord = "";
		 String APPID = "YOUR_APP_ID";
		 String APPKEY = "YOUR_APP_KEY";
		  
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	
	public Handler getHandle(){
		return myHandler;
	}
	
	public void setToastWord(String _str){
		myWord = _str;
	}
	
	
	public void setCheckTrue(){
		Log.i("GoldenMiner_MobileMarket", "music paused is true"); 
		paused = true;
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
   
		 
	    
	    
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,   
	    		WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);   
		
		 
	    super.onCreate(savedInstanceState);
	    
	    
	    //////////////////////初始化////////////////////////////////////
	  
        smsPurchase = SMSPurchase.getInstance();
        smsPurchase.setAppInfo(APPID, APPKEY);
        // The activity is both context and listener, so onInitFinish and onBillingFinish receive
        // the SDK results.
        smsPurchase.smsInit(this, this);
         
        
        
		myHandler = new Handler(getMainLooper()){
			public void handleMessage(Message msg) {
			super.handleMessage(msg);
				if(msg.arg1 == 1){ // setToast
			     
					Toast.makeText(HelloCpp.this,myWord,Toast.LENGTH_SHORT).show();
					
				}else if (msg.arg1 == 2) {
					// Each order index from PayService_2.pay selects one SMS paycode; an index
					// outside 1–12 never reaches the SDK and reports failure to native code at
					// once.
					switch (msg.arg2) {
					case 1:
					    System.out.println("正版验证");
					    smsPurchase.smsOrder(HelloCpp.this, "30000822985001", HelloCpp.this);
						break;
					
					case 2:
					    smsPurchase.smsOrder(HelloCpp.this, "30000822985002", HelloCpp.this);
						break;
					    
					case 3:
					    smsPurchase.smsOrder(HelloCpp.this, "30000822985003", HelloCpp.this);
						break;
						
					 case 4:
					    smsPurchase.smsOrder(HelloCpp.this, "30000822985004", HelloCpp.this);
						break;
						    
					case 5:
				    	smsPurchase.smsOrder(HelloCpp.this, "30000822985005", HelloCpp.this);
						break;
					    
					case 6:
					    smsPurchase.smsOrder(HelloCpp.this, "30000822985006", HelloCpp.this);
						break;
					case 7:
					    smsPurchase.smsOrder(HelloCpp.this, "30000822985007", HelloCpp.this);
						break;
						
					 case 8:
					    smsPurchase.smsOrder(HelloCpp.this, "30000822985008", HelloCpp.this);
						break;
						    
					case 9:
					    smsPurchase.smsOrder(HelloCpp.this, "30000822985009", HelloCpp.this);
						break;
						
					case 10:
				    	smsPurchase.smsOrder(HelloCpp.this, "30000822985010", HelloCpp.this);
						break;
					    
					case 11:
					    smsPurchase.smsOrder(HelloCpp.this, "30000822985011", HelloCpp.this);
						break;
					    
					case 12:
						
					    smsPurchase.smsOrder(HelloCpp.this, "30000822985012", HelloCpp.this);
						break;
					default:
						PayService_2.sendFail();
						break;
					}
					
				}
			}
         };
		 			 
		 // Assigned after myHandler exists, so a static pay or setTips call that finds activity
		 // set also finds a handler.
		 PayService_2.activity = this;
		 PayService_2.providesId = 1;
		 Log.i("GoldenMiner_MobileMarket", "GoldenMiner_MobileMarket   test   3");
		 Log.i("GoldenMiner_MobileMarket", "GoldenMiner_MobileMarket   test   1"); 
		 keyguardManager=(KeyguardManager)getSystemService(KEYGUARD_SERVICE);  
		 Log.i("GoldenMiner_MobileMarket", "GoldenMiner_MobileMarket   test   2"); 
	  
		// 锁屏解除后恢复声音
		timer=new Timer();
	
		TimerTask task=new TimerTask(){
			public void run(){
			     // Sound resumes only after setCheckTrue and once the device is unlocked; clearing
			     // paused before the call limits resumeSound to one call per pause.
			     if(paused && !keyguardManager.inKeyguardRestrictedInputMode()){
			    
			    	 paused=false;
			         Log.i("GoldenMiner_MobileMarket", "music java resumeSound"); 
			    	 PayService_2.resumeSound();
			    }
			}
	
		};
		// Starts at once and repeats every 500 ms on the Timer's own thread until onDestroy
		// cancels it.
		timer.schedule(task,0,500);
	}
	
 
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		
		// Asks for 8 bits each of red, green, blue and alpha, a 16-bit depth buffer and an 8-bit
		// stencil buffer, with a translucent format to match the alpha channel.
		glSurfaceView.setEGLConfigChooser(8,8,8,8, 16, 8);
		glSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT); 
		return glSurfaceView;
	}


@Override
protected void onPause() {
	super.onPause();
	
}


	@Override
	public void onResume() {
		super.onResume();
		  
	}
	
	
	@Override
	protected void onDestroy() {
		timer.cancel();
		super.onDestroy();
		
	}
	public void PayResult(String paycode, int flag, String desc) {
        Log.i("GoldenMiner_MobileMarket", "GoldenMiner_MobileMarket  PayResult" +paycode + desc); 
    }
	
	@Override
	public void onBillingFinish(int statusCode, HashMap info) {
		
		Log.d("GoldenMiner_MobileMarket", "billing finish, status code = " + statusCode);
		String result = "订购结果："; 
		// Only status codes 1001 and 1214 count as success; any other code is a failure whose
		// reason text is added to the printed result.
		if (statusCode== 1001 || statusCode == 1214) 
		{ 
			// Native callbacks are queued onto the GL thread, while the toast is shown on the
			// thread that called onBillingFinish.
			runOnGLThread(new Runnable() {
				
				public void run() {
					PayService_2.sendSuccess();
					
				}
			});
			Toast.makeText(HelloCpp.this, "购买成功！",
			Toast.LENGTH_SHORT).show(); 
					} 
		else { 
			runOnGLThread(new Runnable() {
				
				public void run() {
					PayService_2.sendFail();
					
				}
			});
			Toast.makeText(HelloCpp.this, "购买失败！",
			Toast.LENGTH_SHORT).show(); 
			result += SMSPurchase.getReason(statusCode); 
			} 
		System.out.println(result); 
		
	}
	 
	
	@Override
	public void onInitFinish(int statusCode) {
		
		System.out.println("初始化：" + SMSPurchase.getDescription(statusCode)); 
		
	}
}
