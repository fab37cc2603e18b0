/*
 * Writes an image into the shared gallery, either from a URL that Glide first decodes into a
 * bitmap or from a bitmap passed in directly. A QMUI loading dialog stays up while the work runs,
 * and a centered toast reports success. The fields carry state between steps: mHud is the single
 * dialog that showLoading and dismiss manage, mPath hands the below-Q file path to the scanner
 * callback, and mConnection lets that callback disconnect. Below Q, mPath must be set before
 * refreshGallery connects, because onMediaScannerConnected reads it. Failures only close the
 * dialog, except a failed URL load, which also shows a toast.
 */
package com.galmenix.app.patient.common.image

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.galmenix.app.patient.R
import com.galmenix.app.patient.common.Handlers
import com.galmenix.app.patient.common.utils.ToastUtil
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import java.io.File
import java.io.OutputStream

/**
 * Saves an image to the gallery. On Q and later it goes through MediaStore into DCIM/hhDoctor;
 * below Q it is written as a JPEG under DCIM/HHDoctor and scanned. A loading tip dialog shows while the
 * save runs.
 */
class Save(val context: Context)  : MediaScannerConnection.MediaScannerConnectionClient {
    /**
     * Folder name under DCIM, used only on the below-Q path; saveQUp builds its own relative path.
     */
    private val DIR = "HHDoctor"
    private var mcontext : Context = context
    /**
     * Set by save2Gallery(Bitmap) below Q and read when the scanner connects; it stays null if no
     * such save has run.
     */
    private var mPath : String ? = null
    private var mConnection: MediaScannerConnection? = null
    private var mHud : QMUITipDialog ? = null

    /**
     * An empty url returns without showing anything. The dialog closes when the download finishes
     * and is reopened by save2Gallery(Bitmap), so it covers both phases.
     */
    fun save2Gallery(url: String) {
        if (!TextUtils.isEmpty(url)) {
            showLoading()
            Glide.with(context).asBitmap().load(url).listener(object: RequestListener<Bitmap> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                    dismiss()
                    ToastUtil.show(context, "下载失败")
                    // Returning true tells Glide the failure is already handled, so the target is
                    // not notified.
                    return true
                }

                override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    dismiss()
                    resource?.let {
                        save2Gallery(it)
                    }
                    // Returning false lets the submitted target receive the bitmap as well.
                    return false
                }

            }).submit()
        }
    }

    /**
     * Shows the dialog, then branches on API level. On Q and later, saveQUp writes through
     * MediaStore and success is posted right after. Below Q, the file goes to DCIM/HHDoctor, named
     * by the current millisecond, and success waits for the media scan.
     */
    fun save2Gallery(bitmap: Bitmap) {
        try {
            showLoading()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveQUp(bitmap)
            } else {
                val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), DIR)
                folder.mkdirs()
                val jpeg = folder.absolutePath + "/" + System.currentTimeMillis() + ".jpeg"
                mPath = jpeg
                // A false result closes the dialog with no toast; a true one starts the scan,
                // which reports success later.
                if (SaveImageToLocal.bitmapSaveFile(bitmap, jpeg)) refreshGallery() else dismiss()
                // Returning here means the post below runs only on Q and later.
                return
            }
            // Success is posted to the shared handler (below Q, when the scan completes), so the
            // dialog dismissal and the toast run on that handler's thread.
            Handlers.sharedHandler(context).post(object: Runnable {
                override fun run() {
                    saveSuccess()
                }
            })
        }catch(e: Exception){
            // saveQUp rethrows its failures, so they end up here: logged, dialog closed, no toast.
            Logger.e(e.message ?: "")
            dismiss()
        }
    }

    /**
     * Inserts a gallery row with the name, JPEG type, DCIM/hhDoctor relative path and capture
     * time, opens the row's output stream and writes the bitmap at quality 100. If insert returns
     * null, stream stays null and the non-null assertion throws, so that case takes the same catch
     * path as a failed write.
     */
    fun saveQUp(image: Bitmap) {
        val SAVE_FILE_PREFIX = "hh-"
        // 图片名称
        val imageFileName = SAVE_FILE_PREFIX + System.currentTimeMillis() + ".jpg"
        // 系统相册目录
        val galleryPath = Environment.DIRECTORY_DCIM + File.separator + "hhDoctor"
        val file = File(galleryPath)
        if(!file.exists()){
            file.mkdir()
        }
        // 创建ContentValues
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, imageFileName)
        values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFileName)
        // 设置文件类型  bmp格式为image/bmp
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        values.put(MediaStore.Images.Media.RELATIVE_PATH, galleryPath)
        var uri: Uri? = null
        var stream: OutputStream? = null
        val resolver = context.contentResolver
        try {
            // 向媒体库插入记录
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // 获取文件outputStream流
            if (uri != null) {
                stream = resolver.openOutputStream(uri)
            }
            // 保存bitmap到指定路径
            image.compress(Bitmap.CompressFormat.JPEG, 100, stream!!)
            stream?.flush()
            stream?.close()
        } catch (e: Exception) {
            e.printStackTrace()
            // 失败删除生成的uri
            if (uri != null) {
                // Removes the row inserted above, so a failed write leaves no empty gallery entry.
                resolver.delete(uri, null, null)
            }
            // Rethrown so that save2Gallery(Bitmap) closes the dialog.
            throw e
        } finally {
            try {
                // Also runs after the close inside the try; it only matters when the write threw
                // before closing.
                stream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun refreshGallery() {
        // Kept in mConnection so the scan-completed listener can disconnect it; the work continues
        // in onMediaScannerConnected.
        val connection = MediaScannerConnection(context, this)
        mConnection = connection
        connection.connect()
    }

    override fun onMediaScannerConnected() {
        val filePath = arrayOf(mPath)
        val mimeTypes = arrayOf("image/jpeg", "image/png", "image/jpg")
        // The static scanFile gets its own listener, so completion arrives here and not in the
        // onScanCompleted override below. This listener disconnects and posts saveSuccess to the
        // shared handler.
        MediaScannerConnection.scanFile(context, filePath, mimeTypes, object: MediaScannerConnection.OnScanCompletedListener {
            override fun onScanCompleted(p0: String?, p1: Uri?) {
                mConnection?.disconnect()
                Handlers.sharedHandler(context).post(object: Runnable {
                    override fun run() {
                        saveSuccess()
                    }
                })
            }
        })
    }

    override fun onScanCompleted(p0: String?, p1: Uri?) {

    }

    /**
     * Closes the dialog before showing the success string from resources.
     */
    internal fun saveSuccess() {
        dismiss()
        successTips(context.getString(R.string.hp_save_image_tips))
    }

    fun showLoading(){
        try{
            // Returns early while a dialog is showing, so repeated calls do not stack dialogs.
            if (mHud?.isShowing() == true) {
                return
            }
            mHud = QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create()
            // Cancelable lets back close it. mHud then still points at the hidden dialog, which
            // the isShowing check treats as absent.
            mHud?.setCancelable(true)
            mHud?.show()
        }catch(e: Exception){
            Logger.e(e.message ?: "")
        }
    }

    fun dismiss(){
        try{
            mHud?.dismiss()
            // Nulling here makes the next showLoading build a fresh dialog.
            mHud = null
        }catch(e: Exception){
            Logger.e(e.message ?: "")
        }
    }

    /**
     * Shows a long toast centered on screen; any exception from building or showing it is ignored.
     */
    private fun successTips(tips: String) {
        try {
            val toast = Toast.makeText(context, tips, Toast.LENGTH_LONG).apply {
                setGravity(Gravity.CENTER, 0, 0)
            }
            toast.show()
        }catch (e: Exception) {

        }
    }
}
