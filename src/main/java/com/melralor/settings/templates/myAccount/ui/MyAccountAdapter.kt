/*
 * Shows each MyAccountData as a list row with its type and status, and reports a tap on a row to
 * the contract's onRoleClick with that row's data. Rows are inflated from settings_myaccount_item
 * and styled from the owning fragment's theme on every bind. loadData swaps the list that
 * getItemCount and onBindViewHolder read.
 */
package com.melralor.settings.templates.myAccount.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.ui.components.myaccount.MyAccountData
import com.melralor.settings.R

class MyAccountAdapter(
    val fragment: MooFragment,
    private val contract: MyAccountAdapterContract,
    var list: List<MyAccountData>
)
    : RecyclerView.Adapter<MyAccountAdapter.ViewHolder>(){

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val userType: MooText = itemView.findViewById(R.id.user_type)
        val status: MooText = itemView.findViewById(R.id.status)
        val userImage: MooImage = itemView.findViewById(R.id.user_image)
        val languageContainer: ConstraintLayout = itemView.findViewById(R.id.component_container)

        fun bind(
            data: MyAccountData
        ){
            this.userType.text = data.type
            this.status.text = data.status
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.settings_myaccount_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = list.size

    /**
     * Replaces only the list reference; the new list's size becomes the item count the next time
     * it is queried.
     */
    fun loadData(mList: List<MyAccountData>) {
        this.list = mList
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data: MyAccountData = list[position]
        holder.bind(data)

        // Set on every bind, so a recycled row replaces its old listener and reports the data it
        // now shows.
        holder.itemView.setOnClickListener {
            contract.onRoleClick(data)
        }

        applyTheme(holder)
    }

    /**
     * Each style is looked up by key and skipped when absent; the container background changes
     * only if that style carries a backgroundColor.
     */
    private fun applyTheme(holder: MyAccountAdapter.ViewHolder) {

        fragment.theme.getStyle("settings_myAccount_componentBackground")?.let {
            it.backgroundColor?.let { color -> holder.languageContainer.setBackgroundColor(color) }
        }

        fragment.theme.getStyle("settings_myAccount_componentTitle")?.let {
            holder.userType.setStyle(it)
        }

        fragment.theme.getStyle("settings_myAccount_componentSubtitle")?.let {
            holder.status.setStyle(it)
        }
    }
}
