package com.galmenix.app.patient.module.vip.adapter
import androidx.recyclerview.widget.RecyclerView
abstract class ProductRightAdapterBase : RecyclerView.Adapter<RecyclerView.ViewHolder>()
class ProductRightAdapter(data: MutableList<RightItemVM>, iconGray: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(p: android.view.ViewGroup, t: Int): RecyclerView.ViewHolder = throw UnsupportedOperationException()
    override fun onBindViewHolder(h: RecyclerView.ViewHolder, p: Int) {}
    override fun getItemCount() = 0
}
