package com.sohu.sofa.sofaplayer_java;

import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Contract between the app and the native playback engine: numeric codes shared with the engine
 * (errors, states, events, resolutions, decoders), listener callbacks, and control calls. The
 * constant values must match what the engine sends, so renumbering any of them breaks decoding of
 * engine callbacks.
 */
public interface IMediaPlayer {


    //------------------------------------------------------ 引擎定义的全局错误值 begin ---------------------------------------------------------------//
    //[[
    //
    //  播放器引擎内部产生的错误状态
    //
    // ]]
    int ERROR_FAILED                                  = -1;     // 未定义错误
    /**
     * Engine errors are negative so they can share an int slot with non-negative success values;
     * -301 and -302 sit in a separate range reserved for resolution switching.
     */
    int ERROR_OUT_OF_MEMORY                           = -2;     // 内存溢出
    int ERROR_INVALID_DATASOURCE                      = -3;     // 无效的数据源
    int ERROR_OPEN_INPUT                              = -4;     // 不能打开播放流
    int ERROR_FIND_STREAM_INFO                        = -5;     // 查找视频流中的解码信息错误
    int ERROR_STREAM_COMPONENT_OPEN                   = -6;     // 未定义错误
    int ERROR_NONE_STREAM                             = -7;     // 未定义错误
    int ERROR_READ_FRAME                              = -8;     // 未定义错误
    int ERROR_UNSUPPORT_DRM                           = -9;     // 不支持 DRM 的 iOS 播放
    int ERROR_DECODER_CREATE_FAILED                   = -10;    // 未定义错误
    /**
     * Raised while switching resolution, not on first open, so a caller can keep playing the
     * current stream when it gets this code.
     */
    int ERROR_CHANGE_RESOLUTION_OPEN_FAIL             = -301;   // 切换分辨率时 open 出错
    int ERROR_CHANGE_RESOLUTION_CODEC_NOT_EQUAL       = -302;   // 切换分辨率时对应的解码器不同

    //------------------------------------------------------ 引擎定义的全局错误值 end ---------------------------------------------------------------//


    //------------------------------------------------------ 其他错误值 begin ---------------------------------------------------------------//
    // 引擎事件回调参数内所携带的错误值

    int ERROR_RECORD_ALREADY_START                    = -101;
    /**
     * Recording errors use the -101 to -111 range so they never collide with the engine errors
     * above or the screenshot errors below.
     */
    int ERROR_RECORD_INVALID_STATE                    = -102;
    int ERROR_RECORD_INVALID_PARAMS                   = -103;
    int ERROR_RECORD_ALLOC_AVFORMAT                   = -104;
    int ERROR_RECORD_GUESS_FORMAT                     = -105;
    int ERROR_RECORD_CREATE_CODEC                     = -106;
    int ERROR_RECORD_OPEN_FILE                        = -107;
    int ERROR_RECORD_WRITE_HEADER                     = -108;
    int ERROR_RECORD_SEND_FRAME                       = -109;
    int ERROR_RECORD_WRITE_TRAILER                    = -110;
    int ERROR_RECORD_NO_FRAME                         = -111;

    /**
     * Screenshot errors use the -201 to -206 range and arrive as msg2 of
     * SOFA_ENGINE_EVENT_SCREENSHOT_COMPLETE.
     */
    int ERROR_SCREENSHOT_INVALID_STATE                = -201;
    int ERROR_SCREENSHOT_DECODE_START                 = -202;
    int ERROR_SCREENSHOT_ENCODE_FRAME_FORMAT          = -203;
    int ERROR_SCREENSHOT_ENCODE_FAIL                  = -204;
    int ERROR_SCREENSHOT_CLOCK_INVALID                = -205;
    int ERROR_SCREENSHOT_PKT_Q_NOT_ENOUGH             = -206;
    //------------------------------------------------------ 其他错误值 end ---------------------------------------------------------------//


    //------------------------------------------------------ 引擎定义的状态值 begin ---------------------------------------------------------------//

        //[[
        //
        // 播放器在正常播放过程中的各种状态的值定义
        //
        // 状态切换:
        //
        //  1, idle -> (setDataSource()) -> initialized
        //
        //  2, initialized -> (prepare()) -> preparing
        //
        //  3, preparing -> (引擎产生 SOFA_ENGINE_EVENT_PREPARE_COMPLETE 事件) -> prepared
        //
        //  4, prepared -> (start()) -> started
        //
        //  5, (started,paused,complete) -> (seekTo()) -> started/paused
        //
        //  6, prepared , paused -> (stop()) -> stopping
        //
        //  7, stopping -> (引擎产生 SOFA_ENGINE_EVENT_STOP_COMPLETE 事件) -> stopped
        //
        //  8, started -> (引擎产生 SOFA_ENGINE_EVENT_PLAY_COMPLETE 事件) -> completed
        //
        //  9, (预处理的任何状态) -> (引擎产生 SOFA_ENGINE_EVENT_ERROR 事件) -> failed
        //
        // ]]

    /// <summary>
    /// 播放器状态未知
    /// </summary>
    int SOFA_ENGINE_STATE_UNKNOWN                               = -1;
    /// <summary>
    /// 播放器刚初始化后
    /// </summary>
    int SOFA_ENGINE_STATE_IDLE                                  = 0;
    /// <summary>
    /// 准备播放内容，引擎内容调整到适合开始播放状态
    /// </summary>
    int SOFA_ENGINE_STATE_PREPARING                             = 1;
    /// <summary>
    /// 引擎准备完毕
    /// </summary>
    int SOFA_ENGINE_STATE_PREPARED                              = 2;
    /// <summary>
    /// 引擎正在播放
    /// </summary>
    int SOFA_ENGINE_STATE_STARTED                               = 3;
    /// <summary>
    /// 引擎暂停播放
    /// </summary>
    int SOFA_ENGINE_STATE_PAUSED                                = 4;
    /// <summary>
    /// 引擎正在停止播放
    /// 目前，引擎在 SOFA_ENGINE_STATE_STOPPING 的状态停留时间很短暂
    /// </summary>
    int SOFA_ENGINE_STATE_STOPPING                              = 5;
    /// <summary>
    /// 引擎已经停止播放,但引擎实例还可以重用的状态
    /// 在 stopped 状态重新设置 [setDataSource(),prepare()] .仍然可以重新播放
    /// </summary>
    int SOFA_ENGINE_STATE_STOPPED                               = 6;
    /// <summary>
    /// 播放器已播放完内容
    /// </summary>
    int SOFA_ENGINE_STATE_COMPLETED                             = 7;

    //------------------------------------------------------ 引擎定义的状态值 end ---------------------------------------------------------------//


    //------------------------------------------------------ 引擎定义的消息事件回调 begin ---------------------------------------------------------------//
    //[[
    //
    // 播放器引擎通过 OnNativeInvokeListener 事件回调上来的消息结构
    //
    // arg1-arg4 对应 OnNativeInvokeListener 的 msg1-msg4
    // arg1 -表示消息具体代码
    // arg2 -arg4 -根据具体 msg 分别表示不同的参数意义
    //
    //
    // msg0 -SOFA_ENGINE_EVENT_ERROR
    //      msg1
    //      msg2 -错误状态
    //
    // msg0 -SOFA_ENGINE_EVENT_STATE_CHANGED
    //      msg1 -old_state
    //      msg2 -new_state
    //
    // msg0 -SOFA_ENGINE_EVENT_PREPARE_COMPLETE
    //
    // msg0 -SOFA_ENGINE_EVENT_PLAY_COMPLETE
    //
    // msg0 -SOFA_ENGINE_EVENT_STOP_COMPLETE
    //
    // msg0 -SOFA_ENGINE_EVENT_SEEK_COMPLETE
    //
    // msg0 -SOFA_ENGINE_EVENT_STREAM_OPEN
    //
    // msg0 -SOFA_ENGINE_EVENT_VIDEO_SIZE_CHANGED
    //      msg1 -video_width
    //      msg2 -video_height
    //      msg3 -sar_num
    //      msg4 -sar_den
    //
    // msg0 -SOFA_ENGINE_EVENT_VIDEO_ROTATION_CHANGED
    //      msg1 -rotation angle
    //
    // msg0 -SOFA_ENGINE_EVENT_AUDIO_RENDERING_START
    //      msg1 -0 表示正常播放开始，1 表示seek后的首次播放
    //
    // msg0 -SOFA_ENGINE_EVENT_VIDEO_RENDERING_START
    //      msg1 -0 表示正常播放开始，1 表示seek后的首次播放
    //
    // msg0 -SOFA_ENGINE_EVENT_COMPONENT_OPEN
    //      msg1 -SOFA_ENGINE_EVENT_LOG_WARN，SOFA_ENGINE_EVENT_LOG_INFO，SOFA_ENGINE_EVENT_LOG_DEBUG
    //
    // msg0 -SOFA_ENGINE_EVENT_FIND_STREAM_INFO
    //      msg1 -SOFA_ENGINE_EVENT_LOG_WARN，SOFA_ENGINE_EVENT_LOG_INFO，SOFA_ENGINE_EVENT_LOG_DEBUG
    //
    // msg0 -SOFA_ENGINE_EVENT_OPEN_INPUT
    //      msg1 -SOFA_ENGINE_EVENT_LOG_WARN，SOFA_ENGINE_EVENT_LOG_INFO，SOFA_ENGINE_EVENT_LOG_DEBUG
    //
    // msg0 -SOFA_ENGINE_EVENT_CHANGE_RESOLUTION_START
    //      msg1 -分辨路 resolution type ，参考 SOFA_MEDIA_RESOLUTION_XX
    //
    // msg0 -SOFA_ENGINE_EVENT_CHANGE_RESOLUTION_COMPLETE
    //      msg1 -分辨路 resolution type ，参考 SOFA_MEDIA_RESOLUTION_XX
    //  msg2 -error，为0-success，否则失败，失败需要使用post Event方式通知APP
    //
    // msg0 -SOFA_ENGINE_EVENT_CHANGE_RESOLUTION_VIDEO_FLUSH_FROM_KEY_FRAME
    //      msg1 -分辨路 resolution type ，参考 SOFA_MEDIA_RESOLUTION_XX
    //
    // msg0 -SOFA_ENGINE_EVENT_SCREENSHOT_START
    //
    // msg0 -SOFA_ENGINE_EVENT_SCREENSHOT_COMPLETE
    //      msg1 -path
    //      msg2 -截屏结果 error code
    //
    // msg0 -SOFA_ENGINE_EVENT_ADAPTIVE_BITRATE_CAN_CHANGE
    //      msg1 -不同的码率数量
    //
    // msg0 -SOFA_ENGINE_EVENT_BUFFERING_START
    //      msg1 -buffering full，0 unknown，1 cache，2 seek
    //      msg2 -起止buffering时比特数，bufferingLo_
    // msg0 -SOFA_ENGINE_EVENT_BUFFERING_END
    //      msg2 -结束buffering时比特数，bufferingHi_
    // msg0 -SOFA_ENGINE_EVENT_BUFFERING_UPDATE
    //      msg1 -percent downloaded
    //      msg2 -current buffering byte
    //
    // msg0 -SOFA_ENGINE_EVENT_BUFFERING_BYTES_UPDATE
    //      msg1 -buffering len
    //
    // msg0 -SOFA_ENGINE_EVENT_BUFFERING_TIME_UPDATE
    //      msg1 -cached duration，buffering缓冲的时间，毫秒单位
    //      msg2 -bufferingPercent_
    //      msg3 -maxCachedDuration_
    //
    // msg0 -SOFA_ENGINE_EVENT_AUDIO_ACCURATE_SEEK_START
    //
    // msg0 -SOFA_ENGINE_EVENT_AUDIO_ACCURATE_SEEK_END
    //
    // msg0 -SOFA_ENGINE_EVENT_RECORD_START
    //      msg2 -distance_to_buffering
    //
    // msg0 -SOFA_ENGINE_EVENT_RECORD_ERROR
    //      msg2 -(< 0 如果是引擎内部错误，>0路由错误)
    //
    // msg0 -SOFA_ENGINE_EVENT_RECORD_CANCEL
    // msg0 -SOFA_ENGINE_EVENT_RECORD_COMPLETE
    // msg0 -SOFA_ENGINE_EVENT_NETWORK_DID 以MediaMeta格式通知播放器统计数据
    // msg0 -SOFA_ENGINE_EVENT_CRONET_NETWORK_DID
    // msg0 -SOFA_ENGINE_EVENT_MEDIACODEC_RECOVERY_START
    //      msg1 -recover type,maybe kSofaRecover_xx
    //
    // msg0 -SOFA_ENGINE_EVENT_MEDIACODEC_RECOVERY_END
    //
    // msg0 -SOFA_ENGINE_EVENT_AUDIO_SEEK_RENDERING_START
    //
    // msg0 -SOFA_ENGINE_EVENT_VIDEO_SEEK_RENDERING_START
    //
    // msg0 -SOFA_ENGINE_EVENT_AUDIO_DECODED_CREATED
    //
    // msg0 -SOFA_ENGINE_EVENT_VIDEO_DECODED_CREATED
    //
    // msg0 -SOFA_ENGINE_EVENT_AUDIO_DECODED_START
    //
    // msg0 -SOFA_ENGINE_EVENT_VIDEO_DECODED_START
    //      msg1 -width
    //      msg2 -height
    //
    // msg0 -SOFA_ENGINE_EVENT_VIDEO_DROP_FRAME
    //      msg2 -sofa_pts_t_val
    //      msg3 -attr_is_long_time_no_decode
    //      msg4 -continuous_drop_frames
    // ]]

    //-------------------------------- 特殊事件 -----------------------------------//
    /// 刷送的空消息
    int SOFA_ENGINE_EVENT_MSG_FLUSH                             = 0;
    /// 通知线程退出的消息
    int SOFA_ENGINE_EVENT_MSG_ABORT                             = 1;

    //-------------------------------- Error Notice Event -----------------------------------//

    /// 播放器因发生错误而停止播放
    int SOFA_ENGINE_EVENT_ERROR                                 = 1000;

    //-------------------------------- Info Notice Event ------------------------------------//

    /// 播放器状态改变通知
    int SOFA_ENGINE_EVENT_STATE_CHANGED                         = 200;
    /// 准备播放完成
    int SOFA_ENGINE_EVENT_PREPARE_COMPLETE                      = 100;
    /// 播放完成
    int SOFA_ENGINE_EVENT_PLAY_COMPLETE                         = 103;
    /// 停止播放完成
    int SOFA_ENGINE_EVENT_STOP_COMPLETE                         = 102;
    /// 跳转播放完成(粗略的跳转seek,即不保证完全精确)
    int SOFA_ENGINE_EVENT_SEEK_COMPLETE                         = 101;
    /// 视频播放流被打开
    int SOFA_ENGINE_EVENT_STREAM_OPEN                           = 10001;
    /// 视频大小变化
    int SOFA_ENGINE_EVENT_VIDEO_SIZE_CHANGED                    = 400;
    /// 视频 SAR 变化
    int SOFA_ENGINE_EVENT_VIDEO_SAR_CHANGED                     = 401;
    /// 视频发生旋转
    int SOFA_ENGINE_EVENT_VIDEO_ROTATION_CHANGED                = 402;
    /// 音频开始渲染
    /// 如果是非 seekTo后 首次开始解码的话，则 arg2的值为 false
    int SOFA_ENGINE_EVENT_AUDIO_RENDERING_START                 = 404;
    /// 视频开始渲染
    /// 如果是非 seekTo后 首次开始解码的话，则 arg2的值为 false
    int SOFA_ENGINE_EVENT_VIDEO_RENDERING_START                 = 403;
    /// 组件被打开,参考 sofaplayer_def.h
    int SOFA_ENGINE_EVENT_COMPONENT_OPEN                        = 10007;
    /// 经过分析媒体头的相关数据之后,得知影片能够播放,但适合播放组件还未找到适合的解码器(无音频和视频也算)
    /// 一般在此时提示用户影片支持,但播放器不能播放的错误
    int SOFA_ENGINE_EVENT_FIND_STREAM_INFO                      = 10006;
    /// 视频播放流被打开
    int SOFA_ENGINE_EVENT_OPEN_INPUT                            = 10005;
    /// 变码率之前的消息通知，仅参考msg1--分辨率类型，参考 SofaMediaResolution 值
    int SOFA_ENGINE_EVENT_CHANGE_RESOLUTION_START               = 140;
    /// 变码率的完成消息通知，仅参考msg1--分辨率类型，参考 SofaMediaResolution 值
    /// msg2 -error，为0-success，否则失败，失败需要使用post Event方式通知APP
    int SOFA_ENGINE_EVENT_CHANGE_RESOLUTION_COMPLETE            = 141;
    /// msg1：清空到了第一个关键帧，参考 SofaMediaResolution 值
    int SOFA_ENGINE_EVENT_CHANGE_RESOLUTION_VIDEO_FLUSH_FROM_KEY_FRAME  = 142;
    /// 截屏实现开始的通知
    int SOFA_ENGINE_EVENT_SCREENSHOT_START                      = 120;
    /// 结束的状态 msg1 -path msg2 -result
    int SOFA_ENGINE_EVENT_SCREENSHOT_COMPLETE                   = 121;
    /// 码率可变化的通知 msg1 -不同的码率数量
    int SOFA_ENGINE_EVENT_ADAPTIVE_BITRATE_CAN_CHANGE           = 13001;
    /// 开始缓冲
    int SOFA_ENGINE_EVENT_BUFFERING_START                       = 500;
    /// 结束缓冲
    int SOFA_ENGINE_EVENT_BUFFERING_END                         = 501;
    /// 通知缓冲进度 percent downloaded
    int SOFA_ENGINE_EVENT_BUFFERING_UPDATE                      = 502;
    /// 通知缓冲的byte
    int SOFA_ENGINE_EVENT_BUFFERING_BYTES_UPDATE                = 503;
    /// 通知缓播放点至缓存尾已缓存的时长/百分比/最大的已缓存的时长
    int SOFA_ENGINE_EVENT_BUFFERING_TIME_UPDATE                 = 504;
    /// buffer为空，可以理解为卡顿的标志
    int SOFA_ENGINE_EVENT_BUFFER_EMPTY                          = 505;
    /// 可播放时长更新
    int SOFA_ENGINE_EVENT_PLAYABLE_DURATION_UPDATE              = 506;
    /// 视频精确定位Seek的开始
    int SOFA_ENGINE_EVENT_VIDEO_ACCURATE_SEEK_START             = 104;
    /// 视频精确定位Seek的结束
    int SOFA_ENGINE_EVENT_VIDEO_ACCURATE_SEEK_END               = 105;
    /// 音频精确定位Seek的开始
    int SOFA_ENGINE_EVENT_AUDIO_ACCURATE_SEEK_START             = 106;
    /// 音频精确定位Seek的结束           
    /// msg2 buffering duration
    int SOFA_ENGINE_EVENT_AUDIO_ACCURATE_SEEK_END               = 107;
    /// 录屏
    int SOFA_ENGINE_EVENT_RECORD_START                          = 108;
    /// 录屏取消
    int SOFA_ENGINE_EVENT_RECORD_CANCEL                         = 109;
    /// 录屏完成
    int SOFA_ENGINE_EVENT_RECORD_COMPLETE                       = 110;
    /// 网络统计数据解析
    int SOFA_ENGINE_EVENT_NETWORK_DID                           = 600;
    /// cronet网络统计数据解析
    int SOFA_ENGINE_EVENT_CRONET_NETWORK_DID                    = 601;
    /**
     * Start of a decoder recovery; msg1 carries the recovery type, and a matching END event (451)
     * follows.
     */
    int SOFA_ENGINE_EVENT_MEDIACODEC_RECOVERY_START             = 450;
    int SOFA_ENGINE_EVENT_MEDIACODEC_RECOVERY_END               = 451;

    /**
     * Seek rendering events (405, 406) sit next to the normal rendering-start events (403, 404)
     * and use the same odd video / even audio pairing.
     */
    int SOFA_ENGINE_EVENT_AUDIO_SEEK_RENDERING_START            = 406;
    int SOFA_ENGINE_EVENT_VIDEO_SEEK_RENDERING_START            = 405;

    /**
     * Decoder-created events keep the same pairing, with video on the odd code (407) and audio on
     * the even code (408).
     */
    int SOFA_ENGINE_EVENT_AUDIO_DECODED_CREATED                 = 408;   
    int SOFA_ENGINE_EVENT_VIDEO_DECODED_CREATED                 = 407;   

    /**
     * For video decode start (409), msg1 and msg2 carry width and height; audio decode start (410)
     * carries no size.
     */
    int SOFA_ENGINE_EVENT_AUDIO_DECODED_START                   = 410;            
    int SOFA_ENGINE_EVENT_VIDEO_DECODED_START                   = 409;   
    /// msg2 -sofa_pts_t 的 val 值，表示丢帧时的线性媒体时间
    /// msg3 -1 表示该帧在整个播放期间第一次解码，0 其它情况
    int SOFA_ENGINE_EVENT_VIDEO_DROP_FRAME                      = 411;

    //-------------------------------- 控制指令,只有在播放器在可用状态 ---------------------------------------//

    /// 改变连续播放选项消息，相应的onProcessing:中的参数为对应的value值
    int SOFA_ENGINE_EVENT_CHANGE_OPTION                         = 7;
    /// 渲染下一帧
    int SOFA_ENGINE_EVENT_FORCE_RENDER                          = 8;
    /// 开始录屏:由于该选项需要一次性输入较多的参数,故参数由start_record中获取
    int SOFA_ENGINE_EVENT_START_RECORD                          = 9;
    /// 取消录屏
    int SOFA_ENGINE_EVENT_CANCEL_RECORD                         = 10;
    /// 停止录屏
    int SOFA_ENGINE_EVENT_STOP_RECORD                           = 11;
    /// 引擎内部发起的跳转
    int SOFA_ENGINE_EVENT_SEEK_SELF                             = 12;

    /// 停止播放:(事件指令与 stop 方法对应)
    int SOFA_ENGINE_EVENT_STOP                                  = 6;
    /// 暂停播放:(事件指令与 pause 方法对应)
    int SOFA_ENGINE_EVENT_PAUSE                                 = 5;
    /// 跳转(粗略的跳转seek,即不保证完全精确)(事件指令与 seekTo 方法对应)
    int SOFA_ENGINE_EVENT_SEEK                                  = 4;
    /// 开始播放:(事件指令与 start 方法对应)
    int SOFA_ENGINE_EVENT_START                                 = 3;
    /// 准备播放:(注意事件指令与 prepare 方法对应的操作指令是异步的)
    int SOFA_ENGINE_EVENT_PREPARE                               = 2;


    /// Java layer OnInfoListener 回调的兼容事件定义
    int SOFA_ENGINE_EVENT_INFO                                  = 2000;
    /**
     * Log and record-error events sit beside SOFA_ENGINE_EVENT_INFO and SOFA_ENGINE_EVENT_ERROR;
     * for record errors msg2 is negative for an engine error and positive for a routing error.
     */
    int SOFA_ENGINE_EVENT_LOG                                   = 2001;
    int SOFA_ENGINE_EVENT_RECORD_ERROR                          = 1001;

    /// <summary>
    /// 即将播放内容循环播放的通知
    /// </summary>
    int SOFA_ENGINE_EVENT_PLAY_COMPLETE_WILL_LOOP               = 130;

    /**
     * Marker for "no event"; -1 never collides with a real event code, since all of those are
     * non-negative.
     */
    int SOFA_ENGINE_EVENT_EMPTY                                 = -1;

    //------------------------------------------------------ 引擎定义的消息事件回调 end ---------------------------------------------------------------//



    //------------------------------------------------------ 引擎缓冲状态定义 begin ---------------------------------------------------------------//
    //[[
    //
    //  OnNativeInvokeListener 事件回调，事件码为 SOFA_ENGINE_EVENT_BUFFERING_START 表示开始缓冲
    //
    //  msg1 为下列值之一
    //
    // ]]

    /// 引擎缓冲在其他原因(此值为兼容性定义)
    int SOFA_BUFFERING_TYPE_UNKNOW                               = 0;

    /// 引擎缓冲因缓冲卡顿/低水位而引起缓冲
    int SOFA_BUFFERING_TYPE_CATON                                = 1;
    /// 引擎缓冲因进行定位seek操作而引起缓冲
    int SOFA_BUFFERING_TYPE_SEEK                                 = 2;
    /// 正在录屏，还在缓存
    int SOFA_BUFFERING_TYPE_RECORD                               = 3;

    //------------------------------------------------------ 引擎缓冲状态定义 end ---------------------------------------------------------------//


    //------------------------------------------------------ 分辨率类型定义 begin ---------------------------------------------------------------//

    /// <summary>
    /// 未知分辨率
    /// </summary>
    int SOFA_MEDIA_RESOLUTION_UNKNOW            = 0;
    /// <summary>
    /// 普清
    /// </summary>
    int SOFA_MEDIA_RESOLUTION_NORMAL            = 1;
    /// <summary>
    /// 高清
    /// </summary>
    int SOFA_MEDIA_RESOLUTION_HIGH              = 2;
    /// <summary>
    /// 超清
    /// </summary>
    int SOFA_MEDIA_RESOLUTION_SUPER             = 3;
    /// <summary>
    /// 原画
    /// </summary>
    int SOFA_MEDIA_RESOLUTION_ORIGINAL          = 4;
    /// <summary>
    /// HDR 原画
    /// </summary>
    int SOFA_MEDIA_RESOLUTION_ORIGINAL_HDR      = 5;
    /// <summary>
    /// 蓝光
    /// </summary>
    int SOFA_MEDIA_RESOLUTION_BLUE              = 6;
    /// <summary>
    /// 2k
    /// </summary>
    int SOFA_MEDIA_RESOLUTION_2K                = 7;
    /// <summary>
    /// 4k
    /// </summary>
    int SOFA_MEDIA_RESOLUTION_4K            	= 8;

    //------------------------------------------------------ 分辨率类型定义 end ---------------------------------------------------------------//


    //------------------------------------------------------ 引擎各个环节的解码器定义 begin ---------------------------------------------------------------//
    /// 由于各个环节出现的不同解码器，因此在此处进行统一整理

    /// <summary>
    /// 未知的线程解码定义
    /// </summary>
    int SOFA_DECODER_UNKNOWN                = 0;
    /// <summary>
    /// avcodec_finder_codec系列HW或SW解码
    /// </summary>
    int SOFA_DECODER_AVCODEC                = 1;
    /// <summary>
    /// android平台mediacodec HW解码
    /// </summary>
    int SOFA_DECODER_MEDIACODEC             = 2;
    /// <summary>
    /// VideoToolBox硬解码
    /// </summary>
    int SOFA_DECODER_VIDEOTOOLBOX           = 3;

    //------------------------------------------------------ 引擎各个环节的解码器定义 end ---------------------------------------------------------------//

    public interface OnPreparedListener {
        /**
         * Fired once the engine reports SOFA_ENGINE_EVENT_PREPARE_COMPLETE; start() is expected
         * only after this.
         */
        void onPrepared(IMediaPlayer mp);
    }
    public interface OnStoppedListener {
        /**
         * Fired on SOFA_ENGINE_EVENT_STOP_COMPLETE; in the stopped state setDataSource() and
         * prepare() can be called again on the same instance.
         */
        void onStopped(IMediaPlayer mp);
    }
    public interface OnPlayerStateChangedListener {
        /**
         * Note the parameter order: new state first, then old state, which is the reverse of the
         * msg1/msg2 order of SOFA_ENGINE_EVENT_STATE_CHANGED.
         */
        void onPlayerStateChanged(IMediaPlayer mp, int new_state,int old_state);
    }
    public interface OnUrlWillOpenListener {
        /**
         * Control code passed as what_ just before a live URL is opened; the Bundle uses the ARG_
         * keys below.
         */
        int CTRL_WILL_LIVE_OPEN = 131077;
        final static String ARG_URL                 = "url";
        final static String ARG_ERROR               = "error";
        final static String ARG_RETRY_COUNTER       = "retry_counter";

        /**
         * args holds the URL, the last error, and the retry counter under ARG_URL, ARG_ERROR and
         * ARG_RETRY_COUNTER.
         */
        void onUrlWillOpen(IMediaPlayer mp,int what_,Bundle args);
    }
    public interface OnLoopOnceCompletionListener {
        /**
         * Fired when one pass of a looping play finishes and another pass starts (see
         * SOFA_ENGINE_EVENT_PLAY_COMPLETE_WILL_LOOP), not at the final end.
         */
        void onLoopOnceCompletion(IMediaPlayer mp);
    }
    public interface OnCompletionListener {
        /**
         * Fired on SOFA_ENGINE_EVENT_PLAY_COMPLETE, which moves the state from started to
         * completed.
         */
        void onCompletion(IMediaPlayer mp);
    }
    public interface OnAdaptiveBitrateCanChangeListener{
        //int what_将要播放的码率数组的长度，用来UI显示用户选择码率
        void onAdaptiveBitrateCanChange(IMediaPlayer mp,int what_);
    }
    /**
     * The three callbacks follow events 140, 141 and 142 in that order; what_ is a
     * SOFA_MEDIA_RESOLUTION_ value.
     */
    public interface OnChangeResolutionListener{
        /// msg1--分辨路 resolution type ，参考 SofaMediaResolution 值
        void onChangeResolutionStart(IMediaPlayer mp,int what_);
        /// msg1--分辨路 resolution type ，参考 SofaMediaResolution 值
        /// msg2 -error，为0-success，否则失败，失败需要使用内置post Event方式通知APP
        void onChangeResolutionCompletion(IMediaPlayer mp,int what_,int error);
        /// msg1--清空到了第一个关键帧，参考 SofaMediaResolution 值
        void onChangeResolutionVideoFlushFromKeyFrame(IMediaPlayer mp,int what_);
    }
    /**
     * what_ uses the negative ERROR_ codes declared at the top of this interface.
     */
    public interface OnErrorListener {
        /// 播放错误参考如下：
        /// SOFA_ENGINE_ERROR_FAILED = -1,               // 未定义错误
        /// SOFA_ENGINE_ERROR_OUT_OF_MEMORY = -2,        // 内存溢出
        /// SOFA_ENGINE_ERROR_INVALID_DATASOURCE = -3,   // 无效的数据源
        /// SOFA_ENGINE_ERROR_OPEN_INPUT = -4,           // 不能打开播放流
        /// SOFA_ENGINE_ERROR_FIND_STREAM_INFO = -5,     // 查找视频流中的解码信息错误
        /// SOFA_ENGINE_ERROR_STREAM_COMPONENT_OPEN = -6,// 未定义错误
        /// SOFA_ENGINE_ERROR_NONE_STREAM = -7,          // 未定义错误
        /// SOFA_ENGINE_ERROR_READ_FRAME = -8,           // 未定义错误
        /// SOFA_ENGINE_ERROR_UNSUPPORT_DRM = -9,        // 不支持 DRM 的 iOS 播放
        /// SOFA_ENGINE_ERROR_DECODER_CREATE_FAILED = -10,// 未定义错误
        /// 只处理媒体播放中的错误
        void onError(IMediaPlayer mp,int what_,int extra_);
    }
    /**
     * Can fire again mid-play when hardware decoding fails and the stream is reopened with another
     * decoder.
     */
    public interface OnCodecChangedListener{
        //正常播放开始，部分码流类型有可能因为硬解解码失败又被函数回调的方式重新打开
        //decoder_name----SOFA_DECODER_XX
        void onCodecChanged(IMediaPlayer mp,int decoder_name,int what_,String codec_name);
    }
    /**
     * Maps to SOFA_ENGINE_EVENT_VIDEO_RENDERING_START, which fires both on normal start and on the
     * first frame after a seek.
     */
    public interface OnFirstVideoFrameRenderedListener {
        void onFirstVideoFrameRendered(IMediaPlayer mp);
    }
    /**
     * Audio counterpart of the first-video-frame callback, driven by
     * SOFA_ENGINE_EVENT_AUDIO_RENDERING_START.
     */
    public interface OnFirstAudioFrameRenderedListener {
        void onFirstAudioFrameRendered(IMediaPlayer mp);
    }
    /**
     * Signals that the video decoder instance has been created (event 407), which comes before
     * decoding starts.
     */
    public interface OnVideoCodecCreatedListener{
        void onVideoCodecCreated(IMediaPlayer mp);
    }
    /**
     * Signals that the audio decoder instance has been created (event 408).
     */
    public interface OnAudioCodecCreatedListener{
        void onAudioCodecCreated(IMediaPlayer mp);
    }
    /**
     * sar_num and sar_den are the sample aspect ratio from the stream; rotation_degree comes from
     * the decoder.
     */
    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den,float display_aspect_ratio,int rotation_degree);
    }
    /**
     * onSeekComplete is the rough-seek completion (event 101); onSeekRealComplete comes separately
     * and is meant to mark the real end of the seek.
     */
    public interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mp);
        void onSeekRealComplete(IMediaPlayer mp);
    }
    /**
     * onBufferingStart gets the buffering cause as a SOFA_BUFFERING_TYPE_ value in what_, plus a
     * byte count.
     */
    public interface OnBufferingUpdateListener {
        /**
         * Buffering progress: what_ is the percent downloaded and lens_ is the current buffered
         * byte count.
         */
        void onBufferingUpdate(IMediaPlayer mp, int what_,long lens_);
        void onBufferingStart(IMediaPlayer mp, int what_,long lens_);
        void onBufferingEnd(IMediaPlayer mp);
    }
    /**
     * Reports how far ahead playback can go from buffered data, in milliseconds.
     */
    public interface OnPlayableDurationUpdateListener{
        /**
         * Notify Playable duration update
         * @param msec count position in milliseconds
         */
        void onPlayableDurationUpdate(IMediaPlayer mp, long msec);
    }
    /**
     * info_ is a string built by the engine from the drop-frame fields, including the pts and the
     * count of consecutive dropped frames.
     */
    public interface OnVideoDropFrameListener{
        void onVideoDropFrame(IMediaPlayer mp,String info_);
    }
    /**
     * Start and end wrap one decoder recovery; what_ gives the recovery type.
     */
    public interface OnMediaRecoveryListener{

        /**
         * Called on event 450 with what_ set to the recovery type.
         */
        void onMediaRecoveryStart(IMediaPlayer mp, int what_);
        /**
         * Called on event 451 once recovery is finished.
         */
        void onMediaRecoveryEnd(IMediaPlayer mp);
    }
    /**
     * Network statistics delivered in MediaMeta form, already parsed into a monitor object.
     */
    public interface OnDidNetworkListener{
        void onDidNetwork(IMediaPlayer mp, SofaMediaPlayerMonitor info_);
    }
    /**
     * Network statistics for the cronet path, passed through as a raw string rather than parsed.
     */
    public interface OnDidCronetNetworkListener{
        void onDidCronetNetwork(IMediaPlayer mp, String info_);
    }
    /**
     * Catch-all compatibility callback for info and log events (codes 2000 and 2001).
     */
    public interface OnInfoListener {
        void onInfo(IMediaPlayer mp,int id,int code,String log);
    }
    /**
     * One recording session ends with exactly one of cancel, error or complete after
     * onRecordStart.
     */
    public interface OnRecordListener{
        /**
         * Recording was cancelled before it finished.
         */
        void onRecordCancel(IMediaPlayer mp);

        /**
         * error_ is one of the ERROR_RECORD_ codes.
         */
        void onRecordError(IMediaPlayer mp,int error_);

        /**
         * Recording finished successfully.
         */
        void onRecordComplete(IMediaPlayer mp);

        /**
         * Recording has started (event 108).
         */
        void onRecordStart(IMediaPlayer mp);
    }
    /**
     * file_ is the path that was passed to startScreenshot.
     */
    public interface OnScreenshotListener{
        /**
         * error_ is one of the ERROR_SCREENSHOT_ codes.
         */
        void onScreenshotError(IMediaPlayer mp,String file_,int error_);

        /**
         * Screenshot was written successfully to file_.
         */
        void onScreenshotComplete(IMediaPlayer mp,String file_);
    }
    /**
     * Receives a summary of the play session as a single string.
     */
    public interface OnPlaySummayReportListener {

        /**
         * playSummary is a summary string for the whole play session.
         */
        void onPlaySummayReport(IMediaPlayer mp,String playSummary);
    }
    /**
     * Moves the player from idle to initialized; the same call from stopped allows reuse of the
     * instance.
     */
    void setDataSource(String path)
            throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;
    /**
     * Same as the path form, but takes the cache, segment, live and DRM settings bundled in a
     * SofaDataSource.
     */
    void setDataSource(SofaDataSource dataSource)
            throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;
    /// 设置播放器配置项
    void setDataSourceWithOptions(SofaDataSource dataSource, SofaMediaPlayerOptions options)
            throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;
    /// 开始播放
    void start() throws IllegalStateException;
    /// 停止播放,一般用于中断下载,这个接口为http播放器，就是stop方法
    void stop() throws IllegalStateException;
    /// 暂停播放
    void pause() throws IllegalStateException;
    /// 锁屏模式播放，场景外部调用
    void setBlind(boolean blind);
    /// 强制渲染
    void forceRender();
    /// 准备播放
    void prepare() throws IllegalStateException;
    /// 重置播放器数据
    void release();
    /// 系统采用sofa的引擎控件，此处进行设置
    void setDisplay(SurfaceHolder view);
    /// 将渲染器加載到引擎内部
    void setSurface(Surface surface);
    /// 增加播放分段(从哪个分段，到哪个分段)
    void setSegments(long[] params, int count, int index);
    /// 静音
    void setMute(boolean mute);
    /// 播放翻转(主要用于镜像播放等)
    void setFsr(boolean invert);
    /// 跳转播放点
    void seekTo(long time) throws IllegalStateException;
    /// 根据音量因子，来设置音量
    void setVolumeFactor(float fact);
    /// 是否自动旋转播放
    boolean isAutoRotate();
    /// 设置支持doby-audio-head-surround
    void setEnableKugouSurround(boolean flag);
    /// 设置是否允许自适应码率
    void setEnableAdaptiveBitrate(boolean flag);
    /// 循环播放的次数
    void setLoop(int new_loop_count);
    /// 设置播放速率
    /// Set the playback rate of the video. This method can only be called when the MediaPlayer is in the Prepared
    /// , Started , Paused , Stopped , Playback Completed state. If the file has video (e.g a mp3 file), the surface needs to be set first.
    /// rate the playback rate of the video as a multiple of the normal playback rate
    void setPlayRate(float rate);
    /// 获取当前播放状态
    int getCurrentMediaPlayerStatus();
    /// 是否正在播放中
    boolean isPlaying();
    /// 判断当前媒体数据流是否准备好
    boolean isAvailable();
    /// 是否正在跳转
    boolean isSeeking();
    //-----------------------------------------------------------文件信息类 begin--------------------------------------------------
    /// 获取该播放器，在设置源文件时指定的源文件url与_params所组成的字符串摘要，该字符串主要用于区分播放器实例的含义
    String getDataSourceAndOptionsDescription();
    /// 获取视频画面的 rotation degree 信息，该值通过解码器解码的信息来决定
    int getVideoRotationDegrees();
    /// 注意这里引擎内部定义了默认的获取方式，真实的值应该通过引擎分析数据后得到。
    /// 获取当前播放实时的视频分辨率(Height)
    int getVideoHeight();
    /// 获取当前播放实时的视频分辨率(Width)
    int getVideoWidth();
    /// 实时(引擎播放流程中)来自于视频流头数据是否存在音频解码的标记(等同于realtimeHasAudioStream())
    boolean isFindAudio();
    /// 实时(引擎播放流程中)来自于视频流头数据是否存在视频解码的标记()
    boolean isFindVideo();
    /// 获取当前播放SAR信息(sar_num)应该通过解码的信息来决定
    int getVideoSarNum();
    /// 获取当前播放SAR信息(sar_den)应该通过解码的信息来决定
    int getVideoSarDen();
    /// 获取显示宽高比
    float getDisplayAspectRatio();
    /// 获取当前播放的时间到达的播放点
    long getCurrentPosition();
    /// 获取当前播放流的总时长
    /// 在业务层，通过提供的开发接口设置播放流的时长内容，以便在引擎中获取。
    long getDuration();


    //-----------------------------------------------------------文件信息类 end--------------------------------------------------
    /// 获取可播放时长
    long getPlayableDuration();
    /// 是否正在缓冲
    boolean isBuffering();
    //更改视频的分辨率, 参考SofaMediaResolution
    int changeResolution(int resolution_type, String item_id);
    /**
     * Same as changeResolution, but also chooses whether the new stream uses the cronet network
     * path.
     */
    int changeResolutionWithEnableCronet(int resolution_type, String item_id, boolean enableCronet);
    /**
     * Only records the resolution type on this side; it does not switch streams.
     */
    void setCurrentResolutionType(int resolution_type);
    /**
     * Returns a SOFA_MEDIA_RESOLUTION_ value.
     */
    int getCurrentResolutionType();

    /*
     * 截取当前视频播放画面(30&45从当前帧开始查找GOP的中间帧作为截屏帧，低配置机器为了优先保证截屏的图片大小问题)
     */
    void startScreenshot(String filename);
    /*
     * @note 截取当前视频播放画面（记录firstPts,lastVideoRenderPts）
     */
    void startScreenshotWithFixedScale(String filename, int fixedscale);
    /**
     * 开始录屏
     */
    void startRecord(SofaRecordParams _params);
    /// 取消录屏
    void cancelRecord();
    /// 停止录屏
    void stopRecord();

    /**
     * True while a recording started with startRecord has not yet been stopped or cancelled.
     */
    boolean isRecording();
    /**
     * Timestamp of the video frame currently shown, as a double.
     */
    double getCurrentVideoFrameTimestamp();

    /**
     * Returns a snapshot of the network statistics gathered so far.
     */
    SofaMediaPlayerMonitor syncMonitor();

    // listener registration, one listener per event (AbstractMediaPlayer keeps them)
    void resetListeners();
    void setOnPreparedListener(OnPreparedListener listener);
    void setOnFirstVideoFrameRenderedListener(OnFirstVideoFrameRenderedListener listener);
    void setOnFirstAudioFrameRenderedListener(OnFirstAudioFrameRenderedListener listener);
    void setOnVideoCodecCreatedListener(OnVideoCodecCreatedListener listener);
    void setOnAudioCodecCreatedListener(OnAudioCodecCreatedListener listener);
    void setOnStoppedListener(OnStoppedListener listener);
    void setOnCompletionListener(OnCompletionListener listener);
    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);
    void setOnPlayableDurationUpdateListener(OnPlayableDurationUpdateListener listener);
    void setOnSeekCompleteListener(OnSeekCompleteListener listener);
    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);
    void setOnMediaRecoveryListener(OnMediaRecoveryListener listener);
    void setOnErrorListener(OnErrorListener listener);
    void setOnInfoListener(OnInfoListener listener);
    void setOnPlayerStateChangedListener(IMediaPlayer.OnPlayerStateChangedListener mOnStateChangedListener);
    void setOnRecordListener(OnRecordListener listener);
    void setOnDidNetworkListener(OnDidNetworkListener listener);
    void setOnDidCronetNetworkListener(IMediaPlayer.OnDidCronetNetworkListener mOnDidCronetNetworkStateListener);
    void setOnScreenshotListener(OnScreenshotListener listener);
    void setOnLoopOnceCompletionListener(OnLoopOnceCompletionListener listener);
    void setOnChangeResolutionListener(OnChangeResolutionListener listener);
    void setmOnPlaySummayReportListener(OnPlaySummayReportListener listener);
    void setOnVideoDropFrameListener(OnVideoDropFrameListener listener);
    void setmOnUrlWillOpenListener(OnUrlWillOpenListener listener);
    void setmOnAdaptiveBitrateCanChangeListener(OnAdaptiveBitrateCanChangeListener listener);
}
