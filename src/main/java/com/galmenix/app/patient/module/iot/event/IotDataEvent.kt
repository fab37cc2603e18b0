package com.galmenix.app.patient.module.iot.event

/**
 * Overall: 健康消息及数据更新通知
 */
class IotDataEvent
