/*
 * Collects the live radio streams. initialize takes a parser already inside the radio section,
 * creates a LiveRadioItem for each audio start tag and lets it read that element. It stops at the
 * closing audios tag without advancing, so the caller's next call moves past it. Parse errors are
 * printed and swallowed, keeping the items read so far.
 */
package com.ralnodor.ndtv.model;

import com.ralnodor.ndtv.utils.Utility;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LiveRadio extends DataModelGroup {

    public static final String AUDIOS_TAG = "audios";

    ArrayList<LiveRadioItem> mLiveRadioItems = new ArrayList<LiveRadioItem>();

    @Override
    public int getModelsCount() {
        return mLiveRadioItems.size();
    }

    @Override
    public DataModel getDataModelAt(int index) {
        return mLiveRadioItems.get(index);
    }

    @Override
    public void initialize(XmlPullParser xpp) {
        Utility.Log.d("xpp", "LiveRadio initialize");
        try {
            int event = xpp.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = xpp.getName();
                if (event == XmlPullParser.START_TAG) {
                    // The item reads its attributes and returns on the audio end tag, and next()
                    // then moves on. Example: <audios><audio .../><audio .../></audios> yields two
                    // items.
                    if (name.equals(CategoryProvider.AUDIO_TAG)) {
                        LiveRadioItem item = new LiveRadioItem();
                        item.initialize(xpp);
                        mLiveRadioItems.add(item);
                        Utility.Log.d("xpp", "liveRadio item:" + item.toString());
                        event = xpp.next();
                    } else {
                        event = xpp.next();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    // Any other end tag, including the audio end tags the items stop on, just
                    // advances.
                    if (name.equals(AUDIOS_TAG)) {
                        break;
                    }
                    event = xpp.next();
                } else {
                    event = xpp.next();
                }
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
