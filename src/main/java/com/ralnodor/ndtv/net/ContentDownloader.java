/*
 * Downloads URLs through an HttpClientProxy and stores the results in Utility's feed and image
 * caches, converting every download failure into NetworkNotAccessable. getInputStreamForUrl saves
 * the response body as UTF-8 text in the cache and then returns a stream read back from that
 * cache, so the cache is used whether or not the download succeeded. getBitmapForUrl decodes a
 * downsampled image, caches it, and falls back to the cached bitmap when the download or decode
 * produced nothing. Both methods release the HTTP entity in a finally block.
 */
package com.ralnodor.ndtv.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralnodor.ndtv.ex.NetworkNotAccessable;
import com.ralnodor.ndtv.utils.Utility;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.BufferedHttpEntity;

public class ContentDownloader {
	private static final String TAG = "NDTVNetwork";
	HttpClientProxy  mProxy = new HttpClientProxy();
	static ContentDownloader mSelf ;
    
    /**
     * Every exception from the proxy, unchecked ones included, is logged with the url and rethrown
     * as NetworkNotAccessable, so callers handle one checked type; the catch blocks differ only in
     * whether a stack trace is printed.
     */
    public BufferedHttpEntity download(final String url) throws NetworkNotAccessable{
    	try{
    		return mProxy.download(url);
        }catch(ConnectTimeoutException e){
        	e.printStackTrace(); 
        	Utility.Log.d(TAG, "failed due to an expception e: " + e + " url: " + url);

        	throw new NetworkNotAccessable(url);
        }catch(UnknownHostException  e){
        	Utility.Log.d(TAG, "failed due to an expception e: " + e + " url: " + url);
        	throw new NetworkNotAccessable(url);
        }catch(SocketTimeoutException  e){
        	Utility.Log.d(TAG, "failed due to an expception e: " + e + " url: " + url);
        	throw new NetworkNotAccessable(url);
        }catch(SocketException  e){
        	Utility.Log.d(TAG, "failed due to an expception e: " + e + " url: " + url);
        	throw new NetworkNotAccessable(url);
        }catch(ClientProtocolException e){
        	e.printStackTrace();
        	Utility.Log.d(TAG, "failed due to an expception e: " + e + " url: " + url);

        	throw new NetworkNotAccessable(url);
        }catch(IllegalStateException e){
        	e.printStackTrace();
        	Utility.Log.d(TAG, "failed due to an expception e: " + e + " url: " + url);
        	throw new NetworkNotAccessable(url);
        }catch(IOException e){
        	e.printStackTrace();
        	Utility.Log.d(TAG, "failed due to an expception e: " + e + " url: " + url);
        	throw new NetworkNotAccessable(url);
        }catch(Exception e){
        	e.printStackTrace();
        	Utility.Log.d(TAG, "failed due to an expception e: " + e + " url: " + url);
        	throw new NetworkNotAccessable(url);
        }

    }
    
    
    
    /**
     * Failures are caught and printed rather than propagated; the returned stream comes from the
     * cache, and is null only when url is null or the cache has nothing for it.
     */
    InputStream getInputStreamForUrl(String url){
    	BufferedHttpEntity entity = null;
    	try{
    		entity=download(url);
    		if(entity != null){
    	    	InputStream is = entity.getContent();
    	    	if(is != null){
    	    		BufferedReader feedReader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 16384);
    		    	Utility.cacheFeed(feedReader,url);
    	    	}
    		}

    	} catch (NetworkNotAccessable e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		}  finally{
			// Consuming the entity's content lets the pooled connection be reused; it runs whether
			// the body was cached or an exception occurred.
			if(entity != null){
    			try {
					entity.consumeContent();
				} catch (IOException e) {
					e.printStackTrace();
				}
    		}
		}
    	
    	// The cache is read even after a failed download, so previously cached content for the url
    	// is still returned.
    	InputStream is = null;
    	if(url != null){
    		is = Utility.getInputStreamForCache(url);
    	}
    	return is;
    }
    
    
    Bitmap getBitmapForUrl(String url){
    	BufferedHttpEntity httpEntity = null;
    	BufferedInputStream bufIs = null;
    	Bitmap bitmap = null;
    	try{
    		httpEntity=download(url);
    		if(httpEntity != null){
    	    	final BitmapFactory.Options options = new BitmapFactory.Options();
    	    			// RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, so a
    	    			// 1000x800 image needs about 1.6 MB rather than 3.2 MB.
    	    			options.inPreferredConfig = Bitmap.Config.RGB_565;
    	    			options.inDither = true;
    	    			int sampleSize =Utility.getSampleSize(httpEntity.getContent());

    	    			// A sample size of 2 halves each dimension and keeps a quarter of the
    	    			// pixels.
    	    			options.inSampleSize = sampleSize;
    	    	bufIs = new BufferedInputStream(httpEntity.getContent(),8192);
    	    	bitmap = BitmapFactory.decodeStream(bufIs, null, options);
    	    	if(bitmap != null){
    	    		Utility.cacheImage(bitmap,url);
    	    	}
    		}

    	} catch (NetworkNotAccessable e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		} catch(OutOfMemoryError e){
			e.printStackTrace();
		} finally{
			try{
				if(bufIs != null){
				bufIs.close();
				}
				if(httpEntity != null){
					httpEntity.consumeContent();
				}
			}catch(IOException e){
				e.printStackTrace();
			}
		}
    	
    	if(bitmap == null && url != null){
    		bitmap = Utility.getBitmapForImageCache(url);
    	}
    	return bitmap;
    }
    

}
