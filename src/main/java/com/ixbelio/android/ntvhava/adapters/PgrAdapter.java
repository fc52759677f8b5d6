/*
 * Builds one full-screen page per current-conditions entry for a ViewPager, and also listens for
 * page changes to record the selected page through Utils.setPosition. instantiateItem inflates the
 * today layout, fills its text views from the entry at that position and starts the background
 * image load through the application's shared ImageLoader. It also wires buttons that open place
 * settings, open news, or start a refresh on a new thread. Pages serve as their own keys, so
 * isViewFromObject compares by identity and destroyItem removes that same view from the pager.
 */
package com.ixbelio.android.ntvhava.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbelio.android.ntvhava.NTVHava;
import com.ixbelio.android.ntvhava.NewsActivity;
import com.ixbelio.android.ntvhava.PlaceSettingsActivity;
import com.ixbelio.android.ntvhava.R;
import com.ixbelio.android.ntvhava.loaders.ImageLoader;
import com.ixbelio.android.ntvhava.models.CurrentCondition;
import com.ixbelio.android.ntvhava.utils.Utils;

import java.util.List;

public class PgrAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

	private List<CurrentCondition> havalar;
	
	private LayoutInflater inflater;
	private Activity activity;
	private NTVHava application;
	private ImageLoader imageLoader;
	
	public PgrAdapter(Activity activity, List<CurrentCondition> havalar)
	{
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// The activity's Application must be an NTVHava, or this cast throws ClassCastException.
		application = (NTVHava)activity.getApplication();
		imageLoader = application.getImageLoader();
		
		this.havalar = havalar;
		this.activity = activity;
	}
	
	public int getCount() 
	{
		// A null list yields no pages.
		return havalar == null ? 0 : havalar.size();
	}

	/**
	 * Uses the View-based overload, so the container is cast to ViewPager, and position must be a
	 * valid index into havalar.
	 */
	@Override
	public Object instantiateItem(View collection, int position) 
	{
		// Each numeric field below is truncated with intValue, so humidity 65.7 shows as "%65",
		// and each of those boxed values must be non-null. A no-break space in the weather
		// description becomes a line break, so the description is split over two lines.
		FrameLayout view = (FrameLayout)inflater.inflate(R.layout.today, null);
		
		final View v = view.findViewById(R.id.today_goplacesettings);
		v.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				showPlaceSettings();
				
			}
		});
		
		((TextView)view.findViewById(R.id.today_city_txt)).setText(havalar.get(position).getCityName());
		((TextView)view.findViewById(R.id.today_date_txt)).setText(Utils.longDateFormatter(havalar.get(position).getLastUpdated()));
		((TextView)view.findViewById(R.id.today_derece_txt)).setText(Utils.getDegree(havalar.get(position).getTemperature().intValue(), true, activity));
		((TextView)view.findViewById(R.id.today_durum_txt)).setText(havalar.get(position).getWeatherDescription().replace('\u00A0', '\n'));
		((TextView)view.findViewById(R.id.today_hissedilen_txt)).setText(Utils.getDegree(havalar.get(position).getRealFeel().intValue(), true, activity));
		((TextView)view.findViewById(R.id.today_nem_txt)).setText("%"+havalar.get(position).getHumidity().intValue());
		((TextView)view.findViewById(R.id.today_basinc_txt)).setText(havalar.get(position).getPressure().intValue()+" kPa");
		((TextView)view.findViewById(R.id.today_ruzgaryonu_txt)).setText(havalar.get(position).getWindDirectionDescription());
		((TextView)view.findViewById(R.id.today_ruzgarhizi_txt)).setText(havalar.get(position).getWindSpeed().intValue()+" km/h");

	    ((ImageView)view.findViewById(R.id.today_bg_img)).setTag(Utils.getBgImageUrl(havalar.get(position).getWeatherCode()));
	    
	    // Opens the news screen as a new activity started from the hosting activity.
	    final ImageButton newsbutton = (ImageButton) view.findViewById(R.id.NewsButton);
		newsbutton.setOnClickListener( new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent intent = new Intent(activity, NewsActivity.class);
				activity.startActivity(intent);
			}
		});
		
		final ImageButton refreshButton = (ImageButton) view.findViewById(R.id.RefreshButton);
		refreshButton.setOnClickListener( new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// The lock is taken on this listener object and released as soon as start returns,
				// while updateHavalar itself runs on the new thread outside it.
				synchronized (this)
				{
					Thread t = new Thread(new Runnable() {
						public void run() {
							
							if(application != null)
	  			  	  			application.updateHavalar();
						}
					});
					
					t.start();
				}
				
			};
		});
		
	    // Any exception thrown while starting the image load is discarded, so the page is still
	    // added without its background image.
	    try
	    {
	    	imageLoader.DisplayImage(Utils.getBgImageUrl(havalar.get(position).getWeatherCode()), activity, (ImageView)view.findViewById(R.id.today_bg_img), R.drawable.loading170x159);
	     
	    }catch(Exception e){
	    	
	    }
	    
	    ((ViewPager) collection).addView(view, 0);
	    
		// The view itself is the page key, which matches the identity check in isViewFromObject.
		return view;
	}
	
	private void showPlaceSettings()
	{
		Intent intent = new Intent(activity, PlaceSettingsActivity.class);
	    activity.startActivity(intent);
	}

	/**
	 * Removes the view that instantiateItem returned for this page.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) 
	{
	    ((ViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * Returning null means this adapter contributes no saved state when the pager saves its own.
	 */
	@Override
	public Parcelable saveState() { return null; }

	@Override
	public void onPageScrollStateChanged(int arg0) {}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}

	/**
	 * Runs only if this adapter is registered as the pager's page change listener, and stores the
	 * newly selected index.
	 */
	@Override
	public void onPageSelected(int position) {
		Utils.setPosition(activity, position);
	}

}
