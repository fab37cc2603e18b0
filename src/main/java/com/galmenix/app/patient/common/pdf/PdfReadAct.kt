/*
 * Shows a PDF from either a local file path or a web URL, both passed in the "URL" extra. onCreate
 * inflates the binding and shows the loading view, and then bindPdf picks the route. URLs go to
 * doDownload, which reuses a file already cached by PdfCache or downloads to that same path with
 * FileDownloader. Local paths go straight to showPdfByPath, which starts the PDF load and hides
 * the loading view.
 */
package com.galmenix.app.patient.common.pdf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.galmenix.android.uikit.HHBindActivity
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.ActivityPdfReadLayoutBinding
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.orhanobut.logger.Logger
import java.io.File

class PdfReadAct : HHBindActivity() {
    private var mBinding: ActivityPdfReadLayoutBinding? = null
    companion object {
        /**
         * A null path starts nothing; the extra key must match the "URL" key that bindPdf reads.
         */
        fun read(context: Context, path: String?) {
            path?.let {
                val intent = Intent(context, PdfReadAct::class.java)
                intent.putExtra("URL", it)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pdf_read_layout)
        initUI()
        bindPdf()
    }

    private fun initUI() {
        initActionBar(mBinding?.toolbarLayout?.toolbar)
        // The loading view stays until showPdfByPath or a failed download hides it.
        mBinding?.loadingView?.show(true)
    }

    private fun bindPdf() {
        intent?.getStringExtra("URL")?.let {
            Logger.i("PdfReadAct -- $it")
            // The prefix check ignores case, so both HTTP and https links download; anything else
            // is treated as a file path.
            if (it.startsWith("http", true)) {
                doDownload(it)
            } else {
                showPdfByPath(it)
            }
        }
    }

    private fun showPdfByPath(path: String) {
        // The loading view is hidden right after load is called, without waiting for rendering to
        // finish.
        mBinding?.pdf?.fromFile(File(path))?.load()
        mBinding?.loadingView?.hide()
    }

    private fun doDownload(url: String) {
        // A file left by an earlier download of the same URL is shown without any network request.
        if (PdfCache.haveCache(this, url)) {
            showPdfByPath(PdfCache.getCacheFile(this, url))
            return
        }
        // The download writes straight to the cache path, so the next open of this URL takes the
        // haveCache branch.
        FileDownloader.getImpl().create(url)
                .setPath(PdfCache.getCacheFile(this, url))
                .setListener(object : FileDownloadListener(){
                    override fun warn(task: BaseDownloadTask?) {
                    }

                    override fun completed(task: BaseDownloadTask?) {
                        Logger.e("download success ${task?.path}")

                        // A null task path becomes an empty string, giving File("").
                        showPdfByPath(task?.path ?: "")
                    }

                    override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    }

                    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    }

                    // On failure no PDF is loaded; the loading view is hidden and an error tip is
                    // shown instead.
                    override fun error(task: BaseDownloadTask?, e: Throwable?) {
                        Logger.e("download failed ${e?.message}")
                        mBinding?.loadingView?.hide()
                        errorTips(R.string.hh_rts_loading_failed)
                    }

                    override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    }
                }).start()
    }
}
