/*
 * Holds one video entry that Gson deserializes, adding two media fields to those inherited from
 * NewsItems and turning raw fields into display text. Bullet characters in the description become
 * HTML entities. The duration, a count of seconds, is formatted once into a clock string and
 * cached for later calls.
 */
package com.velvino.core.video.dto;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.velvino.core.config.model.NewsItems;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class VideoItem extends NewsItems{

    /**
     * Gson fills these fields from JSON keys that contain a colon, which cannot be Java field
     * names.
     */
    @SerializedName("media:channel")
    private String mediaChannel;

    @SerializedName("media:content_type")
    private String mediaContentType;

    private String formattedDate;
    public boolean isEmpty=false;


    public String getId() {

    	return id;
    }
    public String getMediaChannel() {
		return mediaChannel;
	}

	public String getMediaContentType() {
		return mediaContentType;
	}



    public String getVideoDescription() {
		return description.replace("\u2022", "&#8226; ");
	}



	/**
	 * Formats only when nothing is cached and a duration exists. A parse failure stores an empty
	 * string, so the next call tries again.
	 */
	public String getVideoDuration() {
		if(TextUtils.isEmpty(formattedDate) && !TextUtils.isEmpty(media_duration) ){
			
			try {
              // Lenient parsing lets the seconds field overflow into minutes and hours. So "3725"
              // becomes 1 hour, 2 minutes and 5 seconds, giving "1:02:05", and "125" gives "02:05"
              // with no hour part.
              SimpleDateFormat dateFormat = new SimpleDateFormat("s");
              Date date = dateFormat.parse(media_duration);
              
              Calendar cal = Calendar.getInstance();
              cal.setTime(date);
              
              StringBuilder strBuilder = new StringBuilder();
              int hour = cal.get(Calendar.HOUR);
              if(hour > 0) {
            	  strBuilder.append(hour);
            	  strBuilder.append(":");
              }
              
              int min = cal.get(Calendar.MINUTE);
              
              if(min<10) {
            	  
            	  strBuilder .append("0");
              }
              strBuilder .append(min);
              strBuilder .append(":");
              
              int sec = cal.get(Calendar.SECOND);
              
              if(sec<10) {
            	  
            	  strBuilder .append("0");
              }
              
              
              strBuilder .append(sec);
              
              
              formattedDate = strBuilder.toString();
            } catch (ParseException e) {
              e.printStackTrace();
              formattedDate = "";
          }
			
		}
		return formattedDate;
	}
	public String getVideoTitle() {
		return  title;
	}
	
	
	
	
	public void setId(String id) {
		this.id = id;
	}

   
   
	
}
