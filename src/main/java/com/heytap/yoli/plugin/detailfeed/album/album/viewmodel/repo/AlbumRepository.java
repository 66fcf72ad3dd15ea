package com.heytap.yoli.plugin.detailfeed.album.album.viewmodel.repo;

import com.heytap.login.yoli.YoliEnvironment;
import com.heytap.mid_kit.common.network.pb.PbAlbumResult;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.yoli.commoninterface.shortvideo.utils.AlbumTool;
import com.heytap.yoli.plugin.detailfeed.album.album.viewmodel.webservice.AlbumListService;

import io.reactivex.Single;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Builds the signed JSON request for an album page and sends it through AlbumListService.
 */
public class AlbumRepository {

    private final AlbumListService mService;

    public AlbumRepository() {
        mService = YoliEnvironment.getIvideoBackupService().service(AlbumListService.class);
    }

    public Single<BaseResult<PbAlbumResult.AlbumList>> getAlbumList(String albumId, int offset, long serverTime, int page) {
        // Offset, page and the server time in seconds travel in the signed JSON body.
        JSONObject json = AlbumTool.buildAlbumRequest(albumId, offset, serverTime, page);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return mService.getAlbumList(requestBody);
    }
}
