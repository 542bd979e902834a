/*
 * Adapter that turns a list of ActionItem objects into menu rows for a BaseMenuBar. Menu types
 * 100, 101, 102 and 105 get fixed icons, titles and click listeners for home, options, refresh and
 * MenuTask. Every other item picks a built-in icon from its type, category and title keywords, or
 * else loads its iconUrl, and launches itself on click. The click listeners read the activity,
 * menuBar and url fields of this adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.R;
import cn.ralrotra.client2177676.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter
{
	BaseActivity activity;
	private ArrayList items;
	final BaseMenuBar menuBar;
	
	/**
	 * Passed to each MenuTask started from the type 105 entry.
	 */
	String url;
	
	private LayoutInflater  inflater;
	
	public MenuAdapter(BaseMenuBar menubar, BaseActivity act, ArrayList list, String str)
	{
		menuBar=menubar;
		activity=act;
		items=list;
		url=str;
		
		inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{	 
		MenuItemHolder  itemHolder=null;
		
	    View view=convertView;
	    
	    ActionItem action=(ActionItem)items.get(position);
	    
	    // A null entry returns convertView unchanged, which may itself be null.
	    if(action==null)
	    {
	    	return view;
	    };
	    
	    // A row is reused only when it is tagged with a MenuItemHolder; anything else gets a
	    // freshly inflated menu_item layout.
	    if(view!=null
		&&view.getTag()!=null
		&&(view.getTag() instanceof MenuItemHolder))
		{
	      	itemHolder=(MenuItemHolder)view.getTag();
		}
	    else
	    {
	    	itemHolder=new MenuItemHolder();	    
	    	view=inflater.inflate(R.layout.menu_item,null);
	    	
	    	itemHolder.image=(ImageView)view.findViewById(R.id.menu_item_icon);
	    	itemHolder.title=(TextView)view.findViewById(R.id.menu_item_title);
	    	
	    	view.setTag(itemHolder);
	    };
	    
	    // Fixed types set their icon as a background resource and attach their own listener; the
	    // title comes from the menu bar's resources, not from the action.
	    switch (action.menuType)
	    { 
	      case 100://首页
	      {
	    	  itemHolder.image.setBackgroundResource(R.drawable.main_menu_home);
			  itemHolder.title.setText(menuBar.getResources().getString(R.string.menu_home));
			  view.setOnClickListener(new HomeClickListener(this));		  
	    	  break;
	      }
	      case 101://设置
	      { 
			  itemHolder.image.setBackgroundResource(R.drawable.main_menu_options);
			  itemHolder.title.setText(menuBar.getResources().getString(R.string.menu_options));
			  view.setOnClickListener(new OptionsClickListener(this));
			  break;
	      }
	      case 102 :
	      { 
			  itemHolder.image.setBackgroundResource(R.drawable.main_menu_refresh);
			  itemHolder.title.setText(menuBar.getResources().getString(R.string.refresh));    
			  view.setOnClickListener(new MenuActionClickListener(this));
			  break;
	      }
	      case 105 :
	      {
			  itemHolder.image.setBackgroundResource(R.drawable.main_menu_mission);
			  itemHolder.title.setText(menuBar.getResources().getString(R.string.mission));
			  view.setOnClickListener(new MenuTaskClickListener(this));     
			  break;
	      }
	      default:
	      {
	    	  	int iconId=0;
		      
	    	  	try
	    	  	{
	    	  		//按动作类型和标题选择内置图标
	    	  		Context context=activity;
	    	  		int category=action.category;
	    	  		int type=action.type;
	    	  		String title=action.title;
	    	  		
	    	  		// The first match wins, so order matters. Types 401 and 800 map to their icons
	    	  		// whatever the title says. A type 500 title holding both the comment and share
	    	  		// keywords gets the comment icon, because comment is tested earlier.
	    	  		if(type==401)
	    	  		{
	    	  			iconId=R.drawable.menu_icon_type401;
	    	  		}
	    	  		else if(category==5&&type==1&&title.indexOf(context.getString(R.string.menu_keyword_detail))!=-1)
	    	  		{
	    	  			iconId=R.drawable.menu_icon_detail;
	    	  		}
	    	  		else if(type==500&&title.indexOf(context.getString(R.string.menu_keyword_comment))!=-1)
	    	  		{
	    	  			iconId=R.drawable.menu_icon_comment;
	    	  		}
	    	  		else if(type==500&&title.indexOf(context.getString(R.string.menu_keyword_favorite))!=-1)
	    	  		{
	    	  			iconId=R.drawable.menu_icon_favorite;
	    	  		}
	    	  		else if(type==800)
	    	  		{
	    	  			iconId=R.drawable.menu_icon_type800;
	    	  		}
	    	  		else if(type==500&&title.indexOf(context.getString(R.string.menu_keyword_share))!=-1)
	    	  		{
	    	  			iconId=R.drawable.menu_icon_share;
	    	  		}
	    	  		else if(type==500&&title.indexOf(context.getString(R.string.menu_keyword_reply))!=-1)
	    	  		{
	    	  			iconId=R.drawable.menu_icon_reply;
	    	  		}
	    	  		else if(type==500&&title.indexOf(context.getString(R.string.menu_keyword_like))!=-1)
	    	  		{
	    	  			iconId=R.drawable.menu_icon_like;
	    	  		}
	    	  		else if(title.indexOf(context.getString(R.string.menu_keyword_call))!=-1
	    	  				||title.indexOf(context.getString(R.string.menu_keyword_phone))!=-1)
	    	  		{
	    	  			// From this branch on, the keyword tests ignore type and category; only
	    	  			// type 500 falls through to the generic icon below.
	    	  			iconId=R.drawable.menu_icon_call;
	    	  		}
	    	  		else if(title.indexOf(context.getString(R.string.menu_keyword_map))!=-1)
	    	  		{
	    	  			iconId=R.drawable.menu_icon_map;
	    	  		}
	    	  		else if(title.indexOf(context.getString(R.string.menu_keyword_search))!=-1)
	    	  		{
	    	  			iconId=R.drawable.menu_icon_search;
	    	  		}
	    	  		else if(title.indexOf(context.getString(R.string.menu_keyword_download))!=-1)
	    	  		{
	    	  			iconId=R.drawable.menu_icon_download;
	    	  		}
	    	  		else if(type==500)
	    	  		{
	    	  			iconId=R.drawable.menu_icon_other;
	    	  		}
	    	  		else
	    	  		{
	    	  			// Zero means no built-in icon, and the code below then tries iconUrl. An
	    	  			// exception anywhere in the chain also leaves iconId at 0.
	    	  			iconId=0;
	    	  		};
	    	  	}
	    	    catch(Exception e)
	    	    {

	    	    };
			    
			    // A built-in icon takes priority over iconUrl; a recycled row drops its old icon.
			    itemHolder.image.setTag(null);
			    itemHolder.image.setImageDrawable(null);
			    if(iconId!=0)
			    {   itemHolder.image.setBackgroundResource(iconId);
			    }
			    else
			    {
			    	// With no built-in icon, the background is cleared and only a non-empty
			    	// iconUrl is loaded; an empty one leaves the image blank.
			    	itemHolder.image.setBackgroundResource(0);
			    	if(!action.iconUrl.equals(""))
			    	{   action.iconUrl=action.iconUrl.replace("32x32","64x64");
			    	    BaseMenuBar.getImageLoader(menuBar).loadImage(activity,
			    	    		               action.iconUrl,
			    	    		               itemHolder.image,
			    	    		               null,
			    	    		               0,
			    	    		               0,
			    	    		               null,
			    	    		               0);
			    	};
	    	    };
			    
			    // An empty title clears whatever text the recycled view already had.
			    if(!action.title.equals(""))
			    {
	  	          itemHolder.title.setText(action.title);
			    }
			    else
			    {
	  	          itemHolder.title.setText("");
			    };
			    
			    // A new listener is attached on each bind, so a recycled row launches the action
			    // now bound to it.
			    view.setOnClickListener(new MenuItemClickListener(this,action));
	      };
	    };
		  
	    return view;
	}
}
