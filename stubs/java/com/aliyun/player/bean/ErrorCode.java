// Stand-in for com.aliyun.player.bean.ErrorCode (Aliyun player SDK, not served): the error kinds
// that the player and downloader stand-ins report and the app tells apart.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN,
    ERROR_UNKNOWN_ERROR,
    ERROR_GENERAL_EIO,
    ERROR_NETWORK_HTTP_4XX,
    ERROR_NETWORK_HTTP_5XX,
    ERROR_DEMUXER_NO_VALID_STREAM,
    ERROR_SERVER_NO_RESPONSE,
    DOWNLOAD_ERROR_NET_ERROR,
    DOWNLOAD_ERROR_URL_CANNOT_REACH,
    DOWNLOAD_ERROR_GET_AES_KEY_FAIL,
    DOWNLOAD_ERROR_CLEAN_INVALID_PARAM,
    DOWNLOAD_ERROR_CLEAN_WRONG_STATUS,
    DOWNLOAD_ERROR_WRITE_ERROR,
    DOWNLOAD_ERROR_NO_SPACE,
    DOWNLOAD_ERROR_DOWNLOAD_SWITCH_OFF
}
