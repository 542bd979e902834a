/*
 * Background check for new content, run for the alarm receiver. It reads the vibrate setting and
 * the last seen ID from shared preferences, requests the new-check page with that ID, and parses
 * the reply. On success it saves a new last ID for the next check. When the reply reports new
 * items, it adds their count to the receiver's static counter and posts a notification that opens
 * AlarmAlert with the reply's details. Any exception is only logged.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.ralrotra.client2177676.AlarmAlert;
import cn.ralrotra.client2177676.CheckAlarmReceiver;
import cn.ralrotra.client2177676.R;

public final class CheckNewContentThread extends Thread 
{
	private CheckAlarmReceiver receiver=null;
	private Context context=null;
	public CheckNewContentThread(CheckAlarmReceiver receiver,Context context)
	{
		this.receiver=receiver;
		this.context=context;
	}
	//检查新内容
	@Override
	public final  void run() {
		try
		{
			LogUtil.log("CheckNewService","Checking new content...");
			//取当前设置

	    	SharedPreferences preferences = context.getSharedPreferences("cn.ralrotra.client2177676_preferences", Context.MODE_PRIVATE);

	    	// Defaults apply when the keys were never written: no vibration and last ID "0".
	    	boolean isVibrate=preferences.getBoolean("vibrate",false);
	    	String lastIDStr=preferences.getString("lastID", "0");


			// The stored ID goes into the LastID query value, e.g. "57" gives LastID=57, followed
			// by the common session parameters.
			String url = LoginSession.getBaseUrl(context,"") + "/content/NewCheck." + LoginSession.pageExtension + "?ZID=0&LastID=" + lastIDStr + LoginSession.getCommonParams(this.context);
			byte[] responseBytes = HttpClient.get(this.context,url,0,false,true);

			NewContentResponse response=new NewContentResponse(responseBytes);

			NotificationData pi=new NotificationData();

			pi.newContent=response.content;
			// A non-empty last ID must be numeric. Otherwise parseLong throws, the catch below
			// logs it, and nothing is saved or notified.
			if(!response.lastId.equals("")){
				pi.newLastId=Long.parseLong(response.lastId);
			}
			pi.newContent=response.content;
			pi.zhuiType=response.zhuiType;
			pi.zhuiId=response.zhuiId;

			int newCount=0;
			LogUtil.log("CheckNewService","OK,LastID:"+response.lastId+",newCount:"+response.newCount);
			//处理返回
			if (response.status.success)
			{
				// The ID is saved only on a successful reply whose last ID is neither "0" nor
				// empty. Any other reply keeps the previous value for the next request.
				if((!(response.lastId.equals("0")))&&(!(response.lastId.equals("")))){//需要更新
					lastIDStr=response.lastId;
					//保存当前lastid，以便下次比对
					SharedPreferences.Editor editor=preferences.edit();
					editor.putString("lastID", lastIDStr);
					editor.commit();
				}

				newCount=response.newCount;//返回提示数量
				
				LogUtil.log("CheckNewService","OK,LastID:"+lastIDStr+",newCount:"+newCount);
			    // A zero count posts nothing. A count of 3 adds 3 to the receiver's running total
			    // before notifying.
			    if(newCount!=0)//有新数据
			    {
					CheckAlarmReceiver.alarmCount+=newCount;

					int icon = R.drawable.icon;         // icon from resources
					CharSequence tickerText =context.getString(R.string.news);              // ticker-text
					long when = System.currentTimeMillis();         // notification time
					CharSequence contentTitle = context.getString(R.string.new_content)+context.getString(R.string.news)+context.getString(R.string.notice);  // message title
					CharSequence contentText = pi.newContent;      // message text
					Intent notificationIntent=new Intent(context, AlarmAlert.class);
					
					//传入闹钟信息
				    Bundle data=new Bundle();
				    data.putInt("SCID", pi.scId);
				    data.putInt("SoftID",pi.softId);
				    data.putLong("NewLastID",pi.newLastId);
				    data.putString("NewContent",pi.newContent);
				    data.putInt("ZhuiType",pi.zhuiType);
				    data.putInt("ZhuiID",pi.zhuiId);

				    notificationIntent.putExtras(data);
				    		    
					// Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and
					// replaces its extras with this check's data.
					PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	
					Notification notification = new Notification(icon, tickerText, when);
	
					// Apply any defaults.
					notification.defaults |= Notification.DEFAULT_SOUND;
					
					// Vibration follows the user's setting, while sound is always added.
					if (isVibrate) {
						notification.defaults |= Notification.DEFAULT_VIBRATE;
					}
	
					notification.flags |= Notification.FLAG_AUTO_CANCEL;
					
					notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
					
					// The fixed notification id 1 used below makes each new notification replace
					// the previous one instead of stacking.
					LogUtil.log("CheckNewService","Ready notify:"+String.valueOf(newCount));
					
					// Send the notification.
					receiver.notificationManager.notify(1, notification);
				}//完成更新
			}
		} //结束更新
		catch (Exception e)
		{
			// Network, parsing and number-format failures all end here. A last ID already
			// committed above stays saved.
			LogUtil.log("CheckNewService","error2:"+e.getMessage());
		}
		
	}
}
