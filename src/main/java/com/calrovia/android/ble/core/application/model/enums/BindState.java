/*
 * Enumerates bind and unbind outcomes: a success value for each, specific failure causes
 * (random-number checks, invalid device, authorization, device-ID write) and a catch-all bind
 * failure.
 */
package com.calrovia.android.ble.core.application.model.enums;

public enum BindState {
    /**
     * 绑定成功
     */
    BIND_SUCCESS,
    /**
     * 解绑成功
     */
    UNBIND_SUCCESS,
    /**
     * 解绑失败
     */
    UNBIND_FAILED,
    /**
     * 设备随机数非法
     */
    ILLEGAL_DEVICE_RANDOM_NUMBER,
    /**
     * 用户随机数非法
     */
    ILLEGAL_USER_RANDOM_NUMBER,
    /**
     * 无效设备
     */
    INVALID_DEVICE,
    /**
     * 授权失败
     */
    AUTHORIZATION_FAILED,
    /**
     * 随机数不匹配
     */
    RANDOM_NUMBER_MISS_MATCH,
    /**
     * 写入deviceId失败
     */
    WRITE_DEVICE_ID_FAILED,

    /**
     * 绑定失败
     */
    FAILED
}
