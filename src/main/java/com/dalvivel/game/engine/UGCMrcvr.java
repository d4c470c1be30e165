/*
 * Handles C2DM broadcasts. A registration intent saves the registration ID in the default shared
 * preferences. A message intent carries cat, title, mssg, uri and ticker extras, and cat picks the
 * action: 0 posts a notification opening this app's activity named by uri; 1 stores title and uri
 * in UT and opens UNotice; 2 posts a notification opening a store product; 3 opens that product
 * directly; 4 starts the named activity; 5 shows a toast. The extras live in static fields, so
 * each message overwrites the previous one.
 */
package com.dalvivel.game.engine;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.rentevo.theworld.global.R;

public class UGCMrcvr extends BroadcastReceiver {
    private static String registration_id = null;
    private static String cat = "";
    private static String title = "";
    private static String mssg = "";
    private static String uri = "";
    private static String ticker = "";
    private static String REG_ID = "regID";

	@Override
    public void onReceive(Context context, Intent intent) {

     if (intent.getAction().equals("com.google.android.c2dm.intent.REGISTRATION")) {
         handleRegistration(context, intent);
     } else if (intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE")) {

    	 cat = intent.getStringExtra("cat");
    	 title = intent.getStringExtra("title");
    	 mssg = intent.getStringExtra("mssg");
    	 uri = intent.getStringExtra("uri");
    	 ticker = intent.getStringExtra("ticker");

    	 UT.gContext =context;
    	 // cat must be numeric: a null or non-numeric value makes parseInt throw, and nothing here
    	 // catches it. Unknown numbers fall to default and do nothing.
    	 int catno = Integer.parseInt(cat);
    	 switch(catno){
    	 case 3:
    		 Intent vintent = new Intent();
    		 vintent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    		 vintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		 vintent.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040");
    		 vintent.setAction("COLLAB_ACTION");
    		 // The message's uri supplies everything after "PRODUCT_VIEW/".
    		 vintent.putExtra("com.skt.skaf.COL.URI",("PRODUCT_VIEW/"+uri).getBytes());
    		 vintent.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040");
    		 context.startActivity(vintent);
    		 break;
    	 case 0:
    		 Notification notifi = new Notification(R.drawable.ability_up, ticker,  
    				 System.currentTimeMillis());

    		 Intent mintent = new Intent();
    		 // uri is used as a fully qualified class name inside this app's package.
    		 mintent.setClassName(context.getPackageName(), uri);
    		 mintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		 PendingIntent pintent = PendingIntent.getActivity(context,0, mintent, 0);
    		 notifi.setLatestEventInfo(context, title, mssg, pintent);
    		 notifi.flags |= Notification.FLAG_AUTO_CANCEL;
    		 NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
    		 // The ID 36300 + GameID differs from case 2's 37300 + GameID (for example, 36312 and
    		 // 37312 for GameID 12), so each kind replaces only its own earlier notification.
    		 nm.notify(36300+UT.GameID, notifi);
    		 break;
    	 case 1:
    		 UT.noticetitle = title;
    		 UT.noticeURL = uri;
    		 Intent nintent = new Intent(context,UNotice.class);
    		 nintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		 context.startActivity(nintent);
    		 break;
    	 case 2:
    		 Notification notific = new Notification(R.drawable.ability_up,ticker,System.currentTimeMillis());
    		 Intent cintent = new Intent();
    		 cintent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    		 cintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		 cintent.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040");
    		 cintent.setAction("COLLAB_ACTION");
    		 cintent.putExtra("com.skt.skaf.COL.URI",("PRODUCT_VIEW/"+uri).getBytes());
    		 cintent.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040");
    		 // FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take this message's URI
    		 // extra, since extras do not distinguish PendingIntents.
    		 PendingIntent qintent = PendingIntent.getActivity(context, 0, cintent, PendingIntent.FLAG_UPDATE_CURRENT);
    		 notific.setLatestEventInfo(	context, title, mssg, qintent);
    		 notific.flags |= Notification.FLAG_AUTO_CANCEL;
    		 NotificationManager nmb = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
    		 nmb.notify(37300+UT.GameID, notific);
    		 break;
    	 case 4:
    		 Intent sintent = new Intent();
    		 sintent.setClassName(context.getPackageName(), uri);
    		 sintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		 context.startActivity(sintent);
    		 break;
    	 case 5:
    		 // title is parsed as the toast duration, so it must be Toast.LENGTH_SHORT (0) or
    		 // Toast.LENGTH_LONG (1).
    		 int length = Integer.parseInt(title);
    		 Toast toast = Toast.makeText(context, mssg, length);
    		 toast.show();
    		 break;
 		default:
    		 break;
    	 }
     }
    }
   
    /**
     * The ID is read before any checks, but it is saved only when neither the error extra nor the
     * unregistered extra is present. It is stored under "registration_id", and commit writes it
     * synchronously.
     */
    public void handleRegistration(Context context, Intent intent) {
        registration_id  = intent.getStringExtra("registration_id");
        Log.v("C2DM", "Get the Registration ID From C2DM");
        Log.v("C2DM", "Registration ID : "+registration_id);
       
        if ((intent.getStringExtra("error")) != null) {
            // Registration failed, should try again later.
        	Log.v("C2DM","C2DM REGISTRATION : Registration failed,should try again later");
        } else if ((intent.getStringExtra("unregistered")) != null) {
            // unregistration done, new messages from the authorized sender will be rejected
        	Log.v("C2DM","C2DM REGISTRATION : unregistration done, new messages from the authorized sender will be rejected");
        } else if (registration_id != null) {
        	Log.v("C2DM", "Registration ID complete! : "+registration_id);
        	SharedPreferences shrdPref = PreferenceManager.getDefaultSharedPreferences(context);	// Insert the Registration ID in the Application Preference
        	SharedPreferences.Editor editor = shrdPref.edit();
        	editor.putString("registration_id", registration_id);
        	editor.commit();
        }
    }    
}
