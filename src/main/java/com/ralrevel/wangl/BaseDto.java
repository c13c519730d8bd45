package com.ralrevel.wangl;

/**
 * Base of every request body; sent as {} when used alone. The user travels in the token header
 * (see CommonInterceptor).
 */
public class BaseDto {
}
