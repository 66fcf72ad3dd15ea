package com.letv.android.sdk.bean

/**
 * Reply of the play-url request: the video file (main url, stream error code, available rates)
 * and the validation token and uid that go with it.
 */
data class AlbumBean(var body: Body? = null) {

    data class Body(
        var videofile: VideoFile? = null,
        var validate: Validate? = null
    )

    data class VideoFile(
        var infos: Infos? = null,
        var streamErrCode: String? = null,
        var rateList: List<String>? = null
    )

    data class Infos(var mainUrl: String? = null)

    data class Validate(var data: ValidateData? = null)

    data class ValidateData(
        var token: String? = null,
        var uid: String? = null
    )
}
