/*
 * Copies fields between the cast service SDK types and the app's cast4 types, with one static
 * method per direction and type. Each method returns null for null input and otherwise fills a new
 * object through setters. DeviceInfo and MediaSource convert both ways, and each pair of methods
 * uses mirrored field pairings, so a field written in one direction is read back into the same
 * field in the other. RemoteDeviceContentInfo and PlayContentInfo convert only into the app's
 * types.
 */
package app.cast.util;

import com.oplus.cast.service.sdk.DeviceInfo;
import com.oplus.cast.service.sdk.MediaSource;
import com.oplus.cast.service.sdk.PlayContentInfo;
import com.oplus.cast.service.sdk.RemoteDeviceContentInfo;

import app.cast4.CastSessionInfo;
import app.cast4.MediaInfo2;
import app.cast4.PlayInfo2;
import app.cast4.RemoteDeviceInfo;

/**
 * Util 数据类型转换工具类
 *
 */
public class ConvertUtil {

    private static final String TAG ="ConvertUtil";

    /**
     * DeviceInfo的转换
     */
    public static DeviceInfo toDeviceInfo(CastSessionInfo data) {
        if (data == null) {
            return null;
        }
        DeviceInfo deviceInfo = new DeviceInfo();
        // Fields are paired by position, not by name: deviceIp takes the device name, deviceName
        // takes the IP address, and the display ID and DPI take the session type and state. Any
        // change here needs the mirrored change in toDeviceData, or values move to other fields
        // after a round trip.
        deviceInfo.setDeviceIp(data.getDeviceName());
        deviceInfo.setRemoteIp(data.getDeviceUuid());
        deviceInfo.setDeviceManufacturer(data.getAppName());
        deviceInfo.setDeviceName(data.getIpAddress());
        deviceInfo.setDevicePort(data.getPort());
        deviceInfo.setSupportContext(data.isConnected());
        deviceInfo.setSupportMirror(data.isEncrypted());
        deviceInfo.setUid(data.getProtocol());
        deviceInfo.setDeviceType(data.getMediaUrl());
        deviceInfo.setDisplayID(data.getSessionType());
        deviceInfo.setDisplayDPI(data.getSessionState());
        return deviceInfo;
    }

    /**
     * MediaSource的转换
     */
    public static MediaSource toMediaSource(MediaInfo2 data) {
        if (data == null) {
            return null;
        }
        MediaSource mediaSource = new MediaSource();
        // Pairing is again cross-named: albumName carries the MIME type, mimeType carries the
        // title, startPosition carries the rotation and trackName carries the path.
        // toMediaSourceData reverses exactly these pairs.
        mediaSource.setAlbumName(data.getMimeType());
        mediaSource.setArtistName(data.getDisplayName());
        mediaSource.setFileName(data.getThumbPath());
        mediaSource.setFileSuffix(data.getAlbum());
        mediaSource.setLocalSourceUri(data.getUri());
        mediaSource.setMediaFileLength(data.getFileSize());
        mediaSource.setMediaType(data.getMediaType());
        mediaSource.setMimeType(data.getTitle());
        mediaSource.setSourceApp(data.getSourceUrl());
        mediaSource.setStartPosition(data.getRotation());
        mediaSource.setTrackName(data.getPath());
        return mediaSource;
    }

    /**
     * RemoteDeviceInfo转换
     */
    public static RemoteDeviceInfo toRemoteDeviceData(RemoteDeviceContentInfo data) {
        if (data == null) {
            return null;
        }
        RemoteDeviceInfo info = new RemoteDeviceInfo();
        // Every field maps to the one with the matching name, except the customized-install flag,
        // which is read from getCanInstallCustomizedVer.
        info.setManufacturer(data.getManufacturer());
        info.setModel(data.getModel());
        info.setHwVersion(data.getHwVersion());
        info.setSwVersion(data.getSwVersion());
        info.setUuid(data.getUuid());
        info.setDeviceName(data.getDeviceName());
        info.setLocalAddress(data.getLocalAddress());
        info.setSupportProprietary(data.getSupportProprietary());
        info.setCustomizedInstallable(data.getCanInstallCustomizedVer());
        return info;
    }

    /**
     * DeviceInfo转换
     */
    public static CastSessionInfo toDeviceData(DeviceInfo data) {
        if (data == null) {
            return null;
        }
        CastSessionInfo deviceData = new CastSessionInfo();
        // Each setter reads the DeviceInfo getter that toDeviceInfo wrote to, so the
        // CastSessionInfo device name comes back from deviceIp and the IP address comes back from
        // deviceName.
        deviceData.setDeviceName(data.getDeviceIp());
        deviceData.setDeviceUuid(data.getRemoteIp());
        deviceData.setAppName(data.getDeviceManufacturer());
        deviceData.setIpAddress(data.getDeviceName());
        deviceData.setPort(data.getDevicePort());
        deviceData.setConnected(data.isSupportContext());
        deviceData.setEncrypted(data.isSupportMirror());
        deviceData.setProtocol(data.getUid());
        deviceData.setMediaUrl(data.getDeviceType());
        deviceData.setSessionType(data.getDisplayID());
        deviceData.setSessionState(data.getDisplayDPI());
        return deviceData;
    }

    /**
     * MediaSource转换
     */
    public static MediaInfo2 toMediaSourceData(MediaSource data) {
        if (data == null) {
            return null;
        }
        MediaInfo2 mediaSourceData = new MediaInfo2();
        // Mirrors toMediaSource pair by pair, so the album name returns as the MIME type and the
        // start position returns as the rotation.
        mediaSourceData.setMimeType(data.getAlbumName());
        mediaSourceData.setDisplayName(data.getArtistName());
        mediaSourceData.setThumbPath(data.getFileName());
        mediaSourceData.setAlbum(data.getFileSuffix());
        mediaSourceData.setUri(data.getLocalSourceUri());
        mediaSourceData.setFileSize(data.getMediaFileLength());
        mediaSourceData.setMediaType(data.getMediaType());
        mediaSourceData.setTitle(data.getMimeType());
        mediaSourceData.setSourceUrl(data.getSourceApp());
        mediaSourceData.setRotation(data.getStartPosition());
        mediaSourceData.setPath(data.getTrackName());
        return mediaSourceData;
    }

    /**
     * PlayContentInfo的转换
     */
    public static PlayInfo2 toPlayContentData(PlayContentInfo data) {
        if (data == null) {
            return null;
        }
        PlayInfo2 playInfo2 = new PlayInfo2();
        // The player name becomes the current player, and the mute flag becomes the muted flag;
        // the custom extra is read through getmCustomExtra.
        playInfo2.setCurrentPlayer(data.getPlayerName());
        playInfo2.setCurrentPlayUniqueId(data.getCurrentPlayUniqueId());
        playInfo2.setPlayState(data.getPlayState());
        playInfo2.setPosition(data.getPosition());
        playInfo2.setDuration(data.getDuration());
        playInfo2.setVolume(data.getVolume());
        playInfo2.setMuted(data.getMute());
        playInfo2.setPlaySpeed(data.getPlaySpeed());
        playInfo2.setCustomExtra(data.getmCustomExtra());
        return playInfo2;
    }


}
