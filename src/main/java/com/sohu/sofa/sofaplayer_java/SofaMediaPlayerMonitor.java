/*
 * Holds a snapshot of one player's playback metrics (cache and buffer positions, dropped frames,
 * TCP/HTTP/DNS connection details, stream and codec properties, render timing, prepare latencies
 * and per-seek figures) and turns them into text. getNetworkInfo and getPlaySummary build
 * JSON-style objects by appending keys and values to a StringBuilder, and getVideoCodecInfo builds
 * a smaller object. getVideoCodecInfoAsTea builds an ampersand-joined key=value string that also
 * reads CPU details from the CPUInfo singleton, while toLogString and toString dump the fields for
 * logging. Within this class only setDuration, setMediacodecNames and
 * initSofaMediaPlayerMonitorSubItem write state, and the seek array is created only by
 * initSofaMediaPlayerMonitorSubItem.
 */
package com.sohu.sofa.sofaplayer_java;

public class SofaMediaPlayerMonitor {
    private int                                  cacheType;
    /**
     * Reported under two keys: "hit_cache" in getPlaySummary and "hitcache" inside the
     * "preloadcache" block of getNetworkInfo. It is separate from hitCache, which feeds the DNS
     * block.
     */
    private int                                  isHitDiskCache;

    /**
     * These buffer and disk-cache values, and the drop counters below, are read only by their
     * getters, toLogString and toString. None of the JSON or tea strings include them.
     */
    private long                                 bufBackwards;
    private long                                 bufForwards;
    private long                                 bufCapacity;

    private long                                 byteCount;
    private long                                 cachePhysicalPos;
    private long                                 cacheFileForwards;
    private long                                 cacheFilePos;
    private long                                 cacheCountBytes;
    private long                                 logicalFileSize;

    private int                                  dropFrameCount;
    private int                                  dropPacketCount;
    private int                                  decodeFrameCount;
    /**
     * Stored as given and returned unchanged. Nothing here derives it from dropFrameCount or
     * decodeFrameCount.
     */
    private float                                dropFrameRate;

    private long                                 tcpSpeed;

    private int                                  networkType;
    private int                                  tcpFamily;
    /**
     * Feeds two keys in getNetworkInfo, the top-level "ip" and "tcpinfo.ip". A null value is
     * appended as the text null inside the quotes.
     */
    private String                               tcpIP;
    private int                                  tcpPort;
    private int                                  tcpFd;
    private long                                 tcpStartTime;
    private long                                 tcpEndTime;
    private long                                 tcpDuration;
    private int                                  tcpERROR;
    private String                               httpURL;
    /**
     * Exposed through getCronetNetworkInfo rather than a getter of its own name, and otherwise
     * printed only in the debug dumps.
     */
    private String                               cronetMetrics;
    private int                                  httpCode;
    private long                                 httpOffset;
    private long                                 httpFilesize;
    private long                                 httpStartTime;
    private long                                 httpEndTime;
    private long                                 httpDuration;
    private int                                  httpERROR;
    private int                                  httpOpenCount;
    private int                                  httpSeekCount;

    private String                               dnsIP;
    private String                               dnsHost;
    private long                                 dnsDuration;
    private int                                  dnsERROR;
    /**
     * Emitted as "hitcache" inside the "dnsinfo" block, which is distinct from the preload-cache
     * flag isHitDiskCache.
     */
    private int                                  hitCache;
    private long                                 bitRate;
    private long                                 duration;
    private String                               videoCodecName;
    private String                               audioCodecName;
    private String                               formatName;

    private int                                  frameWidth;
    private int                                  frameHeight;
    private int                                  frameSarNum;
    private int                                  frameSarDen;

    /**
     * Read in three ways. getPlaySummary emits the full value as "vc_t", the codec-info methods
     * compare the whole value against 2, and getVdecTypeRaw keeps only its low two bits.
     */
    private int                                  vdecType;
    private float                                vfps;
    private float                                vdps;
    private float                                avdelay;
    private float                                avdiff;
    private int                                  avSyncType;

    /**
     * These latencies are emitted by getPlaySummary as pd, pd_vd, pd_vr, pd_ad and pd_ar, with
     * decode listed before render for each stream, unlike the field order here.
     */
    private long                                 prepareDuration;
    private long                                 firstVideoFrameRenderLatency; 
    private long                                 firstAudioFrameRenderLatency; 
    private long                                 firstVideoFrameDecodeLatency; 
    private long                                 firstAudioFrameDecodeLatency; 
    private boolean                              firstEnableAdaptiveBitrate;
    private long                                 fsrDuration;
    /**
     * getPlaySummary strips everything from the first '?' onward, while getVideoCodecInfo prints
     * the full value.
     */
    private String                               mediaPath;
    /**
     * Appears only as "mcc_names" in getPlaySummary, and only when non-null. The singular
     * mediacodecName below instead feeds "tea_hwstring" in the tea string.
     */
    private String                              mediacodecNames;
    private String                               mediacodecName;   

    /**
     * Stays null until initSofaMediaPlayerMonitorSubItem allocates its ten slots. A zero
     * seekLoadDuration marks the end of the recorded entries, so entries must be filled from index
     * 0 without a zero gap for all of them to be reported.
     */
    private SofaMediaPlayerMonitorSubItem[]      seekLoadParams;
    /**
     * Allocated as ten zeros when the object is built. As with seeks, the first zero ends the
     * list, so a real switch with duration 0 would hide every later one.
     */
    private long[]                               changeResolutionDuration = new long[10];
    
    private boolean                              fastSmoothChangeResolution;

    /**
     * These describe only the latest seek. They are read by their getters and the dumps and are
     * kept apart from the per-seek array.
     */
    private long                                 latestSeekDropVframeCount;
    private long                                 latestSeekDropAframeCount;

    private long                                 latestSeekLoadDuration;
    
    /**
     * Returns a "dnsinfo":{...} member fragment, not a standalone object, so it is valid only when
     * spliced inside an enclosing object, as getNetworkInfo does. With dnsIP null and the ints at
     * 0 it yields "dnsinfo":{"ips":"null","hitcache":0,"error":0}.
     */
    private String getDnsInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("\"dnsinfo\":");
        sb.append("{");
        sb.append("\"ips\":\"");
        sb.append(getDnsIP());
        sb.append("\",");
        sb.append("\"hitcache\":");
        sb.append(getHitCache());
        sb.append(",");
        sb.append("\"error\":");
        sb.append(getDnsERROR());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Uses the same fragment pattern as getDnsInfo, holding a single numeric member taken from
     * isHitDiskCache.
     */
    private String getPreloadCacheInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("\"preloadcache\":");
        sb.append("{");
        sb.append("\"hitcache\":");
        sb.append(getIsHitDiskCache());
        sb.append("}");
        return sb.toString();
    }
    
    /**
     * Another member fragment. The IP is quoted, while port, start, end and error are appended as
     * bare numbers.
     */
    private String getTcpInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("\"tcpinfo\":");
        sb.append("{");
        sb.append("\"ip\":\"");
        sb.append(getTcpIP());
        sb.append("\",");
        sb.append("\"port\":");
        sb.append(getTcpPort());
        sb.append(",");
        sb.append("\"start\":");
        sb.append(getTcpStartTime());
        sb.append(",");
        sb.append("\"end\":");
        sb.append(getTcpEndTime());
        sb.append(",");
        sb.append("\"error\":");
        sb.append(getTcpERROR());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Builds the top-level object with quoted url and ip strings and unquoted numbers, then an
     * "extra" object that joins the three fragments with commas. The two closing braces at the end
     * close "extra" and then the outer object, so any new fragment must go before them.
     */
    public String getNetworkInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"url\":\"");
        sb.append(getHttpURL());
        sb.append("\",");
        sb.append("\"ip\":\"");
        sb.append(getTcpIP());
        sb.append("\","); 
        sb.append("\"starttime\":");
        sb.append(getHttpStartTime());
        sb.append(",");
        sb.append("\"endtime\":");
        sb.append(getHttpEndTime());
        sb.append(",");
        sb.append("\"dnsduration\":");
        sb.append(getDnsDuration());
        sb.append(",");
        sb.append("\"httpcode\":");
        sb.append(getHttpCode());
        sb.append(",");
        sb.append("\"neterror\":");
        sb.append(getHttpERROR());
        sb.append(",");
        sb.append("\"extra\":{");
        sb.append(getTcpInfo());
        sb.append(",");
        sb.append(getDnsInfo());
        sb.append(",");
        sb.append(getPreloadCacheInfo());
        sb.append("}");
        sb.append("}");
        return sb.toString();
    }

    /**
     * The caller's _url is echoed only as "v", and "p" is always the literal Android. Numbers are
     * unquoted, strings are quoted, and booleans are written as 1 or 0.
     */
    public String getPlaySummary(String _url) {
        StringBuilder sb = new StringBuilder();

        sb.append("{");
        sb.append("\"v\":\"");
        sb.append(_url);
        sb.append("\",");
        sb.append("\"p\":\"Android\",");

        sb.append("\"pd\":");
        sb.append(prepareDuration);
        sb.append(",");

        sb.append("\"pd_vd\":");
        sb.append(firstVideoFrameDecodeLatency);
        sb.append(",");

        sb.append("\"pd_vr\":");
        sb.append(firstVideoFrameRenderLatency);
        sb.append(",");

        sb.append("\"pd_ad\":");
        sb.append(firstAudioFrameDecodeLatency);
        sb.append(",");

        sb.append("\"pd_ar\":");
        sb.append(firstAudioFrameRenderLatency);
        sb.append(",");

        sb.append("\"fsr_d\":");
        sb.append(fsrDuration);
        sb.append(",");

        sb.append("\"path\":\"");

        if (mediaPath != null) {
            String[] tmp = mediaPath.split("\\?");
            if (tmp.length > 0) {
                sb.append(tmp[0]);
            } else {
                sb.append(mediaPath);
            }
        } else {
            sb.append(mediaPath);
        }

        sb.append("\",");

        sb.append("\"hit_cache\":");
        sb.append(isHitDiskCache);
        sb.append(",");

        sb.append("\"fmt\":\"");

        // Keeps the first comma-separated token, so "mov,mp4,m4a" becomes "mov". A null value
        // prints as null inside the quotes.
        if (formatName != null) {
            String[] tmp = formatName.split("\\,");
            if (tmp.length > 0) {
                sb.append(tmp[0]);
            } else {
                sb.append(formatName);
            }
        } else {
            sb.append(formatName);
        }
        sb.append("\",");

        sb.append("\"vc_n\":\"");
        sb.append(videoCodecName);
        sb.append("\",");

        sb.append("\"vc_t\":");
        sb.append(vdecType);
        sb.append(",");

        sb.append("\"pd_abr\":");
        // Booleans become 1 or 0 so that the summary carries only numbers for these flags.
        sb.append(firstEnableAdaptiveBitrate?1:0);
        sb.append(",");

        sb.append("\"fsr\":");
        sb.append(fastSmoothChangeResolution?1:0);
        sb.append(",");

        sb.append("\"seeks\":");
        if (seekLoadParams != null) {
            sb.append("[");

            // the first entry with a zero load duration ends the recorded seeks
            for (int i = 0; i < seekLoadParams.length; i++) {
                if (seekLoadParams[i].seekLoadDuration == 0) {
                    break;
                }

                // Because the loop stops at the first zero instead of skipping it, emitted entries
                // are always contiguous from index 0, and this test never produces a leading
                // comma. With durations 120, 80, 0, 50 only two objects are written, and the 50
                // never appears.
                if (i != 0) {
                    sb.append(",");
                }

                sb.append("{");

                sb.append("\"d\":");
                sb.append(seekLoadParams[i].seekLoadDuration);
                sb.append(",");

                sb.append("\"offset\":");
                sb.append(seekLoadParams[i].seekOffset);
                sb.append(",");

                sb.append("\"pred\":");
                sb.append(seekLoadParams[i].seekHandleDuration);
                sb.append(",");

                sb.append("\"pktld\":");
                sb.append(seekLoadParams[i].seekKeyPacketLoadDuration);
                sb.append(",");

                sb.append("\"pktdd\":");
                sb.append(seekLoadParams[i].seekPacketDecodeDuration);
                sb.append(",");

                sb.append("\"cache\":");
                sb.append(seekLoadParams[i].seekCacheFlag);

                sb.append("}");
            }

            sb.append("]");
        }
        sb.append(",");

        sb.append("\"switchs\":");
        if (changeResolutionDuration != null) {
            sb.append("[");

            // Follows the same end-marker rule as the seeks. With 300, 0, 450 the result is
            // [{"d":300}].
            for (int i = 0; i < changeResolutionDuration.length; i++) {
                if (changeResolutionDuration[i] == 0) {
                    break;
                }

                if (i != 0) {
                    sb.append(",");
                }

                sb.append("{");
                sb.append("\"d\":");
                sb.append(changeResolutionDuration[i]);
                sb.append("}");
            }

            sb.append("]");
        }

        // The key is left out entirely when the value is null, unlike the other string keys, which
        // print null. The comma is added here because the "switchs" array is written without a
        // trailing one.
        if (mediacodecNames != null) {
            sb.append(",");
            sb.append("\"mcc_names\":");
            sb.append("\"");
            sb.append(mediacodecNames);
            sb.append("\"");
        }

        sb.append("}");

        return sb.toString();
    }
    
    /**
     * Unlike getPlaySummary, prints mediaPath and formatName in full and reduces the decoder type
     * to 1 or 2.
     */
    public String getVideoCodecInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"path\":\"");
        sb.append(mediaPath);
        sb.append("\",");
        
        sb.append("\"bitrate\":");
        sb.append(bitRate);
        sb.append(",");
        
        sb.append("\"duration\":");
        sb.append(duration);
        sb.append(",");
        
        sb.append("\"code\":\"");
        sb.append(videoCodecName);
        sb.append("\",");
        
        sb.append("\"format\":\"");
        sb.append(formatName);
        sb.append("\",");
        
        sb.append("\"decodetype\":");
        // Compares the whole value, so 2 gives 2 while 0, 1, 3 or 6 give 1. That includes 6, even
        // though getVdecTypeRaw maps 6 to 2.
        sb.append(vdecType == 2 ? 2 : 1);
        
        sb.append("}");
        return sb.toString();
    }
    
    /**
     * Every key is always written. CPU values and mediacodecName are appended only when non-null,
     * so a missing one leaves an empty value, as in "tea_pid=&tea_fts=". tea_def, tea_res, tea_err
     * and tea_role are fixed literals, and width and height print 0 when unset.
     */
    public String getVideoCodecInfoAsTea() {
        StringBuilder sb = new StringBuilder();
        sb.append("tea_pid=");
        // Each CPU field is fetched through getInstance twice, once for the null check and once
        // for the append.
        if (CPUInfo.getInstance().getProcessor() != null) {
            sb.append(CPUInfo.getInstance().getProcessor());
        }
        
        sb.append("&tea_fts=");
        if (CPUInfo.getInstance().getFeatures() != null) {
            sb.append(CPUInfo.getInstance().getFeatures());
        }
        
        sb.append("&tea_hw=");
        if (CPUInfo.getInstance().getHardware() != null) {
            sb.append(CPUInfo.getInstance().getHardware());
        }
        
        sb.append("&tea_typ=");
        // Uses the same vdecType == 2 test as "decodetype" in getVideoCodecInfo, so the two
        // outputs agree on hardware versus software.
        sb.append(vdecType == 2 ? "hardware_decoder" : "software_decoder");
        
        sb.append("&tea_def=");
        sb.append("NULL");
        
        sb.append("&tea_res=");
        sb.append("0");
        
        sb.append("&tea_err=");
        sb.append("0");
        
        sb.append("&tea_hwstring=");
        if (mediacodecName != null) {
            sb.append(mediacodecName);
        }
        
        sb.append("&tea_role=");
        sb.append("1");
        
        sb.append("&tea_w=");
        sb.append(frameWidth);
        
        sb.append("&tea_h=");
        sb.append(frameHeight);
        
        return sb.toString();
    }
    
    /**
     * Returns early when the array already exists, so repeated calls keep earlier entries. Every
     * slot gets an object because getPlaySummary dereferences each slot up to the first zero
     * duration.
     */
    public void initSofaMediaPlayerMonitorSubItem() {
        if (seekLoadParams != null) {
            return;
        }

        seekLoadParams = new SofaMediaPlayerMonitorSubItem[10];
        for (int i = 0; i < seekLoadParams.length; i++) {
            seekLoadParams[i] = new SofaMediaPlayerMonitorSubItem();
        }
    }
    
    public String getAudioCodecName() {
        return audioCodecName;
    }

    public int getAvSyncType() {
        return avSyncType;
    }

    public float getAvdelay() {
        return avdelay;
    }

    public float getAvdiff() {
        return avdiff;
    }

    public long getBitRate() {
        return bitRate;
    }

    public long getBufBackwards() {
        return bufBackwards;
    }

    public long getBufCapacity() {
        return bufCapacity;
    }

    public long getBufForwards() {
        return bufForwards;
    }

    public long getByteCount() {
        return byteCount;
    }

    public long getCacheCountBytes() {
        return cacheCountBytes;
    }

    public long getCacheFileForwards() {
        return cacheFileForwards;
    }

    public long getCacheFilePos() {
        return cacheFilePos;
    }

    public long getCachePhysicalPos() {
        return cachePhysicalPos;
    }

    public int getCacheType() {
        return cacheType;
    }

    /**
     * Returns the cronetMetrics field.
     */
    public String getCronetNetworkInfo() {
        return cronetMetrics;
    }

    public int getDecodeFrameCount() {
        return decodeFrameCount;
    }

    public long getDnsDuration() {
        return dnsDuration;
    }

    public int getDnsERROR() {
        return dnsERROR;
    }

    public String getDnsHost() {
        return dnsHost;
    }

    public String getDnsIP() {
        return dnsIP;
    }

    public int getDropFrameCount() {
        return dropFrameCount;
    }

    public float getDropFrameRate() {
        return dropFrameRate;
    }

    public int getDropPacketCount() {
        return dropPacketCount;
    }

    public long getDuration() {
        return duration;
    }

    public long getFirstAudioFrameDecodeLatency() {
        return firstAudioFrameDecodeLatency;
    }

    public long getFirstAudioFrameRenderLatency() {
        return firstAudioFrameRenderLatency;
    }

    public long getFirstVideoFrameDecodeLatency() {
        return firstVideoFrameDecodeLatency;
    }

    public long getFirstVideoFrameRenderLatency() {
        return firstVideoFrameRenderLatency;
    }

    public String getFormatName() {
        return formatName;
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    public int getFrameSarDen() {
        return frameSarDen;
    }

    public int getFrameSarNum() {
        return frameSarNum;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public long getFsrDuration() {
        return fsrDuration;
    }

    public int getHitCache() {
        return hitCache;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public long getHttpDuration() {
        return httpDuration;
    }

    public int getHttpERROR() {
        return httpERROR;
    }

    public long getHttpEndTime() {
        return httpEndTime;
    }

    public long getHttpFilesize() {
        return httpFilesize;
    }

    public long getHttpOffset() {
        return httpOffset;
    }

    public int getHttpOpenCount() {
        return httpOpenCount;
    }

    public int getHttpSeekCount() {
        return httpSeekCount;
    }

    public long getHttpStartTime() {
        return httpStartTime;
    }

    public String getHttpURL() {
        return httpURL;
    }

    public int getIsHitDiskCache() {
        return isHitDiskCache;
    }

    public long getLatestSeekDropAframeCount() {
        return latestSeekDropAframeCount;
    }

    public long getLatestSeekDropVframeCount() {
        return latestSeekDropVframeCount;
    }

    public long getLatestSeekLoadDuration() {
        return latestSeekLoadDuration;
    }

    public long getLogicalFileSize() {
        return logicalFileSize;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public String getMediacodecName() {
        return mediacodecName;
    }

    public int getNetworkType() {
        return networkType;
    }

    public long getPrepareDuration() {
        return prepareDuration;
    }

    public long getTcpDuration() {
        return tcpDuration;
    }

    public int getTcpERROR() {
        return tcpERROR;
    }

    public long getTcpEndTime() {
        return tcpEndTime;
    }

    public int getTcpFamily() {
        return tcpFamily;
    }

    public int getTcpFd() {
        return tcpFd;
    }

    public String getTcpIP() {
        return tcpIP;
    }

    public int getTcpPort() {
        return tcpPort;
    }

    public long getTcpSpeed() {
        return tcpSpeed;
    }

    public long getTcpStartTime() {
        return tcpStartTime;
    }

    public int getVdecType() {
        return vdecType;
    }

    /**
     * Keeps bits 0 and 1 only, giving a result from 0 to 3. For example, 6 becomes 2, 5 becomes 1
     * and 3 stays 3.
     */
    public int getVdecTypeRaw() {
        return (vdecType & 3);
    }

    public float getVdps() {
        return vdps;
    }

    public float getVfps() {
        return vfps;
    }

    public String getVideoCodecName() {
        return videoCodecName;
    }

    /**
     * The duration set here reaches only the getter and the "duration" key of getVideoCodecInfo.
     * Neither log dump prints it.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }
    
    /**
     * Passing null drops the "mcc_names" key from later getPlaySummary output.
     */
    public void setMediacodecNames(String _mediacodecNames ) {
        mediacodecNames = _mediacodecNames;
    }
        
    /**
     * Groups fields under dashed section headers, one per line. It leaves out the DNS fields,
     * duration, codec and format names, frame size, media path, adaptive-bitrate and smooth-switch
     * flags, and the seek and switch arrays.
     */
    public String toLogString() {
        return " " + "\n--------cache-------------------" + "\n" + "cacheType="
                + cacheType + "\n" + "isHitDiskCache=" + isHitDiskCache + "\n"
                + "--------2rd memory cache--------" + "\n" + "bufBackwards="
                + bufBackwards + "\n" + "bufForwards=" + bufForwards + "\n"
                + "bufCapacity=" + bufCapacity + "\n"
                + "--------disk cache--------------" + "\n" + "byteCount="
                + byteCount + "\n" + "cachePhysicalPos=" + cachePhysicalPos
                + "\n" + "cacheFileForwards=" + cacheFileForwards + "\n"
                + "cacheFilePos=" + cacheFilePos + "\n" + "cacheCountBytes="
                + cacheCountBytes + "\n" + "logicalFileSize=" + logicalFileSize
                + "\n" + "--------drop frame--------------" + "\n"
                + "dropFrameCount=" + dropFrameCount + "\n" + "dropPacketCount=" + dropPacketCount + "\n"
                + "decodeFrameCount=" + decodeFrameCount + "\n" + "dropFrameRate="+ dropFrameRate + "\n" 
                + "--------tcpSpeed----------------" + "\n" + "tcpSpeed="
                + tcpSpeed + "\n" + "--------network-----------------" + "\n"
                + "networkType=" + networkType + "\n" + "tcpFamily=" + tcpFamily
                + "\n" + "tcpIP=" + tcpIP + "\n" + "tcpPort=" + tcpPort + "\n"
                + "tcpFd=" + tcpFd + "\n" + "tcpStartTime=" + tcpStartTime
                + "\n" + "tcpEndTime=" + tcpEndTime + "\n" + "tcpDuration="
                + tcpDuration + "\n" + "tcpERROR=" + tcpERROR + "\n"
                + "httpURL=" + httpURL + "\n" + "cronetMetrics="
                + cronetMetrics + "\n" + "httpCode=" + httpCode + "\n"
                + "httpOffset=" + httpOffset + "\n" + "httpFilesize="
                + httpFilesize + "\n" + "httpStartTime=" + httpStartTime + "\n"
                + "httpEndTime=" + httpEndTime + "\n" + "httpDuration="
                + httpDuration + "\n" + "httpERROR=" + httpERROR + "\n"
                + "httpOpenCount=" + httpOpenCount + "\n" + "httpSeekCount="
                + httpSeekCount + "\n" + "--------media info--------------"
                + "\n" + "bitRate=" + bitRate + "\n"
                + "--------decode info-------------" + "\n" + "vdecType="
                + vdecType + "\n" + "--------render info-------------" + "\n"
                + "vfps=" + vfps + "\n" + "vdps=" + vdps + "\n" + "avdelay="
                + avdelay + "\n" + "avdiff=" + avdiff + "\n" + "avSyncType="
                + avSyncType + "\n" + "--------prepare info------------" + "\n"
                + "prepareDuration=" + prepareDuration + "\n"
                + "firstVideoFrameRenderLatency="
                + firstVideoFrameRenderLatency + "\n"
                + "firstAudioFrameRenderLatency="
                + firstAudioFrameRenderLatency + "\n"
                + "firstVideoFrameDecodeLatency="
                + firstVideoFrameDecodeLatency + "\n"
                + "firstAudioFrameDecodeLatency="
                + firstAudioFrameDecodeLatency + "\n"
                + "--------seek info---------------" + "\n"
                + "latestSeekDropVframeCount=" + latestSeekDropVframeCount  + "\n"
                + "latestSeekDropAframeCount=" + latestSeekDropAframeCount + "\n"
                + "latestSeekLoadDuration=" + latestSeekLoadDuration + "\n"
                + "";
    }

    /**
     * Covers the same fields in the same order as toLogString, on a single line, with string
     * fields wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "SofaMediaPlayerMonitor{" + "cacheType=" + cacheType
                + ", isHitDiskCache=" + isHitDiskCache + ", bufBackwards="
                + bufBackwards + ", bufForwards=" + bufForwards
                + ", bufCapacity=" + bufCapacity + ", byteCount=" + byteCount
                + ", cachePhysicalPos=" + cachePhysicalPos
                + ", cacheFileForwards=" + cacheFileForwards + ", cacheFilePos="
                + cacheFilePos + ", cacheCountBytes=" + cacheCountBytes
                + ", logicalFileSize=" + logicalFileSize + ", dropFrameCount="
                + dropFrameCount + ", dropPacketCount="
                + dropPacketCount + ", decodeFrameCount="
                + decodeFrameCount + ", dropFrameRate="
                + dropFrameRate + ", tcpSpeed=" + tcpSpeed
                + ", networkType=" + networkType + ", tcpFamily=" + tcpFamily
                + ", tcpIP='" + tcpIP + '\'' + ", tcpPort=" + tcpPort
                + ", tcpFd=" + tcpFd + ", tcpStartTime=" + tcpStartTime
                + ", tcpEndTime=" + tcpEndTime + ", tcpDuration=" + tcpDuration
                + ", tcpERROR=" + tcpERROR + ", httpURL='" + httpURL + '\''
                + ", cronetMetrics='" + cronetMetrics + '\'' + ", httpCode="
                + httpCode + ", httpOffset=" + httpOffset + ", httpFilesize="
                + httpFilesize + ", httpStartTime=" + httpStartTime
                + ", httpEndTime=" + httpEndTime + ", httpDuration="
                + httpDuration + ", httpERROR=" + httpERROR
                + ", httpOpenCount=" + httpOpenCount + ", httpSeekCount="
                + httpSeekCount + ", bitRate=" + bitRate + ", vdecType="
                + vdecType + ", vfps=" + vfps + ", vdps=" + vdps + ", avdelay="
                + avdelay + ", avdiff=" + avdiff + ", avSyncType=" + avSyncType
                + ", prepareDuration=" + prepareDuration
                + ", firstVideoFrameRenderLatency="
                + firstVideoFrameRenderLatency
                + ", firstAudioFrameRenderLatency="
                + firstAudioFrameRenderLatency
                + ", firstVideoFrameDecodeLatency="
                + firstVideoFrameDecodeLatency
                + ", firstAudioFrameDecodeLatency="
                + firstAudioFrameDecodeLatency
                + ", latestSeekDropVframeCount=" + latestSeekDropVframeCount
                + ", latestSeekDropAframeCount=" + latestSeekDropAframeCount
                + ", latestSeekLoadDuration=" + latestSeekLoadDuration + '}';
    }
}
