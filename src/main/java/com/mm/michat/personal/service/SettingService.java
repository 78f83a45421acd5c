/*
 * Fetches configuration from the server: system parameters, the hall menu, message parameters, the
 * personal page setup and upgrade info. Each method posts the common parameters, logs the raw
 * response and checks it with parseResponseResult. It then either parses the body and calls
 * onSuccess, or passes errno and content to onFail; transport errors give onFail(-1, message). The
 * system and personal page responses are also stored raw in the "michat_systemsetting" preference
 * store, keyed by their endpoint constant. Parsing here runs outside any try block, so an
 * exception thrown there propagates out of onResponse instead of reaching onFail.
 */
package com.mm.michat.personal.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.mm.framework.http.OkHttpUtils;
import com.mm.framework.http.callback.StringCallback;
import com.mm.framework.klog.KLog;
import com.mm.michat.common.api.HttpApi;
import com.mm.michat.common.base.BaseHttpService;
import com.mm.michat.common.base.ResponseResult;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.personal.entity.Upgrade;
import com.mm.michat.personal.model.PersonalListBean;
import com.mm.michat.personal.model.SysParamBean;
import com.mm.michat.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SettingService extends BaseHttpService {

	private static final String TAG = SettingService.class.getSimpleName();
	/**
	 * 获取系统配置信息
	 */
	public void getSysParam(boolean isfirst, final ReqCallback<SysParamBean> callback) {
		// isfirst is sent as "Y" or "N", and a null user id becomes an empty string, so both
		// parameters are always present.
		addCommonParams(OkHttpUtils.post(), HttpApi.Setting.GET_SYS_PARAM)
				.addParams("isfirst", isfirst ? "Y" : "N")
				.addParams("userid", getUserId() == null ? "" : getUserId())
				.build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, long id) {
				KLog.w("exception=" + e.toString());
				callback.onFail(-1, e.toString());
			}
			@Override
			public void onResponse(String response, long id) {
				KLog.w("response="+response);
				ResponseResult responseResult = parseResponseResult(response);
				if(responseResult.isSuccess()) {
					SysParamBean res = new SysParamBean();

					// The raw text is cached before parsing, so even a body that later fails to
					// parse is still stored.
					new SPUtil("michat_systemsetting").put(HttpApi.Setting.GET_SYS_PARAM, response);

					// The SysParamBean created above is replaced by the result parsed from the
					// full response text.
					res = SysParamBean.paseSysPamData(response);
					callback.onSuccess(res);
				} else
					callback.onFail(responseResult.getErrno(), responseResult.getContent());
			}
		});
	}

	/**
	 * 获取大厅参数
	 */
	public void getHallParam(final ReqCallback<List<SysParamBean.MenuBean>> callback) {
		addCommonParams(OkHttpUtils.post(), HttpApi.Setting.GET_HALL_PARAM)
				.build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, long id) {
				KLog.w("exception=" + e.toString());
				callback.onFail(-1, e.toString());
			}

			@Override
			public void onResponse(String response, long id) {
				KLog.w("response="+response);
				ResponseResult responseResult = parseResponseResult(response);
				// Success alone is enough here; the "menu" array is read from the top-level
				// response, and a missing key makes get return null and throw.
				if(responseResult.isSuccess()) {
					List<SysParamBean.MenuBean> menuBeen = new ArrayList<>();
					JsonArray menuArray = responseResult.getJsonResp().get("menu").getAsJsonArray();
					menuBeen = gson.fromJson(menuArray, new TypeToken<List<SysParamBean.MenuBean>>() {}.getType());
					callback.onSuccess(menuBeen);
				} else
					callback.onFail(responseResult.getErrno(), responseResult.getContent());
			}
		});
	}
	/**
	 * 获取消息参数，成功时返回原始响应
	 */
	public void getMessageParam(final ReqCallback<String> callback) {
		addCommonParams(OkHttpUtils.post(), HttpApi.Setting.GET_MESSAGE_PARAM)
			.build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e, long id) {
					KLog.w("exception=" + e.toString());
					callback.onFail(-1, e.toString());
				}

				@Override
				public void onResponse(String response, long id) {
					KLog.w("response="+response);
					ResponseResult responseResult = parseResponseResult(response);
					// The unparsed response text goes to the caller, which is left to interpret
					// it.
					if(responseResult.isSuccess())
						callback.onSuccess(response);
					else
						callback.onFail(responseResult.getErrno(), responseResult.getContent());
					}
				});
	}

	/**
	 * 获取我页面的参数配置,
	 */
	public void getMyPam(final ReqCallback<PersonalListBean> callback) {
		addCommonParams(OkHttpUtils.post(), HttpApi.Setting.GET_MYPAM)
				.build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, long id) {
				KLog.w("exception=" + e.toString());
				callback.onFail(-1, e.toString());
			}

			@Override
			public void onResponse(String response, long id) {
				KLog.w("response="+response);
				ResponseResult responseResult = parseResponseResult(response);

				// Requires a data object as well as success; only then is the raw response cached
				// under GET_MYPAM and parsed into PersonalListBean.
				if(responseResult.isSuccess() && responseResult.getJsonData() != null) {
					new SPUtil("michat_systemsetting").put(HttpApi.Setting.GET_MYPAM,response);
					PersonalListBean res = new PersonalListBean();
					res = PersonalListBean.parseJsonData(response);
					callback.onSuccess(res);
				} else
					callback.onFail(responseResult.getErrno(), responseResult.getContent());
			}
		});
	}





	/**
	 * 获取升级信息
	 */
	public void upGradeInfo(final ReqCallback<Upgrade> callback) {
		addCommonParams(OkHttpUtils.post(), HttpApi.Setting.UPGRADE_INFO)
			.build().execute(new StringCallback() {
		@Override
		public void onError(Call call, Exception e, long id) {
			KLog.w("exception=" + e.toString());
			callback.onFail(-1, e.toString());
		}

		@Override
		public void onResponse(String response, long id) {
			KLog.w("response="+response);
			Upgrade responses = new Upgrade();
			ResponseResult responseResult = parseResponseResult(response);
			if(responseResult.isSuccess()) {


				// The whole top-level response, not just its data part, is mapped onto Upgrade, so
				// that class's fields correspond to top-level keys.
				JsonObject rootObject = responseResult.getJsonResp().getAsJsonObject();
				responses = gson.fromJson(rootObject, Upgrade.class);
				callback.onSuccess(responses);
			}else
				callback.onFail(responseResult.getErrno(), responseResult.getContent());
		}
	});
}
}
