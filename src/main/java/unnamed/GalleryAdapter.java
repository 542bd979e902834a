/*
 * Adapter for CListGalleryView that draws each ContentPage in one of two row layouts. A page whose
 * detail has type 1 gets the product layout: square image, title, price and struck-through
 * original price. Every other page gets the carousel layout, with image, title and subtitle. A
 * recycled view is reused only when its tag holds the holder type for the chosen layout; otherwise
 * a fresh layout is inflated. Image sizes and URLs come from the gallery view's image width and
 * height, and the activity's imageLoader loads the images.
 */
package unnamed;

import android.graphics.Paint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.view.CListGalleryView;
import cn.ralrotra.client2177676.R;

import java.util.ArrayList;

public final class GalleryAdapter extends BaseAdapter
{
	/**
	 * List taken from the gallery view at construction; getCount, getItem and getView all read it
	 * by position.
	 */
	ArrayList  pages;

	private CListGalleryView galleryView;
	private BaseActivity activity;
	private LayoutInflater inflater;
	
	GalleryAdapter(CListGalleryView gallery, BaseActivity act)
	{
		galleryView=gallery;
		pages=CListGalleryView.getPages(galleryView);
		activity=act;
		// The inflater is fetched once here and reused for every row that getView inflates.
		inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount()
	{
		return pages.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return pages.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		// Row ids are plain positions, so they shift when pages are inserted or removed.
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{	
		ContentPage page= (ContentPage) pages.get(position);
		
		View view=convertView;
		
		// Set to true only when the product layout is bound; while it is false, the carousel
		// branch below runs, including for detail types other than 1.
		boolean  ischanged=false;
		
		if(page.detail!=null&&page.detail.type!=0)
		{   switch (page.detail.type)
		    {
		      case 1 :
		      {
		    	      ischanged=true;
	      	        
                      GalleryItemHolder   itemholder=null;
	      	        
	                // A carousel row carries a CarouselHolder tag and fails the instanceof test,
	                // so a product layout is inflated in its place.
	                if(view==null
		              ||view.getTag()==null
		                ||!(view.getTag() instanceof GalleryItemHolder))
		            {
		                //新建一个布局
	    	          itemholder=new GalleryItemHolder();
		      	        
		      	      view=inflater.inflate(R.layout.gallery_item,null);
     	        
		      	      itemholder.image=(ImageView)view.findViewById(R.id.gallery_image);
	    	          itemholder.titleView=(TextView)view.findViewById(R.id.row_title);
	    	          itemholder.subtitleView=(TextView)view.findViewById(R.id.gallery_subtitle);
	     	            itemholder.priceView=(TextView)view.findViewById(R.id.gallery_price);
	     	            
	     	            // The title takes three fifths of the screen width, e.g. 648 px on a 1080
	     	            // px screen.
	     	            itemholder.titleView.getLayoutParams().width=activity.screenWidth*3/5;
	     			      
	     			    view.setTag(itemholder);
	     	        }
	                else
	                {
	                	  itemholder=(GalleryItemHolder)view.getTag();
	                };
	     	        
	     	        Item item=page.detail.item;
	     	        
	     	        // An empty imageUrl hides the image; otherwise it is sized as a square of the
	     	        // gallery's image width, e.g. 300 by 300.
	     	        if(!item.imageUrl.equals(""))
	     	        {   itemholder.image.setVisibility(View.VISIBLE);
	     	            
	     	            itemholder.image.getLayoutParams().width=CListGalleryView.getImageWidth(galleryView);
	     	            itemholder.image.getLayoutParams().height=CListGalleryView.getImageWidth(galleryView);
	     	            
	    	            // The URL is built with the image width and a height argument of 0.
	    	            activity.imageLoader.loadImage(activity,
	    	                         LogUtil.buildImageUrl(activity,item.imageUrl,CListGalleryView.getImageWidth(galleryView),0),
	    	                         itemholder.image,
	    	                         activity.defaultImage,
	    	                         CListGalleryView.getImageWidth(galleryView),
	    	                         0,
	    	                         null,
	    	                         0);
	    	        }
	    	        else
	    	        {
	    	        	  itemholder.image.setVisibility(View.GONE);
	    	        };
	    	        
	    	        // Title text is parsed as HTML, so markup in it is rendered rather than shown
	    	        // literally.
	    	        if(!item.title.equals(""))
	    	        {   itemholder.titleView.setVisibility(View.VISIBLE);
	    	        	  itemholder.titleView.setText(Html.fromHtml(item.title));
	    	        }
	    	        else
	    	        {
	    	        	  itemholder.titleView.setVisibility(View.GONE);
	    	        };
	    	        
	    	        // The subtitle view holds the current price with the currency prefix in front;
	    	        // an empty price hides it.
	    	        if(!item.price.equals(""))
	    	        {   itemholder.subtitleView.setVisibility(View.VISIBLE);
	    	            itemholder.subtitleView.setText(activity.getString(R.string.currency_prefix)+item.price);
	    	        }
	    	        else
	    	        {
	    	      	    itemholder.subtitleView.setVisibility(View.GONE);
	    	        };
	    	        
	    	        // The original price is shown only when it is neither "0" nor empty, e.g. "59"
	    	        // appears as the prefix followed by 59.
	    	        if(!item.originalPrice.equals("0")&&!item.originalPrice.equals(""))
	    	        {   itemholder.priceView.setVisibility(View.VISIBLE);
	    	            itemholder.priceView.setText(activity.getString(R.string.currency_prefix)+item.originalPrice);
	    	            //删除线
	    	            itemholder.priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
	    	        }
	    	        else
	    	        {
	    	      	    itemholder.priceView.setVisibility(View.GONE);
	    	        };
	    	        break;
		      }
		      default:
		      {
		    	    break;
		      }
		    }
		};
		
		if(!ischanged)
		{	
			CarouselHolder   itemHolder=null;
			
			LogUtil.log("大图轮播列表 view new");
			
		    // A row is reused only if its tag is a CarouselHolder; a product row or an untagged
		    // view causes a new carousel layout to be inflated.
		    if(view!=null
		    &&view.getTag()!=null
		    &&view.getTag() instanceof CarouselHolder)
		    {
		    	itemHolder = (CarouselHolder)view.getTag();
		    }
		    else
		    {
		          itemHolder=new CarouselHolder();
		          view=inflater.inflate(R.layout.gallery_carousel_item,null);
		          itemHolder.image = (ImageView)view.findViewById(R.id.gallery_image);
		          // The image's minimum size is the gallery's image width in both directions, so
		          // an empty image still takes up at least that square.
		          itemHolder.image.setMinimumHeight(CListGalleryView.getImageWidth(galleryView));
		          itemHolder.image.setMinimumWidth(CListGalleryView.getImageWidth(galleryView));
		          itemHolder.titleView = (TextView)view.findViewById(R.id.carousel_title);
		          itemHolder.subtitleView = (TextView)view.findViewById(R.id.carousel_subtitle);
		          view.setTag(itemHolder);
		    };
		    
		    // Unlike the product row, the carousel URL is built with both the gallery's image
		    // width and its height.
		    activity.imageLoader.loadImage(activity,
		    	         LogUtil.buildImageUrl(activity,
		    	        		   page.imageUrl,
		    	        		   CListGalleryView.getImageWidth(galleryView),
		    	        		   CListGalleryView.getImageHeight(galleryView)
		    	        		  ),
		    	         itemHolder.image,
		    	         activity.defaultImage,
		    	         0,
		    	         0,
		    	         null,
		    	         0);
			    
		    // An empty title or subtitle hides its view. A non-empty one is made visible again,
		    // because a recycled row may have hidden it for an earlier page.
		    if(page.title.equals(""))
		    {   itemHolder.titleView.setVisibility(View.GONE);
		    }
		    else
		    {
		    	itemHolder.titleView.setVisibility(View.VISIBLE);
		        itemHolder.titleView.setText(Html.fromHtml(page.title));
		    };
            
		    if(page.subtitle.equals(""))
		    {   itemHolder.subtitleView.setVisibility(View.GONE);
		    }
		    else
		    {
		    	itemHolder.subtitleView.setVisibility(View.VISIBLE);
		        itemHolder.subtitleView.setText(Html.fromHtml(page.subtitle));
		    };
		};
		
		return view;
	}
}
