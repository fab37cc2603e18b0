/*
 * Connects the app to Huawei Health Kit and uploads the user's step and heart-rate history to the
 * app's backend. An instance signs the user in to a Huawei ID with step and heart-rate read
 * scopes. It then checks the Health app's data-sharing authorization through a SettingController
 * created at construction, and makes sure a device id is bound and cached before reading. Steps
 * are read as daily sums over successive windows merged into one SampleSet, and heart rate in one
 * timed read; both become flat maps, are wrapped in a DeviceDataReport event and are sent through
 * HealthDataAddDC. Only a successful upload moves the stored read position kept through HWDate.
 */
package com.galmenix.app.patient.module.iot.healthKit.hw

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.galmenix.android.sdk.base.utils.cache.HHSharedPreferences
import com.galmenix.android.sdk.uikit.widget.HHTips
import com.galmenix.app.patient.common.utils.DeviceUtils
import com.galmenix.app.patient.module.iot.data.BluetoothDeviceDC
import com.galmenix.app.patient.module.iot.data.HealthDataAddDC
import com.galmenix.app.patient.module.iot.healthKit.widget.HealthKitAlert
import com.galmenix.app.patient.module.iot.model.HealthDataType
import com.huawei.hmf.tasks.Task
import com.huawei.hms.common.ApiException
import com.huawei.hms.hihealth.DataController
import com.huawei.hms.hihealth.HiHealthOptions
import com.huawei.hms.hihealth.HuaweiHiHealth
import com.huawei.hms.hihealth.SettingController
import com.huawei.hms.hihealth.data.DataType
import com.huawei.hms.hihealth.data.Field
import com.huawei.hms.hihealth.data.SamplePoint
import com.huawei.hms.hihealth.data.SampleSet
import com.huawei.hms.hihealth.options.ReadOptions
import com.huawei.hms.hihealth.result.ReadReply
import com.huawei.hms.support.api.entity.auth.Scope
import com.huawei.hms.support.hwid.HuaweiIdAuthManager
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService
import com.orhanobut.logger.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Holds the Activity used to start sign-in and authorization screens with request codes, so their
 * outcomes come back to that Activity's result callback; fromHome is stored but not read by the
 * code here.
 */
class HWHealth(val activity: Activity, private val fromHome: Boolean = true) {

    companion object {
        const val HEALTH_APP_SETTING_DATA_SHARE_HEALTH_KIT_ACTIVITY_SCHEME =
            "huaweischeme://healthapp/achievement?module=kit"

        /**
         * The health event the upload takes: a batch of samples read from one device.
         */
        fun healthEvent(deviceId: String?, values: List<*>): Map<String, Any> {
            // The two currentTimeMillis calls are separate, so resultsId and timestamp can differ
            // by a millisecond; a null deviceId becomes an empty string, giving "hhDeviceId" to
            // "".
            return mapOf(
                "eventType" to "DeviceDataReport",
                "hhDeviceId" to (deviceId ?: ""),
                "resultsId" to System.currentTimeMillis().toString(),
                "timestamp" to System.currentTimeMillis(),
                "data" to
                        mapOf(
                            "payload" to mapOf(
                                "batch" to values
                            ),
                            "serviceCode" to "Acquisition"
                        )
            )
        }

        /**
         * These two read scopes are requested by both sign() and doForLoginHW(), so the sign-in
         * covers exactly steps and heart rate.
         */
        private fun getSupportType(): MutableList<Scope> {
            return mutableListOf(
                Scope("https://www.huawei.com/healthkit/step.read"),
                Scope("https://www.huawei.com/healthkit/heartrate.read")
            )
        }
    }

    /**
     * Preferences key under which the bound device id is cached, so binding through
     * BluetoothDeviceDC happens only while it is empty.
     */
    private val HEALTH_DEVICCE_ID = "hh.health.device.id"

    /**
     * Stays null when HMS Core was not enabled at construction; then checkOrAuthorizeHealth and
     * checkAuthSuccess do nothing, and checkAuthSuccess never calls its callback.
     */
    private var mSettingController: SettingController? = null

    /**
     * Device id put into every uploaded event; it is set either from the cache or from a fresh
     * bind before reading starts.
     */
    private var mDeviceId: String? = null
    /**
     * Called with true after a failed silent sign-in, whether or not the alert was shown.
     */
    internal var mAuthCallback: ((Boolean) -> Unit)? = null

    /**
     * Without HMS Core, no controller is built and no cached id is loaded.
     */
    init {
        if (DeviceUtils.isHMSCoreEnabled(activity)) {
            initService()
            mDeviceId = HHSharedPreferences.getValue(HEALTH_DEVICCE_ID)
        }
    }

    private fun initService() {
        HuaweiIdAuthManager.getExtendedAuthResult(
            HiHealthOptions.builder().build()
        ).also {
            mSettingController = HuaweiHiHealth.getSettingController(activity, it)
        }
    }

    /**
     * Returns this so the callback can be chained onto construction before sign().
     */
    fun addAuthCallback(callback: (Boolean) -> Unit): HWHealth {
        mAuthCallback = callback
        return this
    }

    /**
     * The early return applies only to Honor devices lacking HMS Core; other devices proceed even
     * if HMS Core is absent.
     */
    fun sign() {
        if (DeviceUtils.isHonorDevice()) {
            if (!DeviceUtils.isHMSCoreEnabled(activity))
                return
        }
        val authParams = HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
            .setIdToken()
            .setAccessToken()
            .setScopeList(getSupportType())
            .createParams()
        val service = HuaweiIdAuthManager.getService(activity.applicationContext, authParams)
        // A successful silent sign-in goes straight on to the Health app authorization check.
        service.silentSignIn()
            .addOnSuccessListener { Logger.e("HW Auth ");checkOrAuthorizeHealth() }
            .addOnFailureListener { e ->
                Logger.e("HW OnFailure ")
                // Failures that are not ApiException are only logged, with no alert and no
                // callback.
                if (e is ApiException) {
                    Logger.e("HW OnFailure info----->${e.statusCode}")
                    // The alert is skipped once HomeAlertRecord reports it, the same helper
                    // forInitHwAuth records into; its next action opens the interactive sign-in.
                    if (!HomeAlertRecord.isAlertInHome(activity)) {
                        HealthKitAlert(activity)
                            .addDoNext {
                                forInitHwAuth(service)
                            }.build()?.show()
                    }
                    mAuthCallback?.invoke(true)
                }
            }
    }

    /**
     * Same setup as sign() but goes straight to the interactive sign-in screen, with no silent
     * attempt.
     */
    fun doForLoginHW() {
        if (DeviceUtils.isHonorDevice()) {
            if (!DeviceUtils.isHMSCoreEnabled(activity))
                return
        }
        val authParams = HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
            .setIdToken()
            .setAccessToken()
            .setScopeList(getSupportType())
            .createParams()
        val service = HuaweiIdAuthManager.getService(activity.applicationContext, authParams)
        forInitHwAuth(service)
    }

    /**
     * Launches the Huawei ID sign-in screen; the result arrives in the Activity under
     * HWRequestCode.AUTH_LOGIN.
     */
    internal fun forInitHwAuth(service: HuaweiIdAuthService) {
        if (DeviceUtils.isHonorDevice()) {
            if (!DeviceUtils.isHMSCoreEnabled(activity))
                return
        }
        val intent = service.signInIntent
        activity.startActivityForResult(intent, HWRequestCode.AUTH_LOGIN)
        // Recorded right after launching, so sign() consults this record before offering its alert
        // again.
        HomeAlertRecord.setIsRecord(activity)
    }

    /**
     * Authorized means reading starts at once; otherwise an alert offers the Health app's sharing
     * page.
     */
    private fun checkOrAuthorizeHealth() {
        val task: Task<Boolean>? = mSettingController?.healthAppAuthorization
        task?.addOnSuccessListener {
            Logger.e("checkOrAuthorizeHealth onSuccess")
            if (it) {
                queryData()
            } else {
                // Guards against building a dialog on an Activity that finished while the task
                // ran.
                if (!activity.isDestroyed) {
                    HealthKitAlert(activity)
                        .addDoNext {
                            forAuth()
                        }.build()?.show()
                }
            }
        }?.addOnFailureListener {
            Logger.e("checkOrAuthorizeHealth onFail")
        }
    }

    /**
     * A failed task reports false, so callers cannot tell a failure from a refusal.
     */
    fun checkAuthSuccess(result: (Boolean) -> Unit) {
        mSettingController?.healthAppAuthorization?.addOnSuccessListener {
            result(it)
        }?.addOnFailureListener {
            result(false)
        }
    }

    internal fun forAuth() {
        if (DeviceUtils.isHonorDevice()) {
            if (!DeviceUtils.isHMSCoreEnabled(activity))
                return
        }
        val uri = Uri.parse(HEALTH_APP_SETTING_DATA_SHARE_HEALTH_KIT_ACTIVITY_SCHEME)
        val intent = Intent(Intent.ACTION_VIEW, uri)

        // When no installed app handles the scheme, nothing is started and only a log line is
        // written.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivityForResult(intent, HWRequestCode.HEALTH_AUTH)
        } else {
            Logger.e("can not resolve HUAWEI Health Auth Activity")
        }
    }


    /**
     * Entry point for reading, called once authorization is confirmed.
     */
    fun queryData() {
        val localId = HHSharedPreferences.getValue(HEALTH_DEVICCE_ID)
        // The first bind caches the id, so later calls skip BluetoothDeviceDC.
        if (localId.isNullOrEmpty()) {
            BluetoothDeviceDC(activity).bind { success, id ->
                if (success) {
                    HHSharedPreferences.putString(HEALTH_DEVICCE_ID, id)
                    mDeviceId = id
                    beginQueryData()
                } else {
                    // On a failed bind, the returned id string is shown as the error tip, and no
                    // reading happens.
                    HHTips().errorTips(activity, id!!)
                }
            }
        } else {
            mDeviceId = localId
            beginQueryData()
        }


    }

    /**
     * The try only catches exceptions thrown while the queries are set up; failures inside their
     * async listeners are not caught here. Steps and heart rate run independently, so one can
     * upload while the other fails.
     */
    private fun beginQueryData() {
        try {
            Logger.e("now queryData")
            queryStepData()
            queryRateData()
        } catch (e: Exception) {
            Logger.e("queryData error:${e.message}")
            e.printStackTrace()
        }

    }

    /**
     * Reads a fixed 30-day window ending today, regardless of the cached step position, and still
     * moves that position on a successful upload.
     */
    fun queryDaysAgoStep() {
        if (DeviceUtils.isHonorDevice()) {
            if (!DeviceUtils.isHMSCoreEnabled(activity))
                return
        }
        val dataController = HuaweiHiHealth.getDataController(activity)
        val endTime = HWDate.getCurrentDate()
        val startTime = HWDate.getDaysAgoTime(endTime, 30)
        Logger.e("queryDaysAgoStep getSteps Start:${startTime}  current$endTime")

        getHWStep(null, dataController, startTime, endTime)
    }

    /**
     * Resumes from the day stored under the step cache key, up to the current date.
     */
    private fun queryStepData() {
        if (DeviceUtils.isHonorDevice()) {
            if (!DeviceUtils.isHMSCoreEnabled(activity))
                return
        }
        val dataController = HuaweiHiHealth.getDataController(activity)
        val endTime = HWDate.getCurrentDate()
        //分批次上传
        val startTime = HWDate.getHistoryDate(activity, "hh.hw.cache.key.step.cache")
        Logger.e("getSteps Start:${startTime}  current$endTime")

        getHWStep(null, dataController, startTime, endTime)
    }

    /**
     * Reads step sums window by window. For example, a call (null, S, E) reads S..N1 into set A
     * and recurses with (A, N1, E); the next read N1..N2 gives set B, A's points are copied into
     * B, and the recursion continues until the start reaches E, when the merged set is converted.
     */
    private fun getHWStep(
        preSet: SampleSet?,
        dataController: DataController,
        startTime: Int,
        endTime: Int
    ) {

        // The preSet check makes the first call read even when the start already equals the end,
        // so a same-day query still returns data.
        if (startTime == endTime && preSet != null) {
            convertSteps(preSet, endTime)
            return
        }

        // HWDate picks how far this window reaches, which bounds each readDailySummation request.
        val nextEndTime = HWDate.getNextEndTime(startTime, endTime)
        val task: Task<SampleSet> =
            dataController.readDailySummation(
                DataType.DT_CONTINUOUS_STEPS_DELTA,
                startTime,
                nextEndTime
            )
        task.addOnSuccessListener { sampleSet ->
            preSet?.let {
                // Points that fail to be added are logged and dropped, so one bad point does not
                // stop the merge.
                it.samplePoints?.forEach { point ->
                    try {
                        sampleSet.addSampleNoCheckLegality(point)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            getHWStep(sampleSet, dataController, nextEndTime, endTime)
        }.addOnFailureListener {
            Logger.e("queryData Failure")
            // On a failed window, everything merged so far is still uploaded, and the step
            // position is then saved as the full end time.
            preSet?.let {
                convertSteps(it, endTime)
            }
        }
    }

    /**
     * Heart rate is read in one request in milliseconds, from the stored rate position up to now.
     */
    private fun queryRateData() {
        if (DeviceUtils.isHonorDevice()) {
            if (!DeviceUtils.isHMSCoreEnabled(activity))
                return
        }
        val dataController: DataController = HuaweiHiHealth.getDataController(activity)
        val endTime = System.currentTimeMillis()
        val startTime = HWDate.getRateHistory(activity)
        val readOptions: ReadOptions =
            ReadOptions.Builder().setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .read(DataType.DT_INSTANTANEOUS_HEART_RATE).build()
        val task: Task<ReadReply> = dataController.read(readOptions)
        task.addOnSuccessListener { readReply ->
            try {
                convertRate(readReply, endTime)
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.e("convertRate error:${e.message}")
            }
        }

    }

    /**
     *Display sample points obtained from the SampleSet and the detailed data in them.
     */
    private fun showSampleSet(sampleSet: SampleSet) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.SIMPLIFIED_CHINESE)
        for (samplePoint in sampleSet.samplePoints) {
            Logger.e("Sample point type: ${samplePoint.dataType.name}")
            Logger.e("Simple: ${dateFormat.format(Date(samplePoint.getSamplingTime(TimeUnit.MILLISECONDS)))}")
            Logger.e("Start: ${dateFormat.format(Date(samplePoint.getStartTime(TimeUnit.MILLISECONDS)))}")
            Logger.e("End: ${dateFormat.format(Date(samplePoint.getEndTime(TimeUnit.MILLISECONDS)))}")
            for (field in samplePoint.dataType.fields) {
                Logger.e("Field: " + field.name + " Value: " + samplePoint.getFieldValue(field))
            }
        }
    }

    /**
     * The startTime parameter receives the query's end time, and that value becomes the new rate
     * position after a successful upload.
     */
    private fun convertRate(data: ReadReply, startTime: Long) {
        val list = ArrayList<Map<String, Any>>()
        data.sampleSets?.forEach { sampleSet ->
            sampleSet.samplePoints?.let { points ->
                val subList =
                    points.mapNotNull { point ->
                        convertHHData(
                            point,
                            HealthDataType.RATE,
                            "bpm"
                        )
                    }

                if (subList.isNotEmpty())
                    list.addAll(subList)

            }
        }
        // Empty results skip the upload entirely, so the stored position does not move.
        if (list.isNotEmpty())
            sendJson(convertHealthData(list)) {
                if (it)
                    HWDate.setLongReadFlag(
                        activity,
                        "hh.hw.cache.key.rate.cache",
                        startTime
                    )
            }

    }


    /**
     * Finds the value field by its exact name, orgType, and reads it as float or int according to
     * the field's format. For example, a "steps" integer field holding 1200 gives valueNumber
     * 1200, while a point lacking the field gives 0. The sample's start time fills both "time" and
     * "beginTime".
     */
    private fun convertHHData(
        point: SamplePoint,
        hhDataType: HealthDataType, orgType: String
    ): Map<String, Any>? {
        val startTime = point.getStartTime(TimeUnit.MILLISECONDS)
        val endTime = point.getEndTime(TimeUnit.MILLISECONDS)
        val dataType = point.dataType
        val field = dataType.fields.firstOrNull {
            TextUtils.equals(it.name, orgType)
        }
        val value = field?.let {
            point.getFieldValue(it).let { v ->
                if (it.format == Field.FORMAT_FLOAT) v.asFloatValue() else v.asIntValue()
            }
        } ?: 0
        return mapOf(
            "dataType" to hhDataType.type,
            "time" to startTime,
            "beginTime" to startTime,
            "endTime" to endTime,
            "valueNumber" to value,
            "unit" to hhDataType.unit
        )
    }

    /**
     * Exceptions during conversion are logged and swallowed, and the step position stays where it
     * was.
     */
    private fun convertSteps(sampleSet: SampleSet, endTime: Int) {
        try {
            val sampleArray = sampleSet.samplePoints?.mapNotNull { point ->
                convertHHData(
                    point,
                    HealthDataType.STEP, "steps"
                )
            }
            sampleArray?.let {
                if (it.isNotEmpty())
                    sendJson(convertHealthData(it)) {
                        if (it)
                            HWDate.setReadFlag(
                                activity,
                                "hh.hw.cache.key.step.cache", endTime
                            )
                    }
            }
        } catch (e: Exception) {
            Logger.e("convertSteps error:${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * result receives the upload outcome from HealthDataAddDC, and only a true value advances a
     * read position.
     */
    private fun sendJson(healthData: Map<String, Any>, result: (Boolean) -> Unit) {
        Logger.e("JSON ----->${this}")
        HealthDataAddDC(activity).addAndCallback(healthData, result)
    }

    /**
     * Wraps every batch with the current mDeviceId, so it must be set before any conversion runs.
     */
    private fun convertHealthData(values: List<Map<String, Any>>): Map<String, Any> = healthEvent(mDeviceId, values)
}
