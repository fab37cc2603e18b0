/*
 * A map overlay panel where the user picks a service type from two toggle buttons and a tag from a
 * three-column grid, then hands both to mOnSearch and fades itself out. The tag grid opens and
 * closes by animating its height. Tapping the address row hides the panel and opens an address
 * popup, built on first use. Choosing an address there updates the address text and passes its
 * coordinates to onUpdateAddress. The fields type, mKey (the chosen tag) and showTag (grid open)
 * decide whether a type change searches at once or opens the grid, and resume clears the tag
 * again.
 */
package com.galmenix.app.patient.module.map.widget

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.baidu.mapapi.model.LatLng
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HpMapServiceLayoutBinding
import com.galmenix.app.patient.module.map.viewModel.ServiceTags
import com.nineoldandroids.animation.Animator
import com.nineoldandroids.view.ViewPropertyAnimator
import com.orhanobut.logger.Logger

class ServiceView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {
    private var mBinding: HpMapServiceLayoutBinding? = null
    private val column = 3
    private var mTagAnimation: ValueAnimator? = null
    private var mAddressListView: AddressListView? = null
    private var poi: List<String>? = null
    var mOnSearch: ((String?, String?) -> Unit)? = null
    var onUpdateAddress: ((LatLng) -> Unit)? = null
    /**
     * Read only when the popup is first built, so changes made after that have no effect on it.
     */
    var offset = 0

    private var type: String? = null
    private var mKey: String? = null
    /**
     * True while the grid is open or opening; only showTags flips it.
     */
    private var showTag = false

    init {
        initView()
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.hp_map_service_layout, this, false
        )
        // Inflated with attachToRoot false, so it must be added here by hand.
        addView(mBinding?.root)
        mBinding?.moreTags?.setOnClickListener {
            showTags()
        }
        mBinding?.addressLayout?.setOnClickListener {
            poiView()?.show(mBinding?.moreTags)
            // The panel stays gone while the popup shows; the popup's dismiss listener makes it
            // visible again.
            visibility = View.GONE
        }
        mBinding?.allType?.setOnClickListener {
            it.isSelected = true
            mBinding?.childType?.isSelected = false
            type = mBinding?.allType?.text?.toString()
            onSelectType()
        }
        mBinding?.childType?.setOnClickListener {
            it.isSelected = true
            mBinding?.allType?.isSelected = false
            type = mBinding?.childType?.text?.toString()
            onSelectType()
        }
        // Preselects the first type so a tag tap can search right away.
        type = mBinding?.allType?.text?.toString()
        mBinding?.allType?.isSelected = true
        initTags()
    }

    /**
     * With a tag already chosen, switching type reruns the search; with none, it opens the grid
     * (never closes it) so a tag can be picked.
     */
    private fun onSelectType() {
        if (!TextUtils.isEmpty(mKey)) {
            doSearch()
        } else {
            if (showTag) return
            showTags()
        }
    }

    private fun initTags() {
        mBinding?.types?.layoutManager = StaggeredGridLayoutManager(column, StaggeredGridLayoutManager.VERTICAL)
        mBinding?.types?.addItemDecoration(TagSpace(context))
        val adapter = TagAdapter(ServiceTags.getTags(context))
        adapter.initAddChildClick()
        adapter.setOnItemChildClickListener { _, _, position ->
            Logger.e(" on tag adapter click ")
            onSearchCallback(position)
        }
        mBinding?.types?.adapter = adapter
    }


    private fun onSearchCallback(position: Int) {
        val adapter = mBinding?.types?.adapter
        val tagAdapter = adapter as? TagAdapter
        // getTag also marks this tag as selected inside the adapter.
        mKey = tagAdapter?.getTag(position)
        if (type == null) {
            // Without a type, only redraws the rows so the new selection shows, and skips the
            // search.
            tagAdapter?.notifyDataSetChanged()
            return
        }
        doSearch()
    }

    private fun doSearch() {
        // Collapses the grid first, so it is closed when the panel next fades in.
        if (showTag) {
            showTags()
        }
        // The fade starts after a 400 ms delay, but the callback below fires at once.
        hidden(true)
        mOnSearch?.invoke(type, mKey)
    }

    private fun poiView(): AddressListView? {
        // The popup is built once and keeps the offset and poi it had at that moment; later lists
        // reach it only through resumePoi.
        if (mAddressListView == null) {
            mAddressListView = MapAddress.create(
                context,
                offset
            ).setPoi(poi)
            mAddressListView?.onSelect = { s: String?, latLng: LatLng? ->
                mBinding?.address?.text = s
                mBinding?.loading?.visibility = View.GONE
                latLng?.let { onUpdateAddress?.invoke(it) }
            }
            mAddressListView?.setOnDismissListener(PopupWindow.OnDismissListener {
                visibility = View.VISIBLE
            })
        }
        return mAddressListView
    }

    fun setAddress(str: String?) {
        mBinding?.loading?.visibility = View.GONE
        mBinding?.address?.text = str
    }

    fun defaultPoi(list: List<String>?) {
        // Only stored; a popup that already exists does not get it.
        poi = list
    }

    fun resumePoi(list: List<String>?) {
        poi = list
        mAddressListView?.setPoi(list)
    }

    private fun rotationMore(value: Float) {
        // Cancels any running turn so quick toggles start from the current angle.
        ViewPropertyAnimator.animate(mBinding?.moreTags).cancel()
        ViewPropertyAnimator.animate(mBinding?.moreTags)
            .rotation(value)
            .setDuration(400)
            .start()
    }

    private fun tagsHeight(): Int {
        val itemCount = mBinding?.types?.adapter?.itemCount ?: 0
        // Rounds up: 7 tags over 3 columns give 2 + 1 = 3 rows, so the height is 3 × (tagHeight +
        // rowSpace) + top + bottom.
        val rows = itemCount / column + if (itemCount % column > 0) 1 else 0
        val tagHeight = context.resources.getDimensionPixelSize(R.dimen.hp_map_tag_height)
        val rowSpace = context.resources.getDimensionPixelSize(R.dimen.dp_15)
        val top = context.resources.getDimensionPixelSize(R.dimen.hp_map_tag_layout_top)
        val bottom = context.resources.getDimensionPixelSize(R.dimen.sp_14)
        return tagHeight * rows + rowSpace * rows + top + bottom
    }

    /**
     * Opens the tag grid, or closes it when open: its height grows to fit the tags (or shrinks to
     * nothing) over 400 ms while the arrow turns.
     */
    private fun showTags() {
        val layout = mBinding?.tagsLayout ?: return
        showTag = !showTag
        rotationMore(if (showTag) 180f else 0f)
        // Stays visible even while closing; the height shrinks to 0 instead.
        layout.visibility = View.VISIBLE
        // Cancelling first lets a reversal start from the current, partly animated height.
        mTagAnimation?.cancel()
        mTagAnimation = ValueAnimator.ofInt(layout.height, if (showTag) tagsHeight() else 0).apply {
            duration = 400
            addUpdateListener {
                // Writes into the existing layout params, then asks for a new layout so the height
                // applies on each frame.
                layout.layoutParams.height = it.animatedValue as Int
                layout.requestLayout()
            }
            start()
        }
    }

    fun hidden(hidden: Boolean) {
        // Fades alpha to 0 or 1 after a 400 ms delay; the view is made visible when showing starts
        // and gone when hiding ends.
        ViewPropertyAnimator.animate(this).cancel()
        val end = if (hidden) 0f else 1f
        ViewPropertyAnimator.animate(this).alpha(end).setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                if (!hidden) visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                if (hidden) visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        }).setStartDelay(400)
    }

    fun resume() {
        // Clears the tag both here and in the adapter; the chosen type stays.
        mKey = null
        val adapter = mBinding?.types?.adapter
        (adapter as TagAdapter).resume()
    }

    fun destroy() {
        mAddressListView?.destroy()
    }
}
