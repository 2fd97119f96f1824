/*
 * Downloads one HLS rendition of a feed item to local storage and writes playlists that point at
 * the saved files, so the item can be played back or the download resumed later. startDownload
 * opens the temporary manifest, loads the master playlist, picks the variant whose bitrate is
 * nearest the requested bandwidth and starts an HlsClient, which then calls back into this object
 * for the master playlist, the segment playlist, keys, DRM data, permission for each segment and
 * each segment's bytes. Segments from earlier sessions (manifestSegments) and this session
 * (newSegments) are counted together against the playlist's segment count. When all are present,
 * or the duration limit is hit, generateCustomManifest writes the variant playlist and
 * writeMasterManifest rewrites the master. finish records the outcome and calls notifyAll on this
 * object so waiting threads can read isComplete and isSuccessful.
 */
package com.akamai.android.sdk.internal;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.akamai.android.amplite.hls.HlsClient;
import com.akamai.android.amplite.hls.MemoryBufferProcessor;
import com.akamai.android.amplite.hls.VariantItem;
import com.akamai.android.amplite.media.AnaMediaPlayer;
import com.akamai.android.amplite.media.AnaMediaPlayer.DRM_TYPE;
import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.db.AnaProviderContract;
import com.akamai.android.sdk.model.AnaFeedItem;
import com.akamai.android.sdk.util.AnaDiskUtils;
import com.akamai.android.sdk.util.AnaUtils;
import com.akamai.android.sdk.util.CommonUtils;
import com.akamai.android.sdk.util.ManifestUtils;
import com.akamai.android.sdk.util.ManifestUtils.ManifestSignature;
import com.akamai.android.sdk.util.ManifestUtils.SegmentInfo;
import com.akamai.android.sdk.util.ManifestUtils.TempManifestGenerator;
import com.akamai.android.sdk.util.VocUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.StringReader;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The HlsClient built in reset holds this object as its processor, so every interface method below
 * runs on the client's callbacks.
 */
class AnaHlsDownloader implements MemoryBufferProcessor {

    private final String logTag = "HlsDownloader";

    private Context context;
    /**
     * Consulted before each segment in downloadNextSegment; a non-zero answer stops the download.
     */
    private AnaDownloadPolicyManager downloadPolicy;
    /**
     * Replaced by every reset, so a restarted download never reuses a stopped client.
     */
    private HlsClient hlsClient;


    /**
     * reset must run last because it builds the client and the alternate-rendition processor from
     * context, feedItem and maxDuration.
     */
    public AnaHlsDownloader(Context ctx, AnaFeedItem feed, int maxDuration, HashMap<String, String> billingHeaders,
                            HashMap<String, String> requestHeaders, boolean cachedMedia){

        this.context = ctx;
        this.feedItem = feed;
        this.maxDuration = maxDuration;
        this.downloadPolicy = new AnaDownloadPolicyManager(ctx);
        drmType = AnaUtils.getDrmType(feedItem.getDrmType());
        this.billingHeaders = billingHeaders;
        this.requestHeaders = requestHeaders;
        this.useCache = cachedMedia;
        mediaPath = VocUtils.getMediaPath(context, feedItem);
        this.reset();
    }

    /**
     * Number of #EXTINF entries in the segment playlist; 0 until processSegmentPlaylist counts
     * them. It is the target for "all segments present" and the divisor in the progress estimate.
     */
    private int segmentCount = 0;
    /**
     * File name of the key most recently stored by storeKey; copied onto every segment saved after
     * it. Empty after reset, so the first key is always examined.
     */
    private String currentKeyName;
    /**
     * Keys in the order onKeyDownload received them; processBuffer looks them up by the client's
     * key index, and the list size at arrival forms each key's file name.
     */
    private List<KeyInfo> keys = new ArrayList<AnaHlsDownloader.KeyInfo>();
    /**
     * Holds one downloaded key: its source URL, raw bytes, local file name and IV string.
     */
    public static class KeyInfo {
        String url;
        byte[] data;
        String fileName;
        String iv;
        public KeyInfo(String urlPath, byte[] keyData, String filePath, String ivVal) {
            this.url = urlPath;
            this.data = keyData;
            this.fileName = filePath;
            this.iv = ivVal;
        }
        @Override
        public boolean equals(Object keyInfo) {
            boolean result = false;
            if(keyInfo != null && keyInfo instanceof KeyInfo) {
                KeyInfo target = (KeyInfo)keyInfo;
                if(this.data != null && target.data != null) {
                    if (Arrays.equals(this.data, target.data)) {
                        result = true;
                    }
                }
                if(result && this.iv!= null && target.iv != null) {
                    result = this.iv.equals(target.iv);
                }
            }
            return result;
        }
        
    }

    
    /**
     * Returned as-is by getBillingHeaders.
     */
    private HashMap<String, String> billingHeaders;
    /**
     * Base headers; getRequestHeaders copies them for each request.
     */
    private HashMap<String, String> requestHeaders;

    /**
     * Local .drm file set by storeDrmData; rewriteDrmLine points the #EXT-X-FAXS-CM tag at it.
     */
    private File drmFile;

    private AnaFeedItem feedItem;

    /**
     * Taken from the feed in the constructor and changed by storeDrmData and setDrmKeyStatus.
     * DRM_NONE is the case in which AES-128 keys are saved and rewritten locally.
     */
    private AnaMediaPlayer.DRM_TYPE drmType = DRM_TYPE.DRM_NONE;

    /**
     * Seeded with the count from earlier sessions in startDownload and grown by each saved
     * segment.
     */
    private long bytesDownloaded;

    /**
     * Bytes saved in this session only; returned by getTotalBytes.
     */
    private long totalBytes;

    /**
     * URL the segment playlist came from; its query is cut off before relative segment URLs are
     * resolved against it.
     */
    private String baseUrl;
    private String segmentPlaylist;
    /**
     * Makes processSegmentPlaylist act only once per reset.
     */
    private boolean playlistProcessed;
    private StringBuilder manifestBuilder;
    /**
     * Starts at the resume offset and grows by segmentSize for each saved segment; compared with
     * maxDuration in downloadNextSegment.
     */
    private int accumulatedDuration;
    /**
     * Zero or negative means no limit.
     */
    private int maxDuration;
    /**
     * Segments recorded by earlier sessions, read from the temporary manifest; they fill the first
     * playlist entries when the manifest is rebuilt.
     */
    private List<SegmentInfo> manifestSegments;
    /**
     * Segments saved in this session, in order, each carrying the key name and IV that were
     * current when it arrived.
     */
    private List<SegmentInfo> newSegments;

    /**
     * Volatile because other threads poll it through isComplete while the client's callbacks write
     * it.
     */
    private volatile boolean complete;

    private volatile boolean successful;

    /**
     * When true, storeManifest leaves the final finish(true) to the caller.
     */
    private boolean deferFinish;

    /**
     * Set when a stored stream signature no longer matches; finish then leaves complete false so
     * the caller can reset and start again.
     */
    private volatile boolean needsRestart;

    /**
     * Persists segment names, keys and the stream signature across sessions; created by
     * initManifest.
     */
    private TempManifestGenerator manifestGenerator;

    /**
     * Notified once the master manifest has been written.
     */
    private AltMediaRenditionDownloadProcessor altRenditionDownloader;

    /**
     * Raw master playlist text; when present the variant playlist goes to its own file and the
     * master is rewritten around it.
     */
    private String mainPlaylist;

    /**
     * Cleared by cancel so no progress reports follow a cancellation.
     */
    private volatile boolean sendDownloadStats = true;

    /**
     * Prefix joined directly to video and segment file names.
     */
    private String mediaPath;

    /**
     * Set just before the client starts; progress reports send the time elapsed since then.
     */
    private long startTime = 0;

    private boolean useCache = false;

    /**
     * IV of the current key, copied onto each saved segment; empty when the key has none.
     */
    private String currentIv = "";

    /**
     * -1 until startDownload picks a variant; key downloads and segment playlists that arrive
     * while it is -1 are ignored. reset does not clear it.
     */
    private int bitrate = -1;

    private long ttfb;

    /**
     * Non-zero policy code that stopped the last download; 0 when none did.
     */
    private int policyReason = 0;

    /**
     * Only errors reported for stream type 7 are kept.
     */
    private int lastErrorCode = -1;

    /**
     * Set when a segment write fails and the free-space check says the segment would not fit.
     */
    private boolean diskFull = false;


    public void setDeferFinish(boolean value) {
        this.deferFinish = value;
    }

    @Override
    public int getNetsessionMode(){
        return 0;
    }

    @Override
    public int getBandwidth(){
        return 0;
    }

    protected int getBitrate(){
        return this.bitrate;
    }

    /**
     * The temporary manifest must open first: processBuffer and processSegmentPlaylist use its
     * segment list and signature as soon as the client starts.
     */
    public void startDownload(String playlistUrl, int bandwidth, int calculatedOffset, long bytesDownlodedSoFar) {

        // init the temp manifest file
        if(!this.initManifest()){
            this.finish(false);
            return;
        }

        // now check whether the bandwidth is valid or not
        this.bytesDownloaded = bytesDownlodedSoFar;

        // An offset of -1 means a fresh start; any other offset counts toward maxDuration as time
        // already downloaded. The raw offset, including -1, is still passed to the client.
        this.accumulatedDuration = ((calculatedOffset == -1) ? 0 : calculatedOffset);
        VariantItem[] items =  this.hlsClient.loadMainPlaylist(playlistUrl);
        Logger.dd(logTag + ": available bandwidths: " + Arrays.toString(items));

        if(items == null || items.length==0){
            Logger.e(logTag + ": There was an error while trying to load the master playlists or the playlist was empty");
            this.finish(false);
            return;
        }

        // Non-positive bandwidth falls back to 1048576 (1024 × 1024).
        if(bandwidth <= 0){
            bandwidth = 1048576;
        }
        // Nearest-bitrate choice. Example: requested 1,000,000 with variants 400,000, 800,000 and
        // 1,500,000 gives differences 600,000, 200,000 and 500,000, so 800,000 is chosen. Because
        // the comparison is strict, the earlier of two equally close variants wins. An exact match
        // stops the scan.
        int minDiff = Integer.MAX_VALUE;
        for(VariantItem curr: items){
            int currBW = curr.getBitrate();
            int diff = Math.abs(bandwidth - currBW);
            if(diff < minDiff){
                this.bitrate = currBW;
                minDiff = diff;
            }
            if(diff == 0){
                break;
            }
        }

        // The bitrate stays negative only if no variant was chosen or the chosen variant reports a
        // negative bitrate.
        if(this.bitrate < 0 ){
            Logger.e(logTag + ": There was an error while trying to set the starting bitrate");
            this.finish(false);
            return;
        }

        Logger.d(logTag + ": Selected bitrate: " + this.bitrate);

        this.startTime = System.currentTimeMillis();

        // now start
        this.hlsClient.start(bitrate, -1, -1, calculatedOffset, true);

    }

    /**
     * Clears per-session state and wires a new client and alternate-rendition processor to this
     * object. manifestGenerator, mainPlaylist, drmFile, drmType and bitrate are kept.
     */
    public void reset() {

        this.needsRestart = false;

        this.complete = false;
        this.successful = false;

        this.manifestBuilder = new StringBuilder();

        this.hlsClient = new HlsClient(this);

        this.altRenditionDownloader = new AltMediaRenditionDownloadProcessor(this.context, this.feedItem, this.maxDuration, this);
        this.hlsClient.setAltRenditionDownloader(this.altRenditionDownloader);

        this.bytesDownloaded = 0;
        this.totalBytes = 0;
        this.accumulatedDuration = 0;

        this.newSegments = new ArrayList<ManifestUtils.SegmentInfo>();

        this.currentKeyName = "";
        this.currentIv="";

        this.playlistProcessed = false;
        this.segmentPlaylist = "";
        this.segmentCount = 0;
        // Cleared so that key indices from the new client match positions in this list again.
        this.keys.clear();
    }

    public boolean isRestartRequired() {
        return this.needsRestart;
    }

    /**
     * Opens the temporary manifest for this video and loads the segments earlier sessions saved;
     * any exception returns false and startDownload then finishes unsuccessfully.
     */
    private boolean initManifest() {
        boolean result = true;
        try {
            this.manifestGenerator = new TempManifestGenerator(this.mediaPath, this.feedItem.getVideoFileName());
            this.manifestGenerator.init();
            this.manifestSegments = manifestGenerator.getManifest();
        } catch (Exception e) {
            Logger.e(logTag + ": init failed: tempManifestGen", e);
            result = false;
        }
        return result;
    }

    /**
     * Safe to reach several times, for example an error followed by cancel. complete stays false
     * when a restart is pending, and successful records this call's outcome.
     */
    void finish(boolean successfulDownload) {
        this.complete = !this.needsRestart;
        this.successful = successfulDownload;
        if(this.hlsClient != null){
            this.hlsClient.stop(true);
        }
        if(manifestGenerator != null) {
            manifestGenerator.closeQuietly();
            // The temporary manifest is deleted only when the download succeeded and every
            // playlist segment is stored, so an interrupted download keeps its record for
            // resuming.
            if(successfulDownload && this.manifestSegments.size() + this.newSegments.size() == this.segmentCount) {
                this.manifestGenerator.delete();
            }
        }
        // Wakes every thread waiting on this object for the download to end.
        synchronized (this) {
            this.notifyAll();
        }
    }
    
    public boolean isComplete() {
        return complete;
    }

    public boolean isSuccessful() {
        return successful;
    }

    @Override
    public int getType(){
        return 1;
    }

    @Override
    public DRM_TYPE getDrmType() {
        return drmType;
    }

    /**
     * Called once per downloaded segment. Without DRM, a segment that has a key URL first needs
     * its key stored, so that the segment is recorded with that key's file name and IV. Any
     * failure ends the download and returns false.
     */
    @Override
    public boolean processBuffer(String playlistUrl, byte[] data, int segIdx, boolean segTimestamps, boolean isSegmentPlaylist,
            int segmentStart, int dumb2, int segmentNumber, boolean isKeyBuffer, int segmentSize, String keyUrl, int keyIdx) {
        if(getDrmType() == DRM_TYPE.DRM_NONE && !TextUtils.isEmpty(keyUrl)) {
            KeyInfo keyInfo = null;

            // An index past the end of the key list throws; the exception is only logged and the
            // null key is rejected below.
            try{
                keyInfo = this.keys.get(keyIdx);
            }catch(Exception ex){
                // missing key is handled below
                Logger.dd(logTag + ": processBuffer, keyListSz: " + this.keys.size()
                        + ", keyIdx: " + keyIdx + ", keyUrl: " + keyUrl);
            }

            if(keyInfo == null){
                Logger.e(logTag + ": Missing key info for URL: " + keyUrl);
                this.finish(false);
                return false;
            }

            boolean keySaved = storeKey(keyInfo);
            if(!keySaved) {
                Logger.e(logTag + ": Unable to save key: " + keyUrl);
                this.finish(false);
                return false;
            }
        }

        // The file name encodes the segment's byte span. Example: start 1000 and size 500 give
        // <video>_1000_1499.
        String segmentFileName = this.mediaPath + this.feedItem.getVideoFileName() + "_" + segmentStart + "_" + (segmentStart + segmentSize - 1);
        File segFile = new File(segmentFileName);
        BufferedOutputStream bos = null;
        long currentTime = 0;
        long bytesDownloadedSoFar=0;

        try {
            bos = new BufferedOutputStream(new FileOutputStream(segFile));
            bos.write(data);
            bos.flush();

            // update the custom manifest
            this.manifestGenerator.addSegment(segFile.getName());
            SegmentInfo segmentInfo = new SegmentInfo();
            segmentInfo.keyName = currentKeyName;
            segmentInfo.segmentName = segFile.getName();
            segmentInfo.iv = currentIv;
            newSegments.add(segmentInfo);

            bytesDownloaded+=data.length;
            currentTime = System.currentTimeMillis();
            // Progress is estimated as the feed size times the share of segments done. Example:
            // size 10,000,000, segment number 4 and 20 segments give 10,000,000 × 5 / 20 =
            // 2,500,000.
            bytesDownloadedSoFar = (this.feedItem.getSize() * (segmentNumber + 1)) / this.segmentCount;
            if(this.sendDownloadStats) {
                AnaUtils.sendDownloadData(this.context, feedItem.getId(), bytesDownloadedSoFar, (currentTime - startTime));
            }
            this.totalBytes += data.length;
            this.accumulatedDuration += segmentSize;
        } catch (Exception e) {
            Logger.e(logTag + ": processBuffer - Exception Saving segment: " + e);
            // Free space is scaled by 1024³ and compared with the segment length to decide whether
            // the failure came from a full disk.
            if((AnaDiskUtils.freeMemory(segFile.getAbsolutePath()) * 1024f * 1024f * 1024f) < data.length) {
                this.diskFull = true;
            }
            // The partial file is renamed to a unique name before deletion, so the segment name
            // can be reused at once.
            File temp = new File(segFile.getAbsolutePath() + System.currentTimeMillis());
            segFile.renameTo(temp);
            temp.delete();
            this.finish(false);
            return false;
        } finally {
            if(bos != null) {
                try {
                    bos.flush();
                    bos.close();
                } catch (Exception e) {
                    // Continue
                }
            }
        }

        // The arrival of the last missing segment triggers the complete manifest.
        if(newSegments.size() + this.manifestSegments.size() == segmentCount) {
            Logger.dd(logTag + ": Generating Custom manifest...");
            this.generateCustomManifest(true);
        }

        return true;
    }

    public long getTotalBytes() {
        return this.totalBytes;
    }

    /**
     * Walks the segment playlist and copies its tags, holding back #EXTINF, #EXT-X-KEY and
     * #EXT-X-BYTERANGE until the next URI line. Each URI is replaced by a stored segment name
     * (earlier sessions first, then this session) or, once those run out, by the absolute remote
     * URL. A partial download therefore gives a playlist mixing local and remote segments.
     */
    private void generateCustomManifest(boolean isCompleteStream) {

        // Splits on runs of line breaks, so blank lines never reach the loop.
        String[] splitLines = this.segmentPlaylist.split("[\\r\\n|\\r|\\n]+");
        String extinfTag = "";
        String keyExtinfTag = "";
        Iterator<SegmentInfo> curSegIterator = manifestSegments.iterator();
        Iterator<SegmentInfo> newSegIterator = newSegments.iterator();
        String drmProvXValue="";
        String keySubstituteLine = "";
        String lastEffectiveKeyLine = "";

        // The query is removed so relative paths are joined to the playlist's path only.
        if(baseUrl.contains("?")){
            this.baseUrl = this.baseUrl.substring(0, baseUrl.indexOf('?'));
        }
        int baseUrlSz = baseUrl.length();
        String byteRangeLine = "";

        for(String line: splitLines) {
            if(line.startsWith("#")) {
                // Keep the KEY tag but don't write it to the manifest file just yet
                if (line.startsWith("#EXT-X-KEY")) {
                    keyExtinfTag = line;
                    // Setting line to the pending #EXTINF lets the assignment after the branch
                    // keep it pending instead of losing it.
                    line = extinfTag;
                }else if(!line.startsWith("#EXTINF")) { // Don't write the EXTINF tag to the buffer yet

                    // A #EXT-X-FAXS-CM tag whose URI cannot be pointed at the local .drm file
                    // aborts the whole manifest.
                    if(line.startsWith("#EXT-X-FAXS-CM")) {

                        // rewrite the m3u8 tag with the new .drm file that was previously downloaded
                        drmProvXValue = rewriteDrmLine(line);
                        if(TextUtils.isEmpty(drmProvXValue)){
                            Logger.e(logTag + ": Can't form DRM line, original: " + line + ", drmFile: " + drmFile);
                            this.finish(false);
                            return;
                        }

                        manifestBuilder.append(drmProvXValue).append('\n');
                    }else if (line.startsWith("#EXT-X-BYTERANGE")) {
                        // Held and written only before a segment that stays remote.
                        byteRangeLine = line;
                    }else{
                        manifestBuilder.append(line).append('\n');
                    }
                    // keep any pending EXTINF tag
                    line = extinfTag;
                }
            } else {
                // next() throws once an iterator is exhausted, which leaves seg null and moves on
                // to the next source.
                SegmentInfo seg =null;
                try{
                    seg = curSegIterator.next();
                }catch(Exception ex){
                    // no more stored segments
                }
                if(seg==null){
                    seg = null;
                    try{
                        seg = newSegIterator.next();
                    }catch(Exception ex){
                        // no more new segments
                    }
                }
                // Under DRM, the original key tag is repeated before the URI it preceded.
                if(this.getDrmType() != DRM_TYPE.DRM_NONE && !TextUtils.isEmpty(keyExtinfTag)) {
                    manifestBuilder.append(keyExtinfTag).append('\n');
                }

                if(seg != null) {
                    Logger.dd(logTag + ": Segment PATH on disk = " + seg.segmentName);

                    // Without DRM, a key tag naming the local key file is written only when it
                    // differs from the previous one. Example: ten segments sharing one key produce
                    // one tag.
                    if(this.getDrmType() == DRM_TYPE.DRM_NONE && !TextUtils.isEmpty(seg.keyName)) {
                        String currentLine = buildKeyLine(seg);
                        if(!currentLine.equals(keySubstituteLine)){
                            // write it as we have found a new key
                            manifestBuilder.append(currentLine).append('\n');
                            keySubstituteLine = currentLine;
                        }
                    }

                    // add the extinf tag to the buffer
                    if(!TextUtils.isEmpty(extinfTag)) {
                        manifestBuilder.append(extinfTag).append('\n');
                    }
                    extinfTag = "";
                    manifestBuilder.append(seg.segmentName).append('\n');
                } else {
                    // For a remote segment, the playlist's own key tag, or else the last one seen,
                    // is written again so decryption does not continue with a local key. The
                    // remembered tag is used only once.
                    if(this.getDrmType() == DRM_TYPE.DRM_NONE) {
                        if(!TextUtils.isEmpty(keyExtinfTag)) {
                            manifestBuilder.append(keyExtinfTag).append('\n');
                        } else if(!TextUtils.isEmpty(lastEffectiveKeyLine)) {
                            manifestBuilder.append(lastEffectiveKeyLine).append('\n');
                            lastEffectiveKeyLine = "";
                        }
                    }                    

                    if(!TextUtils.isEmpty(extinfTag)) {
                        manifestBuilder.append(extinfTag).append('\n');
                        extinfTag = "";
                    }

                    if(!TextUtils.isEmpty(byteRangeLine)){
                        manifestBuilder.append(byteRangeLine).append('\n');
                        byteRangeLine = "";
                    }

                    // Don't rewrite HTTP urls
                    if(!line.startsWith("http")) {
                        int lastSlashIdx = -1;
                        if(baseUrl.charAt(baseUrlSz-1) == '/') {
                            line = baseUrl + line;
                        } else {
                            lastSlashIdx = baseUrl.lastIndexOf('/');
                            if(line.charAt(0) == '/') {
                                lastSlashIdx = baseUrl.indexOf("//") + 2;
                                line = baseUrl.substring(0, baseUrl.indexOf('/', lastSlashIdx)) + line;
                            } else if(lastSlashIdx>6) {
                                line = baseUrl.substring(0, lastSlashIdx) + "/" + line;
                            } else {
                                line = baseUrl + "/" + line;
                            }
                        }
                    }

                    Logger.dd(logTag + ": Segment ABSOLUTE http path = " + line);

                    manifestBuilder.append(line).append('\n');
                }
                // Reset the tags
                if(!TextUtils.isEmpty(keyExtinfTag)){
                    lastEffectiveKeyLine = keyExtinfTag;
                }
                keyExtinfTag = "";
                line = "";
            }
            // After each line this holds the #EXTINF line just read, the #EXTINF still waiting
            // behind another tag, or "" once a URI line used it.
            extinfTag = line;

        }

        // Store the Manifest file to disk
        String segmentManifestFileName = this.storeManifest(manifestBuilder.toString(), this.mainPlaylist != null);

        this.writeMasterManifest(segmentManifestFileName, isCompleteStream);

    }

    /**
     * Rebuilds the master playlist: the selected bitrate's entry points at the local variant file,
     * and #EXT-X-MEDIA URIs become absolute. Other variants are kept with absolute URLs only for a
     * partial stream and are dropped when the stream is complete. Nothing is written without a
     * master playlist, but the alternate-rendition processor is still notified.
     */
    private void writeMasterManifest(String segmentManifestFileName, boolean isCompleteStream) {
        BufferedWriter manifestFileOp = null;
        File masterManifestFile = new File(mediaPath + this.feedItem.getVideoFileName());
        try {
            if(TextUtils.isEmpty(this.mainPlaylist)) {
                return;
            }
            // read/parse the main playlist and store the bandwidth line that matches the bitrate that was requested for download
            BufferedReader reader = new BufferedReader(new StringReader(this.mainPlaylist));
            ArrayList<ManifestLine> playlistLines = new ArrayList<ManifestLine>();
            int filePosAddedToManifest=-1;
            String lastLine = "";
            ManifestLine line=null;
            boolean isFoundBWMatch=false;

            String currLine;
            while((currLine = reader.readLine()) != null){
                if(currLine.contains("#EXT-X-STREAM-INF")){
                    line = new ManifestLine();
                    HashMap<String, Object> linDetails = new HashMap<String, Object>();
                    hlsClient.parseLineAttributes(currLine, linDetails);
                    // Attribute names are looked up in lower case.
                    int bandWidth = Integer.parseInt((String)linDetails.get("bandwidth"));
                    if(this.bitrate == bandWidth ){
                        isFoundBWMatch = true;
                        line.text.append(currLine).append("\n");
                    }else{
                        if(!isCompleteStream){
                            line.text.append(currLine).append("\n");
                        }
                        isFoundBWMatch=false;
                    }
                }else if (!currLine.contains("#") && lastLine.contains("#EXT-X-STREAM-INF")){
                    if(line != null){

                        if(!isFoundBWMatch){

                            if(!isCompleteStream) {
                                if(currLine.contains("://")){
                                    line.text.append(currLine).append("\n");
                                }else{
                                    String replMediaUrl = hlsClient.getAbsoluteUrlPath(currLine);
                                    line.text.append(replMediaUrl).append("\n");
                                }
                                playlistLines.add(line);
                                if(filePosAddedToManifest == -1){
                                    filePosAddedToManifest = playlistLines.size()-1;
                                }
                            }
                        }else{

                            line.text.append(segmentManifestFileName).append("\n");

                            // now check where it should be added
                            if(filePosAddedToManifest != -1) {
                                playlistLines.add(filePosAddedToManifest, line);
                            }else{
                                playlistLines.add(line);
                            }
                        }

                    }else{
                        Logger.e(logTag + "Unexpected error: current manifest element is null!");
                    }
                }else{
                    // Every other line, including header tags, is copied unchanged, apart from
                    // making #EXT-X-MEDIA URIs absolute.
                    line = new ManifestLine();
                    String dataToWrite = currLine;
                    if(currLine.contains("#EXT-X-MEDIA")){
                        dataToWrite = this.resolveAttributeUrl(currLine, "uri");
                    }
                    line.text.append(dataToWrite).append("\n");
                    playlistLines.add(line);
                }
                lastLine = currLine;
            }
            reader.close();


            // Writes to a time-suffixed file and renames it over the master; the delete afterwards
            // removes the temporary file if the rename failed.
            File masterManifestFileTmp = new File(masterManifestFile.getAbsolutePath() + System.currentTimeMillis());
            manifestFileOp = new BufferedWriter(new FileWriter(masterManifestFileTmp));

            for(ManifestLine manifLine : playlistLines){
                manifestFileOp.write(manifLine.text.toString());
            }
            manifestFileOp.flush();

            masterManifestFileTmp.renameTo(masterManifestFile);
            masterManifestFileTmp.delete();

        } catch (Exception e) {
            Logger.e("HlsDownloader Exception in generateMasterManifestFile: " + e);
        } finally {
            try {
                if(this.altRenditionDownloader != null){
                    // Wakes any thread waiting on the alternate-rendition processor for the master
                    // manifest, including when writing it failed.
                    synchronized (this.altRenditionDownloader) {
                        this.altRenditionDownloader.notifyAll();
                    }
                }
                if(manifestFileOp != null) {
                    manifestFileOp.close();
                }
            } catch (Exception e) {
                // Continue
            }
        }
    }

    /**
     * Replaces the first occurrence of the attribute's raw value in the line with its absolute
     * form. Example: URI="audio/en.m3u8" becomes the same URL resolved by the client. A missing
     * attribute, a value not found in the line or a substring error leaves the line unchanged.
     */
    private String resolveAttributeUrl(String line, String attr){
        if(!TextUtils.isEmpty(attr) && !TextUtils.isEmpty(line)){

            attr = attr.toLowerCase();
            HashMap<String, Object> linDetails = new HashMap<String, Object>();
            hlsClient.parseLineAttributes(line, linDetails);
            Object attribValObj = linDetails.get(attr);
            if(attribValObj == null){
                return line;
            }
            String uriValue = (String)attribValObj;
            String replUri = hlsClient.getAbsoluteUrlPath(uriValue);
            int uriOffset = line.indexOf(uriValue);
            if(uriOffset != -1){
                try{
                    line = line.substring(0, uriOffset) + replUri + line.substring(uriOffset+uriValue.length());
                }catch(StringIndexOutOfBoundsException ex){
                }
            }
        }
        return line;
    }

    private String rewriteDrmLine(String line) {
        if(this.drmFile == null || !this.drmFile.exists() || this.drmFile.length() == 0){
            Logger.e(logTag + ": DRM file is empty or does not exists");
            return "";
        }

        int prefixEndPos = line.indexOf("URI=\"");
        if(prefixEndPos != -1){
            StringBuilder builder = new StringBuilder();
            builder.append(line.substring(0, (prefixEndPos + "URI=\"".length())));
            builder.append(this.drmFile.getName()).append("\"");
            prefixEndPos += "URI=\"".length();
            int suffixStartPos = line.indexOf("\"", prefixEndPos);
            if(suffixStartPos != -1){
                return builder.append(line.substring(suffixStartPos+1)).toString();
            }
        }
        return "";
    }

    String buildKeyLine(SegmentInfo seg) {
        // Example: key name clip_key_0 without an IV gives
        // #EXT-X-KEY:METHOD=AES-128,URI="clip_key_0"; an IV is appended unquoted as ,IV=<iv>.
        String keyLine ="#EXT-X-KEY:METHOD=AES-128,URI=\""+seg.keyName+"\"";
        if(!TextUtils.isEmpty(seg.iv)){
            keyLine += ",IV=" + seg.iv;
        }
        return keyLine;
    }

    /**
     * Returns false for a null key or null key bytes, or when writing fails. A key with the same
     * file name as the current one needs no work.
     */
    private boolean storeKey(KeyInfo keyInfo) {
        boolean result = true;
        if(keyInfo != null && keyInfo.data != null) {
           
            if(currentKeyName == null || !currentKeyName.equals(keyInfo.fileName)) {
                final String downloadPath = AnaUtils.getAppDownloadPath(context);
                File keyFile = new File(downloadPath + keyInfo.fileName);
                BufferedOutputStream bos = null;
                try {
                    if(keyFile.exists()) {
                        // The file may exist from an earlier session. The newest file whose name
                        // contains the key name is reused when its bytes match; in that case the
                        // key is not registered again with the temporary manifest.
                        File keyFileBackup = findLatestFileNamed(keyInfo.fileName);
                        // check if the key file contain same data as the key.
                        if(keyMatches(keyFileBackup, keyInfo)){
                            currentKeyName = keyFileBackup.getName();
                            currentIv= keyInfo.iv;
                            return result;                            
                        }else{
                            // File with same name exists but has different content; use a unique file name.
                            keyFile = new File(downloadPath + keyInfo.fileName + "_" + this.manifestGenerator.sessionId);
                        }
                    }
                    bos = new BufferedOutputStream(new FileOutputStream(keyFile));
                    bos.write(keyInfo.data);
                    bos.flush();
                    // Registering the key lets a later session rebuild key tags for the segments
                    // that use it.
                    this.manifestGenerator.addKey(keyFile.getName(), keyInfo.iv);
                    currentKeyName = keyFile.getName();
                    currentIv = keyInfo.iv;
                } catch (Exception e) {
                    Logger.e(logTag + ": storeKey - Exception: " + e);
                    File temp = new File(keyFile.getAbsolutePath() + System.currentTimeMillis());
                    keyFile.renameTo(temp);
                    temp.delete();
                    result = false;
                } finally {
                    if(bos != null) {
                        try {
                            bos.flush();
                            bos.close();
                        } catch (Exception e) {
                            // Continue
                        }
                    }
                }
            }
            
        } else {
            result = false;
        }

        return result;
    }
    
    /**
     * Matches names that contain fileName anywhere, which includes session-suffixed copies; the
     * newest by modification time wins. Returns null when nothing matches or the directory is
     * missing.
     */
    File findLatestFileNamed(String fileName) {
        long backupLastModifiedTime = Long.MIN_VALUE;
        File keyFileBackup=null;
        File downloadDirectory = new File(AnaUtils.getAppDownloadPath(context));
        if(downloadDirectory.exists() && downloadDirectory.isDirectory()){
            File[] downloadDirectoryFiles = downloadDirectory.listFiles();
            if(downloadDirectoryFiles != null){
                for(File downloadedFile:downloadDirectoryFiles){
                    String currentFilename = downloadedFile.getName();
                    if(currentFilename.contains(fileName)){
                        if(downloadedFile.lastModified() > backupLastModifiedTime){
                            keyFileBackup = downloadedFile;
                            backupLastModifiedTime = downloadedFile.lastModified();
                        }
                    }
                }
            }
        }
        return keyFileBackup;
    }

    /**
     * A file that could not be read counts as a mismatch.
     */
    boolean keyMatches(File keyFileBackup, KeyInfo keyInfo) {
        byte[] currentKey = CommonUtils.readFileToByteArray(keyFileBackup);
        byte[] fetchedKey = keyInfo.data;
        return ((currentKey != null) && Arrays.equals(currentKey, fetchedKey));
    }

    /**
     * Without a master playlist the variant is written under the plain video file name; with one
     * it goes to <video>_variant_<bitrate>.m3u8, for example clip_variant_800000.m3u8. Success
     * calls finish(true) unless finishing is deferred. The file name is returned even on failure.
     */
    private String storeManifest(String data, boolean isVariantManifest) {
        Logger.dd(logTag + ": Manifest generated = " + data);

        File manifestFile =new File(mediaPath + this.feedItem.getVideoFileName());
        if(isVariantManifest){
            manifestFile =new File(mediaPath + this.feedItem.getVideoFileName() + "_variant_" + this.bitrate+".m3u8");
        }
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(manifestFile));
            bos.write(data.getBytes());
            bos.flush();
            bos.close();
            if(!this.deferFinish) {
                this.finish(true);
            }
        } catch (Exception e) {
            Logger.e(logTag + ": storeManifest - Exception: ", e);
            if(bos != null) {
                try {
                    bos.close();
                } catch (Exception ex) {
                    // Continue
                }
            }
            // A partly written manifest is renamed and deleted, then the download ends as failed.
            File temp = new File(manifestFile.getAbsolutePath() + System.currentTimeMillis());
            manifestFile.renameTo(temp);
            temp.delete();
            this.finish(false);
        }

        return manifestFile.getName();
    }

    /**
     * Stats are switched off first so that no progress report follows the stop; finish stops the
     * client again, which does no harm.
     */
    public void cancel() {
        Logger.d(logTag + ": Stopping HLS download");
        this.sendDownloadStats = false;
        if(this.hlsClient != null) {
            this.hlsClient.stop(true);
        }
        this.finish(false);
    }

    @Override
    public int getBuffersInQueue() {
        return 0;
    }

    @Override
    public boolean forceBufferProcessing() {
        return false;
    }

    @Override
    public void setLastErrorCode(int streamType, int errorCode) {
        Logger.e(logTag + ": setLastErrorCode - " + streamType + ", httpErrorCode = " + errorCode);

        if(streamType == 7) {
            lastErrorCode = errorCode;
        }

        this.finish(false);
    }

    public int getLastErrorCode() {
        return this.lastErrorCode;
    }

    @Override
    public void processSegmentPlaylist(String baseUrl,String playlist) {
        synchronized (this) {
            boolean encryptedWithAES128 = false;
            if(!playlistProcessed && this.bitrate != -1) {
                playlistProcessed = true;
                this.baseUrl = baseUrl;

                Logger.dd(logTag + ": Base URL = " + this.baseUrl);
                Logger.dd(logTag + ": Segment playlist = " + playlist);

                if(TextUtils.isEmpty(playlist)) {
                    Logger.e(logTag + ": processSegmentPlaylist - Playlist data is empty!!!");
                    this.finish(false);
                } else {
                    this.segmentPlaylist = playlist;
                    String[] lines = segmentPlaylist.split("[\\r\\n|\\r|\\n]+");

                    segmentCount = 0;
                    for(String line : lines) {
                        if(line.startsWith("#EXTINF")) {
                            segmentCount++;
                        } else if (line.startsWith("#EXT-X-KEY")){
                            encryptedWithAES128 = true;
                        }
                    }

                    // now validate the signature of this stream
                    ManifestSignature currSignature = new ManifestSignature();
                    currSignature.encrypted = encryptedWithAES128;
                    currSignature.segmentCount = this.segmentCount;
                    currSignature.bitrate = this.bitrate;
                    ManifestSignature storedSignature = this.manifestGenerator.getSignature();
                    if(storedSignature != null){
                        if(!storedSignature.equals(currSignature)){
                            Logger.dd(logTag + ": Signature mismatch, curr = " + currSignature + ", prev = " + storedSignature);
                            AnaFeedController.deleteFeedInFileSystem(this.context, this.feedItem, false, false);
                            this.needsRestart = true;
                            this.finish(false);
                            return;
                        }else{
                            Logger.dd(logTag + ": Signature matches...");
                        }
                    }else{
                        this.manifestGenerator.addSignature(currSignature);
                    }

                    Logger.d(logTag + ": Number of segments = " + segmentCount);

                    // A resumed download whose segments were all stored earlier builds its
                    // manifest here, because no segment will arrive to trigger it.
                    if(this.playlistProcessed && this.manifestSegments.size() + this.newSegments.size() == segmentCount) {
                        Logger.d(logTag + ": Generating Custom manifest...");
                        this.generateCustomManifest(true);
                    }
                }

            }
        }
    }

    /**
     * Null data leaves any earlier playlist text in place; bytes are decoded with the platform
     * default charset.
     */
    public void onMainPlaylistDownloaded(String playlistUrl, byte[] data){
        if(data != null){
            this.mainPlaylist = new String(data);
        }
    }

    /**
     * Returns true to let the client fetch the next segment. Example: with maxDuration 600 and 590
     * accumulated, a 10-unit segment is allowed (600 ≤ 600), but an 11-unit segment stops the
     * download and writes a partial manifest that keeps the other variants remote. A policy
     * refusal records the reason and ends the download as failed.
     */
    public boolean downloadNextSegment(int segmentDuration){

        boolean result = false;
        int downloadPolShouldContinue = this.downloadPolicy.isDownloadPermitted();
        if(downloadPolShouldContinue == 0){
            // check the duration and download the next one if needed
            if(this.maxDuration <= 0 || (accumulatedDuration + segmentDuration) <= maxDuration){
                result = true;
            }else{
                Logger.d(logTag + ": Reached max. duration for long form content...Generating Custom manifest");
                this.generateCustomManifest(false);
            }
        }else{
            this.setPolicyReason(downloadPolShouldContinue);
            Logger.d(logTag + ": downloadNextSegment: Out of policy break, reason: " + AnaDownloadPolicyManager.reasonToString(downloadPolShouldContinue));
            this.finish(false);
        }

        return result;
    }

    void setPolicyReason(int policyReason){
        this.policyReason = policyReason;
    }

    int getPolicyReason(){
        return this.policyReason;
    }

    /**
     * Ignored before a bitrate is chosen. Reading the list size and adding the key happen under
     * one lock, so names stay unique: the first key of clip is clip_key_0, the next clip_key_1.
     */
    public void onKeyDownload(String playlistUrl, byte[] data, String iv) {
        if(this.bitrate != -1) {
            String urlPath = playlistUrl;
            synchronized (this) {
                String keyFileName = feedItem.getVideoFileName() + "_key_"+this.keys.size();
                this.keys.add(new KeyInfo(urlPath, data, keyFileName,iv));
            }
        }
    }

    public HashMap<String, String> getBillingHeaders() {
        return this.billingHeaders;
    }

    /**
     * Only validated keys are recorded. VERIMATRIX writes a fixed status through the feed's row
     * URI. DRM_OTHER is written once per change of type through an id selection. Other types write
     * nothing.
     */
    @Override
    public void setDrmKeyStatus(boolean validated, DRM_TYPE type) {
        Logger.d(logTag + ": setDrmKeyStatus " + this.feedItem.getUrl() + " " + validated);
        ContentValues values = new ContentValues();
        if(validated) {
            if(type == AnaMediaPlayer.DRM_TYPE.VERIMATRIX){
                values.put("drmstatus", 65537);
                this.context.getContentResolver().update(Uri.parse(AnaProviderContract.CONTENT_URI_FEEDS.toString() + "/" + this.feedItem.getId()), values, null, null);
            }else if(type == AnaMediaPlayer.DRM_TYPE.DRM_OTHER){
                if(this.drmType != type) { // avoid repeated db writes for the same feed
                    this.drmType = type;
                    values.put("drmstatus", AnaUtils.getDrmStatus(type));
                    this.context.getContentResolver()
                    .update(AnaProviderContract.CONTENT_URI_FEEDS, values, "_id=?",
                            new String[] { this.feedItem.getId() });
                }
            }
        }
    }

    public HashMap<String, String> getRequestHeaders(String url) {
        // A copy per request, so headers added for one URL do not leak into the shared map;
        // requestHeaders must not be null, since the HashMap copy constructor rejects null.
        HashMap<String, String> curHeaders = new HashMap<String, String>(this.requestHeaders);
        RequestHeaderUtils.addHeaders(url, "", curHeaders);
        return curHeaders;
    }

    @Override
    public void updateCookies(String url, Map<String, List<String>> cookies) {
        try {
            URI uri = new URI(url);
            AnaCookieHandler.getInstance().put(uri, cookies);
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public boolean storeDrmData(byte[] data, DRM_TYPE type) {
        boolean result = true;
        if(data != null) {
            this.drmType = type;
            this.drmFile = new File(AnaUtils.getAppDownloadPath(context) + this.feedItem.getVideoFileName() + ".drm");

            if(!drmFile.exists()) {
                final File tempFile = new File(AnaUtils.getAppDownloadPath(context) + "temp_drm_" + System.currentTimeMillis());
                BufferedOutputStream bos = null;
                boolean success = true;
                try {
                    bos = new BufferedOutputStream(new FileOutputStream(tempFile));
                    bos.write(data);
                    bos.flush();
                } catch (Exception e) {
                    Logger.e(logTag + ": storeDrmData - Exception: " + e);
                    success = false;
                    File temp = new File(tempFile.getAbsolutePath() + System.currentTimeMillis());
                    tempFile.renameTo(temp);
                    temp.delete();
                    result = false;
                } finally {
                    if(bos != null) {
                        try {
                            bos.flush();
                            bos.close();
                        } catch (Exception e) {
                            // Continue
                        }
                        if(success) {
                            // Record the DRM file and status for the feed in the database
                            ContentValues values = new ContentValues(1);
                            values.put("drmfile", drmFile.getAbsolutePath());
                            values.put("drmstatus", AnaUtils.getDrmStatus(type));
                            this.context.getContentResolver().update(AnaProviderContract.CONTENT_URI_FEEDS, values, "_id=?",
                                    new String[] { this.feedItem.getId() });

                            tempFile.renameTo(this.drmFile);
                        }
                    }
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    public void setTTFB(long ttfb){
        this.ttfb = ttfb;
    }

    public long getTtfb(){
        return this.ttfb;
    }
    
    /**
     * Holds one or more output lines of the master playlist, so a #EXT-X-STREAM-INF and its URI
     * can be moved together when the local variant is inserted.
     */
    class ManifestLine{
        StringBuilder text = new StringBuilder();

        private ManifestLine() {}
    }

    /**
     * Delegates attribute parsing to the current client, so it depends on the client created by
     * the latest reset.
     */
    void parseAttributes(String line, Map<String, Object> attributes) {
        hlsClient.parseLineAttributes(line, attributes); 
        
    }

    public boolean isDiskFull() {
        return diskFull;
        
    }
    
}
