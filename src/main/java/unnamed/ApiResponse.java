/*
 * Holds a server reply read by Gson: an errno code, a content message and a raw data element.
 * isSuccess is true only when errno equals SUCCESS (0). The negative constants mark failures found
 * on the client, and getErrorMessage maps each of them to a fixed message.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    public static final int SUCCESS = 0;
    public static final int ERROR_REQUEST_FAILED = -100;
    public static final int ERROR_DATA = -101;

    /**
     * Any code other than the two client-side ones yields "".
     */
    public static String getErrorMessage(int code) {
        if (ERROR_REQUEST_FAILED == code) {
            return "请求失败";
        } else if (ERROR_DATA == code) {
            return "数据错误";
        }
        return "";
    }

    /**
     * Defaults to -110, so a reply without an errno key is not treated as success. The field
     * initializer survives because Gson builds this class through its no-arg constructor.
     */
    @SerializedName("errno")
    private int errno = -110;

    @SerializedName("content")
    private String content = "";


    @SerializedName("data")
    private JsonElement data;
    private JsonObject dataObject;


    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    public JsonObject getDataObject() {
        return dataObject;
    }

    public void setDataObject(JsonObject dataObject) {
        this.dataObject = dataObject;
    }

    public boolean isSuccess() {
        return this.errno == SUCCESS;
    }
}
