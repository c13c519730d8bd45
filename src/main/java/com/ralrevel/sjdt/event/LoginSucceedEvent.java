package com.ralrevel.sjdt.event;

/**
 * 登录成功
 */
public class LoginSucceedEvent {
}
