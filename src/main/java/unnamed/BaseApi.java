package unnamed;

import com.google.gson.Gson;
import com.mm.framework.http.OkHttpUtils;
import com.mm.framework.http.builder.PostFormBuilder;
import com.mm.framework.klog.KLog;
import com.mm.michat.common.base.BaseHttpService;
import com.mm.michat.common.base.ResponseResult;

/**
 * The newer API classes' base: the same headers and reply parsing as BaseHttpService.
 */
public abstract class BaseApi extends BaseHttpService {

    protected Gson gson = new Gson();

    public abstract void release();

    /** A POST to url with User-Agent and the X-API-USERID / X-API-PASSWORD headers; path names the API group in the log. */
    protected PostFormBuilder buildRequest(String path, String url) {
        KLog.d(path + " -> " + url);
        return addCommonParams(OkHttpUtils.post(), url);
    }

    /** The reply as ApiResponse; dataObject is the whole top-level object. */
    protected ApiResponse parseResponse(String response) {
        ResponseResult result = parseResponseResult(response);
        ApiResponse apiResponse = new ApiResponse();
        apiResponse.setErrno(result.getErrno());
        apiResponse.setContent(result.getContent());
        apiResponse.setData(result.getJsonData());
        apiResponse.setDataObject(result.getJsonResp());
        return apiResponse;
    }
}
