package com.mm.michat.chat;

/**
 * 登录页面跳转的管理类
 */
public class LoginIntentManager {

}
