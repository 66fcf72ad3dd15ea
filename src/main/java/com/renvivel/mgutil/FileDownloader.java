/*
 * Downloads a URL into a file path through a shared OkHttp client with 30-second connect and read
 * timeouts, returning an int status. Any file already at the path, whatever its content, returns 0
 * without a request. Otherwise an empty file is created first, filled from the response body in 4
 * KB chunks, and deleted again on HTTP failure, connection failure or another IOException.
 */
package com.renvivel.mgutil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {

    /**
     * Public and non-final, so other code can use this client or reassign it.
     */
    public static OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)//设置连接超时时间
            .readTimeout(30, TimeUnit.SECONDS)//设置读取超时时间
            .build();

    /**
     * @param url 下载文件的地址
     * @param dirPath 文件保存到本地的路径
     * @return 返回下载的状态
     * -2 连接失败
     *  0 文件已存在
     *  1 文件下载完成
     * -1 下载失败
     * 
     */
    public static int downloadFile(String url, String dirPath) {

        // dirPath is the full file path, not a directory; a missing parent directory makes
        // createNewFile throw and gives -1.
        File file = new File(dirPath);
        //判断文件是否存在，存在则返回0
        if (file.exists()){
            return  0;
        }

        try {
            //文件没有被下载过，创建一个空的文件
            file.createNewFile();
        } catch (IOException e) {
            return -1;
        }

        InputStream is = null;
        byte[] buf = new byte[1024 * 4];
        int len;
        FileOutputStream fos = null;

        try{
             Request request = new Request.Builder().url(url).build();

            Response response = client.newCall(request).execute();

            // A non-2xx response is closed, the empty file removed, and -1 returned.
            if(!response.isSuccessful()){
                response.close();
                file.delete();
                return -1;
            }

            is = response.body().byteStream();

            fos = new FileOutputStream(file);

            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }

            fos.flush();
            //文件下载成功
            return 1;
        }catch (ConnectException e){
            //连接失败
            file.delete();
            // ConnectException is caught ahead of its superclass IOException so a refused
            // connection reports -2 rather than -1.
            return -2;
        } catch (IOException e) {
            // Other I/O errors, including read timeouts, fall through the finally block to the
            // delete and -1 below.
            SourceKitLogger.d("downloader","下载失败");
        }finally {

            // Closes both streams on every exit, including the successful return of 1.
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
            }
        }
        file.delete();
        return -1;
    }
}
