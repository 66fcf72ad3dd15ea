package play.request;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

public class UrlFetcher {
    public static UrlFetcher INSTANCE = new UrlFetcher();

    public void fetch(String url, FetchCallback callback){
        new FetchThread(url,callback).start();
    }

    public interface FetchCallback{
        void onSuccess(HttpResponse2 response);
        void onFail(int errCode, String desc);
    }

    public class FetchThread extends Thread {
        public String url;
        public FetchCallback callback;

        public FetchThread(String url, FetchCallback callback) {
            this.url = url;
            this.callback = callback;
        }

        @Override
        public void run() {
            HttpURLConnection con = null;
            InputStream is = null;
            ByteArrayOutputStream bos = null;
            try {
                URL url = new URL(this.url);
                con = (HttpURLConnection)url.openConnection();
                con.setRequestMethod("GET");
                con.setInstanceFollowRedirects(true);
                con.setConnectTimeout(8000);
                con.setReadTimeout(20000);
                con.setRequestProperty("Accept-Encoding","gzip,deflate");
                con.setRequestProperty("Connection","Close");
                int ResponseCode = con.getResponseCode();
                String ResponseMessage = con.getResponseMessage();
                String encoding = con.getContentEncoding();
                if(encoding != null && encoding.toLowerCase().matches("gzip")){
                    is = new GZIPInputStream(new BufferedInputStream(con.getInputStream()));
                }else{
                    is = new BufferedInputStream(con.getInputStream());
                }
                byte buf[] = new byte[16384];
                int read=0;
                bos = new ByteArrayOutputStream();
                read = is.read(buf);
                while (read != -1) {
                    bos.write(buf, 0, read);
                    read = is.read(buf);
                }
                HttpResponse2 response = new HttpResponse2(ResponseCode,ResponseMessage,bos.toByteArray());
                callback.onSuccess(response);
            }catch (Exception e){
                e.printStackTrace();
                callback.onFail(0,e.getMessage());
            }finally {
                try{
                    if(is != null){
                        is.close();
                    }
                    if(bos != null){
                        bos.close();
                    }
                    if(con != null){
                        con.disconnect();
                    }
                }catch (Exception e){}
            }
        }
    }

    public static UrlFetcher getInstance(){
        return INSTANCE;
    }

}
