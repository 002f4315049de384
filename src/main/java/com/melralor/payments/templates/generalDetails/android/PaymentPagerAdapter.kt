/*
 * Supplies the two pages of the payment details pager: position 0 builds the item list page and
 * any other position builds the abono page. Each page gets its title, the view resources and the
 * owning fragment. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed.
 */
package com.melralor.payments.templates.generalDetails.android

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.melralor.core.theme.MooViewResources

class PaymentPagerAdapter (fm: FragmentManager,val resources: MooViewResources,val paymentGeneralDetailsFragment: PaymentGeneralDetailsFragment) :

    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    data class  PaymentTitle(val title:String)

    /**
     * Its size sets the page count of two, and each entry's title goes to the page at that
     * position.
     */
    val paymentTitleList = listOf(PaymentTitle("Inbox"),PaymentTitle("Sent"))

    override fun getItem(position: Int): Fragment {
        return if(position==0){
            PaymentItemListFragment.newInstance( paymentTitleList[position].title,resources,paymentGeneralDetailsFragment)
        } else{
            PaymentAbonoFragment.newInstance( paymentTitleList[position].title,resources,paymentGeneralDetailsFragment)
        }
    }

    override fun getCount(): Int {
        return paymentTitleList.size
    }

}
