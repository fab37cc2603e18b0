package com.galmenix.app.patient.module.manager.data

import java.io.Serializable

/** The "versionUpdate" object of /login/versionUpdate; nothing reads its fields yet. */
class Info : Serializable
