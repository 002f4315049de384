/*
 * Binds a list of PaymentItems to card rows showing a name, cycle, expiration date, formatted
 * amount and checkbox, styled from the owning fragment's theme. A tap on any view in a row's group
 * flips that checkbox. selectionLogic then rewrites the selection flags across the whole list,
 * reports the list to PendingPaymentListAdapterClick and reloads it, which rebinds every row.
 * After any tap the selected items form one contiguous run starting at the first item.
 */
package com.melralor.payments.templates.generalDetails.android

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.utils.setAllOnClickListener
import com.melralor.payments.databinding.PendingPaymentItemRowBinding
import com.melralor.payments.module.data.PaymentItems
import com.melralor.payments.templates.PendingPaymentListAdapterClick

class PaymentItemListAdapter(
    private val paymentGeneralDetailsFragment: PaymentGeneralDetailsFragment,
    private var mlist: List<PaymentItems>,
    private val pendingPaymentListAdapterClick: PendingPaymentListAdapterClick
) : RecyclerView.Adapter<PaymentItemListAdapter.ViewHolder>() {


    /**
     * Wraps the row binding so that binding code reaches the row's views directly.
     */
    inner class ViewHolder(val itemBinding: PendingPaymentItemRowBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ItemsList = mlist[position]
        holder.itemBinding.tvreceiptTxt.text = ItemsList.conceptName
        /**
         * Label and value are joined with a colon, so a label of Cycle and a cycle of 3 read as
         * Cycle: 3.
         */
        holder.itemBinding.tvCycle.text =
            paymentGeneralDetailsFragment.getString("cycle") + ": " + ItemsList.cycle
        holder.itemBinding.tvExpirationDate.text =
            paymentGeneralDetailsFragment.getString("expirationDate") + ": " + ItemsList.expirationDate
        holder.itemBinding.tvBalance.text =
            pendingPaymentListAdapterClick.getFormattedCurrency(ItemsList.basicAmount)

        /**
         * Both drawables are fetched on every bind, and only the one matching isItemSelected is
         * applied.
         */
        val checkedBox = paymentGeneralDetailsFragment.getImage("checkedbox")
        val unCheckedBox = paymentGeneralDetailsFragment.getImage("uncheckedbox")


        if (ItemsList.isItemSelected) {
            holder.itemBinding.checkbox.setButtonDrawable(checkedBox)
        } else {
            holder.itemBinding.checkbox.setButtonDrawable(unCheckedBox)
        }

        /**
         * position is captured at bind time; the full rebind after each tap refreshes it.
         */
        // Looked up in this row (the window-wide lookup would reach the first row once attached).
        holder.itemBinding.group.referencedIds.forEach { id -> holder.itemBinding.root.findViewById<android.view.View>(id)?.setOnClickListener {
            toggleSelection(holder)
            selectionLogic(position)


        } }

        applyTheme(holder)
    }

    private fun toggleSelection(holder: ViewHolder) {
        // Gives immediate feedback on the tapped row's checkbox; the rebind that follows sets its
        // drawable from the item's flag.
        holder.itemBinding.checkbox.isSelected = !holder.itemBinding.checkbox.isSelected
    }


    // Items before the tapped one become selected, the tapped one toggles, later ones are cleared
    private fun selectionLogic(position: Int, shouldNotify: Boolean = true) {
        // temp holds the same PaymentItems objects as mlist, so the flags change on the shared
        // items. temp[i] is the item just added because items are appended in index order. Example
        // with four unselected items and a tap on index 2: items 0 to 2 become selected and item 3
        // stays cleared. Tapping 2 again clears it and leaves 0 and 1 selected.
        var temp = ArrayList<PaymentItems>()
        var selectedFeeList = ArrayList<PaymentItems>()
        val sizeOfMList = mlist.size
        for (i in 0 until sizeOfMList) {
            if (i == position) {
                if (mlist[i].isItemSelected == false) {
                    temp.add(mlist[i])
                    temp[i].isItemSelected = true
                    var fee = temp[i].basicAmount
                    selectedFeeList.add(temp[i])
                } else {
                    temp.add(mlist[i])
                    temp[i].isItemSelected = false
                }
            } else if (i < position) {
                temp.add(mlist[i])
                temp[i].isItemSelected = true
                var fee = temp[i].basicAmount
                selectedFeeList.add(temp[i])
            } else if (i > position) {
                temp.add(mlist[i])
                temp[i].isItemSelected = false
            }
        }

        // The listener receives the whole list with its updated flags, plus the tapped index.
        pendingPaymentListAdapterClick.onItemChecked(temp, position)
        // With shouldNotify false only the listener is told, and the rows keep their current look.
        if (shouldNotify) {
            loadItems(temp)
            notifyDataSetChanged()
        }


    }

    override fun getItemCount(): Int {
        return mlist.size
    }

    private fun applyTheme(holder: ViewHolder) {
        val theme = paymentGeneralDetailsFragment.theme
        theme.getStyle("paymentItemTitle")?.let {
            holder.itemBinding.tvreceiptTxt.setStyle(it)
        }
        theme.getStyle("paymentItemCycle")?.let {
            holder.itemBinding.tvCycle.setStyle(it)
        }
        theme.getStyle("paymentItemExpiration")?.let {
            holder.itemBinding.tvExpirationDate.setStyle(it)
        }
        theme.getStyle("paymentItemAmount")?.let {
            holder.itemBinding.tvBalance.setStyle(it)
        }

        theme.getStyle("paymentItemAmountBg")?.let { style->
            style.backgroundColor?.let { bg ->
                holder.itemBinding.basicAmountLayout.setBackgroundColor(bg)
            }
        }

        theme.getStyle("paymentItemBg")?.let { style->
            style.backgroundColor?.let { bg ->
                holder.itemBinding.cardView.setCardBackgroundColor(bg)
            }
        }

    }

    /**
     * Each row is inflated without being attached, leaving RecyclerView to add it to the parent.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ViewHolder(
        PendingPaymentItemRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    /**
     * Replaces the backing list and redraws all rows.
     */
    fun loadItems(list: List<PaymentItems>) {
        mlist = list
        notifyDataSetChanged()
    }
}
