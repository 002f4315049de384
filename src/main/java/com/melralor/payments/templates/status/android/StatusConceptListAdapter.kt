/*
 * Shows each concept of a paid detail as one row, with its description followed by its amount.
 * Rows are inflated from a view binding, and each bind applies the fragment's detailValue style so
 * the rows match the detail values above them. The list is fixed when the adapter is built, and
 * the fragment builds a new adapter each time it redraws.
 */
package com.melralor.payments.templates.status.android

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.payments.databinding.SuccessRowlayoutBinding
import com.melralor.payments.module.data.ConceptListItem
import com.melralor.payments.templates.SuccessAdapterClick

class StatusConceptListAdapter(
    private val paymentSuccessFragment: PaymentSuccessFragment,
    private var mlist: List<ConceptListItem>,
    private val successAdapterClick: SuccessAdapterClick
) :
    RecyclerView.Adapter<StatusConceptListAdapter.ViewHolder>() {

    // create new views
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = SuccessRowlayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: ConceptListItem = mlist[position]

        // Joins description and amount with one space, so a concept "Tuition" with amount 1500
        // shows "Tuition 1500".
        holder.itemBinding.tvValue.text = "${item.cncdescripcion} ${item.importe}"
        applyTheme(holder)
    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mlist.size
    }

    // Holds the binding of a concept row
    inner class ViewHolder(val itemBinding: SuccessRowlayoutBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

    }

    /**
     * Reads the theme through the fragment on every bind; if there is no detailValue style, the
     * row keeps its layout styling.
     */
    private fun applyTheme(holder: ViewHolder) {
        paymentSuccessFragment.theme.getStyle("detailValue")?.also {
            holder.itemBinding.tvValue.setStyle(it)
        }
    }
}
