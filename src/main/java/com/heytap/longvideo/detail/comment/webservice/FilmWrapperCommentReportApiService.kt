/*
 * Makes the imported ReportApi contract available under a local interface name.
 */
package com.heytap.longvideo.detail.comment.webservice

import app.comment2.ReportApi

interface FilmWrapperCommentReportApiService : ReportApi
