/*
 * Static helpers that read single fields from JSON text with org.json, mostly from custom chat
 * message descriptions. Failures become sentinel values instead of exceptions: -1 from the int
 * readers, the input text itself from the string readers, and null from the object builders. A
 * Gson-based serializer turns any object into JSON text.
 */
package com.mm.michat.utils;

import com.google.gson.Gson;
import com.mm.michat.chat.CustomMsgRecordType.CustomMsgRecord;
import com.mm.michat.chat.entity.CallCheck;
import com.mm.michat.chat.model.GiftMessageInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParse {
    /**
     * Null input, text that is not JSON, or a missing or non-int UserAction all give -1. For
     * example, {"Ext":"tips"} gives CUSTOM_SYSTEM_NOTICE and {"UserAction":5} gives 5.
     */
    public static int getUserAction(String Desc) {
        int action = 0;
        if (Desc == null)
            return -1;
        try {

                JSONObject obj = new JSONObject(Desc);
                // Only "call_msg" and "tips" override the result. Any other Ext value falls
                // through to reading UserAction.
                if (obj.has("Ext")){
                    String Ext = obj.getString("Ext");
                    if (Ext.equals("call_msg")){
                        return CustomMsgRecord.CUSTOM_CALL_MSG;
                    }else if (Ext.equals("tips")){
                        return CustomMsgRecord.CUSTOM_SYSTEM_NOTICE;
                    }
                }
                action = obj.getInt("UserAction");
        } catch (JSONException e) {
            e.printStackTrace();
            action =  -1;
        }
        return action;
    }

    /**
     * Returns -1 for null input, text that is not JSON, or a missing or non-int CallType.
     */
    public static int getCallType(String Desc) {
        int action = 0;
        if (Desc == null)
            return -1;
        try {

            JSONObject obj = new JSONObject(Desc);
            action = obj.getInt("CallType");
        } catch (JSONException e) {
            e.printStackTrace();
            action =  -1;
        }
        return action;
    }

//    解析json内部单一的数据
    public static String jsonParseByField(String Desc, String field) {

        String actionparam = null;

        // Null input returns the fixed text "未知类型". Text that is not JSON, or a missing field,
        // returns the whole input instead, so "hello" comes back as "hello".
        if (Desc == null)
            return "未知类型";
        try {
            JSONObject obj = new JSONObject(Desc);
            actionparam = obj.getString(field);
        } catch (JSONException e) {
            e.printStackTrace();
            actionparam = Desc;
        }
        return actionparam;
    }
    //    解析json内部单一的数据
    public static String jsonParseActionText(String Desc) {
        String text = null;
        // Behaves like jsonParseByField with the field fixed to "text".
        if (Desc == null)
            return "未知类型";
        try {

            JSONObject obj = new JSONObject(Desc);
            text = obj.getString("text");
        } catch (JSONException e) {
            e.printStackTrace();
            text = Desc;
        }
        return text;
    }

    /**
     * 通话检查，确定是否能有有权限通话
     */
    public static CallCheck jsonParseCallCheck(String checkjson) {
        CallCheck callCheck = null;
        try {
            // The result is created before parsing. Any JSONException, including a data value that
            // is not a JSON object, discards it and returns null.
            callCheck = new CallCheck();
            JSONObject jsonObject = new JSONObject(checkjson);
            // content and calltime are optional, and a missing key leaves that property as
            // CallCheck sets it by default.
            if(jsonObject.has("content"))
                callCheck.setContent(jsonObject.getString("content"));
            if (jsonObject.has("calltime"))
                callCheck.setMaxCallTime(jsonObject.getInt("calltime"));
            if (jsonObject.has("data")){
                String data = jsonObject.getString("data");
                if (data != null){
                    // The data value is read as text and parsed again as its own object before
                    // buttonname and gotourl are read from it.
                    JSONObject dataj = new JSONObject(data);
                    if (dataj.has("buttonname"))
                        callCheck.setbuttonname(dataj.getString("buttonname"));
                    else
                        callCheck.setbuttonname(dataj.optString(""));
                    if (dataj.has("gotourl"))
                        callCheck.setGotourl(dataj.getString("gotourl"));
                    else
                        callCheck.setGotourl(dataj.optString(""));
                }
            }
        }catch (JSONException e) {
            e.printStackTrace();
            callCheck = null;
        }

        return callCheck;
    }

    //    解析礼物消息json
    public static GiftMessageInfo getGiftMessageInfo(String objData) {
        GiftMessageInfo giftMessageInfo = null;
        // Null or empty input returns null without parsing.
        if(objData == null || objData.equals(""))
            return giftMessageInfo;
        try {
            giftMessageInfo = new GiftMessageInfo();
            final JSONObject objectJson = new JSONObject(objData);
            // UserAction and ActionParam are required. If either is missing, the result is null.
            giftMessageInfo.setUserAction(objectJson.getString("UserAction"));
            giftMessageInfo.setActionParam(objectJson.getString("ActionParam"));
            // CustomInfo is optional, but when present all five fields are required and count must
            // be an int. Otherwise the whole result becomes null.
            if (objectJson.has("CustomInfo")){
                String json = objectJson.getString("CustomInfo");
                if (json != null){
                    JSONObject jsonObject = new JSONObject(json);
                    giftMessageInfo.setGifturl(jsonObject.getString("gifturl"));
                    giftMessageInfo.setUserid(jsonObject.getString("userid"));
                    giftMessageInfo.setCount(jsonObject.getInt("count"));
                    giftMessageInfo.setgiftid(jsonObject.getString("giftid"));
                    giftMessageInfo.setName(jsonObject.getString("name"));
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            giftMessageInfo = null;
        }

        return giftMessageInfo;
    }



    /**
     * 将Java object 转换成 JSON 数据
     */
    public static String beanToJSONString(Object javaBean){
        // A new Gson is made on each call with default settings.
        return new Gson().toJson(javaBean);
    }

}
