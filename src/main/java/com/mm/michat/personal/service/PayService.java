/*
 * Fetches payment and VIP product lists and creates payment orders on the server, handing each
 * result to a ReqCallback. Each method posts the common parameters plus its own, runs the request
 * asynchronously, and turns transport errors into onFail(-1, message). Responses go through
 * parseResponseResult. Product lists combine the top-level "products" array with optional fields
 * of the data object, while order requests branch on the payment mode. Exceptions thrown while
 * reading fields are caught, so the request then ends in onFail with the server's errno and
 * content.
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
import com.mm.michat.personal.entity.PayInfo;
import com.mm.michat.personal.entity.PayListModel;
import com.mm.michat.personal.entity.PayProductsInfo;
import com.mm.michat.personal.entity.VipListModel;
import com.mm.michat.personal.entity.VipProductsBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 *
 * 支付相关业务处理
 */
public class PayService extends BaseHttpService {


	/**
	 * 获取支付产品列表
	 */
	public void getPayList(final ReqCallback<PayListModel> callback) {
	// The request carries only the common parameters; the response is parsed with
	// parseResponseResult and the gson instance, neither of which is declared in this class.
	addCommonParams(OkHttpUtils.post(), HttpApi.Pays.GET_PAY_LIST)
				.build().execute(new com.mm.framework.http.callback.StringCallback() {
			@Override
			public void onError(Call call, Exception e, long id) {
				// Network or transport failures never reach parsing; the callback gets -1 as the
				// code and the exception text as the message.
				KLog.w("exception=" + e.toString());
					callback.onFail(-1, e.toString());
				}
			@Override
			public void onResponse(String response, long id) {
				ResponseResult responseResult = parseResponseResult(response);

				try {
					// Both checks must pass: a success flag with no data object falls through to
					// the failure callback below, as does any exception thrown while reading
					// fields.
					if (responseResult.isSuccess() && responseResult.getJsonData() != null) {
						PayListModel res = new PayListModel();
						List<PayProductsInfo> productsBeans = new ArrayList<>();
						//解析products部分中间层

						JsonArray productsArray = responseResult.getJsonResp().get("products").getAsJsonArray();
						// The products array is read from the top-level response, not from the
						// data object; if the key is absent, get returns null and the resulting
						// exception sends the request to onFail.
						productsBeans = gson.fromJson(productsArray, new TypeToken<List<PayProductsInfo>>() {}.getType());

						JsonObject rootObject = responseResult.getJsonData().getAsJsonObject();
						res.products = productsBeans;
						// Each optional field is copied only when its key exists, so a missing key
						// leaves the model's default; a present value that is not a primitive
						// throws and ends in onFail.
						if (rootObject.has("mainadurl")) {
							res.mainadurl = rootObject.get("mainadurl").getAsString();
						}

						if (rootObject.has("adheight")) {
							res.adheight = rootObject.get("adheight").getAsString();
						}
						if (rootObject.has("money")) {
							res.money = rootObject.get("money").getAsString();
						}
						if (rootObject.has("moneydesc")) {
							res.moneydesc = rootObject.get("moneydesc").getAsString();
						}
						callback.onSuccess(res);

						// Returning here stops the failure callback below from also firing after a
						// successful parse.
						return  ;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Reached on an unsuccessful result, a null data object or a caught parsing
				// exception; the server's errno and content are passed on unchanged.
				callback.onFail(responseResult.getErrno(), responseResult.getContent());
			}});
	}

	/**
	 * 获取支付订单信息
	 */
	public void getOrderInfo(String productid, final String mode, final ReqCallback<PayInfo> callback) {
		// The mode value is also captured for the response branch, so it must be non-null, or the
		// equals call throws and the request ends in onFail.
		addCommonParams(OkHttpUtils.post(), HttpApi.Pays.GET_ORDER_INFO)
				.addParams("productid", productid)
				.addParams("mode", mode)
				.build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, long id) {
				KLog.w("exception=" + e.toString());
				callback.onFail(-1, e.toString());
			}
			@Override
			public void onResponse(String response, long id) {
				ResponseResult responseResult = parseResponseResult(response);
				try {
					if (responseResult.isSuccess() && responseResult.getJsonData() != null) {
						PayInfo res = new PayInfo();

						// For "alipay" the order is just two strings, data and paymode, taken from
						// the top-level response; the data object is never deserialized in that
						// case.
						if(mode.equals("alipay")){
							res.data = responseResult.getJsonResp().get("data").getAsString();
							res.paymode = responseResult.getJsonResp().get("paymode").getAsString();
							callback.onSuccess(res);
							return;
						}

						// Every other mode maps the whole data object onto PayInfo, so its fields
						// must match the JSON keys.
						res = gson.fromJson(responseResult.getJsonData(), PayInfo.class);

						callback.onSuccess(res);
						return ;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				callback.onFail(responseResult.getErrno(), responseResult.getContent());
			}});
	}


	/**
	 * 获取会员产品价格列表
	 */
	public void getVipPayList(final ReqCallback<VipListModel> callback) {
		// Same flow as getPayList, but the products become VipProductsBean entries and the
		// optional data fields are mainadurl, adheight and statutext.
		addCommonParams(OkHttpUtils.post(), HttpApi.Pays.GET_VIP_PAY_LIST)
				.build().execute(new com.mm.framework.http.callback.StringCallback() {
			@Override
			public void onError(Call call, Exception e, long id) {
				KLog.w("exception=" + e.toString());
				callback.onFail(-1, e.toString());
			}
			@Override
			public void onResponse(String response, long id) {
				ResponseResult responseResult = parseResponseResult(response);

				try {
					if (responseResult.isSuccess() && responseResult.getJsonData() != null) {
						VipListModel res = new VipListModel();
						List<VipProductsBean> vipProductsBeen = new ArrayList<>();
						//解析products部分中间层

						JsonArray productsArray = responseResult.getJsonResp().get("products").getAsJsonArray();
						// As with the plain product list, a missing "products" key throws here and
						// ends the request in onFail.
						vipProductsBeen = gson.fromJson(productsArray, new TypeToken<List<VipProductsBean>>() {}.getType());
						res.vipProductsBean = vipProductsBeen;

						JsonObject rootObject = responseResult.getJsonData().getAsJsonObject();
						if (rootObject.has("mainadurl")) {
							res.mainadurl = rootObject.get("mainadurl").getAsString();
						}

						if (rootObject.has("adheight")) {
							res.adheight = rootObject.get("adheight").getAsString();
						}
						if (rootObject.has("statutext")) {
							res.statutext = rootObject.get("statutext").getAsString();
						}
						callback.onSuccess(res);

						return  ;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				callback.onFail(responseResult.getErrno(), responseResult.getContent());
			}});
	}

	/**
	 * 获取会员支付订单信息
	 */
	public void getVipOrderInfo(String productid, String pricesid, final String mode, final ReqCallback<PayInfo> callback) {
		// Like getOrderInfo, with pricesid sent alongside productid and mode.
		addCommonParams(OkHttpUtils.post(), HttpApi.Pays.GET_VIP_ORDER_INFO)
				.addParams("productid", productid)
				.addParams("pricesid", pricesid)
				.addParams("mode", mode)
				.build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, long id) {
				KLog.w("exception=" + e.toString());
				callback.onFail(-1, e.toString());
			}
			@Override
			public void onResponse(String response, long id) {
				ResponseResult responseResult = parseResponseResult(response);
				try {
					if (responseResult.isSuccess() && responseResult.getJsonData() != null) {
						PayInfo res = new PayInfo();

						// Same alipay branch as getOrderInfo: both strings come from the top-level
						// response rather than the data object.
						if(mode.equals("alipay")){
							res.data = responseResult.getJsonResp().get("data").getAsString();
							res.paymode = responseResult.getJsonResp().get("paymode").getAsString();
							callback.onSuccess(res);
							return;
						}

						res = gson.fromJson(responseResult.getJsonData(), PayInfo.class);


						callback.onSuccess(res);
						return ;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Any unsuccessful, data-less or unparsable response ends here with the server's
				// errno and content.
				callback.onFail(responseResult.getErrno(), responseResult.getContent());
			}});
	}
}
