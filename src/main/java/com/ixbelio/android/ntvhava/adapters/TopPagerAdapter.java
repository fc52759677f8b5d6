/*
 * Supplies compact header pages to a ViewPager, one per current-conditions entry. Each page shows
 * the city name, temperature and last-update time, and starts loading a weather icon through the
 * application's shared ImageLoader. Pages serve as their own keys, so destroyItem removes that
 * same view and isViewFromObject compares by identity.
 */
package com.ixbelio.android.ntvhava.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbelio.android.ntvhava.NTVHava;
import com.ixbelio.android.ntvhava.R;
import com.ixbelio.android.ntvhava.loaders.ImageLoader;
import com.ixbelio.android.ntvhava.models.CurrentCondition;
import com.ixbelio.android.ntvhava.utils.Utils;

import java.util.List;

public class TopPagerAdapter extends PagerAdapter {

	private List<CurrentCondition> havalar;
	
	private LayoutInflater inflater;
	private Activity activity;
	private NTVHava application;
	private ImageLoader imageLoader;
	
	public TopPagerAdapter(Activity activity, List<CurrentCondition> havalar)
	{
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		application = (NTVHava)activity.getApplication();
		imageLoader = application.getImageLoader();
		
		this.havalar = havalar;
		this.activity = activity;
	}
	
	public int getCount() 
	{
		// A null list yields no pages.
		return havalar != null ? havalar.size() : 0;
	}

	@Override
	public Object instantiateItem(View collection, int position) 
	{
	    // Inflated with no parent, then added to the pager at index 0 below.
	    LinearLayout view = (LinearLayout)inflater.inflate(R.layout.pager_header, null);
	    
	    ((TextView)view.findViewById(R.id.pager_header_city_name)).setText(havalar.get(position).getCityName());
	    ((TextView)view.findViewById(R.id.pager_header_degree)).setText(Utils.getDegree(havalar.get(position).getTemperature().intValue(), false, activity));
		((TextView)view.findViewById(R.id.pager_header_lastupdatedate)).setText(Utils.longDateFormatter(havalar.get(position).getLastUpdated()));
	    
	    ImageView img = (ImageView)view.findViewById(R.id.pager_header_icon);
	    // The icon URL appends the weather code and ".png" to a fixed 120x112 image path, so code
	    // 12 ends in "w12.png". The same string is set as the tag and passed to DisplayImage.
	    img.setTag("http://media.forecast-host.example/weather-images/120x112/w" + havalar.get(position).getWeatherCode() + ".png");
	    imageLoader.DisplayImage("http://media.forecast-host.example/weather-images/120x112/w" + havalar.get(position).getWeatherCode() + ".png", activity, img, R.drawable.loading120x112);

	    ((ViewPager) collection).addView(view, 0);

	    return view;
	}

	@Override
	public void destroyItem(View container, int position, Object object) 
	{
	    ((ViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
