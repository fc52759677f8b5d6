/*
 * Fills list rows from one of two data sets, sea readings or snow readings. The constructor used
 * decides which list is set, and so which branch getCount and getView take. Each row is inflated
 * once from the deniz_item layout, its child views are cached in a ViewHolder kept as the row's
 * tag, and recycled rows reuse that holder. Both kinds of reading share one row layout, where the
 * same text view shows a temperature for sea data and a depth in centimetres for snow data.
 */
package com.ixbelio.android.ntvhava.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbelio.android.ntvhava.R;
import com.ixbelio.android.ntvhava.models.SeaTemperature;
import com.ixbelio.android.ntvhava.models.SnowDepth;
import com.ixbelio.android.ntvhava.utils.Utils;

import java.util.List;

public class DenizListeAdapter extends BaseAdapter {
	
private Activity activity;
	
	/**
	 * Each constructor sets only one of these two lists, and getCount and getView check denizList
	 * first.
	 */
	private List<SeaTemperature> denizList;
	private List<SnowDepth> snowList;
	
	private LayoutInflater inflater = null;
	
	public DenizListeAdapter(Activity activity, List<SeaTemperature> denizliste)
	{
		this.denizList = denizliste;
		this.activity = activity;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * The boolean only gives this overload a different signature, since both list parameters erase
	 * to List and would otherwise clash.
	 */
	public DenizListeAdapter(Activity activity, List<SnowDepth> snowliste, boolean isSnow)
	{
		this.snowList = snowliste;
		this.activity = activity;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * When neither list is set the count is 0, so the list shows no rows.
	 */
	public int getCount() 
	{
		if(denizList != null)
		{
			return denizList.size();
		}
		else if(snowList != null)
		{
			return snowList.size();
		}
		else
		{
			return 0;
		}
	}

	/**
	 * Returns the position itself, boxed as an Integer, not the reading at that position.
	 */
	public Object getItem(int position) 
	{
		return position;
	}

	public long getItemId(int position) 
	{
		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View vi = convertView;
		
		ViewHolder holder;
		
		if(convertView == null)
		{
			// Inflated with no parent, so the row's root layout parameters are not resolved
			// against the list.
			vi = inflater.inflate(R.layout.deniz_item, null);
			holder = new ViewHolder();
			
			holder.sehir = (TextView)vi.findViewById(R.id.deniz_sehir);
			holder.ruzgar = (TextView)vi.findViewById(R.id.deniz_ruzgar);
			holder.precipitation = (TextView)vi.findViewById(R.id.deniz_precipitation);
			holder.derece = (TextView)vi.findViewById(R.id.deniz_derece);
			
			holder.ruzgarIcon = (ImageView)vi.findViewById(R.id.deniz_ruzgar_yonu);
			
			holder.precipitationContainer = (LinearLayout) vi.findViewById(R.id.precipitationContainer);
			
			vi.setTag(holder);
		}
		else
		{
			holder = (ViewHolder)vi.getTag();
		}
		
		if(denizList != null)
		{
			holder.sehir.setText(denizList.get(position).getAreaName());
			// intValue truncates, so a wind speed of 12.8 shows as "12 km/s".
			holder.ruzgar.setText(denizList.get(position).getWindSpeed().intValue() + " km/s");
			holder.precipitation.setText(denizList.get(position).getPrecipitation() + " mm");
			holder.derece.setText(Utils.getDegree(denizList.get(position).getTemperature().intValue(), false, activity));
			
			holder.ruzgarIcon.setImageResource(Utils.getWindDrawable(denizList.get(position).getWindDirectionCode()));
		}
		else if(snowList != null)
		{
			holder.sehir.setText(snowList.get(position).getAreaName());
			holder.ruzgar.setText(snowList.get(position).getWindSpeed().intValue() + " km/s");
			holder.precipitation.setText(snowList.get(position).getPrecipitation() + " mm");
			// For snow rows the degree field shows the depth instead, so 35.6 becomes "35 cm".
			holder.derece.setText(snowList.get(position).getDepth().intValue() + " cm");
			
			holder.ruzgarIcon.setImageResource(Utils.getWindDrawable(snowList.get(position).getWindDirectionCode()));
		}
		
		return vi;
	}

	
	/**
	 * Keeps the row's looked-up child views, so findViewById runs only when a row is first
	 * inflated.
	 */
	public static class ViewHolder
	{
		public TextView sehir;
		public TextView ruzgar;
		public TextView derece;
		public TextView precipitation;
		
		public ImageView ruzgarIcon;
		
		public LinearLayout precipitationContainer;
	}

}
