/*
 * Campus row click callback; CampusListAdapter invokes it with the row's CampusVO.
 */
package com.melralor.directory.templates

import com.melralor.directory.module.data.CampusVO

interface OnCampusItemClick {
    fun onCampusItemClickListener(data: CampusVO)
}
