/*
 * Integer ids 0 to 3 for the four server environments with their display labels; the ids are also
 * the stored property values.
 */
package envconfig;

public interface EnvType {
    /** 正式环境 **/
    int OFFICIAL     = 0;
    /** 服务端测试环境 **/
    int SERVER_TEST  = 1;
    /** 开发环境 **/
    int DEV          = 2;
    /** 客户端测试环境 **/
    int CLIENT_TEST  = 3;

    String OFFICIAL_LABEL    = "正式环境";
    String SERVER_TEST_LABEL = "服务端测试环境";
    String DEV_LABEL         = "开发环境";
    String CLIENT_TEST_LABEL = "客户端测试环境";
}
