/*
 * Routes an action item to a handler by its type. Items with sub-items, and types 1 to 3, go to
 * asynchronous load tasks, and the share types go to a share task. The remaining types build an
 * intent that is either started directly or started for a result. launchActionFromContext uses
 * plain starts, while launchActionWithParams waits for a result and sends type 4 to a background
 * request thread behind a progress dialog. postToast shows results through one handler shared by
 * the class.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.ImageViewerActivity;
import cn.ralrotra.client2177676.MyApplication;
import cn.ralrotra.client2177676.PaylistActivity;
import cn.ralrotra.client2177676.R;

import com.google.zxing.client.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public final class ActionLauncher {

	/**
	 * Created when the class is first loaded, so it is bound to that thread's looper. postToast's
	 * dialogs run on that thread.
	 */
	static Handler mainHandler=new Handler();//任务异步提交句柄
	/**
	 *
	 * @param context
	 * @param item
	 * @param param
	 * @param mainThreadCall 0为直接启动，1为等待返回结果启动
	 */
	private static void dispatchAction(Context context, ActionItem item, String param, int mainThreadCall, InnerItem innerItem)
	{
		// A positive sub-item count takes priority over the type: the list task runs and no intent
		// is built.
		if(item.subCount>0)
		{
			new ListLoadTask(context, item, null,param, mainThreadCall, innerItem, null,null).execute();//如果有子项，执行动作任务
		}
		else//没有子项，判断动作类型
		{
			Intent intent;
			boolean toSubActivity;

			// Types 1 to 3, 104 and 105 hand off to tasks and return. The other types set intent
			// and toSubActivity for the shared launch code below. Type 16 and unknown types leave
			// intent null, so nothing starts.
			switch(item.type)
			{
				case 1:
					new WebActionTask(context,item,null, param, mainThreadCall, innerItem,null,null).execute();
					return;
				case 2:
					new ImageActionTask(context,item,null, param, mainThreadCall, innerItem,null,null).execute();
					return;
				case 3:
					new ActionLoadTask(context,item,null, param, 0,mainThreadCall,innerItem,null,null).execute();
					return;
				case 10://启动Activity
					intent = new Intent(context, BaseActivity.class);
					toSubActivity=true;
					break;
				case 11://启动图片查看器
					intent = new Intent(context, ImageViewerActivity.class);
					toSubActivity=true;
					break;
				case 14://启动应用
				{
					// Removing the prefix leaves the package name, e.g. "&PackageID=abc" becomes
					// "abc".
					String appPackage=item.params.replace("&PackageID=","");
					Intent i = new Intent(Intent.ACTION_MAIN, null);
					i.addCategory(Intent.CATEGORY_LAUNCHER);
					String MainAtyName="";//寻找启动页对应的Activity名字
					LogUtil.log("CheckNewService",appPackage);
					// Scans the device's launcher activities and keeps the first one whose package
					// matches. A name still empty after the loop means no match was found.
					List<ResolveInfo> infos=context.getPackageManager().queryIntentActivities(i,0);
					for(int index=0;index<infos.size();index++)
					{
						LogUtil.log("CheckNewService",infos.get(index).activityInfo.packageName);
						if(infos.get(index).activityInfo.packageName.equals(appPackage))
						{
							MainAtyName=infos.get(index).activityInfo.name;
							break;
						}
					}
					// With no match, the action falls back to opening BaseActivity as an in-app
					// page that carries the action extras.
					if(MainAtyName.equals(""))//没有安装
					{
						//直接启动主页
						intent = new Intent(context, BaseActivity.class);
						toSubActivity=true;
						break;
					}
					else//安装了
					{
						// Targets the matched launcher activity directly. It is treated as
						// external, so NEW_TASK is set below.
						intent=new Intent();
						intent.setClassName(appPackage, MainAtyName);
						toSubActivity=false;
					}
					break;
				}
				// The payment screen receives the original item as a serializable extra, in
				// addition to the copied action added below.
				case 15://付款
					intent = new Intent(context, PaylistActivity.class);
					Bundle extras=new Bundle();
					extras.putSerializable("ActionItem",item);
					intent.putExtras(extras);
					toSubActivity=true;
				    break;
				case 16:
					intent=null;
					toSubActivity=false;
					break;
				case 100://拨号
				{
					Uri uri = Uri.parse("tel:"+item.target);
				    // ACTION_DIAL only opens the dialer with the number filled in; it does not
				    // place the call.
				    intent = new Intent(Intent.ACTION_DIAL, uri);
				    toSubActivity=false;
					break;
				}
				case 101:
				case 102:
				    // Both types view the target as a URI and let the system choose the handler.
				    intent = new Intent(Intent.ACTION_VIEW);
				    intent.setData(Uri.parse(item.target));
				    toSubActivity=false;
					break;
				case 103://扫描
					intent = new Intent(context, CaptureActivity.class);
					extras=new Bundle();
					extras.putSerializable("ActionItem",item);
					intent.putExtras(extras);
					toSubActivity=true;
					break;
				case 104://网页分享
				case 105://图片分享
					// The installed check only runs when wxApi exists; with a null wxApi the share
					// task is still started.
					if(MyApplication.wxApi!=null)
					{
						if(!MyApplication.wxApi.isWXAppInstalled())
						{
							postToast((Activity)context ,context.getString(R.string.wx_not_installed), null);
							return;
						}
					}
					// The last argument is true only for type 105.
					new WeChatShareTask(item.shareTitle,item.target,item.shareText,item.title, item.type==105).execute();
					return;
				default:
					intent=null;
					toSubActivity=false;
					break;
			}
		    if(intent!=null)
		    {
		    	// Every intent that is started carries the inner item, whether it targets an
		    	// in-app page or an external app.
		    	intent.putExtra("InnerItem",innerItem);//传入根据层次关系重定义的Item
			    if(toSubActivity)
			    {
				    ActionItem newAction=item.copy();//复制动作
				    // The copy gets the call's param appended, e.g. params "&A=1" and param "&B=2"
				    // give "&A=1&B=2". ActionParam below still receives the unappended "&A=1".
				    newAction.params=item.params+param;//加入参数定义
				    intent.putExtra("ActionItem", newAction);
					intent.putExtra("ZID",item.zid);
					intent.putExtra("ActionID",item.actionId);
					intent.putExtra("SourceID",item.target);
					intent.putExtra("ActionParam", item.params);
					if(!item.keepHistory)//如果动作中标注为不存储历史，则跳转页面不存历史
					{
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
				}
				else
				{
					// External intents start in a new task, which also lets startActivity work
					// from a context that is not an activity.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				// Mode 0 starts the activity plainly. Mode 1 requires the context to be an
				// Activity and reports back under request code 60234. Any other value starts
				// nothing.
				if(mainThreadCall==0)
				{
					context.startActivity(intent);
				}
				else if(mainThreadCall==1)
				{
					((Activity)context).startActivityForResult(intent,60234);
				}
		    }
		}
		
	}

	/**
	 * 分别派遣Action到具体的Action执行器中，传入指令
	 * @param context
	 * @param item
	 * @param innerItem
	 * @return
	 */
	public static int launchActionFromContext(Context context, ActionItem item, InnerItem innerItem) {
		// Uses mode 0 with an empty param, so a plain Context is enough to launch. It always
		// returns 0.
		dispatchAction(context,item,"",0, innerItem);
		return 0;
	}

	/**
	 * @param activity
	 * @param item
	 * @param innerItem
	 * @return
	 */
	public static int launchAction(Activity activity, ActionItem item, InnerItem innerItem) {
		// Same as launchActionWithParams with an empty param and no action params.
		return launchActionWithParams(activity, item, "", null, innerItem);
	}
	/**
	 * 运行动作，传入参数
	 * @param activity
	 * @param item
	 * @param params
	 * @param innerItem
	 * @return
	 */
	public static int launchActionWithParams(Activity activity, ActionItem item, String params, ActionParam[] actionItems, final InnerItem innerItem) {
		// Every type except 4 goes through dispatchAction in mode 1, so intent-based types return
		// to the activity's onActivityResult with code 60234.
		if(item.type!=4)
		{
			dispatchAction(activity, item, params, 1, innerItem);
		}
		else if(item.type==4)//显示等待窗口，在线程中执行请求
		{
			ProgressDialog dialog;
			dialog = new ProgressDialog(activity);
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setMessage(activity.getString(R.string.posting));
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
			// The request runs off the UI thread and is handed the dialog. Dismissing the dialog
			// by back or by an outside touch does not stop the thread.
			new ActionRequestThread(actionItems,activity,item,params,innerItem,dialog).start();
		}
		// Always returns 0, whichever branch ran.
		return 0;
	}

	/**
	 * 执行有多个动作的二次选择
	 * @param activity
	 * @param subItems
	 * @param innerItem
	 */
	public static void showActionChooser(final Activity activity, final ArrayList subItems, final InnerItem innerItem) {//选择动作
		// One extra slot at the end holds the cancel label, so N sub-items give N+1 choices and
		// the last index is the cancel entry.
		final CharSequence[] items = new CharSequence[subItems.size() + 1];
		for (int i = 0; i < subItems.size(); i++) {
			items[i] = ((ActionItem) subItems.get(i)).title;
		}
		items[items.length - 1] =activity.getString(R.string.cancel);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getString(R.string.choose_source));
		builder.setItems(items, new ChooserListener(items, activity, subItems, innerItem));
		// Any exception from creating or showing the dialog is swallowed, and no chooser appears.
		try {
			AlertDialog dialog = builder.create();
			dialog.show();
		} catch (Exception e) {
		}
	}

	/**
	 * 装载ID
	 * @param activity
	 * @param id
	 */
	public static void loadItem(Activity activity,long id)
	{
		// Runs asynchronously with the id as the task's only parameter.
		new ShareItemLoadTask(activity).execute(id);
	}
	/**
	 * 用新线程来获取内容
	 * @param activity
	 * @param url
	 * @param mode
	 */
	public static void fetchContent(Activity activity,String url,String mode){
		// The task receives mode first, then url.
		new ContentFetchTask(activity).execute(mode,url);
	}

	static void postToast(Activity context, String text, ApiResult status)
	{
		//借助主线程提交的句柄
		mainHandler.post(new ResultDialogRunnable(status,context,text));
	}


}
