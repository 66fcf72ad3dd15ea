package play.request;

public class HttpResponse2 {
    public HttpResponse2(int i, String responseMessage, byte[] bytes) {
    }
}
