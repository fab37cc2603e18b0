package com.galmenix.app.patient.module.agora
class LoadTRTCConfig { companion object { fun load() {} } }
