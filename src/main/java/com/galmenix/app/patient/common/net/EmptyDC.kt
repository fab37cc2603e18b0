/*
 * A data controller bound to HHEmptyModel that adds nothing to HHDataController beyond that model
 * type.
 */
package com.galmenix.app.patient.common.net

import android.content.Context
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.model.HHEmptyModel

class EmptyDC(context: Context) : HHDataController<HHEmptyModel>(context)
