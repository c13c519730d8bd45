package com.ralrevel.wangl.common.dto;

import com.ralrevel.wangl.BaseDto;

/**
 * User name and password (register, login, account deletion; also the stored credentials).
 */
public class RegisterUserDto extends BaseDto {
    private String userName;
    private String password;

    public RegisterUserDto(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
