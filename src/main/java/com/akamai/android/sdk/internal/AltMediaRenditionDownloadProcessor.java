/*
 * Downloads the segments of one alternative audio rendition of an HLS feed item to disk, then
 * rewrites the playlists so playback can use the local files. The downloader first passes in the
 * rendition's media playlist through processSegmentPlaylist, which stores it and counts its
 * #EXTINF entries. For each segment, downloadNextSegment checks the download policy and a duration
 * cap, and onKeyDownload collects encryption keys. processBuffer stores the needed key, writes
 * each received segment group to a file and records it in order. When every counted segment is
 * saved, or the duration cap stops the download, generateManifest writes a local variant playlist
 * and updateMasterManifest points the matching #EXT-X-MEDIA entry of the master manifest at it,
 * reporting the outcome through downloader.finish.
 */
package com.akamai.android.sdk.internal;

import android.content.Context;
import android.text.TextUtils;

import com.akamai.android.amplite.hls.MemoryBufferProcessor;
import com.akamai.android.amplite.media.AnaMediaPlayer;
import com.akamai.android.amplite.utils.FileUtils;
import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.model.AnaFeedItem;
import com.akamai.android.sdk.util.AnaUtils;
import com.akamai.android.sdk.util.ManifestUtils;
import com.akamai.android.sdk.util.VocUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * MemoryBufferProcessor that downloads an alternative audio rendition
 */
public class AltMediaRenditionDownloadProcessor implements MemoryBufferProcessor {
    private final String TAG = AltMediaRenditionDownloadProcessor.class.getSimpleName();
    private AnaFeedItem feedItem = null;
    private String mediaPath = null;
    /**
     * Duration cap in the same units as the durations passed to downloadNextSegment; zero or a
     * negative value turns the cap off.
     */
    private int maxDuration = 0;

    // Used for generating playlist
    private String baseUrl = null;
    /**
     * Set only by processSegmentPlaylist, which must run before a manifest is generated, because
     * generateManifest splits this text and reads baseUrl.
     */
    private String playlistContent = null;
    /**
     * Counts segment-group files written, and is compared against segmentCount to detect
     * completion.
     */
    private int savedSegmentCount = 0;  // Number of successful segments saved
    /**
     * Holds the saved segments in the order they were written, and generateManifest pairs them in
     * that order with the playlist's URI lines.
     */
    private ArrayList<ManifestUtils.SegmentInfo> segments = new ArrayList<ManifestUtils.SegmentInfo>();
    /**
     * Indexed by arrival order, so the keyIndex passed to processBuffer selects the key that
     * onKeyDownload stored at that position.
     */
    private List<AnaHlsDownloader.KeyInfo> keys = new ArrayList<AnaHlsDownloader.KeyInfo>();
    /**
     * Hold the file name and IV of the key most recently stored by storeKey; each new SegmentInfo
     * copies them, and both stay null until a key is stored.
     */
    private String keyFileName = null;
    private String keyIv = null;
    /**
     * Bare file name of the generated variant playlist, which updateMasterManifest puts into the
     * master manifest's URI attribute.
     */
    private String customManifestName = null;
    /**
     * Sum of the durations accepted by downloadNextSegment; rejected segments are not added.
     */
    private int downloadedDuration = 0;

    private Context context = null;
    private AnaHlsDownloader downloader = null;
    /**
     * Number of #EXTINF lines in the media playlist, which is the number of segments processBuffer
     * expects to save.
     */
    private int segmentCount = 0;

    private final AnaDownloadPolicyManager policyManager;

    /**
     * Creates a processor for an alternative audio rendition download.
     */
    public AltMediaRenditionDownloadProcessor(Context context, AnaFeedItem feedItem, int cap, AnaHlsDownloader downloader) {
        this.context = context;
        this.feedItem = feedItem;
        this.maxDuration = cap;
        this.downloader = downloader;
        // Every segment, variant playlist and master manifest path in this class is built by
        // appending a file name to this prefix.
        this.mediaPath = VocUtils.getMediaPath(this.context, feedItem);
        policyManager = new AnaDownloadPolicyManager(this.context);
    }

    /**
     * Writes one downloaded segment group to disk and returns true to keep receiving buffers, or
     * false to stop. If the group is encrypted, its key is stored first so the SegmentInfo records
     * the key's file name and IV. When the saved count reaches the playlist's segment count, it
     * generates the final manifest and returns false.
     */
    @Override
    public boolean processBuffer(String bufferAbsPath, byte[] data, int rc, boolean isMap, boolean isEncrypted, int indexForDownload, int bitrate, int injectDateNum, boolean isPrivate, int groupSize, String encKeyPath, int keyIndex) {
        android.util.Log.e(TAG, "processBuffer: url = " + bufferAbsPath);
        if (!TextUtils.isEmpty(encKeyPath)) {
            // The key index may be out of range; a missing key aborts the download.
            AnaHlsDownloader.KeyInfo key = null;
            try {
                // An out-of-range index throws, and the exception is caught here, so key stays
                // null and the download is aborted below.
                key = keys.get(keyIndex);
            } catch (Exception e) {
                Logger.dd(TAG + ": " + "processBuffer, keyListSz: " + keys.size() + ", keyIdx: " + keyIndex + ", keyUrl: " + encKeyPath);
            }
            if (key == null) {
                Logger.e(TAG + ": Missing key info for URL: " + encKeyPath);
                downloader.finish(false);
                return false;
            } else if (!storeKey(key)) {
                Logger.e(TAG + ": Unable to save key: " + encKeyPath);
                downloader.finish(false);
                return false;
            }
        }
        // For example, indexForDownload 4 and groupSize 3 give endSegNum 6, so the file is named
        // <video>_aud_4_6.
        int endSegNum = indexForDownload + groupSize - 1;
        File subtitlePath = new File(mediaPath + feedItem.getVideoFileName() + "_aud_" + indexForDownload + "_" + endSegNum);
        BufferedOutputStream fout = null;
        try {
            fout = new BufferedOutputStream(new FileOutputStream(subtitlePath));
            fout.write(data);
            fout.flush();
            // The counter is incremented only after the write succeeded, so a failed write never
            // counts toward completion.
            savedSegmentCount++;
            ManifestUtils.SegmentInfo info = new ManifestUtils.SegmentInfo();
            // These fields are null if no key has been stored yet, which generateManifest treats
            // as an unencrypted local segment.
            info.keyName = keyFileName;
            info.segmentName = subtitlePath.getName();
            info.iv = keyIv;
            segments.add(info);
        } catch (Exception e) {
            android.util.Log.e(TAG, "processBuffer - Exception Saving segment: " + e);
            downloader.finish(false);
            return false;
        } finally {
            if (fout != null) {
                try {
                    fout.flush();
                    fout.close();
                } catch (Exception e2) {
                }
            }
        }
        // Passing true drops every other #EXT-X-MEDIA entry from the master, so only this local
        // rendition stays listed.
        if (segmentCount <= savedSegmentCount) {
            generateManifest(this.playlistContent, this.baseUrl, true);
            return false;
        }
        return true;
    }

    /**
     * No queue is kept, because each buffer is written synchronously inside processBuffer.
     */
    @Override
    public int getBuffersInQueue() {
        return 0;
    }

    @Override
    public boolean forceBufferProcessing() {
        return false;
    }

    /**
     * Errors are forwarded to the owning downloader, which keeps the error state.
     */
    @Override
    public void setLastErrorCode(int errorCode, int addLength) {
        downloader.setLastErrorCode(errorCode, addLength);
    }

    @Override
    public int getNetsessionMode() {
        return 0;
    }

    @Override
    public int getBandwidth() {
        return 0;
    }

    @Override
    public void processSegmentPlaylist(String baseUrl, String playlistContent) {
        android.util.Log.e(TAG, "processSegmentPlaylist: baseUrl = " + baseUrl);
        downloader.setDeferFinish(true);
        this.baseUrl = baseUrl;
        this.playlistContent = playlistContent;
        // The split runs on sequences of CR and LF characters, so blank lines produce no entries.
        String lines[] = playlistContent.split("[\\r\\n|\\r|\\n]+");
        segmentCount = 0;
        for (String line : lines) {
            // Each #EXTINF line comes before exactly one media URI, so this counts the segments.
            if (line.startsWith("#EXTINF")) {
                segmentCount++;
            }
        }
    }

    @Override
    public void onMainPlaylistDownloaded(String url, byte[] data) {
        android.util.Log.e(TAG, "onMainPlaylistDownloaded: baseUrl = " + url);
    }

    @Override
    public int getType() {
        return 1;
    }

    /**
     * Returns true only when the policy manager returns 0 and the segment fits under the cap. For
     * example, with maxDuration 60, downloadedDuration 50 and duration 12, the total 62 exceeds
     * 60, so a manifest that keeps the other renditions is generated and false is returned. When
     * the policy denies the download, the reason is passed to the downloader and the download
     * finishes as failed.
     */
    @Override
    public boolean downloadNextSegment(int duration) {
        boolean shouldDownload = false;
        android.util.Log.e(TAG, "downloadNextSegment: segmentDuration = " + duration);
        int reasonCode = policyManager.isDownloadPermitted();
        if (reasonCode == 0) {
            if ((this.maxDuration > 0) && (downloadedDuration + duration > this.maxDuration)) {
                Logger.d(TAG + ": Reached max. duration for long form content...Generating Custom manifest");
                generateManifest(this.playlistContent, this.baseUrl, false);
                shouldDownload = false;
            } else {
                shouldDownload = true;
                downloadedDuration += duration;
            }
        } else {
            downloader.setPolicyReason(reasonCode);
            Logger.d(TAG + ": downloadNextSegment: Out of policy break, reason: " + AnaDownloadPolicyManager.getReasonString(reasonCode));
            downloader.finish(false);
        }
        return shouldDownload;
    }

    @Override
    public void onKeyDownload(String keyUrl, byte[] data, String iv) {
        android.util.Log.e(TAG, "onKeyDownload: keyUrl = " + keyUrl);
        synchronized (this) {
            // The name suffix is the list size before the add, so the third key becomes
            // <video>_aud_key_2 and matches its list index.
            String fileName = feedItem.getVideoFileName() + "_aud_key_" + keys.size();
            keys.add(new AnaHlsDownloader.KeyInfo(keyUrl, data, fileName, iv));
        }
    }

    @Override
    public void setDrmKeyStatus(boolean success, AnaMediaPlayer.DRM_TYPE drmType) {
    }

    /**
     * generateManifest uses this value to choose between keeping the playlist's own #EXT-X-KEY
     * tags and building local key lines.
     */
    @Override
    public AnaMediaPlayer.DRM_TYPE getDrmType() {
        return downloader.getDrmType();
    }

    @Override
    public HashMap<String, String> getBillingHeaders() {
        return downloader.getBillingHeaders();
    }

    @Override
    public HashMap<String, String> getRequestHeaders(String uri) {
        return downloader.getRequestHeaders(uri);
    }

    @Override
    public void updateCookies(String uri, Map<String, List<String>> headers) {
        downloader.updateCookies(uri, headers);
    }

    @Override
    public boolean storeDrmData(byte[] bytes, AnaMediaPlayer.DRM_TYPE drmType) {
        return false;
    }

    @Override
    public void setTTFB(long bufferSize) {
    }

    /**
     * Walks the playlist line by line. Ordinary tags are copied at once, while #EXT-X-KEY, #EXTINF
     * and #EXT-X-BYTERANGE are held back until the next URI line. Each URI line takes the next
     * saved segment, if there is one, and writes its local file name. Once the saved segments run
     * out, each remaining URI is written as an absolute remote URL, so a capped download gives a
     * playlist that mixes local and remote segments.
     */
    private void generateManifest(String playlistContent, String baseUrl, boolean updateMasterManifest) {
        String[] lines = playlistContent.split("[\\r\\n|\\r|\\n]+");
        Iterator iter = segments.iterator();
        StringBuilder sb = new StringBuilder();
        String extInfLine = "";
        ManifestUtils.SegmentInfo segmentInfo = null;
        String keyLine = "";
        String lastEncryptHeadline = "";
        String encryptHeadline = "";
        String byteRange = "";
        if (baseUrl.contains("?")) {
            baseUrl = baseUrl.substring(0, baseUrl.indexOf('?'));
        }
        int baseUrlLen = baseUrl.length();
        for (String line : lines) {
            if (line.startsWith("#")) {
                if (line.startsWith("#EXT-X-KEY")) {
                    encryptHeadline = line;
                } else if (line.startsWith("#EXTINF")) {
                    extInfLine = line;
                } else if (line.startsWith("#EXT-X-BYTERANGE")) {
                    byteRange = line;
                } else {
                    sb.append(line).append('\n');
                }
                continue;
            } else {
                segmentInfo = null;
                try {
                    // When the iterator is exhausted, next throws, segmentInfo stays null, and
                    // this line and every later one take the remote branch.
                    segmentInfo = (ManifestUtils.SegmentInfo) iter.next();
                } catch (Exception e) {
                }

                // With any DRM type other than DRM_NONE, the original key tag is kept in front of
                // both local and remote segments.
                if ((getDrmType() != AnaMediaPlayer.DRM_TYPE.DRM_NONE) && !TextUtils.isEmpty(encryptHeadline)) {
                    sb.append(encryptHeadline).append('\n');
                }

                if (segmentInfo != null) {
                    Logger.dd(TAG + ": Segment PATH on disk = " + segmentInfo.segmentName);
                    // A key line is written only when it differs from the previous one, so one tag
                    // covers a run of segments that share a key.
                    if ((getDrmType() == AnaMediaPlayer.DRM_TYPE.DRM_NONE) && !TextUtils.isEmpty(segmentInfo.keyName)) {
                        String newKeyLine = downloader.buildKeyLine(segmentInfo);
                        if (!newKeyLine.equals(keyLine)) {
                            sb.append(newKeyLine).append('\n');
                            keyLine = newKeyLine;
                        }
                    }
                    if (!TextUtils.isEmpty(extInfLine)) {
                        sb.append(extInfLine).append('\n');
                    }
                    sb.append(segmentInfo.segmentName).append('\n');
                } else {
                    // With no key tag right before this segment, the last key tag seen is repeated
                    // once, so the first remote segment after local ones gets the remote key again
                    // instead of the local key line.
                    if (getDrmType() == AnaMediaPlayer.DRM_TYPE.DRM_NONE) {
                        if (!TextUtils.isEmpty(encryptHeadline)) {
                            sb.append(encryptHeadline).append('\n');
                        } else if (!TextUtils.isEmpty(lastEncryptHeadline)) {
                            sb.append(lastEncryptHeadline).append('\n');
                            lastEncryptHeadline = "";
                        }
                    }
                    if (!TextUtils.isEmpty(extInfLine)) {
                        sb.append(extInfLine).append('\n');
                    }

                    if (!TextUtils.isEmpty(byteRange)) {
                        sb.append(byteRange).append('\n');
                        byteRange = "";
                    }

                    if (!line.startsWith("http")) {
                        if (baseUrl.charAt(baseUrlLen - 1) == '/') {
                            // base path is <http://url/path/>
                            line = baseUrl + line;
                        } else {
                            // base path is <http://url/path>
                            int lastIndex = baseUrl.lastIndexOf('/');
                            if (line.charAt(0) == '/') {
                                line = baseUrl.substring(0, baseUrl.indexOf('/', baseUrl.indexOf("//") + 2)) + line;
                            } else if (lastIndex > 6) {
                                line = baseUrl.substring(0, lastIndex) + "/" + line;
                            } else {
                                line = baseUrl + "/" + line;
                            }
                        }
                    }
                    Logger.dd(TAG + ": Segment ABSOLUTE http path = " + line);
                    sb.append(line).append('\n');
                }

                // The tag is remembered so that a later remote segment without its own key tag can
                // repeat it.
                if (!TextUtils.isEmpty(encryptHeadline)) {
                    lastEncryptHeadline = encryptHeadline;
                }

                // The held key and EXTINF tags apply to one segment only, while a byte range is
                // cleared only after it has been written.
                encryptHeadline = "";
                extInfLine = "";
            }
        }
        // A null result means storeManifest has already finished the download as failed, so the
        // master manifest is left untouched.
        this.customManifestName = storeManifest(sb.toString(), true);
        if (this.customManifestName != null) {
            updateMasterManifest(updateMasterManifest);
        }
    }

    /**
     * With isAudioOnly, the file is named <video>_audio_variant_<bitrate>.m3u8; otherwise it uses
     * the master manifest's path. Only the bare file name is returned, and it resolves next to the
     * master manifest because both are written under mediaPath.
     */
    private String storeManifest(String manifest, boolean isAudioOnly) {
        Logger.dd(TAG + ": Manifest generated = " + manifest);
        File destPath = new File(mediaPath + feedItem.getVideoFileName());
        if (isAudioOnly) {
            destPath = new File(mediaPath + feedItem.getVideoFileName() + "_audio_variant_" + downloader.getBitrate() + ".m3u8");
        }
        BufferedOutputStream fout = null;
        try {
            fout = new BufferedOutputStream(new FileOutputStream(destPath));
            fout.write(manifest.getBytes());
            fout.flush();
            fout.close();
        } catch (Exception e) {
            Logger.e(TAG + ": storeManifest - Exception: ", e);
            if (fout != null) {
                try {
                    fout.close();
                } catch (Exception e2) {
                }
            }
            // The partly written file is moved to a timestamped name and then deleted, and the
            // download finishes as failed.
            File garbageName = new File(destPath.getAbsolutePath() + System.currentTimeMillis());
            destPath.renameTo(garbageName);
            garbageName.delete();
            downloader.finish(false);
            return null;
        }
        return destPath.getName();
    }


    /**
     * @return true if stored successfully, otherwise false
     */
    private boolean storeKey(AnaHlsDownloader.KeyInfo keyInfo) {
        boolean status = true;
        // A missing KeyInfo or missing key data returns false, which makes processBuffer abort.
        if ((keyInfo != null) && keyInfo.data != null) {
            // If this key is the one already stored, nothing is written and keyFileName and keyIv
            // stay as they are.
            if ((keyFileName == null) || !keyFileName.equals(keyInfo.fileName)) {
                // Key files are written under the app download path, not under mediaPath.
                String keyFilePath = AnaUtils.getAppDownloadPath(context);
                File keyFile = new File(keyFilePath + keyInfo.fileName);
                BufferedOutputStream fout = null;
                try {
                    // A file with this name may already exist; it is reused only if its contents
                    // match, and otherwise a new file with a timestamp suffix is written so the
                    // existing file is not overwritten.
                    if (keyFile.exists()) {
                        // Check if the existing Key file matches with KeyInfo
                        File keyFileByLastUrl = downloader.findLatestFileNamed(keyInfo.fileName);
                        if (downloader.keyMatches(keyFileByLastUrl, keyInfo)) {
                            // Reuse the matching key file
                            keyFileName = keyFileByLastUrl.getName();
                            keyIv = keyInfo.iv;
                            return true;
                        } else {
                            // Write to a new file with a timestamp suffix
                            keyFile = new File(keyFilePath + keyInfo.fileName + "_" + System.currentTimeMillis());
                        }
                    }
                    fout = new BufferedOutputStream(new FileOutputStream(keyFile));
                    fout.write(keyInfo.data);
                    fout.flush();
                    keyFileName = keyFile.getName();
                    keyIv = keyInfo.iv;
                } catch (Exception e) {
                    status = false;
                    Logger.e(TAG + ": storeKey - Exception: " + e);
                    // A partly written key file is moved to a timestamped name and deleted, so it
                    // cannot be reused later.
                    File garbageName = new File(keyFile.getAbsolutePath() + System.currentTimeMillis());
                    keyFile.renameTo(garbageName);
                    garbageName.delete();
                } finally {
                    if (fout != null) {
                        try {
                            fout.flush();
                            fout.close();
                        } catch (Exception ignore) {
                        }
                    }
                }
            }
        } else {
            status = false;
        }
        return status;
    }

    /**
     * Updates the main manifest file, by replacing the remote URL with local file path.
     */
    private void updateMasterManifest(boolean singleAltRendition) {
        File manifestFile = new File(mediaPath + feedItem.getVideoFileName());
        BufferedWriter out = null;
        try {
            // If the master manifest has not been written yet, this thread blocks on this object's
            // monitor until it is notified, and the check below runs again.
            if (!manifestFile.exists()) {
                synchronized (this) {
                    wait();
                }
            }
            if (!manifestFile.exists()) {
                Logger.e(TAG + " Master manifest file doesn't exist.");
                return;
            }
            StringBuilder sb = new StringBuilder();
            String manifest = new String(FileUtils.readFileToByteArray(manifestFile));
            String line = null;
            BufferedReader reader = new BufferedReader(new StringReader(manifest));
            while ((line = reader.readLine()) != null) {
                // Only #EXT-X-MEDIA lines are examined; every other line is copied unchanged.
                if (!line.contains("#EXT-X-MEDIA")) {
                    sb.append(line).append('\n');
                    continue;
                }
                HashMap<String, String> map = new HashMap();
                downloader.parseAttributes(line, map);
                // The entry is matched by comparing its uri attribute with the rendition's base
                // URL as received, query string included.
                if (this.baseUrl.equals(map.get("uri"))) {
                    // Skip past the opening quote of the URI value
                    String prefix = line.substring(0, (line.indexOf("URI=") + "URI=\"".length()));
                    String postfix = line.substring(line.indexOf("URI=") + "URI=\"".length() + map.get("uri").length());
                    sb.append(prefix + this.customManifestName + postfix).append('\n');
                } else if (!singleAltRendition) {
                    sb.append(line).append('\n');
                }
            }
            reader.close();
            // The new text is written to a timestamped temporary file and then renamed over the
            // master manifest. The delete only removes the temporary file when the rename did not
            // happen.
            File updatedManifestFile = new File(manifestFile.getAbsolutePath() + System.currentTimeMillis());
            out = new BufferedWriter(new FileWriter(updatedManifestFile));
            out.write(sb.toString());
            out.flush();
            downloader.finish(true);
            updatedManifestFile.renameTo(manifestFile);
            updatedManifestFile.delete();
        } catch (Exception e) {
            Logger.e(TAG + " Exception in updateMasterManifestFile: " + e);
            downloader.finish(false);
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception e2) {
            }
        }
    }
}
