/*
 * Turns each incoming C2DM push into a status-bar notification built from a custom layout. It then
 * either opens PushActivity or shows a toast. The title, sender, message and pushtype extras feed
 * both the notification and the follow-up. Push type 2 starts PushActivity with the same extras.
 * Any other type shows a top-centred toast unless disableToast is set.
 */
package com.rentevo.theworld.global;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.Gravity;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.rentevo.lib.GvC2dmReceiver;

import java.util.Calendar;

/**
 * Handing notification arrived from C2DM service.
 */
public class C2dmBroadcastReceiver extends GvC2dmReceiver {

	@Override
	public void onNotification(Context _context, Intent _intent) {

		Log.e("MYTEST", "onNotification");
		Bundle bundle = _intent.getExtras();

		String _title = bundle.getString("title");
		String _sender = bundle.getString("sender");
		String _message = bundle.getString("message");
		String strType = bundle.getString("pushtype");
		Log.e("MYTEST", "_title " + _title + "_sender " + _sender + "_message "
				+ _message + " strType " + strType);

		// Type defaults to 1 when pushtype is missing or not an integer, so "abc" falls back to
		// the toast path and only "2" opens PushActivity.
		int _type = 1;
		if (strType != null) {
			try {
				_type = Integer.parseInt(strType);
			} catch (NumberFormatException e) {
				_type = 1;
				e.printStackTrace();
			}
		}
		Log.e("MYTEST", "onNotification " + _type);
		PendingIntent pendingIntent = PendingIntent.getActivity(_context, notifyCount,
				_intent, 0);
		final Calendar c = Calendar.getInstance();

		// Hour and minute come from the device's local clock and are zero-padded by pad, so 9:05
		// shows as "09:05".
		int mHour = c.get(Calendar.HOUR_OF_DAY);
		int mMinute = c.get(Calendar.MINUTE);
		Log.e("MYTEST", "onNotification " + _type);
		RemoteViews contentView = new RemoteViews(_context.getPackageName(),
				R.layout.custom_notification);

		contentView.setImageViewResource(R.id.noti_icon, R.drawable.ic_launcher);
		contentView.setTextViewText(R.id.noti_sender, _sender);
		contentView.setTextViewText(R.id.noti_time, pad(mHour) + ":"
				+ pad(mMinute));
		contentView.setTextViewText(R.id.noti_message, _message);

		Notification notif = new Notification(R.drawable.ic_launcher, _title,
				System.currentTimeMillis());
		notif.contentView = contentView;
		notif.contentIntent = pendingIntent;
		long[] pattern = { 100, 250, 100, 500 };

		notif.vibrate = pattern;
		// 알림 관련 이벤트를
		// 설정
		notif.defaults |= Notification.DEFAULT_SOUND;

		// Auto-cancel removes the notification from the status bar once the user taps it.
		notif.flags |= Notification.FLAG_AUTO_CANCEL;
		NotificationManager nm = (NotificationManager) _context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The id grows with notifyCount on every push, so a new notification never replaces an
		// earlier one; its tap target, requested with the same count, keeps its own message.
		nm.notify(2130837921 + notifyCount++, notif);

		if (_type == 2) {
			Log.e("MYTEST", "_context.getPackageName()+.PushActivity");
			Intent _targetIntent = new Intent(Intent.ACTION_MAIN);
			_targetIntent.setClassName(_context,
					_context.getPackageName() + ".PushActivity");
			// The original push extras are copied across, so PushActivity reads the same title,
			// sender, message and pushtype keys.
			_targetIntent.putExtras(bundle);
			// NEW_TASK is required because a broadcast receiver's context is not an activity and
			// cannot start one into an existing task.
			_targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			_context.startActivity(_targetIntent);
		} else {
			if (!disableToast) {
				Log.e("MYTEST", "disableToast");
				SpannableString temptitle = new SpannableString(" " + _title);

				Toast toast = Toast.makeText(_context, temptitle + "\n"
						+ _sender + "\n" + _message + "\n",
						Toast.LENGTH_LONG);

				// Pins the toast to the top centre, 150 pixels down, instead of the default bottom
				// position.
				toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0,
						150);

				toast.show();
			}
		}
	}

	/**
	 * Left-pads single digits with a zero: 7 becomes "07", while 12 stays "12".
	 */
	private String pad(int c) {
		return (c >= 10) ? String.valueOf(c) : "0" + String.valueOf(c);
	}
}
