/*
 * Shows payment items as rows, each with its unit amount, quantity and line total, and lets the
 * user step the quantity up or down. Currency formatting, the max-quantity dialog and
 * quantity-change notices all go through the OtherServiceListAdapterClick callback. Images and
 * theme styles come from the owning fragment. A quantity change is written straight into the
 * PaymentItems object held in the list passed in, and then the row is rebound so its total is
 * recomputed.
 */
package com.melralor.payments.templates.list.android

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.theme.MooStyle
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.payments.databinding.AmountRowlayoutBinding
import com.melralor.payments.module.data.PaymentItems
import com.melralor.payments.templates.OtherServiceListAdapterClick

class OtherServiceListAdapter(
    private val otherServiceListFragment: OtherServiceListFragment,
    private var mlist: MutableList<PaymentItems>,
    private val otherServiceListAdapterClick: OtherServiceListAdapterClick
) : RecyclerView.Adapter<OtherServiceListAdapter.ViewHolder>() {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OtherServiceListAdapter.ViewHolder {
        val binding: AmountRowlayoutBinding =
            AmountRowlayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val items: PaymentItems = mlist[position]
        holder.itemBinding.tvTitleAmount.setText(items.conceptName)
        // The amount shown here is the unit amount; the line total is derived below.
        holder.itemBinding.tvAmount.setText(otherServiceListAdapterClick.getFormattedCurrency(items.basicAmount))
        holder.itemBinding.tvQuantity.setText(items.itemQuantity.toString())
        // The line total is unit amount times quantity, for example 10 × 3 = 30.
        val totalAmount = items.basicAmount  * items.itemQuantity
        // Only a positive total is shown. A total of zero or below hides the view, but its text is
        // still refreshed so it matches the item.
        if (totalAmount > 0) {
            holder.itemBinding.tvTotalAmount.visibility = View.VISIBLE
            holder.itemBinding.tvTotalAmount.setText(
                otherServiceListAdapterClick.getFormattedCurrency(
                    totalAmount
                )
            )
        } else {
            holder.itemBinding.tvTotalAmount.visibility = View.GONE
            holder.itemBinding.tvTotalAmount.setText(
                otherServiceListAdapterClick.getFormattedCurrency(
                    totalAmount
                )
            )
        }

        holder.itemBinding.ivAdd.setOnClickListener {
            // At the maximum quantity, a tap shows the dialog and leaves the quantity and row
            // unchanged.
            if (items.itemQuantity.equals(items!!.maxAmount.toInt())) {
                otherServiceListAdapterClick.displayMaxQuantityDialog(items)
            } else {
                // The next value starts from the quantity text shown in the row, not from
                // itemQuantity.
                val incrementNumber: Int =
                    holder.itemBinding.tvQuantity.getText().toString().toInt()

                // The count only rises while it is below the maximum. For example, with a maximum
                // of 5, a shown 3 becomes 4, and a shown 5 stays 5.
                if (incrementNumber < items!!.maxAmount.toInt()) {
                    items.itemQuantity = incrementNumber + 1
                } else {
                    items.itemQuantity = incrementNumber
                }

                // The callback is told first, and then the row is rebound so the quantity and
                // total views reflect the new itemQuantity.
                otherServiceListAdapterClick.onPlusIconClick(items, position)
                notifyItemChanged(position)
            }
        }

        holder.itemBinding.tvSubtract.setOnClickListener {
            // A tap at the minimum quantity does nothing. Otherwise the shown value drops by one
            // but never below 0, so a shown 2 becomes 1 and a shown 0 stays 0.
            if (!items.itemQuantity.equals(items!!.minAmount.toInt())) {
                val decrementNumber: Int =
                    holder.itemBinding.tvQuantity.getText().toString().toInt()

                if (decrementNumber > 0) {
                    items.itemQuantity = decrementNumber - 1
                } else {
                    items.itemQuantity = decrementNumber
                }

                otherServiceListAdapterClick.onMinusIconClick(items, position)
                notifyItemChanged(position)
            }
        }

        applyTheme(holder)
        setImages(holder)
    }

    /**
     * The minus and plus images are fetched from the fragment again on every bind.
     */
    private fun setImages(holder: OtherServiceListAdapter.ViewHolder) {
        holder.itemBinding.tvSubtract.setImage(otherServiceListFragment.getImage("minus"))
        holder.itemBinding.ivAdd.setImage(otherServiceListFragment.getImage("plus"))
    }

    override fun getItemCount(): Int {
        return mlist.size
    }

    inner class ViewHolder(val itemBinding: AmountRowlayoutBinding) :
        RecyclerView.ViewHolder(itemBinding.getRoot()) {}

    /**
     * Each style lookup is optional. A missing style, or a style without a background color,
     * leaves that view with its layout default.
     */
    private fun applyTheme(holder: ViewHolder) {
        val theme: MooTheme = otherServiceListFragment.theme

        val tvTitleAmountStyle: MooStyle? =
            theme.getStyle(
                "paymentItemTitle"
            )
        if (tvTitleAmountStyle != null) {
            holder.itemBinding.tvTitleAmount.setStyle(tvTitleAmountStyle)
        }

        val tvAmountStyle: MooStyle? =
            theme.getStyle(
                "paymentItemAmount"
            )
        if (tvAmountStyle != null) {
            holder.itemBinding.tvAmount.setStyle(tvAmountStyle)
        }

        val tvTotalAmountStyle: MooStyle? =
            theme.getStyle(
                "paymentItemTotalAmount"
            )
        if (tvTotalAmountStyle != null) {
            holder.itemBinding.tvTotalAmount.setStyle(tvTotalAmountStyle)
        }

        val tvQuantityStyle: MooStyle? =
            theme.getStyle("quantityText")
        if (tvQuantityStyle != null) {
            holder.itemBinding.tvQuantity.setStyle(tvQuantityStyle)
        }

        val clQuantityStyleSelectionStyle: MooStyle? =
            theme.getStyle(
                "quantitySelectionBg"
            )
        if (clQuantityStyleSelectionStyle != null) {
            // Only the style's background color is used for the quantity area; its other
            // attributes are ignored.
            val colorId =
                clQuantityStyleSelectionStyle.backgroundColor
            if (colorId != null) {
                holder.itemBinding.clQuantityLayout.setBackgroundColor(colorId)
            }
        }

        val cvCardBackgroundColor: MooStyle? =
            theme.getStyle(
                "paymentItemBg"
            )
        if (cvCardBackgroundColor != null) {
            val cardColor =
                    cvCardBackgroundColor.backgroundColor
            if (cardColor != null) holder.itemBinding.cardView.setCardBackgroundColor(cardColor)
        }
    }
}
