/*
 * Carries promotion details tied to playback as public fields: text and links for a promotion, a
 * corner label and its image, a play URL, and an integer status with its message. Nothing here
 * validates or converts the values; the class only holds them and renders them in toString.
 */
package com.cyvenor.downloader.free.bean.response;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

import java.io.Serializable;

public class FreeInfoEntity implements JsonInterface, Serializable
{
    /**
     * promotion_url : //免流信息详情页
     **/
    public String promotion_url;

    /**
     * promotion :
     */
    public String promotion;

    /**
     * icon_text :
     */
    public String icon_text;

    /**
     * icon_url :
     */
    public String icon_url;

    /**
     * play_url :
     */
    public String play_url;

    /**
     * status : 100000
     */
    public int status;

    /**
     * err_msg : success
     */
    public String err_msg;

    /**
     * promotion_type : 0
     */
    public String promotion_type;

    /**
     * is_hot :
     */
    public String is_hot;

    /**
     * Unlike the other fields, this one has no descriptive comment. Like every String field here
     * it stays null until assigned, while status defaults to 0.
     */
    public String promotion_img_url;

    @Override
    public String toString()
    {
        // Builds a JSON-like line in field order and wraps every value in quotes. An unset string
        // prints as "null", and status 100000 prints as "status":"100000".
        StringBuilder rep = new StringBuilder();
        rep.append("{");

        rep.append("\"promotion_url\":" + "\"");
        rep.append(promotion_url);
        rep.append("\"");

        // Each later field is preceded by a comma and a space, so the first field has no leading
        // separator.
        rep.append(", ");
        rep.append("\"promotion\":" + "\"");
        rep.append(promotion);
        rep.append("\"");

        rep.append(", ");
        rep.append("\"icon_text\":" + "\"");
        rep.append(icon_text);
        rep.append("\"");

        rep.append(", ");
        rep.append("\"icon_url\":" + "\"");
        rep.append(icon_url);
        rep.append("\"");

        rep.append(", ");
        rep.append("\"play_url\":" + "\"");
        rep.append(play_url);
        rep.append("\"");

        rep.append(", ");
        rep.append("\"status\":" + "\"");
        rep.append(status);
        rep.append("\"");

        rep.append(", ");
        rep.append("\"err_msg\":" + "\"");
        rep.append(err_msg);
        rep.append("\"");

        rep.append(", ");
        rep.append("\"promotion_type\":" + "\"");
        rep.append(promotion_type);
        rep.append("\"");

        rep.append(", ");
        rep.append("\"is_hot\":" + "\"");
        rep.append(is_hot);
        rep.append("\"");

        rep.append(", ");
        rep.append("\"promotion_img_url\":" + "\"");
        rep.append(promotion_img_url);
        rep.append("\"");

        rep.append("}");
        return rep.toString();
    }
/*
  promotion_url : 免流信息详情页
    promotion : 免流信息
    icon_text : 角标文字
    icon_url : 角标图片地址
    play_url :
    status :
    err_msg :
    promotion_type :
    is_hot : 热门
  promotion_img_url : 免流图片url

*/
}
