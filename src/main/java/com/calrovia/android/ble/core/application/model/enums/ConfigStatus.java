/*
 * Enumerates the outcomes of a device setting request, from connection and support problems
 * through timeout and rejection to success.
 */
package com.calrovia.android.ble.core.application.model.enums;

public enum ConfigStatus {
    /**
     * 设备未连接
     */
    DEVICE_NOT_CONNECTED,
    /**
     * 设备未发现
     */
    DEVICE_NOT_FOUND,

    /**
     * 不支持当前设置项
     */
    UN_SUPPORT_CONFIG_ITEM,
    /**
     * 设置超时
     */
    SETTING_TIMEOUT,
    /**
     * 未知错误
     */
    FAILED,
    /**
     * 上一条被拒绝
     */
    REJECT_BY_PREVIOUS,

    SUCCESS
}
