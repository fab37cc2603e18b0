package com.galmenix.app.patient.module.video.entity

import java.io.Serializable

/** The data of a posted comment; nothing reads its fields. */
class HHAddComment : Serializable
