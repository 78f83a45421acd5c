/*
 * Builds multipart POST requests that carry one file under "attachment", a mediatype value and the
 * shared parameters from addCommonParams. The string reply is then mapped onto the caller's
 * ReqCallback. The avatar upload passes the raw reply text on success. The general upload decodes
 * the reply's data part into an UpLoadBean.
 */
package com.mm.michat.upload;

import com.mm.framework.http.OkHttpUtils;
import com.mm.framework.http.callback.StringCallback;
import com.mm.framework.klog.KLog;
import com.mm.michat.common.api.HttpApi;
import com.mm.michat.common.base.BaseHttpService;
import com.mm.michat.common.base.ResponseResult;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.personal.entity.UpLoadBean;

import java.io.File;

import okhttp3.Call;

/**
 * Multipart upload requests. Failures reach the ReqCallback as code -1 with a fixed message, or
 * with the server's errno and content when it answers with a failure.
 */
public class UploadFileService extends BaseHttpService {
  public static final String TAG = UploadFileService.class.getSimpleName();

  //上传头像
  public void uploadHead(String mediatype, File file, final ReqCallback<String> callback) {

    // The file must not be null, because its name is read here to label the attachment before the
    // request is even built.
    addCommonParams(OkHttpUtils.post(), HttpApi.Photo.ADD_PHOTO)
        .addParams("mediatype", mediatype)
        .addFile("attachment", file.getName(), file)
        .build()
        .execute(new StringCallback() {
      @Override
      public void onError(Call call, Exception e, long id) {
        KLog.w(TAG, "Exception=" + e.toString());
        callback.onFail(-1, "上传失败");
      }

      @Override
      public void onResponse(String response, long id) {
        KLog.w(TAG, "response=" + response);
        String errmsg = "上传失败";
        try{
          ResponseResult responseResult = parseResponseResult(response);
          if (responseResult.isSuccess()) {
            // On success the whole response string goes to the caller, not just a data part.
            callback.onSuccess(response);
          } else {
            callback.onFail(responseResult.getErrno(), responseResult.getContent());
          }
        }catch (Exception e){
          e.printStackTrace();
          callback.onFail(-1, errmsg);
        }
      }
    });
  }

  //上传文件
  public void uploadFile(String mediatype, File file, String smallpic,final ReqCallback<UpLoadBean> callback) {

    // smallpic is sent unchanged as the getsmallpic parameter alongside the same attachment fields
    // as the avatar upload.
    addCommonParams(OkHttpUtils.post(), HttpApi.File.UPLOAD)
        .addParams("mediatype", mediatype)
        .addParams("getsmallpic", smallpic)
        .addFile("attachment", file.getName(), file)
        .build()
        .execute(new StringCallback() {
      @Override
      public void onError(Call call, Exception e, long id) {
        KLog.w(TAG, "Exception=" + e.toString());
        callback.onFail(-1, "上传失败");
      }

      @Override
      public void onResponse(String response, long id) {
        KLog.w(TAG, "response=" + response);
        String errmsg = "上传失败";
        try{
          ResponseResult responseResult = parseResponseResult(response);
          if (responseResult.isSuccess()) {
            // A reply marked successful but carrying no data part is still reported as a failure
            // with code -1 and the fixed message.
            if(responseResult.getJsonData() != null){
              // gson is inherited from BaseHttpService. Decoding errors land in the catch below as
              // code -1.
              UpLoadBean upLoadBean = gson.fromJson(responseResult.getJsonData(), UpLoadBean.class);
              callback.onSuccess(upLoadBean);
            } else {
              callback.onFail(-1, errmsg);
            }
          } else {
            callback.onFail(responseResult.getErrno(), responseResult.getContent());
          }
        }catch (Exception e){
          e.printStackTrace();
          callback.onFail(-1, errmsg);
        }
      }
    });
  }

}
