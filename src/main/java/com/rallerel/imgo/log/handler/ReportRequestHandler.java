package com.rallerel.imgo.log.handler;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.rallerel.imgo.b.PlaySession;
import com.rallerel.imgo.log.LogSettings;
import com.rallerel.imgo.log.entity.CmdHeader;
import com.rallerel.imgo.log.entity.CmdRequest;
import com.rallerel.imgo.log.entity.CmdResponse;
import com.rallerel.imgo.log.entity.ReportParamsData;
import com.rallerel.imgo.net.DomainUrls;
import com.cyvenor.downloader.net.ImgoHttpParams;
import com.rallerel.imgo.util.LogUtil2;
import com.rallerel.imgo.util.MimeUtils;
import com.rallerel.imgo.util.ThreadManager;
import com.cyvenor.task.http.HttpClientManager;
import com.cyvenor.task.http.MultiParts;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class ReportRequestHandler implements RequestHandler {
	private static final String TAG = "ReportRequestHandler";
	private static final String reportUrl = DomainUrls.supportBaseUrl() + "/mobile/report";

	// 时间间隔，进行一次检测
	private long lastCheckTime;
	
	private static ReportRequestHandler instance = null;
	private ReportParamsData pendingParams;

	private ReportRequestHandler() {
	}

	public static ReportRequestHandler getInstance() {
		if (instance == null) {
			synchronized (ReportRequestHandler.class) {
				if (instance == null) {
					instance = new ReportRequestHandler();
				}
			}
		}
		return instance;
	}

	public class ReportTask implements Runnable {
		private ReportTask() {
		}

		@Override
		public void run() {
			if (pendingParams != null) {
				try {
					if(PlaySession.getInstance().diagnoseFlag == 1){
						LogRequestHandler.getInstance().writeDiagnosis();
					}
					
					File logZip = LogRequestHandler.getInstance().zipLogs();
					if (logZip == null || !logZip.exists()) {
						LogUtil2.debug(TAG, "request report log zip File is null");
						return;
					} else {
						//保存zip文件路径
						pendingParams.setFilePath(logZip.getAbsolutePath());
					}
					
					//执行报障上传
					Response response = postParams(pendingParams);
					if (response == null || (!(response != null && response.code() >= 200 && response.code() < 300))) {
						LogUtil2.debug(TAG, "request report failed and immediately retry once");
						response = postParams(pendingParams);// 立即重试一次
					}

					if (response != null
							&& (response.code() >= 200 && response.code() < 300)) {
						if (isSuccessResponse(response)) {
							LogUtil2.debug(TAG, "request report success and delete zip file");
							deleteReport(pendingParams);
							//重置log
							LogRequestHandler.getInstance().reset();
						} else {
							//处理上传的错误码
							onSendFailed(pendingParams);
						}
					} else {
						LogUtil2.debug(TAG, "request report failed and return http code = " + (response == null ? -1 : response.code()));
						//处理上传的http code不在200以内的错误
						onSendFailed(pendingParams);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private boolean isRetryDue() {
		return (System.currentTimeMillis() - lastCheckTime) / 60
				/ 1000 > LogSettings.getInterval();
	}

	private void onSendFailed(ReportParamsData requestParamsData) {
		LogUtil2.debug(TAG, "ReportRequestHandler failed");
		saveToDisk(requestParamsData);
	}

	@Override
	public CmdResponse handleRequest(CmdRequest request) {
		try {
			if (request != null && request.header != null) {
				LogUtil2.debug(TAG, "handleRequest start, request cmd = " + request.header.cmd);
				switch (request.header.cmd) {
				case 13:
					scheduleRetry();
					break;
				case 10:
					submit(ReportParamsData.fromBytes(request.body));// 解析Body中的数据及文件
					break;
				default:
					break;
				}
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}

		final byte[] emptyBody = "".getBytes();
		return new CmdResponse(new CmdHeader((byte) 20,
				emptyBody.length), emptyBody);
	}

	public void submit(ReportParamsData params) {
		this.pendingParams = params;

		HandlerThread t = new HandlerThread("reportThread");
		t.start();

		Handler logHandler = new Handler(t.getLooper());
		logHandler.post(new ReportTask());
	}

	public void scheduleRetry() {
		LogUtil2.debug(TAG, "checkFailedRequestQueue");
		if (isRetryDue()) {
			LogUtil2.debug(TAG, "checkFailedRequestQueue OverCheckInterval");
			lastCheckTime = System.currentTimeMillis();
			ThreadManager.execute(new Runnable() {
				@Override
				public void run() {
					retryFailedReports();
				}
			});
		}
	}

	private void retryFailedReports() {
		LogUtil2.debug(TAG, "startCheck");
		final String reportDir = getReportDir();
		if (TextUtils.isEmpty(reportDir))
			return;
		File dir = new File(reportDir);
		if (dir.exists() && dir.isDirectory()) {
			File[] reportArr = dir.listFiles();
			for (int i = 0; i < reportArr.length; i++) {
				ReportParamsData report = readReport(reportArr[i]);
				if(report != null){
					reportArr[i].delete();// 删除后再上传
					if (report.getRetryCount() > LogSettings.getMaxCount()) {
						LogUtil2.warn(TAG, "over retry time, retry=" + report.getRetryCount());
						deleteReport(report);
						continue;
					}
					report.setRetryCount(report.getRetryCount() + 1);
					Response response = postParams(report);
					if (response != null
							&& (response.code() >= 200 && response.code() < 300)) {
						if (isSuccessResponse(response)) {
							//如果成功，删除重试成功的file
							LogUtil2.debug(TAG, "retry success, delete zip file");
							deleteReport(report);
						} else {
							//处理上传的错误码, 保存到本地下次重试
							onSendFailed(report);
						}
					} else {
						LogUtil2.debug(TAG, "request report failed and return http code = " + (response == null ? -1 : response.code()));
						//处理上传的http code不在200以内的错误, 保存到本地下次重试
						onSendFailed(report);
					}
				}
			}
		}
	}
	
	private Response postParams(final ReportParamsData requestParamsData) {
		try {
			if (requestParamsData == null || TextUtils.isEmpty(requestParamsData.getFilePath()))
				return null;

			//构建post数据
			MultiParts postParams = requestParamsData.getMultiParts();
			File file = new File(requestParamsData.getFilePath());
			if (file.exists() && file.canRead()) {
				postParams.put("appLog", file.getName(), MimeUtils.getMimeType(file), file);
			}
	        new ImgoHttpParams().setMultiParts(postParams);
	        
	        //构建网络请求
	        OkHttpClient.Builder httpClient = HttpClientManager.getClient().newBuilder();
	        Request.Builder requestBuilder = new Request.Builder().url(reportUrl);
	        
	        //设置超时时间
	        final int connectTimeOut = 300000;
	        final int readTimeOut = 300000;
	        httpClient.connectTimeout(connectTimeOut, TimeUnit.MILLISECONDS);
	        httpClient.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
			MultipartBody.Builder multipartBuilder = new MultipartBody.Builder(postParams.getBoundary());
			postParams.writeTo(multipartBuilder);
			requestBuilder.post(multipartBuilder.build());
			
			//请求网络
			Call mCall = httpClient.build().newCall(requestBuilder.build());
			Response response = mCall.execute();
			return response;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;
	}

	private void deleteReport(ReportParamsData report) {
		if (report == null || TextUtils.isEmpty(report.getFilePath())) {
			return;
		}
		File file = new File(report.getFilePath());
		if (file.exists()) {
			file.delete();
		}
	}
	
	private boolean isSuccessResponse(Response response) {
		boolean ret = false;
		if (response != null) {
			try {
				String responseStr = response.body().string();
				LogUtil2.debug(TAG, "repost response = " + responseStr);
				if (!TextUtils.isEmpty(responseStr)) {
					JSONObject obj = new JSONObject(responseStr);
					int errCode = obj.getInt("err_code");
					if (errCode == 200 || errCode >= 400) {// 200是成功，大于等于400是错误，需要删除重试
						ret = true;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ret;
	}
	
	private void saveToDisk(ReportParamsData requestParamsData) {
		if(requestParamsData == null){
			return;
		}
		File file = createReportFile();
		if(file == null || !file.exists() || !file.canWrite()){
			return;
		}
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			fos.write(requestParamsData.toBytes());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(fos != null){
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	private File createReportFile(){
		String reportDir = getReportDir();
		if(!TextUtils.isEmpty(reportDir)){
			File file = new File(reportDir);
			if(file.exists()){
				if(!file.isDirectory()){
					file.delete();
					file.mkdirs();
				}
			}else{
				file.mkdirs();
			}
		}
		File file = null;
		for(int i=0; i < 5; i++){
			SimpleDateFormat formate = new SimpleDateFormat("");
			String currentTime = formate.format(new Date(System.currentTimeMillis()));
			int r = (int) (i + Math.random() * 1000);
			String name = currentTime + String.valueOf(r) + ".report";
			file = new File(reportDir + "/" + name);
			if(!file.exists()){
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
				return file;
			}
		}
		// 五次生成的文件名都已存在
		return null;
	}
	
	private ReportParamsData readReport(File file){
		FileInputStream in = null;
		ReportParamsData params = null;
		try {
			if(file != null && file.exists() && file.canRead() && file.getName().endsWith(".report")){
				byte data[] = new byte[(int) file.length()];
				in = new FileInputStream(file);
				in.read(data);
				params = ReportParamsData.fromBytes(data);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(in != null){
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return params;
	}
	
	private String getReportDir(){
		String reportDir = LogSettings.reportUrl;
		if(!TextUtils.isEmpty(reportDir)){
			return reportDir + "/report/";
		}
		return null;
	}
}
